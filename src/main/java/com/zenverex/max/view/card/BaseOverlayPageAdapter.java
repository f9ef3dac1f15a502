/*
 * Pager adapter with exactly one page. instantiateItem asks the subclass for a new card view and
 * finds its first ImageView. It loads the path into that image with Glide and the given options,
 * then adds the card to the container. destroyItem removes the card again.
 */
package com.zenverex.max.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** A pager page made of a subclass's card view, with the given picture loaded into the card's image. */
public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    private final Context context;
    private final RequestOptions options;
    private final String path;

    public BaseOverlayPageAdapter(Context context, RequestOptions options, String path) {
        this.context = context;
        this.options = options;
        this.path = path;
    }

    /** A new card view for a page. */
    protected abstract View itemView();

    @Override
    public int getCount() {
        return 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View card = itemView();
        ImageView image = findImage(card);
        if (image != null) {
            Glide.with(context).load(path).apply(options).into(image);
        }
        container.addView(card);
        return card;
    }

    /**
     * Depth-first search: the view itself is checked, then its children in order. An image nested
     * in an earlier child wins over a later direct child. If no image is found, the card shows
     * without a picture.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The card view itself is the page key, because instantiateItem returns it.
        return view == object;
    }
}
