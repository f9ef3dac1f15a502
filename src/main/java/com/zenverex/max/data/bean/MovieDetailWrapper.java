/*
 * Nests a record with two strings, id and ssn_id.
 */
package com.zenverex.max.data.bean;

public class MovieDetailWrapper {

    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 {
        public String id;
        public String ssn_id;
    }
}
