package com.zenverex.max.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A vertical grid with a fixed number of columns. */
public class FixedSpanLayoutManager extends GridLayoutManager {

    public FixedSpanLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
