/*
 * Handles the media dialog's actions for ShareImageCallback. onFavorite does nothing. onClose
 * reports an event with the primary id, or the secondary id when the primary is empty, and then
 * opens the detail page for the secondary id only when that id is not empty.
 */
package com.zenverex.max.ui.activity;

import android.text.TextUtils;

import com.zenverex.max.ui.dialogs.MediaDialog;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.StringDecoder;

class ShareDialogCallback implements MediaDialog.MediaListener {
    final ShareImageCallback owner;

    ShareDialogCallback(ShareImageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFavorite() {
    }

    @Override
    public void onClose() {
        EventReporter.reportDetailedEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), "6", TextUtils.isEmpty(owner.primaryId) ? owner.secondaryId : owner.primaryId, "", "10", "", "", "", "", "", "", "", "2");
        if (!TextUtils.isEmpty(owner.secondaryId)) {
            IntentRouter.openDetail(owner.activity, owner.secondaryId, "", "", 18, 2, "", 4, "", "", false);
        }
    }
}
