/*
 * Wraps filter results: the outer object holds one FilterData, whose filter_ainfo list reuses
 * MovieListBean's Movies20Bean card type.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class FilterListBean {
    private FilterData data;

    public FilterData getData() {
        return data;
    }

    public void setData(FilterData data) {
        this.data = data;
    }

    public static class FilterData {
        /**
         * Starts null; the getter returns this same list, so changes made by a caller show up
         * here.
         */
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> filter_ainfo;

        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getFilter_ainfo() {
            return filter_ainfo;
        }

        public void setFilter_ainfo(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> filter_ainfo) {
            this.filter_ainfo = filter_ainfo;
        }
    }
}
