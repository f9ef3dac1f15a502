package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.data.bean.ChannelBean2;

/** The title grid of a grid tab; a tap opens the title in the player. */
public class GridAdapter2 extends PosterAdapter<ChannelBean2.GridItem> {

    public GridAdapter2(Context context, String tabName) {
        super(context);
    }

    @Override
    protected Poster toPoster(ChannelBean2.GridItem item) {
        return new Poster(item.id, item.title, item.cover, null, null, item);
    }
}
