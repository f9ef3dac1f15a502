/*
 * Sends each touch stream through two platform detectors, ScaleGestureDetector first and then
 * GestureDetector, whose callbacks forward to the VideoGestureListener. State shared across
 * callbacks lives in fields. The first scroll of a drag fixes mode, scaling marks a pinch in
 * progress and blocks scrolls and long presses, and longPressing remembers a long press that was
 * passed on. onTouchEvent closes a gesture on ACTION_UP or ACTION_CANCEL by sending the end
 * callbacks and resetting mode and scaling. Zoom is kept in scaleNum, clamped to 1..3 and applied
 * to every child view.
 */
package com.zenverex.max.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The touch layer over the video. A horizontal drag seeks, a vertical drag on the left half changes the
 * brightness and on the right half the volume; taps, double taps and long presses are passed on. With
 * scaling open, a pinch zooms the video (the views inside this layer). While the screen is locked only the
 * lock listener hears single taps.
 */
public class VideoGestureView extends FrameLayout {

    /**
     * Drag kinds. NONE means the direction is not yet decided for the current touch.
     */
    private static final int NONE = 0;
    private static final int SEEK = 1;
    private static final int BRIGHTNESS = 2;
    private static final int VOLUME = 3;
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private VideoGestureListener gestureListener;
    private VideoLockGestureListener lockListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private int mode = NONE;
    /**
     * Set when a long press is passed on, so that lifting the finger sends exactly one
     * onEndLongPress.
     */
    private boolean longPressing;
    /**
     * True from an accepted onScaleBegin until the finger lifts. It stops scrolls from seeking or
     * changing levels mid-pinch.
     */
    private boolean scaling;
    private boolean openScale;
    /**
     * Current zoom, kept across pinches. Each onScale multiplies it: 2 × factor 1.2 gives 2.4,
     * while 2 × 2 gives 4, which is clamped to 3.
     */
    private float scaleNum = 1f;

    public VideoGestureView(Context context) {
        this(context, null);
    }

    public VideoGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new touch decides its direction afresh.
                mode = NONE;
                if (gestureListener != null) {
                    gestureListener.onDown(e);
                }
                // Returning true makes onTouchEvent report the down as handled, which the view
                // needs in order to receive the rest of the stream.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1, the down event, may be null. Without it neither the direction nor the side
                // can be worked out.
                if (gestureListener == null || scaling || e1 == null) {
                    return false;
                }
                // Direction comes from the total movement since the down, not from this step.
                // Starting at x=100 on a 1080-wide view, dx 5 and dy 40 gives vertical, and 100 <
                // 540 picks BRIGHTNESS. A tie counts as vertical.
                if (mode == NONE) {
                    float dx = Math.abs(e2.getX() - e1.getX());
                    float dy = Math.abs(e2.getY() - e1.getY());
                    if (dx > dy) {
                        mode = SEEK;
                    } else {
                        mode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                // Once chosen, the mode holds for the whole drag even if the finger turns.
                if (mode == SEEK) {
                    gestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                } else if (mode == BRIGHTNESS) {
                    gestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else {
                    gestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onSingleTapGesture(e);
                } else if (lockListener != null) {
                    lockListener.onSingleLockTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDoubleTapGesture(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press that starts during a pinch is ignored.
                if (gestureListener != null && !scaling) {
                    longPressing = true;
                    gestureListener.onLongPress(e);
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning false makes the detector skip this pinch, so without openScale or a
                // listener no zoom happens.
                scaling = openScale && gestureListener != null;
                return scaling;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setTargetScale(scaleNum * detector.getScaleFactor());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (gestureListener != null) {
                    gestureListener.onScaleEnd();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees each event first, so scaling is already set when the same move
        // reaches onScroll.
        scaleDetector.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (longPressing) {
                longPressing = false;
                if (gestureListener != null) {
                    gestureListener.onEndLongPress(event);
                }
            }
            if (mode == SEEK && gestureListener != null) {
                gestureListener.onEndFF_REW(event);
            }
            mode = NONE;
            scaling = false;
        }
        // Falls back to FrameLayout's own handling when the detector did not take the event.
        return handled || super.onTouchEvent(event);
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setVideoLockGestureListener(VideoLockGestureListener listener) {
        this.lockListener = listener;
    }

    public void setOpenScale(boolean openScale) {
        this.openScale = openScale;
    }

    /** Zooms the video to the given scale (1 = fit). */
    public void setTargetScale(float scale) {
        scaleNum = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Each child scales about its pivot, which by default is its centre.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scaleNum);
            child.setScaleY(scaleNum);
        }
    }

    public float getScaleNum() {
        return scaleNum;
    }

    /**
     * distanceX and distanceY are the movement since the previous scroll step, as GestureDetector
     * gives them: previous minus current, so they are positive when moving left or up.
     */
    public interface VideoGestureListener {
        void onDown(MotionEvent e);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onEndFF_REW(MotionEvent e);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onLongPress(MotionEvent e);

        void onEndLongPress(MotionEvent e);

        void onScaleEnd();
    }

    public interface VideoLockGestureListener {
        void onSingleLockTapGesture(MotionEvent e);
    }
}
