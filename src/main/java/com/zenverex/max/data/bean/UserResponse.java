/*
 * A response body with one nested data object whose public fields are read and written directly,
 * without getters.
 */
package com.zenverex.max.data.bean;

public class UserResponse {
    public DataBean data;

    public static class DataBean {
        public String uid;
        public String pid;
        public String fid;
        public String master;
        public String sub;
        public String pn;
        public int val;
        /**
         * Kept as text, not a number; readers must parse it before comparing times.
         */
        public String expires_date_ms;
        public String fav_plid;
        public String appname;
        public String iconlink;
    }
}
