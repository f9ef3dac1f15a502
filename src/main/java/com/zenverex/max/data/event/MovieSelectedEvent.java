/*
 * Holds one Movies20Bean from MovieListBean's nested types in a public field assigned by the
 * constructor.
 */
package com.zenverex.max.data.event;

import com.zenverex.max.data.bean.MovieListBean;

public class MovieSelectedEvent {

    public MovieListBean.DataBeanX.DataBean.Movies20Bean movie;

    public MovieSelectedEvent(MovieListBean.DataBeanX.DataBean.Movies20Bean movie) {
        this.movie = movie;
    }
}
