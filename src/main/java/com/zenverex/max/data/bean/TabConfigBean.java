/*
 * Nests two string fields, morder and torder, two levels deep in Tab9Bean; the outer classes hold
 * nothing else.
 */
package com.zenverex.max.data.bean;

public class TabConfigBean {

    public static class DataBean {

        public static class Tab9Bean {
            public String morder;
            public String torder;
        }
    }
}
