/*
 * Wraps a detail payload: a source string, a string-to-string mheader map and a logout string.
 */
package com.zenverex.max.data.bean;

import java.util.HashMap;

public class MovieDetailBean {
    public MovieTVSeriesMyflixerDetailBean2 data;

    public static class MovieTVSeriesMyflixerDetailBean2 {
        public String source;
        public HashMap<String, String> mheader;
        public String logout;
    }
}
