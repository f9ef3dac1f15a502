/*
 * Clickable span drawn with an underline. A tap opens the stored URL with a view intent when the
 * URL is not empty, then calls the clockRestore callback if there is one.
 */
package com.zenverex.max.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** An underlined link in a text: a tap opens its URL (when it has one) and calls the callback. */
public class ClickableLinkSpan extends ClickableSpan {

    private final Context context;
    private final String url;
    private final onClockRestore callback;

    public ClickableLinkSpan(Context context, String url, onClockRestore callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // startActivity from a context that is not an activity needs the new-task flag, so the
            // flag lets any context be passed in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (callback != null) {
            callback.clockRestore();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour from the paint. The underline is then set on top of it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }

    public interface onClockRestore {
        void clockRestore();
    }
}
