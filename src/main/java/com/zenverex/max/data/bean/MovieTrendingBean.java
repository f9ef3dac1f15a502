/*
 * A list of trending entries, each with private id, title and cover strings.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class MovieTrendingBean {
    public List<TrendingMovie> data;

    public static class TrendingMovie {
        private String id;
        private String title;
        private String cover;

        /**
         * cover has a getter but no setter, so only reflection or code inside the class can fill
         * it.
         */
        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
