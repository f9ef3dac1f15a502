/*
 * Contract that each share implementation fulfils, taking the launching activity and the content
 * to send.
 */
package com.zenverex.max.share;

import android.app.Activity;

public interface ShareStrategy {
    void share(Activity activity, ShareContent content);
}
