/*
 * Flow layout that places children left to right and wraps to a new row when the next child would
 * pass the inner width. Children come from setLabels, which inflates one tag per string, or from a
 * TagAdapter, which is attached and asked for each view. onMeasure counts every row into lines but
 * adds height only for the first maxLines rows. onLayout gives children in later rows a zero-size
 * frame, so they take no space.
 */
package com.zenverex.max.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.ui.adapter.TagAdapter;

import java.util.List;

/**
 * Lays its children out in rows, wrapping to a new row when one is full. The children are labels
 * ({@link #setLabels}) or the views of a {@link TagAdapter}. With setMaxLines(n > 0) only the first n rows show.
 */
public class TagFlowLayout extends ViewGroup {

    private int maxLines;
    private int lines;
    private OnLabelClickListener labelClickListener;
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabels(final List<String> labels) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // labels must not be null. Each tag's click reports its own text and index through the
        // captured position.
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final TextView label = (TextView) inflater.inflate(R.layout.item_tag, this, false);
            label.setText(labels.get(i));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(label, labels.get(position), position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refreshFromAdapter();
    }

    /** Rebuilds the children from the adapter. */
    public void refreshFromAdapter() {
        // An adapter must already be set. All children are discarded and rebuilt; none are reused.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /** The number of rows all children need, as of the last measure. */
    public int getLines() {
        return lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthLimit = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int shownHeight = 0;
        int widest = 0;
        // lines is reset on each pass. getLines therefore reflects the latest measure and also
        // counts rows beyond maxLines.
        lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child opens row one, and any later child opens a new row when it
            // would overflow. A child wider than the limit still gets a row of its own.
            if (lines == 0 || (!unbounded && lineWidth + w > widthLimit)) {
                // A finished row's height counts only while its number is within maxLines. With
                // maxLines 2 and three rows of 40, the shown height is 80.
                if (lines > 0 && (maxLines <= 0 || lines <= maxLines)) {
                    shownHeight += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        // Closes the last row by the same rule.
        if (lines > 0 && (maxLines <= 0 || lines <= maxLines)) {
            shownHeight += lineHeight;
        }
        // widest is the longest row, margins included. resolveSize keeps to an exact or at-most
        // width from the parent.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int widthLimit = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same wrap rule as onMeasure against the laid-out width, but it always
            // wraps, even when the measure was unbounded.
            if (line == 0 || x - getPaddingLeft() + w > widthLimit) {
                if (line > 0) {
                    y += lineHeight;
                }
                line++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            // Rows past maxLines get an empty frame, so those children are not seen.
            if (maxLines > 0 && line > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Both passes cast to MarginLayoutParams, so every child needs that type. These overrides turn
     * XML, default and other params into it.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object bean, int position);
    }
}
