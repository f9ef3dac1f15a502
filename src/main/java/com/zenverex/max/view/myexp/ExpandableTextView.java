/*
 * Shows text cut to four lines with an expand link, or in full with a collapse link. The state is
 * kept in the bound bean, so a reused view shows each bean's own state. setContent stores the text
 * and renders once the view has a width. render measures the text with a StaticLayout, then builds
 * a spannable with a tap span over the body, an optional coloured mention and the toggle link.
 */
package com.zenverex.max.view.myexp;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenverex.max.R;

/**
 * A text cut to its first lines with a link to show it all (and to cut it again). The state is kept in the
 * bound bean. A mention at the start of the text is coloured; a tap elsewhere on the text tells the listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private CharSequence content = "";
    private String mention;
    private ExpandableStatusFix bean;
    private OnContentClickListener listener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LinkMovementMethod routes taps to the click spans. A zero highlight colour hides the
        // tint shown while a span is pressed.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    public void bind(ExpandableStatusFix bean) {
        this.bean = bean;
        // The mention is cleared on each bind, so set it again after binding.
        this.mention = null;
    }

    public void setRegexpMention(String mention) {
        this.mention = mention;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String text) {
        content = text == null ? "" : text;
        // Before the first layout the width is 0 and lines cannot be counted, so render is posted
        // to run later.
        if (getWidth() > 0) {
            render();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private boolean isExpanded() {
        // With no bound bean, the text stays collapsed.
        return bean != null && bean.getStatus() == StatusType.STATUS_EXPAND;
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        boolean tooLong = layout.getLineCount() > COLLAPSED_LINES;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (tooLong && !isExpanded()) {
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            // Keeps text up to two characters before the end of the fourth line, then adds an
            // ellipsis. A fourth line ending at 120 keeps characters 0 to 117.
            text.append(content.subSequence(0, Math.max(0, end - 2))).append("…");
        } else {
            text.append(content);
        }
        // The empty updateDrawState keeps the body's normal look while still passing taps to the
        // listener.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(mention)) {
            // Only the first occurrence of the mention is coloured.
            int at = text.toString().indexOf(mention);
            if (at >= 0) {
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.aGL)), at, at + mention.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (tooLong) {
            int start = text.length();
            text.append(' ').append(getResources().getString(isExpanded() ? R.string.text_collapse : R.string.text_expand));
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (bean != null) {
                        // Flips the status from the current state; render then rebuilds the text
                        // with the other link.
                        bean.setStatus(isExpanded() ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
                    }
                    render();
                }
            }, start + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    public interface OnContentClickListener {
        void onClick();
    }
}
