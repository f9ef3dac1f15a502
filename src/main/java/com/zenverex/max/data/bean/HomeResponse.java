/*
 * Models a home-screen response whose DataBean carries two strings, an EigConfigBean.EigBean, a
 * list of FlexBean tabs and a list of BigCardBean entries. Each FlexBean has id, title, api,
 * dp_type and bgcolor strings, a list of ParamsBean.Params key/value pairs, and a select flag read
 * through isSelect.
 */
package com.zenverex.max.data.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All five fields start null until set.
     */
    public static class DataBean {
        private String clk;
        private String flag;
        /**
         * Reuses the EigBean type nested in EigConfigBean instead of declaring its own.
         */
        private EigConfigBean.EigBean eig;
        private List<FlexBean> flex;
        /**
         * Kept apart from flex; nothing in this class links the two lists by index or id.
         */
        private List<BigCardBean> gi_lst;

        public String getClk() {
            return clk;
        }

        public void setClk(String clk) {
            this.clk = clk;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public EigConfigBean.EigBean getEig() {
            return eig;
        }

        public void setEig(EigConfigBean.EigBean eig) {
            this.eig = eig;
        }

        public List<FlexBean> getFlex() {
            return flex;
        }

        public void setFlex(List<FlexBean> flex) {
            this.flex = flex;
        }

        public List<BigCardBean> getGi_lst() {
            return gi_lst;
        }

        public void setGi_lst(List<BigCardBean> gi_lst) {
            this.gi_lst = gi_lst;
        }

        public static class FlexBean {
            private String id;
            private String title;
            private String api;
            private String dp_type;
            private String bgcolor;
            /**
             * Typed as ArrayList, so setParams accepts only ArrayList instances, not other List
             * types.
             */
            private ArrayList<ParamsBean.Params> params;
            private boolean select;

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

            public String getApi() {
                return api;
            }

            public void setApi(String api) {
                this.api = api;
            }

            public String getDp_type() {
                return dp_type;
            }

            public void setDp_type(String dp_type) {
                this.dp_type = dp_type;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            /**
             * Returns the stored list itself, so a caller's changes show up in this bean.
             */
            public ArrayList<ParamsBean.Params> getParams() {
                return params;
            }

            public void setParams(ArrayList<ParamsBean.Params> params) {
                this.params = params;
            }

            /**
             * Only writes this tab's flag; marking one tab selected leaves the others' select
             * unchanged, so single selection means clearing the rest.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
