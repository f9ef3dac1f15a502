/*
 * Opens a send-to intent for a decoded URI, passing the title and text joined by a newline under a
 * decoded extra key, with result code 0x100.
 */
package com.zenverex.max.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenverex.max.util.StringDecoder;

public class SmsShare implements ShareStrategy {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity != null && !activity.isFinishing())
            {
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        content.getTitle() + "\n" + content.getText());
                // An exception is swallowed with no toast, and unlike the package strategies
                // ShareFactory.shareEnabled is left unchanged.
                activity.startActivityForResult(intent, 0x100);
            }
        } catch (Exception ignored) {
        }
    }
}
