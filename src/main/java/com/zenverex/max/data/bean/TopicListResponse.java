/*
 * List of topics, each a DataBeanX with id, title, cover and a top_coll string; all fields go
 * through get/set pairs and stay null when unfilled.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class TopicListResponse {
    private List<DataBeanX> data;

    /**
     * Returns the held list, not a copy, so a caller's changes to it show in this object.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String top_coll;
        private String id;
        private String title;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTop_coll() {
            return top_coll;
        }

        public void setTop_coll(String top_coll) {
            this.top_coll = top_coll;
        }
    }
}
