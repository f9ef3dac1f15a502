/*
 * Holds a subscription response made of a list of Data entries and one Data2 object. Data carries
 * account and app ids, a mail string, three int values, string timestamps and three booleans;
 * Data2 carries a pid, two strings, a start time and a value. Every member except the three
 * booleans goes through a get/set pair, and no code here parses the time strings or checks any
 * value.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class SubscriptionResponse {
    /**
     * Null until setData is called or the field is filled; the getter returns the held list
     * itself, not a copy.
     */
    private List<Data> data;
    /**
     * A single object kept apart from the list; its pid and value are its own and are not linked
     * to any Data entry's fields.
     */
    private Data2 data2;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Data2 getData2() {
        return data2;
    }

    public void setData2(Data2 data2) {
        this.data2 = data2;
    }

    public static class Data {
        private String uid;
        private String pid;
        private String fid;
        private String master;
        private String sub;
        private String mail;
        /**
         * val and value are two separate ints; nothing here derives one from the other, and both
         * default to 0.
         */
        private int val;
        private int value;
        /**
         * Stored as an int rather than a boolean, so any number may arrive here.
         */
        private int logout;
        private String app_id;
        private String app_name;
        private String app_os;
        private String shelf;
        /**
         * Both times are held as strings: a caller needing a number must parse them, and a missing
         * value stays null rather than 0.
         */
        private String expires_date_ms;
        private String startTimeMillis;
        private String c1;
        private String c2;
        private String c3;
        /**
         * These three flags are public fields with is-getters but no setters, so they can only be
         * written directly; they default to false.
         */
        public boolean bb;
        public boolean tbu;
        public boolean ubt;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getLogout() {
            return logout;
        }

        public void setLogout(int logout) {
            this.logout = logout;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getApp_os() {
            return app_os;
        }

        public void setApp_os(String app_os) {
            this.app_os = app_os;
        }

        public String getShelf() {
            return shelf;
        }

        public void setShelf(String shelf) {
            this.shelf = shelf;
        }

        public String getExpires_date_ms() {
            return expires_date_ms;
        }

        public void setExpires_date_ms(String expires_date_ms) {
            this.expires_date_ms = expires_date_ms;
        }

        public String getStartTimeMillis() {
            return startTimeMillis;
        }

        public void setStartTimeMillis(String startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
        }

        public String getC1() {
            return c1;
        }

        public void setC1(String c1) {
            this.c1 = c1;
        }

        public String getC2() {
            return c2;
        }

        public void setC2(String c2) {
            this.c2 = c2;
        }

        public String getC3() {
            return c3;
        }

        public void setC3(String c3) {
            this.c3 = c3;
        }

        public boolean isBb() {
            return bb;
        }

        public boolean isTbu() {
            return tbu;
        }

        public boolean isUbt() {
            return ubt;
        }
    }

    /**
     * Second, single-object part of the response; its startTime is a string, like the Data times.
     */
    public static class Data2 {
        private String pid;
        private String t1;
        private String f1;
        private String startTime;
        /**
         * Defaults to 0 when left unfilled.
         */
        private int value;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public String getF1() {
            return f1;
        }

        public void setF1(String f1) {
            this.f1 = f1;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
