package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.R;

/** The sort orders of a filter page, one per row. */
public class OrderAdapter extends FilterAdapter {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_option;
    }

    public interface OnOrderClickListener extends OnFilterClickListener {
    }
}
