/*
 * Lists filter options one per row by swapping in the order-option row layout. Whatever option
 * onOptionSelected receives goes on to the OnOrderClickListener if one is set. With no listener,
 * the selection goes nowhere from here.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FilterOption;

/** The sort orders and types of the genre list page, one per row. */
public class ListFilterAdapter extends FilterAdapter {

    private OnOrderClickListener listener;

    public ListFilterAdapter(Context context) {
        super(context);
    }

    public void setItemClickLister(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(FilterOption option) {
        if (listener != null) {
            listener.onOrderClick(option);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_option;
    }

    public interface OnOrderClickListener {
        void onOrderClick(FilterOption option);
    }
}
