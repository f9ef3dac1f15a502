/*
 * Carousel that stacks adapter views in the centre: the top one at full size, and up to
 * visibleImage neighbours on each side, scaled down and shifted outwards. refresh rebuilds all
 * children from topPosition. It is posted after a width change, so it runs after the current
 * layout pass, and it also runs after each swipe through moveTop. Touch handling records the down
 * x. Once the finger moves past the touch slop, this view takes the gesture from its children. On
 * release, a leftward swipe advances one position and a rightward swipe goes back, wrapping at
 * both ends, and the listener gets the new top position. setAdapter itself does not rebuild the
 * children.
 */
package com.zenverex.max.ui.widget.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.zenverex.max.ui.adapter.BannerAdapter;

/**
 * A cover flow: the top image in the middle, and on each side the given number of neighbours, smaller and
 * behind it. A horizontal swipe brings the next or previous image to the top.
 */
public class CoverFlowView extends FrameLayout {

    private BannerAdapter adapter;
    private int visibleImage = 1;
    private int topPosition;
    private float downX;
    private final int touchSlop;
    private OnTopViewChangeListener listener;

    public CoverFlowView(Context context) {
        this(context, null);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        topPosition = 0;
    }

    /** How many images show on each side of the top one. */
    public void setVisibleImage(int count) {
        this.visibleImage = count;
    }

    public void setOnTopViewChangeLister(OnTopViewChangeListener listener) {
        this.listener = listener;
    }

    /** Builds the images around the top one again. */
    public void refresh() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        // The side count is capped so that no position appears twice. With 4 items, (4-1)/2 = 1,
        // so one neighbour shows per side even if visibleImage is 3. With 1 or 2 items, only the
        // top cover shows.
        int side = Math.min(visibleImage, (count - 1) / 2);
        // Far covers are added first and the top cover last, because later FrameLayout children
        // draw above earlier ones. For example, side 2 adds offsets -2, 2, -1, 1 and then 0.
        for (int distance = side; distance >= 0; distance--) {
            addCover(distance == 0 ? 0 : -distance, count);
            if (distance != 0) {
                addCover(distance, count);
            }
        }
    }

    private void addCover(final int offset, int count) {
        // Wraps into 0..count-1 even for negative sums. For example, topPosition 0, offset -1 and
        // count 5 give ((-1 % 5) + 5) % 5 = 4.
        int position = ((topPosition + offset) % count + count) % count;
        View cover = adapter.getView(position);
        // Before the first layout getWidth() is 0, so the layout params width is tried next. If
        // that is not positive either (MATCH_PARENT is -1), covers fill the parent and are not
        // shifted.
        int width = getWidth() > 0 ? getWidth() : getLayoutParams() != null ? getLayoutParams().width : 0;
        LayoutParams params = new LayoutParams(width > 0 ? width / 2 : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = android.view.Gravity.CENTER;
        cover.setLayoutParams(params);
        // Each step away from the top shrinks the cover by 0.15: offset 1 gives 0.85 and offset 2
        // gives 0.7.
        float scale = 1f - 0.15f * Math.abs(offset);
        cover.setScaleX(scale);
        cover.setScaleY(scale);
        // Each step shifts a cover by a fifth of the width. For example, width 1000 moves offset
        // -1 to -200 px.
        cover.setTranslationX(offset * (width > 0 ? width / 5f : 0));
        addView(cover);
    }

    private void moveTop(int step) {
        // With fewer than two items there is nothing to move to, so the listener is not called.
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int count = adapter.getCount();
        topPosition = ((topPosition + step) % count + count) % count;
        refresh();
        if (listener != null) {
            listener.onTopViewChanged(topPosition);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width feeds the cover sizes and shifts, so height-only changes skip the rebuild.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // Only a move past the slop is intercepted, so plain taps still reach the covers. Once
        // intercepted, the rest of the gesture goes to onTouchEvent, which handles the release.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true on the down event keeps the gesture coming here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    // A finger moving left (dx < 0) shows the next item; moving right shows the
                    // previous one.
                    moveTop(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnTopViewChangeListener {
        void onTopViewChanged(int position);
    }
}
