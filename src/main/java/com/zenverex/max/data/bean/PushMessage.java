/*
 * Holds the fields of one push message: its int type, id strings for the job, items and episodes,
 * and display strings such as title, text, url and poster. Several fields (ctype, from, push_type,
 * fb_update_time, TTid, eps_num, songname) can be set but have no getter, so their values leave
 * the object only through getNewData or serialization. getNewData builds an independent duplicate
 * by copying every field.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

/**
 * Serializable, so a message can be written whole with Java serialization; its fields are only
 * Strings and an int, which serialize with no further work.
 */
public class PushMessage implements Serializable {
    private int type;
    private String ctype;
    private String from;
    private String flag;
    private String push_type;
    private String jobid;
    private String pid;
    private String sid;
    private String mid;
    private String mname;
    private String fb_Id;
    private String fb_update_time;
    private String TTid;
    private String TTname;
    private String TTeps;
    private String eid;
    private String eps_num;
    private String title;
    private String text;
    private String url;
    private String poster;
    private String songname;
    private String word;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public void setFb_update_time(String fb_update_time) {
        this.fb_update_time = fb_update_time;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public String getTTname() {
        return TTname;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public String getTTeps() {
        return TTeps;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEps_num(String eps_num) {
        this.eps_num = eps_num;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Copies all 23 fields one by one into a fresh instance; a field added to the class must be
     * added here too, or the copy leaves it at null or 0. Because every field is a String or an
     * int, the copy shares no mutable state with the original.
     */
    public PushMessage getNewData() {
        PushMessage data = new PushMessage();
        // Direct field access works because the copy is the same class, which also reaches the
        // fields that have no getter.
        data.type = type;
        data.ctype = ctype;
        data.from = from;
        data.flag = flag;
        data.push_type = push_type;
        data.jobid = jobid;
        data.pid = pid;
        data.sid = sid;
        data.mid = mid;
        data.mname = mname;
        data.fb_Id = fb_Id;
        data.fb_update_time = fb_update_time;
        data.TTid = TTid;
        data.TTname = TTname;
        data.TTeps = TTeps;
        data.eid = eid;
        data.eps_num = eps_num;
        data.title = title;
        data.text = text;
        data.url = url;
        data.poster = poster;
        data.songname = songname;
        data.word = word;
        return data;
    }
}
