/*
 * Base popup that builds its content and size from abstract hooks and, when a subclass asks for
 * it, puts a half-transparent dim layer behind itself in a separate window. The constructor calls
 * createContentView, getContentHeight and getContentWidth, then makes the window focusable and
 * touchable outside. showAsDropDown and showAtLocation add the dim layer before calling the
 * platform show, using the anchor's window token. dismiss removes that layer before closing.
 * dimView is the only state shared between showing and dismissing.
 */
package com.zenverex.max.ui.popwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Assigned before any hook runs in the constructor, so subclass hooks can use it, although the
     * subclass's own field initializers have not run yet at that point.
     */
    protected FragmentActivity activity;

    /**
     * Non-null only while the dim layer is attached, so removeDimOverlay can be called any number
     * of times.
     */
    private View dimView;

    private WindowManager windowManager;

    public BasePopupWindow(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        ButterKnife.bind(this, createContentView());
        setContentView(createContentView());
        setHeight(getContentHeight());
        setWidth(getContentWidth());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set so that the outside-touchable setting takes effect and a
        // tap outside dismisses the popup.
        setBackgroundDrawable(new ColorDrawable());
    }

    protected abstract View createContentView();

    protected abstract int getContentWidth();

    protected abstract int getContentHeight();

    /**
     * Checked on every show call rather than once, so the answer may change between shows, for
     * example with orientation.
     */
    protected abstract boolean shouldShowDim();

    // Adds a translucent full-window view behind the popup; it swallows the back key.
    private void addDimOverlay(IBinder token) {
        WindowManager.LayoutParams dimParams = new WindowManager.LayoutParams();
        dimParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dimParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dimParams.format = PixelFormat.TRANSLUCENT;
        // A panel window must be attached to an existing window, which is why the token comes from
        // the anchor or parent view.
        dimParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        dimParams.token = token;
        dimView = new View(activity);
        // ARGB value: alpha 0x7F, roughly half opaque, over black.
        dimView.setBackgroundColor(0x7F000000);
        dimView.setFitsSystemWindows(false);
        dimView.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        windowManager.addView(dimView, dimParams);
    }

    private void removeDimOverlay() {
        if (dimView != null) {
            // Removed immediately rather than asynchronously, so the layer is gone before the
            // popup itself closes.
            windowManager.removeViewImmediate(dimView);
            dimView = null;
        }
    }

    @Override
    public void dismiss() {
        // The dim layer goes first; super.dismiss alone would leave it covering the activity.
        removeDimOverlay();
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (shouldShowDim()) {
            addDimOverlay(anchor.getWindowToken());
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (shouldShowDim()) {
            addDimOverlay(parent.getWindowToken());
        }
        super.showAtLocation(parent, gravity, x, y);
    }

}
