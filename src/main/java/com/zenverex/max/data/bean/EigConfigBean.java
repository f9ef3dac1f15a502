/*
 * EigBean sits inside an outer class that has no members of its own. It holds five strings (cid,
 * title, cover, klink and gtype), each behind a getter/setter pair with no checks, so any value,
 * null included, is stored as given.
 */
package com.zenverex.max.data.bean;

public class EigConfigBean {

    public static class EigBean {
        private String cid;
        private String title;
        private String cover;
        private String klink;
        private String gtype;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public String getKlink() {
            return klink;
        }

        public void setKlink(String klink) {
            this.klink = klink;
        }

        public String getGtype() {
            return gtype;
        }

        public void setGtype(String gtype) {
            this.gtype = gtype;
        }
    }
}
