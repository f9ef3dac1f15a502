/*
 * Converts the banner's data beans into Poster entries once, in the constructor. getView builds a
 * new center-cropped ImageView for each request, loading the poster's cover with a fallback
 * drawable passed to the loader. Views are never reused, so each call creates a fresh image.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.util.ImageLoader;

import java.util.List;

/** The posters of a featured banner, for a {@link com.zenverex.max.ui.widget.coverflow.CoverFlowView}. */
public class BannerAdapter {

    private final Context context;
    private final List<Poster> posters;

    public BannerAdapter(Context context, List<FeedResponse.DataBeanX.DataBean> banner) {
        this.context = context;
        this.posters = Poster.ofBanner(banner);
    }

    public int getCount() {
        return posters.size();
    }

    public View getView(int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(context, image, posters.get(position).cover, R.drawable.b23diplomats_page);
        return image;
    }
}
