/*
 * Models plan prices and links them to the Play Billing library. BuyUser holds week, month and
 * year PriceData; Data extends it with two trial prices, a Data1 wrapping a second BuyUser, a
 * ToolGuideData and a list of ToolGuideData3. PriceData carries ids, price text and offer fields,
 * plus a transient ProductDetails from the billing library. PriceData2 with its PriceItem slots
 * and ToolGuideData6 are standalone shapes with no link to the others.
 */
package com.zenverex.max.data.bean;

import com.android.billingclient.api.ProductDetails;
import java.io.Serializable;
import java.util.List;

public class PriceResponse {

    /**
     * Inherits week, month and year from BuyUser, so a Data can go wherever a BuyUser is expected
     * and is Serializable through it.
     */
    public static class Data extends BuyUser {
        /**
         * Two trial prices, held apart from the three plan prices inherited from BuyUser.
         */
        private PriceData trail;
        private PriceData trial_3;
        /**
         * Nests a second BuyUser under person, so one Data can carry two week/month/year sets: its
         * own inherited ones and data1's.
         */
        private Data1 data1;
        private ToolGuideData p2;
        /**
         * May be null or empty; getP3 returns this same list, so a caller's changes show up here.
         */
        private List<ToolGuideData3> p3;

        public PriceData getTrail() {
            return trail;
        }

        public void setTrail(PriceData trail) {
            this.trail = trail;
        }

        public PriceData getTrial_3() {
            return trial_3;
        }

        public void setTrial_3(PriceData trial_3) {
            this.trial_3 = trial_3;
        }

        public Data1 getData1() {
            return data1;
        }

        public void setData1(Data1 data1) {
            this.data1 = data1;
        }

        public ToolGuideData getP2() {
            return p2;
        }

        public void setP2(ToolGuideData p2) {
            this.p2 = p2;
        }

        public List<ToolGuideData3> getP3() {
            return p3;
        }

        public void setP3(List<ToolGuideData3> p3) {
            this.p3 = p3;
        }
    }

    /**
     * Wrapper for one BuyUser; person may be null, so reading data1's week price means checking
     * data1, then person.
     */
    public static class Data1 implements Serializable {
        private BuyUser person;

        public BuyUser getPerson() {
            return person;
        }

        public void setPerson(BuyUser person) {
            this.person = person;
        }
    }

    /**
     * Each getter returns null until its price is set.
     */
    public static class BuyUser implements Serializable {
        private PriceData week;
        private PriceData month;
        private PriceData year;

        public PriceData getWeek() {
            return week;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getYear() {
            return year;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }
    }

    /**
     * One purchasable plan; all strings are stored as given, so price and freeDays need parsing
     * before any arithmetic.
     */
    public static class PriceData implements Serializable {
        private String id;
        private String name;
        private String price;
        private String show;
        private String cntNew;
        private String pType;
        private String freeDays;
        /**
         * offerId and offerToken are plain strings; nothing here checks them against
         * productDetails, so the code that sets them must keep the three in step.
         */
        private String offerId;
        private String offerToken;
        /**
         * transient, so Java serialization skips it: a deserialized PriceData has null here and
         * the ProductDetails must be set again.
         */
        private transient ProductDetails productDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getCntNew() {
            return cntNew;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        /**
         * Accessor names keep the field's lower-case p, giving getpType and setpType rather than
         * getPType.
         */
        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        /**
         * Returns the last value set, or null before any set and after deserialization.
         */
        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }
    }

    /**
     * A public-field price shape: a k1 string and five PriceItem slots; it shares no type with
     * PriceData, so moving values between them means copying.
     */
    public static class PriceData2 {
        public String k1;
        public PriceItem week;
        public PriceItem month;
        public PriceItem month1;
        public PriceItem year;
        public PriceItem trial;
    }

    /**
     * Five public strings per slot, all null until set.
     */
    public static class PriceItem {
        public String d1;
        public String h1;
        public String h2;
        public String t1;
        public String y1;
    }

    /**
     * Being Serializable lets a Data with a non-null p2 pass through Java serialization; otherwise
     * writing it throws NotSerializableException.
     */
    public static class ToolGuideData implements Serializable {
        private String t1;
        private String t3;
        private String t4;

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public String getT3() {
            return t3;
        }

        public void setT3(String t3) {
            this.t3 = t3;
        }

        public String getT4() {
            return t4;
        }

        public void setT4(String t4) {
            this.t4 = t4;
        }
    }

    /**
     * Serializable for the same reason, since Data keeps a list of these in p3; the list
     * implementation itself must also be serializable.
     */
    public static class ToolGuideData3 implements Serializable {
        private String a101;
        private String a102;
        private String a103;
        private String a104;
        private String a105;
        private String a106;

        public String getA101() {
            return a101;
        }

        public void setA101(String a101) {
            this.a101 = a101;
        }

        public String getA102() {
            return a102;
        }

        public void setA102(String a102) {
            this.a102 = a102;
        }

        public String getA103() {
            return a103;
        }

        public void setA103(String a103) {
            this.a103 = a103;
        }

        public String getA104() {
            return a104;
        }

        public void setA104(String a104) {
            this.a104 = a104;
        }

        public String getA105() {
            return a105;
        }

        public void setA105(String a105) {
            this.a105 = a105;
        }

        public String getA106() {
            return a106;
        }

        public void setA106(String a106) {
            this.a106 = a106;
        }
    }

    /**
     * Unlike the other guide types it does not implement Serializable, so writing one with Java
     * serialization throws NotSerializableException.
     */
    public static class ToolGuideData6 {
        private String title;
        private String logo;
        private String img;
        private String gif;
        private String bt1;
        private String bt2;

        /**
         * Getters and setters pass values through unchanged; every field is null until set.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getBt1() {
            return bt1;
        }

        public void setBt1(String bt1) {
            this.bt1 = bt1;
        }

        public String getBt2() {
            return bt2;
        }

        public void setBt2(String bt2) {
            this.bt2 = bt2;
        }
    }
}
