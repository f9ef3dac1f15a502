/*
 * Shows a short-lived overlay for gesture feedback. Callers set the icon, the bar level or its
 * visibility, and the text, then call show(), which makes the view visible and schedules hide on
 * the view's own message queue. Each show() cancels the pending hide first, so a run of calls
 * keeps the overlay up until HIDE_DELAY after the last one.
 */
package com.zenverex.max.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/** The player's gesture feedback (icon, level bar and text), shown for a moment after each gesture step. */
public class GestureIndicatorView extends FrameLayout {

    /**
     * Milliseconds the overlay stays after the latest show().
     */
    private static final long HIDE_DELAY = 1000;
    private final IconView iconView;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public GestureIndicatorView(Context context) {
        this(context, null);
    }

    public GestureIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_gesture_indicator, this, true);
        iconView = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_progress);
        progressText = findViewById(R.id.tv_progress);
        // With a maximum of 100, setProgress takes a percentage directly; for example, 37 fills
        // 37% of the bar.
        progressBar.setMax(100);
        // Hidden until the first show().
        setVisibility(GONE);
    }

    public void setMyImageDrawable(int iconId) {
        iconView.setMyImageDrawable(iconId);
    }

    /** Shows a level of 0..100 on the bar. */
    public void setProgress(int progress) {
        // Makes the bar visible again in case setProgressVisibility hid it earlier.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setTvProgress(String text) {
        progressText.setText(text);
    }

    public void show() {
        // Without this, an earlier pending hide would fire a second after its own show() and cut
        // the latest one short.
        removeCallbacks(hide);
        setVisibility(VISIBLE);
        postDelayed(hide, HIDE_DELAY);
    }
}
