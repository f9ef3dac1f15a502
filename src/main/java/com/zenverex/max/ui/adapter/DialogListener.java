package com.zenverex.max.ui.adapter;

import com.zenverex.max.data.bean.SidebarItem;

/** Hears the player's side panel: an entry was picked (type 0 a title, 1 a reminder, 2 the panel's action) or the panel closed. */
public interface DialogListener {
    void onItemClick(int type, SidebarItem item);

    void onDismiss();
}
