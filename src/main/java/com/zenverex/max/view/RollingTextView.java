/*
 * One-line text that scrolls as a marquee while selected. setContent selects the view so it
 * scrolls, and stopRoll deselects it.
 */
package com.zenverex.max.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that scrolls sideways when it is too long to fit. */
public class RollingTextView extends AppCompatTextView {

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 loops the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }

    public void stopRoll() {
        setSelected(false);
    }
}
