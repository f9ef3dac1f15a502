/*
 * Holds a response made of a status string and one DataBean of display strings. DataBean groups
 * its strings into families sharing a prefix (m, tt, app, app7, appm, appm7, song, topic), each
 * with a text and a link; the m and tt families also carry a lock link and a lock text. Every
 * member is a plain field behind accessors, and nothing is validated, so any field left unfilled
 * stays null. DataBean also nests D1Bean and GdNstllBean, which no field of the enclosing classes
 * refers to.
 */
package com.zenverex.max.data.bean;

public class ProductResponse {
    /**
     * A String here, while GdNstllBean's status is an int, so the two are not interchangeable.
     */
    private String status;
    /**
     * Null until setData is called or the field is filled, so every DataBean read needs a null
     * check on this first.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder of text and link strings; every field is independent of the others and may be
     * null.
     */
    public static class DataBean {
        /**
         * First family: text and link, then a lock link and a lock text; the tt family below
         * repeats this four-field shape, with a 2 instead of a 1 on its lock text.
         */
        private String mtext;
        private String mlink;
        private String mlocklink;
        private String mlockText1;
        private String tttext;
        private String ttlink;
        private String ttlocklink;
        private String ttlockText2;
        /**
         * From here on the families are single text and link pairs with no lock link or lock text.
         */
        private String app_text;
        private String app_link;
        private String app7_text;
        private String app7_link;
        private String appm_text;
        private String appm_link;
        private String appm7_text;
        private String appm7_link;
        private String song_text;
        private String song_link;
        private String topic_text;
        private String topic_link;

        public String getMtext() {
            return mtext;
        }

        public void setMtext(String mtext) {
            this.mtext = mtext;
        }

        public String getMlink() {
            return mlink;
        }

        public void setMlink(String mlink) {
            this.mlink = mlink;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        public void setMlocklink(String mlocklink) {
            this.mlocklink = mlocklink;
        }

        /**
         * This setter follows the usual naming, but the matching getter further down is
         * getmlockText1 with a lowercase m, so code looking for getMlockText1 will not find it.
         */
        public void setMlockText1(String mlockText1) {
            this.mlockText1 = mlockText1;
        }

        public String getTttext() {
            return tttext;
        }

        public void setTttext(String tttext) {
            this.tttext = tttext;
        }

        public String getTtlink() {
            return ttlink;
        }

        public void setTtlink(String ttlink) {
            this.ttlink = ttlink;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        public void setTtlocklink(String ttlocklink) {
            this.ttlocklink = ttlocklink;
        }

        /**
         * Same shape as mlockText1: the matching getter is getttlockText2, not getTtlockText2.
         */
        public void setTtlockText2(String ttlockText2) {
            this.ttlockText2 = ttlockText2;
        }

        public String getApp_text() {
            return app_text;
        }

        public void setApp_text(String app_text) {
            this.app_text = app_text;
        }

        public String getApp_link() {
            return app_link;
        }

        public void setApp_link(String app_link) {
            this.app_link = app_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public void setApp7_text(String app7_text) {
            this.app7_text = app7_text;
        }

        public String getApp7_link() {
            return app7_link;
        }

        public void setApp7_link(String app7_link) {
            this.app7_link = app7_link;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public void setAppm_text(String appm_text) {
            this.appm_text = appm_text;
        }

        public String getAppm_link() {
            return appm_link;
        }

        public void setAppm_link(String appm_link) {
            this.appm_link = appm_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public void setAppm7_text(String appm7_text) {
            this.appm7_text = appm7_text;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public void setAppm7_link(String appm7_link) {
            this.appm7_link = appm7_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public void setSong_text(String song_text) {
            this.song_text = song_text;
        }

        public String getSong_link() {
            return song_link;
        }

        public void setSong_link(String song_link) {
            this.song_link = song_link;
        }

        public String getTopic_text() {
            return topic_text;
        }

        public void setTopic_text(String topic_text) {
            this.topic_text = topic_text;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public void setTopic_link(String topic_link) {
            this.topic_link = topic_link;
        }

        /**
         * The two lock-text getters sit here, after all other accessors, and keep the field's
         * lowercase first letter in their names.
         */
        public String getmlockText1() {
            return mlockText1;
        }

        public String getttlockText2() {
            return ttlockText2;
        }

        /**
         * Declares no members, and DataBean holds no field of this type.
         */
        public static class D1Bean {
        }

        /**
         * No field in DataBean or ProductResponse holds this type, so it is reached only by its
         * full name, ProductResponse.DataBean.GdNstllBean.
         */
        public static class GdNstllBean {
            private String title;
            private String text;
            private String t3;
            private String update;
            private String cancel;
            private String link;
            private String a1;
            private String l1;
            private String l3;
            /**
             * The only int in this type; it defaults to 0 when unset, where every String field
             * here defaults to null.
             */
            private int status;
            /**
             * u_status is a string separate from the int status above, and no code here keeps the
             * two in step.
             */
            private String u_product;
            private String u_status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getT3() {
                return t3;
            }

            public void setT3(String t3) {
                this.t3 = t3;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public String getCancel() {
                return cancel;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getA1() {
                return a1;
            }

            public void setA1(String a1) {
                this.a1 = a1;
            }

            public String getL1() {
                return l1;
            }

            public void setL1(String l1) {
                this.l1 = l1;
            }

            public String getL3() {
                return l3;
            }

            public void setL3(String l3) {
                this.l3 = l3;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getU_product() {
                return u_product;
            }

            public void setU_product(String u_product) {
                this.u_product = u_product;
            }

            public String getU_status() {
                return u_status;
            }

            public void setU_status(String u_status) {
                this.u_status = u_status;
            }
        }
    }
}
