/*
 * Draws a subtitle track as lines stacked around the view's vertical middle. The stack is offset
 * by a fractional scroll counted in lines, and the row at currentIndex uses the larger white
 * paint. onLrcLoaded replaces the rows and goes back to the top. updateTime moves currentIndex and
 * animates the scroll to it unless a drag is in progress. When draggable, a drag past a quarter
 * line stops any animation, calls onPause and moves the list with the finger. On release, the
 * nearest row's start time goes to onPlayClick, and the list animates to whichever row is current.
 */
package com.zenverex.max.view.SrtView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.avery.subtitle.model.SubtitleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole subtitle track as a scrolling list of lines, the line at the playing time centred and
 * highlighted. When draggable, dragging the list pauses playback; letting go asks the listener to play
 * from the line that ended up in the middle.
 */
public class SrtView extends View {

    private final List<SubtitleItem> rows = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float normalTextSize = 36;
    private float currentTextSize = 42;
    private int currentIndex;
    /** Scroll of the list, in lines; the line at this index is drawn in the middle. */
    private float scrollLines;
    private boolean draggable;
    private boolean dragging;
    private float lastY;
    private OnPlayClickListener playClickListener;
    private ValueAnimator scroller;

    public SrtView(Context context) {
        this(context, null);
    }

    public SrtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(0x99FFFFFF);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.WHITE);
    }

    public void setNormalTextSize(float size) {
        normalTextSize = size;
        invalidate();
    }

    public void setCurrentTextSize(float size) {
        currentTextSize = size;
        invalidate();
    }

    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        this.draggable = draggable;
        this.playClickListener = listener;
    }

    public void onLrcLoaded(List<? extends SubtitleItem> items) {
        rows.clear();
        if (items != null) {
            rows.addAll(items);
        }
        currentIndex = 0;
        scrollLines = 0;
        invalidate();
    }

    /** Moves the highlight to the line being spoken at the given playing time (ms). */
    public void updateTime(long time) {
        if (rows.isEmpty()) {
            return;
        }
        // Picks the last row whose start is at or before the time, with rows taken in start order.
        // A time before the first row still gives row 0. For example, starts 0, 2000 and 5000 with
        // time 3000 give index 1.
        int index = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).start <= time) {
                index = i;
            } else {
                break;
            }
        }
        if (index != currentIndex) {
            currentIndex = index;
            // During a drag the finger controls the scroll, so only the highlight changes here.
            // Releasing scrolls to it.
            if (!dragging) {
                scrollTo(index);
            }
            invalidate();
        }
    }

    private void scrollTo(int index) {
        // Cancelling the old animation stops two animators from writing scrollLines at once. The
        // new one starts from the current scroll, even mid-animation.
        if (scroller != null) {
            scroller.cancel();
        }
        scroller = ValueAnimator.ofFloat(scrollLines, index);
        scroller.setDuration(300);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollLines = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scroller.start();
    }

    private float lineHeight() {
        // Spacing uses the larger text size so the highlighted line fits. Sizes 36 and 42 give 42
        // × 1.8 = 75.6 pixels.
        return Math.max(normalTextSize, currentTextSize) * 1.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        normalPaint.setTextSize(normalTextSize);
        currentPaint.setTextSize(currentTextSize);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float lineHeight = lineHeight();
        for (int i = 0; i < rows.size(); i++) {
            // With scrollLines 2.5 and a line height of 75.6, row 3 is drawn (3 − 2.5) × 75.6 =
            // 37.8 pixels below the middle.
            float y = centerY + (i - scrollLines) * lineHeight;
            // Rows more than one line outside the top or bottom edge are skipped.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            // drawText draws a single line, so newlines become spaces and a null content draws as
            // empty.
            String text = rows.get(i).content == null ? "" : rows.get(i).content.replace('\n', ' ');
            canvas.drawText(text, x, y, i == currentIndex ? currentPaint : normalPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || rows.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // Movement of a quarter line or less is ignored, so a small jitter does not pause
                // playback.
                if (!dragging && Math.abs(dy) > lineHeight() / 4) {
                    dragging = true;
                    if (scroller != null) {
                        scroller.cancel();
                    }
                    if (playClickListener != null) {
                        playClickListener.onPause();
                    }
                }
                if (dragging) {
                    // Moving the finger down lowers the scroll, showing earlier rows. The result
                    // is clamped between the first and last row.
                    scrollLines = Math.max(0, Math.min(rows.size() - 1, scrollLines - dy / lineHeight()));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Rounding picks the row nearest the middle. The highlight moves there only if
                    // the listener reports that it played from that time; otherwise the list
                    // returns to the previous current row.
                    int chosen = Math.round(scrollLines);
                    boolean played = playClickListener != null && playClickListener.onPlayClick(rows.get(chosen).start);
                    if (played) {
                        currentIndex = chosen;
                    }
                    scrollTo(currentIndex);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnPlayClickListener {
        void onPause();

        boolean onPlayClick(long time);
    }
}
