/*
 * start() resets the text and posts typeNext, which shows one more character every 80 ms and,
 * after the last one, calls the listener once; restarting or detaching cancels the pending step.
 */
package com.zenverex.max.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that types its text out one character at a time, then tells its listener. */
public class CustomSeekView extends AppCompatTextView {

    private static final long TYPE_DELAY = 80;
    private TypeViewListener listener;
    private CharSequence fullText = "";
    private int typed;

    /**
     * For "abc": runs at 0, 80 and 160 ms show "a", "ab" and "abc"; the run at 240 ms finds
     * nothing left and calls the listener. Empty text calls it on the first run.
     */
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (typed < fullText.length()) {
                typed++;
                setText(fullText.subSequence(0, typed));
                postDelayed(this, TYPE_DELAY);
            } else if (listener != null) {
                listener.onTypeFinished();
            }
        }
    };

    public CustomSeekView(Context context) {
        super(context);
    }

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(CharSequence text) {
        // Cancels a typing run still in progress, so a restart does not run two chains at once.
        removeCallbacks(typeNext);
        fullText = text == null ? "" : text;
        typed = 0;
        setText("");
        post(typeNext);
    }

    public void setOnTypeViewListener(TypeViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view detached mid-typing stops there, and its listener is never called.
        removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }

    public interface TypeViewListener {
        void onTypeFinished();
    }
}
