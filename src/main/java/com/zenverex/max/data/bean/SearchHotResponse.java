/*
 * Trending search words: data.trending lists beans that each hold one key_word.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class SearchHotResponse {
    public HotData data;

    public static class HotData {
        public List<MovieSearchHotBean2> trending;
    }

    public static class MovieSearchHotBean2 {
        public String key_word;
    }
}
