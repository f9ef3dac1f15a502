/*
 * Wraps dub6 and ost6 strings and a long k5 under one data object.
 */
package com.zenverex.max.data.bean;

public class MovieShareBean {
    public DataBean data;

    public static class DataBean {
        public String dub6;
        public String ost6;
        public long k5;
    }
}
