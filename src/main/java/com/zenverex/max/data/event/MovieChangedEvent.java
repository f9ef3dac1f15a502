/*
 * Wraps one Movies20Bean, the type nested inside MovieListBean, in a public field set at
 * construction.
 */
package com.zenverex.max.data.event;

import com.zenverex.max.data.bean.MovieListBean;

public class MovieChangedEvent {

    public MovieListBean.DataBeanX.DataBean.Movies20Bean movie;

    public MovieChangedEvent(MovieListBean.DataBeanX.DataBean.Movies20Bean movie) {
        this.movie = movie;
    }
}
