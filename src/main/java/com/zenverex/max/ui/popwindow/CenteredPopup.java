package com.zenverex.max.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen popup of its content view, shown centered over the content's activity window.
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
        popupWindow.showAtLocation(windowParent(), Gravity.CENTER, 0, 0);
        popupWindow.setClippingEnabled(false);

        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    // A freshly inflated content view has no window of its own to place the popup by.
    private View windowParent() {
        Context context = content.getContext();
        return context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : content;
    }

    public void show() {
        popupWindow.showAtLocation(windowParent(), Gravity.CENTER, 0, 0);
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

}
