/*
 * Loads an animated GIF from a URL into a GifImageView through Glide's GIF decoding.
 */
package com.zenverex.max.util;

import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifImageView;

public class AppStrings {

    public static void loadGif(GifImageView view, String url) {
        Glide.with(view).asGif().load(url).into(view);
    }
}
