/*
 * A list of tags, each carrying only a title.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class TagListResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String title;
    }
}
