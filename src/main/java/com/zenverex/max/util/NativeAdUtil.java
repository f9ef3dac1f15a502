/*
 * Places a panel of choices over an ad container. It is sized to the given width and height, or
 * fills the container on any side given as zero or less. The close choice removes the panel and
 * then calls the caller's listener. The remove-ads choice opens VipActivity and leaves the panel
 * in place. The four public wrappers all lead to showCloseOptions; the one taking an ad type
 * ignores it and fills the container.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenverex.max.R;
import com.zenverex.max.ui.activity.VipActivity;

/**
 * The choices shown over an ad when the user taps its close button: close the ad (the caller's listener
 * hides it) or remove ads with Premium.
 */
public class NativeAdUtil {

    public static void showCloseOptions(final Context context, RelativeLayout adContainer, int width, int height,
                                        final View.OnClickListener closeListener) {
        // With no context or container nothing is shown and the listener is never called.
        if (context == null || adContainer == null) {
            return;
        }
        // The container is passed as parent without attaching, so the inflated root gets
        // parent-aware params; addView below attaches it.
        final View options = LayoutInflater.from(context).inflate(R.layout.view_ad_close_options, adContainer, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        options.setLayoutParams(params);
        // The panel removes itself from its parent at click time before notifying, so the listener
        // sees the container without it.
        options.findViewById(R.id.tv_close_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) options.getParent()).removeView(options);
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        options.findViewById(R.id.tv_remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.startActivity(context, 0);
            }
        });
        adContainer.addView(options);
    }

    /** The close choices over an ad row of a list (they cover the whole row). */
    public static void showNativeAd(Context context, RelativeLayout adContainer, int adType, View.OnClickListener closeListener) {
        showCloseOptions(context, adContainer, 0, 0, closeListener);
    }

    public static void showNativeAd(Context context, RelativeLayout adContainer, int width, int height, View.OnClickListener closeListener) {
        showCloseOptions(context, adContainer, width, height, closeListener);
    }

    /**
     * Shows the same options as the other entry points; nothing here animates or hides.
     */
    public static void hideAnimated(Context context, RelativeLayout adContainer, int width, int height, View.OnClickListener closeListener) {
        showCloseOptions(context, adContainer, width, height, closeListener);
    }

    public static void handleAdClose(Context context, RelativeLayout adContainer, int width, int height, View.OnClickListener closeListener) {
        showCloseOptions(context, adContainer, width, height, closeListener);
    }
}
