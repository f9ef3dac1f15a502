/*
 * Wraps a content view in a focusable PopupWindow sized to its content and, when an anchor is
 * given, shows it at once as a drop-down below that anchor, optionally offset. The window stays
 * reachable through the public field and its getter, so callers can dismiss or configure it after
 * construction.
 */
package com.zenverex.max.ui.popwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Wrap-content popup that is shown as a drop-down below the anchor right away.
 */

public class AnchoredPopup {

    public PopupWindow popupWindow;

    private View content;

    private View anchor;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public AnchoredPopup(int offsetX, View content, View anchor) {
        this.anchor = anchor;
        this.content = content;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Two zero measure specs mean unspecified mode, so the content measures to its natural
        // size before the window is shown.
        content.measure(0, 0);
        // With a null anchor the popup is built but never shown; callers must show it through the
        // exposed window.
        if (anchor != null) {
            // Only the horizontal offset is taken here, and the vertical offset is always 0.
            if (offsetX == 0) {
                popupWindow.showAsDropDown(anchor);
            } else {
                popupWindow.showAsDropDown(anchor, offsetX, 0);
            }
        }
    }


    public AnchoredPopup(int offsetX, int offsetY, View content, View anchor) {
        this.anchor = anchor;
        this.content = content;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.measure(0, 0);
        if (anchor != null) {
            // The plain overload is used only when both offsets are zero; for example (0, 10)
            // still goes through the offset overload.
            if (offsetX == 0 && offsetY == 0) {
                popupWindow.showAsDropDown(anchor);
            } else {
                popupWindow.showAsDropDown(anchor, offsetX, offsetY);
            }
        }
    }
}
