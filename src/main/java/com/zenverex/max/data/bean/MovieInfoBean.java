/*
 * Serializable bean of six private strings behind plain getters and setters. Values are stored as
 * given, null included, so rate and sseps stay text and need parsing for any numeric use.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

public class MovieInfoBean implements Serializable {
    /**
     * Shares id, title, vtype, cover, rate and sseps with Movies20Bean, but the types are
     * unrelated, so converting means copying field by field.
     */
    private String id;
    private String title;
    private String vtype;
    private String cover;
    private String rate;
    private String sseps;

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

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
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

    public String getSseps() {
        return sseps;
    }

    public void setSseps(String sseps) {
        this.sseps = sseps;
    }
}
