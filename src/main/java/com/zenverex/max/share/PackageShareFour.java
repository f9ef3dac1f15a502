/*
 * Sends the title and text, joined by a newline, straight to the package in
 * ShareHelper.sharePackageFour as a single send intent in a new task, started for result code
 * 0x100. It sends only when the activity is usable and ShareHelper reports the package installed,
 * and otherwise shows a short toast. An exception clears ShareFactory.shareEnabled and shows a
 * formatted long toast.
 */
package com.zenverex.max.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class PackageShareFour implements ShareStrategy {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // The activity check above runs first, so this lookup only gets a live,
                // non-finishing activity.
                boolean isPackage = ShareHelper.isPackageInstalled(activity, ShareHelper.sharePackageFour);
                if (!isPackage) {
                    Toast.makeText(activity, StringDecoder.decode(new byte[] {}, new byte[] {}) + ""
                            + StringDecoder.decode(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT).show();
                } else {
                    String text = content.getTitle() + "\n" + content.getText();
                    Intent intent = new Intent();
                    intent.setPackage(ShareHelper.sharePackageFour);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // The new-task flag is added even though the launch still asks for a result.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivityForResult(intent, 0x100);
                }
            }
        } catch (Exception e) {
            // Turns off the static flag that the other package strategies also clear on failure.
            ShareFactory.shareEnabled = false;
            Toast.makeText(activity, StringFormatter.format(StringDecoder.getInstance().getString(992),
                    StringDecoder.decode(new byte[] {}, new byte[] {})), Toast.LENGTH_LONG).show();
        }
    }
}
