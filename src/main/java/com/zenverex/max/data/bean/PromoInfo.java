/*
 * Carries promo content: a name, a logo, several texts (text, text4, text5, text7, text8), a link
 * with its gtype, three button strings and a list of MovieInfoBean entries in mtv. All members are
 * plain get/set pairs with no checks, so unset values stay null.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a PromoInfo can be written whole with Java serialization; that succeeds only if
 * the list held in mtv and its MovieInfoBean entries are serializable too.
 */
public class PromoInfo implements Serializable {
    private String name;
    private String logo;
    private String text;
    private String text4;
    private String text5;
    private String text7;
    private String text8;
    private String glink;
    private String gtype;
    private String ibtn1;
    private String cbtn;
    private String ebtn;
    /**
     * Holds the very list passed to setMtv, not a copy; null when unset, so callers iterating it
     * must check.
     */
    private List<MovieInfoBean> mtv;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public String getText7() {
        return text7;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public String getText8() {
        return text8;
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    public String getGlink() {
        return glink;
    }

    public void setGlink(String glink) {
        this.glink = glink;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getIbtn1() {
        return ibtn1;
    }

    public void setIbtn1(String ibtn1) {
        this.ibtn1 = ibtn1;
    }

    public String getCbtn() {
        return cbtn;
    }

    public void setCbtn(String cbtn) {
        this.cbtn = cbtn;
    }

    public String getEbtn() {
        return ebtn;
    }

    public void setEbtn(String ebtn) {
        this.ebtn = ebtn;
    }

    public List<MovieInfoBean> getMtv() {
        return mtv;
    }

    public void setMtv(List<MovieInfoBean> mtv) {
        this.mtv = mtv;
    }
}
