/*
 * Models a screening response: a filter object with six FilterOption groups and two result lists,
 * minfo and ainfo, of SearchResponse.SearchMovieDetailBean2.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class MovieOrTVScreenBean {
    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 {
        public MovieOrTVScreenBean2 filter;
        public List<SearchResponse.SearchMovieDetailBean2> minfo;
        public List<SearchResponse.SearchMovieDetailBean2> ainfo;
    }

    /**
     * Each group is a plain list; nothing here keeps only one isselect true per group.
     */
    public static class MovieOrTVScreenBean2 {
        public List<FilterOption> type;
        public List<FilterOption> orderby;
        public List<FilterOption> genre;
        public List<FilterOption> g2;
        public List<FilterOption> country;
        public List<FilterOption> pub;
    }
}
