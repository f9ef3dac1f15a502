package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.data.bean.MovieInfoBean;

/** The titles of the partner-app guide; a tap hands the title to the listener (which offers the partner app). */
public class GridAdapter extends PosterAdapter<MovieInfoBean> {

    private OnItemClickListener listener;

    public GridAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Poster toPoster(MovieInfoBean m) {
        return new Poster(m.getId(), m.getTitle(), m.getCover(), m.getRate(), m.getSseps(), m);
    }

    @Override
    protected void onTitleClick(MovieInfoBean item, int position) {
        if (listener != null) {
            listener.onGuideItemClick(item);
        }
    }

    public interface OnItemClickListener {
        void onGuideItemClick(MovieInfoBean item);
    }
}
