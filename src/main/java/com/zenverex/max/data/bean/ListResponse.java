/*
 * Holds a list of MovieInfoBean; the getter returns the stored list itself, not a copy.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class ListResponse {
    private List<MovieInfoBean> data;

    public List<MovieInfoBean> getData() {
        return data;
    }

    public void setData(List<MovieInfoBean> data) {
        this.data = data;
    }
}
