/*
 * Receives a loaded bitmap and shows it in a MediaDialog whose close action is handled by
 * ShareDialogCallback, which reads this object's ids and activity. Showing the dialog also stores
 * a preference flag and reports a subscription event; a failed load does nothing.
 */
package com.zenverex.max.ui.activity;

import android.graphics.Bitmap;

import com.zenverex.max.ui.dialogs.MediaDialog;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

class ShareImageCallback implements ImageLoader.BitmapCallback {
    final String primaryId;
    /**
     * The activity hosts the dialog and is reused by ShareDialogCallback to open the detail page.
     */
    final PopupHostActivity activity;
    final String secondaryId;

    ShareImageCallback(PopupHostActivity activity, String primaryId, String secondaryId) {
        this.activity = activity;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Show the loaded image in a dialog and remember that it has been shown
        MediaDialog dialog = new MediaDialog(activity, bitmap);
        dialog.setListener(new ShareDialogCallback(this));
        dialog.show();
        // The flag is written right after show, so it is set even if the user closes the dialog at
        // once.
        SpUtil.put(activity, StringConstants.SHARE_DIALOG_SHOWN, true);
        EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), "", "3", 0L, 0, 0, 0, 0);
    }
}
