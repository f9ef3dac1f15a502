/*
 * Puts the given text on the system clipboard as a plain-text clip with no label, replacing the
 * current clip.
 */
package com.zenverex.max.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Utility {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
