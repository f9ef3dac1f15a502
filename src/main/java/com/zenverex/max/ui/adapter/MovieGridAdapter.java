package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.data.bean.PageResponse;

/** The poster grid of a movie grid tab; a tap opens the title in the player. */
public class MovieGridAdapter extends PosterAdapter<PageResponse.PageItem> {

    public MovieGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected Poster toPoster(PageResponse.PageItem item) {
        return new Poster(item.id, item.title, item.cover, null, null, item);
    }
}
