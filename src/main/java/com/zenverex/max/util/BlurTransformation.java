/*
 * Glide transformation that blurs cheaply. The source is drawn into a pooled bitmap shrunk by the
 * sampling factor, then blurred in place with a separable box blur. blur runs boxPass along rows
 * into a temporary array, then along columns back into the pixel array. The id, radius and
 * sampling together form both the disk cache key and equality, so transformations with the same
 * three values share cached results.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation that blurs the image: scale down by sampling, then a box blur of the given radius. */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final String id;
    private final int sampling;

    public BlurTransformation(Context context, int radius, String id, int sampling) {
        this.radius = radius;
        this.id = id;
        // Sampling below 1 is raised to 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result is smaller than the source: 1080x720 with sampling 4 gives 270x180, and each
        // side is at least 1 px. outWidth and outHeight are not used.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas fits the whole source into the smaller bitmap, and the filter flag
        // smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        blur(bitmap, radius);
        return bitmap;
    }

    /** Two passes (rows, then columns) of a moving-average box blur. */
    static void blur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // In the first pass, each row is a line of w pixels with step 1, and rows lie w apart. The
        // second pass swaps the roles: lines are columns of h pixels with step w, and neighbouring
        // columns lie 1 apart.
        boxPass(pix, tmp, w, h, radius, 1, w);
        boxPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
    }

    // lines of length len, `count` of them; step = distance between neighbours in a line, lineStep = between lines
    private static void boxPass(int[] in, int[] out, int len, int count, int r, int step, int lineStep) {
        // The window spans 2r+1 pixels, so r = 2 averages 5 pixels.
        int div = 2 * r + 1;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            // Seeds the running sums with the window centred on pixel 0. clamp repeats the edge
            // pixel for indexes past either end.
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Writes the average for i, then slides the window by dropping pixel i - r and
                // adding pixel i + r + 1. Each pixel therefore costs the same work whatever the
                // radius. Every channel average stays within 0..255, so the shifts do not spill
                // into other channels.
                out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = in[base + clamp(i - r, len) * step];
                int pIn = in[base + clamp(i + r + 1, len) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Encodes the same three values that equals compares, as UTF-8 text.
        messageDigest.update((id + radius + "/" + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation other = (BlurTransformation) o;
        return other.radius == radius && other.sampling == sampling && other.id.equals(id);
    }

    @Override
    public int hashCode() {
        return (id.hashCode() * 31 + radius) * 31 + sampling;
    }
}
