/*
 * Holds a list of ListItem entries with public id, title and cover; order is private and has only
 * a setter.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class DateListResponse {
    private List<ListItem> data;

    public List<ListItem> getData() {
        return data;
    }

    public void setData(List<ListItem> data) {
        this.data = data;
    }

    public static class ListItem {
        private int order;
        public String id;
        public String title;
        public String cover;

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
