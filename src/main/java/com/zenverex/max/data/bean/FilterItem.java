package com.zenverex.max.data.bean;

/** A filter option of a list page; the same option as {@link FilterOption}, with getters. */
public class FilterItem extends FilterOption {

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
