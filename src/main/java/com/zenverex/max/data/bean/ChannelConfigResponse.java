/*
 * Holds a background cover, a list of ConfBean groups and a list of Movies20Bean entries, each
 * behind a getter/setter pair. Each ConfBean carries an id, a title and its own list of SubBean
 * entries, and each SubBean is a sid with a title.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelConfigResponse {
    private String bgcover;
    private List<ConfBean> conf;
    /**
     * data is declared as ArrayList rather than List, so a caller of setData must pass an
     * ArrayList.
     */
    private ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;

    public String getBgcover() {
        return bgcover;
    }

    public void setBgcover(String bgcover) {
        this.bgcover = bgcover;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public void setConf(List<ConfBean> conf) {
        this.conf = conf;
    }

    public ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public void setData(ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> data) {
        this.data = data;
    }

    public static class ConfBean {
        private String id;
        private String title;
        /**
         * sub is also typed as ArrayList, and getSub returns null when nothing was set.
         */
        private ArrayList<SubBean> sub;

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

        public ArrayList<SubBean> getSub() {
            return sub;
        }

        public void setSub(ArrayList<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * Only SubBean implements Serializable, so a single sub entry can go through Java
         * serialization, while a ConfBean or the whole response cannot.
         */
        public static class SubBean implements Serializable {
            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
