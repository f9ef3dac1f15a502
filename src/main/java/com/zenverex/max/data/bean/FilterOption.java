/*
 * One selectable filter value: id, title and an isselect flag.
 */
package com.zenverex.max.data.bean;

public class FilterOption {
    public String id;
    public String title;
    public boolean isselect;
}
