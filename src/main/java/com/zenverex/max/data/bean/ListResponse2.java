/*
 * Wraps a list of items, each with id, title, cover, tag and tag_id strings, all public and null
 * until set.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class ListResponse2 {
    public ListData data;

    public static class ListData {
        public List<Item> list;
    }

    public static class Item {
        public String id;
        public String title;
        public String cover;
        public String tag;
        public String tag_id;
    }
}
