/*
 * Holds a home page: a list of FeedResponse.DataBeanX sections, two PromoInfo objects and two
 * strings. Because the class is Serializable, any non-null field value must be serializable too,
 * or Java serialization throws NotSerializableException.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageBean implements Serializable {
    private List<FeedResponse.DataBeanX> data;
    private PromoInfo eig;
    private PromoInfo mig;
    private String imu;
    private String mgk;

    public List<FeedResponse.DataBeanX> getData() {
        return data;
    }

    public void setData(List<FeedResponse.DataBeanX> data) {
        this.data = data;
    }

    public PromoInfo getEig() {
        return eig;
    }

    public void setEig(PromoInfo eig) {
        this.eig = eig;
    }

    public void setMig(PromoInfo mig) {
        this.mig = mig;
    }

    public void setImu(String imu) {
        this.imu = imu;
    }

    public void setMgk(String mgk) {
        this.mgk = mgk;
    }

}
