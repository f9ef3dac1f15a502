/*
 * Holds Params, a Serializable pair of strings key1 and val1; HomeResponse's FlexBean keeps a list
 * of them in params.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

public class ParamsBean {

    public static class Params implements Serializable {
        private String key1;
        private String val1;

        public String getKey1() {
            return key1;
        }

        public void setKey1(String key1) {
            this.key1 = key1;
        }

        public String getVal1() {
            return val1;
        }

        public void setVal1(String val1) {
            this.val1 = val1;
        }
    }
}
