package com.zenverex.max.ui.adapter;

/** The filter values last used on the filter pages (order, year, genre, g2, country, type). */
public class FilterParams {
    public static String ORDERBY;
    public static String RELEASE;
    public static String GENRES;
    public static String G2;
    public static String COUNTRY;
    public static String TYPE;
}
