/*
 * Runs a 300 ms ValueAnimator from one integer size to another. Each frame's value is written into
 * the view's layout params, as either width or height. When the animator ends, the optional
 * UiUtils callback receives the target size.
 */
package com.zenverex.max.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Animates a view's width or height between two sizes in pixels. */
public class MyAnimationUtils {
    private static final long DURATION = 300;

    public static void animateWidth(View view, int from, int to, UiUtils listener) {
        animate(view, from, to, true, listener);
    }

    /**
     * Passes width=false, so this changes the height only.
     */
    public static void animateSize(View view, int from, int to, UiUtils listener) {
        animate(view, from, to, false, listener);
    }

    private static void animate(final View view, int from, final int to, final boolean width, final UiUtils listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (width) {
                    params.width = (int) animation.getAnimatedValue();
                } else {
                    params.height = (int) animation.getAnimatedValue();
                }
                // Setting the params again triggers a new layout; changing the field alone would
                // not be applied.
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after cancel(), so the listener gets the target value even if the view
                // never reached it.
                if (listener != null) {
                    listener.onAnimationEnd(to);
                }
            }
        });
        animator.start();
    }
}
