/*
 * A list of subtitle entries with language strings, sub and sub1, a flag and four doubles.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class MovieSubtitleBean {
    public SubtitleData data;

    public static class SubtitleData {
        public List<MovieSubittleInfoBean2> subtitle;
    }

    public static class MovieSubittleInfoBean2 {
        public String lang;
        public String l_short;
        public String l_display;
        public String t_name;
        public String sub;
        public String sub1;
        /**
         * A plain field starting false; setting it on one entry leaves the others unchanged.
         */
        public boolean isSclect;
        public double m123_forward;
        public double m123_delay;
        public double mflx_forward;
        public double mflx_delay;
    }
}
