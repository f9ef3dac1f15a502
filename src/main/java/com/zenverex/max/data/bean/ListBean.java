/*
 * An outer class whose only member is an empty nested DataBean2.
 */
package com.zenverex.max.data.bean;

public class ListBean {

    public static class DataBean2 {
    }
}
