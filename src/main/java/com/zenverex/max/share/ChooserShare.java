/*
 * Builds a plain send intent carrying the content's title and text, joined by a newline, and
 * starts it through the system chooser titled with the content's title. It does nothing when the
 * activity is null or already finishing.
 */
package com.zenverex.max.share;

import android.app.Activity;
import android.content.Intent;

import com.zenverex.max.util.StringDecoder;

public class ChooserShare implements ShareStrategy {

    @Override
    public void share(Activity activity, ShareContent content) {

        if (activity != null &&!activity.isFinishing())
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A null title or text is concatenated as the word null rather than failing.
            intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + "\n" + content.getText());
            // request code 0x100 identifies the share result
            activity.startActivityForResult(Intent.createChooser(intent, content.getTitle()), 0x100);
        }
    }
}
