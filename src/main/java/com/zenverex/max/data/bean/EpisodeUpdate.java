/*
 * Holds three strings, id, eid and eps, each behind a plain getter/setter pair; eps is kept as
 * text, not as a number.
 */
package com.zenverex.max.data.bean;

public class EpisodeUpdate {
    private String id;
    private String eid;
    private String eps;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEps() {
        return eps;
    }

    public void setEps(String eps) {
        this.eps = eps;
    }
}
