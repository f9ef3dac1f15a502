package com.zenverex.max.ui.adapter;

import android.view.View;

/** Hears a tap on an entry of a list: its position, the entry and the tapped view. */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
