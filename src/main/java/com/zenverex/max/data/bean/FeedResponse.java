/*
 * Describes a feed as a list of DataBeanX sections plus a shortcut list of Movies20Bean entries.
 * Each section carries display strings, a total and two lists: data, whose DataBean entries each
 * hold up to three Movies20Bean lists, and data_charts, a flat Movies20Bean list. Every field sits
 * behind a getter/setter pair with no checks, so a list that was never set stays null and callers
 * must test for it. The nested section and entry types are Serializable.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedResponse {
    private List<DataBeanX> data;
    /**
     * shortcut lives at the top level, outside every section, so it is read through getShortcut
     * and not by walking data.
     */
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> shortcut;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getShortcut() {
        return shortcut;
    }

    public void setShortcut(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> shortcut) {
        this.shortcut = shortcut;
    }

    /**
     * DataBeanX and its DataBean are Serializable, but a section serializes fully only if
     * Movies20Bean is serializable too.
     */
    public static class DataBeanX implements Serializable {
        private String name;
        private String secname;
        private String data_type;
        private String info_type;
        private String display_type;
        private String playlist_key;
        private String open_mode;
        private String seeall;
        private String seeall_value;
        private String moreflag;
        private String cover;
        private String subtitle;
        private String link1;
        private String link2;
        /**
         * total is an int held apart from the lists, and nothing here keeps it equal to the size
         * of data, so the two may differ.
         */
        private int total;
        /**
         * data and data_charts are separate lists; a section may fill one, both or neither, since
         * nothing here requires either.
         */
        private List<DataBean> data;
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data_charts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSecname() {
            return secname;
        }

        public void setSecname(String secname) {
            this.secname = secname;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public String getInfo_type() {
            return info_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public void setDisplay_type(String display_type) {
            this.display_type = display_type;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public void setPlaylist_key(String playlist_key) {
            this.playlist_key = playlist_key;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public void setOpen_mode(String open_mode) {
            this.open_mode = open_mode;
        }

        public String getSeeall() {
            return seeall;
        }

        public void setSeeall(String seeall) {
            this.seeall = seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public void setSeeall_value(String seeall_value) {
            this.seeall_value = seeall_value;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public void setMoreflag(String moreflag) {
            this.moreflag = moreflag;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getLink1() {
            return link1;
        }

        public void setLink1(String link1) {
            this.link1 = link1;
        }

        public String getLink2() {
            return link2;
        }

        public void setLink2(String link2) {
            this.link2 = link2;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in the
         * section.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the given list by reference, so later edits to the caller's list show through.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData_charts() {
            return data_charts;
        }

        public void setData_charts(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data_charts) {
            this.data_charts = data_charts;
        }

        /**
         * Groups three lists of the same element type that differ only by name; each may be null
         * on its own.
         */
        public static class DataBean implements Serializable {
            private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> a20;
            private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies_20;
            private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> tvshow_info;

            /**
             * Like every getter here, returns the list as stored, or null if it was never set.
             */
            public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getA20() {
                return a20;
            }

            public void setA20(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> a20) {
                this.a20 = a20;
            }

            public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public void setMovies_20(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies_20) {
                this.movies_20 = movies_20;
            }

            public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            public void setTvshow_info(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> tvshow_info) {
                this.tvshow_info = tvshow_info;
            }
        }
    }
}
