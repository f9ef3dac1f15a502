/*
 * Carries three separate lists under one data object: rpls of Tab1Bean, cals of FavoriteBean and
 * ctls of DownloadMovie. Nothing links the lists, so any of them may be null or empty on its own.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class HistoryResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Tab1Bean> rpls;
        private List<FavoriteBean> cals;
        private List<DownloadMovie> ctls;

        public List<Tab1Bean> getRpls() {
            return rpls;
        }

        public void setRpls(List<Tab1Bean> rpls) {
            this.rpls = rpls;
        }

        public List<FavoriteBean> getCals() {
            return cals;
        }

        public void setCals(List<FavoriteBean> cals) {
            this.cals = cals;
        }

        public List<DownloadMovie> getCtls() {
            return ctls;
        }

        public void setCtls(List<DownloadMovie> ctls) {
            this.ctls = ctls;
        }

        /**
         * Flat record with public fields: strings vid, aid, title and cover, and ints pltime and
         * dtime, which default to 0 when unset.
         */
        public static class Tab1Bean {
            public String vid;
            public String aid;
            public String title;
            public String cover;
            public int pltime;
            public int dtime;
        }
    }
}
