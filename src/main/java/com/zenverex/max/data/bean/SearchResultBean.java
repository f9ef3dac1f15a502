/*
 * Filtered search payload: a FilterData with six option lists, and result items that reuse
 * SearchResponse.SearchMovieDetailBean2.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class SearchResultBean {
    public ResultData data;

    public static class ResultData {
        public FilterData filter;
        public List<SearchResponse.SearchMovieDetailBean2> list;
    }

    /**
     * Each list holds the choices for one filter, from type through order_by.
     */
    public static class FilterData {
        public List<FilterOption> type;
        public List<FilterOption> genres;
        public List<FilterOption> year;
        public List<FilterOption> season;
        public List<FilterOption> lang_type;
        public List<FilterOption> order_by;
    }
}
