/*
 * Static helpers that route image requests through Glide. The ImageView overloads end in one load
 * method, which skips a null context or view and uses the placeholder for both loading and errors
 * only when it is non-zero. loadRoundedImage adds a centre crop and rounded corners. The callback
 * overloads end in loadBitmap, which starts a bitmap request inside ThreadUtil.runOnUiThread and
 * passes Glide's result to the caller's interface. Callback, LoadCallback and BitmapCallback
 * differ only in their method names.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.ui.widget.IconView;

/** Image loading over Glide. */
public class ImageLoader {

    public interface Callback {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onFail();
    }

    public static void load(Context context, ImageView view, String url, int placeholder) {
        if (context == null || view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // A 0 resource means no placeholder, so it is not passed to Glide.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    public static void load(Context context, ImageView view, String url) {
        load(context, view, url, 0);
    }

    public static void load(ImageView view, String url, int placeholder) {
        load(view.getContext(), view, url, placeholder);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        load(context, view, url, placeholder);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url, 0);
    }

    public static void loadRoundedImage(Context context, ImageView view, String url, int radius, int placeholder) {
        if (context == null || view == null) {
            return;
        }
        // The crop runs before the rounding, so the corners are cut from the cropped image. The
        // radius goes through ScreenUtil.dp2px and is rounded to whole pixels.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.round(ScreenUtil.dp2px(context, radius))))
                .placeholder(placeholder).error(placeholder)
                .into(view);
    }

    /** The icon with the given number from the app's icon table. */
    public static void setIconDrawable(Context context, int iconId, IconView view) {
        // Only the view is used; the context is ignored.
        view.setMyImageDrawable(iconId);
    }

    /** Puts the image into Glide's caches so a later load is quick. */
    public static void preload(String url) {
        final Context context = ResourceUtils.getContext();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // preload() fetches and decodes into Glide's caches without a target view.
                Glide.with(context).load(url).preload();
            }
        });
    }

    public static void load(Context context, String url, final Callback callback) {
        loadBitmap(context, url, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        });
    }

    public static void load(Context context, String url, BitmapCallback callback) {
        loadBitmap(context, url, callback);
    }

    public static void display(Context context, String url, final LoadCallback callback) {
        loadBitmap(context, url, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        });
    }

    private static void loadBitmap(final Context context, final String url, final BitmapCallback callback) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The CustomTarget is built with no size, so Glide requests the image at its
                // original size.
                Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failure reaches the caller without a reason, and the error drawable is
                        // dropped.
                        callback.onFail();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        });
    }
}
