/*
 * Models a movie list response and defines Movies20Bean, the card type that other responses in
 * this package reuse. MovieListData holds three Movies20Bean lists, list, ainfo and stars_info,
 * and a MovieListFilter with type and topic FilterItem lists. DataBeanX and DataBean declare
 * nothing but the next nested class, so they serve only as the path to Movies20Bean.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListBean {
    /**
     * Public and also returned by getData; starts null.
     */
    public MovieListData data;

    public MovieListData getData() {
        return data;
    }

    public static class MovieListData {
        /**
         * The three lists share the card type but are separate; only ainfo and stars_info have
         * getters.
         */
        public List<DataBeanX.DataBean.Movies20Bean> list;
        /**
         * FilterItem adds getters over FilterOption's public id and title.
         */
        public MovieListFilter filter;
        public List<DataBeanX.DataBean.Movies20Bean> ainfo;
        public List<DataBeanX.DataBean.Movies20Bean> stars_info;

        public List<DataBeanX.DataBean.Movies20Bean> getAinfo() {
            return ainfo;
        }

        public List<DataBeanX.DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }
    }

    /**
     * Holds two filter groups, type and topic, unlike the six in MovieOrTVScreenBean2.
     */
    public static class MovieListFilter {
        public List<FilterItem> type;
        public List<FilterItem> topic;
    }

    public static class DataBeanX {

        public static class DataBean {

            /**
             * Serializable and made only of strings, so a card can pass through Java serialization
             * whole. Shares id, title, vtype, cover, rate and sseps with MovieInfoBean, but the
             * types are unrelated, so converting means copying field by field.
             */
            public static class Movies20Bean implements Serializable {
                private String id;
                private String title;
                /**
                 * Public with no accessors, unlike the private fields around it, so code reads
                 * title_2 directly.
                 */
                public String title_2;
                private String cover;
                /**
                 * Kept as a String, so sorting or comparing by rate needs parsing, with null and
                 * empty values handled first.
                 */
                private String rate;
                private String vtype;
                /**
                 * sseps and cnts are text too, so any numeric use must parse them.
                 */
                private String sseps;
                private String cnts;
                private String ep_state;
                private String age_flag;
                private String new_flag;
                private String open_type;
                private String quality;
                private String dub;
                private String sub;
                private String star_name;
                /**
                 * Public like title_2, so finished has no getter or setter.
                 */
                public String finished;

                /**
                 * Accessors store and return values unchanged, with no null handling; an unset
                 * field reads as null.
                 */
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

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getVtype() {
                    return vtype;
                }

                public void setVtype(String vtype) {
                    this.vtype = vtype;
                }

                public String getSseps() {
                    return sseps;
                }

                public void setSseps(String sseps) {
                    this.sseps = sseps;
                }

                public String getCnts() {
                    return cnts;
                }

                public void setCnts(String cnts) {
                    this.cnts = cnts;
                }

                public String getEp_state() {
                    return ep_state;
                }

                public void setEp_state(String ep_state) {
                    this.ep_state = ep_state;
                }

                public String getAge_flag() {
                    return age_flag;
                }

                public void setAge_flag(String age_flag) {
                    this.age_flag = age_flag;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public void setNew_flag(String new_flag) {
                    this.new_flag = new_flag;
                }

                public String getOpen_type() {
                    return open_type;
                }

                public void setOpen_type(String open_type) {
                    this.open_type = open_type;
                }

                public String getQuality() {
                    return quality;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public String getDub() {
                    return dub;
                }

                public void setDub(String dub) {
                    this.dub = dub;
                }

                public String getSub() {
                    return sub;
                }

                public void setSub(String sub) {
                    this.sub = sub;
                }

                public String getStar_name() {
                    return star_name;
                }

                public void setStar_name(String star_name) {
                    this.star_name = star_name;
                }
            }
        }
    }
}
