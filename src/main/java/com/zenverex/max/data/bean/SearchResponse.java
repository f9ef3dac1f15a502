/*
 * Search result payload: a list of matching titles, a shorter minfo list, related words, and a
 * topic with its own item list. All fields are public and stay null when absent.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class SearchResponse {
    public SearchData data;

    public static class SearchData {
        public List<SearceAllSearchMovieDetail> list;
        public List<SearchMovieDetailBean2> minfo;
        public List<String> rltd_word;
        public TopicData topic;
    }

    /**
     * Richest item form, with int fields data_type, best, medit and vp beside the id, title and
     * cover strings.
     */
    public static class SearceAllSearchMovieDetail {
        public String id;
        public String title;
        public String cover;
        public int data_type;
        public int best;
        public int medit;
        public String board;
        public int vp;
    }

    public static class SearchMovieDetailBean2 {
        public String id;
        public String title;
        public String cover;
    }

    public static class TopicData {
        public String id;
        public int vp;
        public List<TopicItem> list;
    }

    public static class TopicItem {
        public String id;
        public String title;
        public String cover;
        public int vp;
    }
}
