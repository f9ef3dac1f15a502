/*
 * Sends the content to the single package named by ShareHelper.multiSharePackage using a
 * multiple-send action, with title and text joined by a newline. It first asks ShareHelper whether
 * that package is installed, and shows a short toast instead of sending when it is not. Any
 * exception clears the static ShareFactory.shareEnabled flag and shows a long toast.
 */
package com.zenverex.max.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class MultiShare implements ShareStrategy {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                boolean isPackage = ShareHelper.isPackageInstalled(activity, ShareHelper.multiSharePackage);
                if (!isPackage) {
                    Toast.makeText(activity, StringDecoder.decode(new byte[] {}, new byte[] {}) + ""
                            + StringDecoder.decode(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT).show();
                } else
                {
                    Intent intent = new Intent();
                    intent.setPackage(ShareHelper.multiSharePackage);
                    // Unlike the single-package strategies, this intent gets no
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + "\n" + content.getText());
                    // A boolean extra under a decoded key is always set to true for this package.
                    intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), true);

                    intent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    activity.startActivityForResult(intent, 0x100);
                }
            }
        } catch (Exception e) {
            // The flag is static, so this reset outlasts the call and is seen by any code that
            // reads ShareFactory.shareEnabled afterwards.
            ShareFactory.shareEnabled = false;
            // String 992 from the decoder's table is used as a format pattern and filled with one
            // decoded argument.
            Toast.makeText(activity, StringFormatter.format(StringDecoder.getInstance().getString(992),
                    StringDecoder.decode(new byte[] {}, new byte[] {})), Toast.LENGTH_LONG).show();
        }
    }
}
