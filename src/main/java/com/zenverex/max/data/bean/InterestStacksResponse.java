/*
 * Wraps a data object with two type strings and a list of items, each holding id, title and cover;
 * all fields are public and start null.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class InterestStacksResponse {
    public InterestStacksDataBean data;

    public static class InterestStacksDataBean {
        public String data_type;
        public String info_type_2;
        public List<InterestStacksBeanListBean> list;
    }

    public static class InterestStacksBeanListBean {
        public String id;
        public String title;
        public String cover;
    }
}
