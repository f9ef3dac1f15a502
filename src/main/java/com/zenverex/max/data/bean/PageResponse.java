/*
 * Wraps a list of page items, each with id, title and cover strings.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class PageResponse {
    public PageData data;

    public static class PageData {
        public List<PageItem> list;
    }

    public static class PageItem {
        public String id;
        public String title;
        public String cover;
    }
}
