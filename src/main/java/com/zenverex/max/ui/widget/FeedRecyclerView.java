package com.zenverex.max.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The list of the home feed tabs (feature, grid, colour, movie grid and tab feeds). */
public class FeedRecyclerView extends RecyclerView {

    public FeedRecyclerView(Context context) {
        super(context);
    }

    public FeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
