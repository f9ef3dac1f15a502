/*
 * Stores a card in the LiteOrm "big_card" table, with fields behind getter/setter pairs and
 * nothing computed. The key is fid, not id, so two cards with the same id can both be stored as
 * long as their fid values differ.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("big_card")
public class BigCardBean {
    private String id;
    private String eid;
    private String eps;
    private String title;
    private String cover;
    private String type;
    private String age;
    private String dub;
    private String ep;
    private String quality;
    private String sub;
    /**
     * Unlike the other fields, finished is public and has no accessor pair, so code reads and
     * writes it directly.
     */
    public String finished;
    /**
     * The caller assigns fid (BY_MYSELF), so it must be set before insert; two rows with the same
     * fid collide on the key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String fid;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDub() {
        return dub;
    }

    public void setDub(String dub) {
        this.dub = dub;
    }

    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
