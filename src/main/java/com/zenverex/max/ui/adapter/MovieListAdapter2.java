package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.MovieListBean;

/** A chart of a channel: titles in rank order, the rank on each card; a tap opens the title in the player. */
public class MovieListAdapter2 extends PosterAdapter<MovieListBean.DataBeanX.DataBean.Movies20Bean> {

    public MovieListAdapter2(Context context, int fromType, String chartName, String regionId) {
        super(context);
    }

    @Override
    protected Poster toPoster(MovieListBean.DataBeanX.DataBean.Movies20Bean m) {
        return new Poster(m.getId(), m.getTitle(), m.getCover(), m.getRate(), (datas.indexOf(m) + 1) + "", m);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_poster_row;
    }
}
