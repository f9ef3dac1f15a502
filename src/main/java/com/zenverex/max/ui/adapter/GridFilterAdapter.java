package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.data.bean.FilterOption;

/** The country, year and genre options of the genre list page, in a grid. */
public class GridFilterAdapter extends FilterAdapter {

    private OnFilterClickListener listener;

    public GridFilterAdapter(Context context) {
        super(context);
    }

    public void setItemClickLister(OnFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(FilterOption option) {
        if (listener != null) {
            listener.onFilterClick(option);
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(FilterOption option);
    }
}
