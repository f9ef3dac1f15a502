package com.zenverex.max.util;

/** Callback of the size animations (MyAnimationUtils) and of clickable text spans (SpanUtil). */
public interface UiUtils {

    void onAnimationEnd(int value);

    default void onClick(int type) {
    }
}
