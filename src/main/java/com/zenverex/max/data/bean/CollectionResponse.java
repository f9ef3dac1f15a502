/*
 * CollectionData holds CollectionItem entries, each made of three strings: id, eps and update.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class CollectionResponse {
    public CollectionData data;

    public static class CollectionData {
        public List<CollectionItem> list;
    }

    public static class CollectionItem {
        public String id;
        public String eps;
        public String update;
    }
}
