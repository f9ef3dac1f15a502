/*
 * Builds a focusable PopupWindow as wide as its parent and as tall as its content without showing
 * it. showAnchored shows it under the anchor, and dismiss and setOnDismissListener pass straight
 * to the window.
 */
package com.zenverex.max.ui.popwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup that is shown below the anchor on demand.
 */

public class DropPopup {

    public PopupWindow popupWindow;

    private View content;

    private View anchor;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public DropPopup(View content, View anchor) {
        this.anchor = anchor;
        this.content = content;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.measure(0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }

    /**
     * Does nothing when the anchor was null, so a popup built without one can only be shown
     * through the exposed window.
     */
    public void showAnchored() {
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

}
