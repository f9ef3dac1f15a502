/*
 * Supplies the item views for an overlay page adapter. Each view is inflated from one fixed
 * layout, and the same drawable is set as both the image placeholder and the error image.
 */
package com.zenverex.max.view.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.zenverex.max.R;

public class CardPageAdapter extends BaseOverlayPageAdapter {

    private LayoutInflater mInflater;

    public CardPageAdapter(Context context, String path) {
        super(context, new RequestOptions().error(R.drawable.b23diplomats_page).
                placeholder(R.drawable.b23diplomats_page), path);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        // The view is inflated with a null parent, so its root layout params come from the layout
        // itself rather than a container.
        return mInflater.inflate(R.layout.q2refreshing_delete, null);
    }
}
