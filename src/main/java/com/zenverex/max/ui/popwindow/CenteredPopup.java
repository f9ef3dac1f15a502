package com.zenverex.max.ui.popwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen popup shown centered over its content view.
 */

public class CenteredPopup {

    public PopupWindow popupWindow;

    private View content;

    private View anchor;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CenteredPopup(View content, View anchor) {
        this.anchor = anchor;
        this.content = content;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(content, Gravity.CENTER, 0, 0);
        popupWindow.setClippingEnabled(false);

        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void show() {
        popupWindow.showAtLocation(content, Gravity.CENTER, 0, 0);
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

}
