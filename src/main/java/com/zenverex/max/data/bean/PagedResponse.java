/*
 * Models one page of results: an int total and three separate lists of Movies20Bean cards,
 * movies_info, tvshow_info and stars_info, all behind plain getters and setters.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class PagedResponse {
    private PageData data;

    public PageData getData() {
        return data;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    public static class PageData {
        /**
         * Defaults to 0 when unset; nothing ties it to the list sizes, so a page may hold fewer
         * cards than total.
         */
        private int total;
        /**
         * Each list may be null independently, so code merging the three must check each one.
         */
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies_info;
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> tvshow_info;
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> stars_info;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }

        public void setMovies_info(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies_info) {
            this.movies_info = movies_info;
        }

        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
            return tvshow_info;
        }

        public void setTvshow_info(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> tvshow_info) {
            this.tvshow_info = tvshow_info;
        }

        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }

        public void setStars_info(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> stars_info) {
            this.stars_info = stars_info;
        }
    }
}
