/*
 * ViewFlipper with one single-line TextView per text. When there is more than one text, it fades
 * to the next every three seconds. startWithList rebuilds the children and restarts the cycle.
 * createText wires each child's tap to the click listener with that child's position.
 * notifyShowing tells the change listener which child is on screen; it runs after every rebuild
 * and every showNext. The underline flag cleared by removeUnderLine affects both current children
 * and those built later.
 */
package com.zenverex.max.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of text that rolls through a list of texts one at a time (or shows a single text). The listeners
 * hear which text is showing and a tap on it.
 */
public class PlayerProgressView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private final List<String> texts = new ArrayList<>();
    private boolean underline = true;
    private OnItemClickListener clickListener;
    private OnItemChangeClickListener changeListener;

    public PlayerProgressView(Context context) {
        this(context, null);
    }

    public PlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /**
     * Clears the underline bit on the current children and sets the flag so later children are
     * built plain too.
     */
    public void removeUnderLine() {
        underline = false;
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = (TextView) getChildAt(i);
            text.setPaintFlags(text.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void startWithText(String text) {
        List<String> single = new ArrayList<>();
        single.add(text);
        startWithList(single);
    }

    public void startWithList(List<String> list) {
        // Stopping and clearing first lets a second call replace the old texts completely. A null
        // or empty list leaves no children, and the change listener is not called because
        // getCurrentView is then null.
        stopFlipping();
        removeAllViews();
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        for (int i = 0; i < texts.size(); i++) {
            addView(createText(i));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
        notifyShowing();
    }

    private TextView createText(final int position) {
        final TextView text = new TextView(getContext());
        text.setText(texts.get(position));
        text.setSingleLine(true);
        text.setGravity(Gravity.CENTER_VERTICAL);
        if (underline) {
            text.setPaintFlags(text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is captured when the view is created, so it matches that text's
                    // index in texts.
                    clickListener.onItemClick(position, text);
                }
            }
        });
        return text;
    }

    private void notifyShowing() {
        if (changeListener != null && getCurrentView() != null) {
            changeListener.onItem(getDisplayedChild(), (TextView) getCurrentView());
        }
    }

    @Override
    public void showNext() {
        // The flipper's own timer calls showNext, so this override reports automatic flips as well
        // as manual ones.
        super.showNext();
        notifyShowing();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemChangeClickListener(OnItemChangeClickListener listener) {
        this.changeListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView item);
    }

    public interface OnItemChangeClickListener {
        void onItem(int position, TextView item);
    }
}
