/*
 * Screen-level helpers: turning keep-screen-on on or off for an activity window, checking whether
 * any of five packages is installed, summarising the subscription state from billing and account
 * data, and starting a frame animation on an ImageView.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.share.ShareHelper;

public class UiUtils2 {
    public static void allowScreenOff(Activity activity) {
        // A destroyed or finishing activity is skipped. keepScreenOn has no such guard and needs a
        // live activity.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static boolean hasAnyAppInstalled(Context context) {
        String firstPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourthPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifthPackage = StringDecoder.decode(new byte[]{}, new byte[]{});

        boolean firstInstalled;
        boolean secondInstalled;
        boolean thirdInstalled;
        boolean fourthInstalled;
        boolean fifthInstalled;
        // If any check throws, the result is false, even when an earlier package was found.
        try {
            firstInstalled = ShareHelper.isPackageInstalled(context, firstPackage);
            secondInstalled = ShareHelper.isPackageInstalled(context, secondPackage);
            thirdInstalled = ShareHelper.isPackageInstalled(context, thirdPackage);
            fourthInstalled = ShareHelper.isPackageInstalled(context, fourthPackage);
            fifthInstalled = ShareHelper.isPackageInstalled(context, fifthPackage);
        } catch (Exception e) {
            return false;
        }
        return firstInstalled || secondInstalled || thirdInstalled || fourthInstalled || fifthInstalled;
    }

    // Returns pack type, last pack id, hold flag and sub type, in this order.
    public static String[] getSubscriptionState() {
        com.android.billingclient.api.Purchase purchase = SessionManager2.getInstance().getBillingPurchase();
        boolean hasAnyPurchase = SessionManager2.getInstance().hasAnyPurchase();
        String packId = "1";
        String IS_HOLD = "0";
        String last_pack_id = "";
        String last_sub_tp;

        if (hasAnyPurchase) {
            String loginType;
            if (AccountSyncManager.isLoggedIn()) {
                loginType = "2";
            } else {
                loginType = "1";
            }
            if (TextUtils.equals(loginType, "2")) {
                last_pack_id = AccountSyncManager.getCurrentAccount().pid;
                last_sub_tp = AccountSyncManager.getCurrentAccount().sub;
            } else {
                last_sub_tp = "0";
            }

            // && binds tighter than ||. packId takes the login type when the stored pack id is set
            // and not "0", or when there is no purchase. Otherwise packId stays "1", the
            // purchase's first product becomes last_pack_id, and IS_HOLD becomes "1" if it
            // auto-renews. For example, logged in with pid "p1" gives {"2", "p1", "0", sub}, and
            // logged out with a purchase gives {"1", product, hold, "0"}.
            if (!TextUtils.isEmpty(last_pack_id) && !TextUtils.equals(last_pack_id, "0") || purchase == null) {
                packId = loginType;
            } else {
                last_pack_id = (String) purchase.getProducts().get(0);
                if (purchase.isAutoRenewing()) {
                    IS_HOLD = "1";
                }
            }
        } else {
            // With no purchase at all the result is {"0", "", "0", "0"}.
            packId = "0";
            last_sub_tp = "0";
        }
        return new String[] {packId, last_pack_id, IS_HOLD, last_sub_tp};
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void showLoadingAnimation(ImageView ivLoading) {
        try {
            // Any failure, such as a null view or a drawable that is not an AnimationDrawable, is
            // swallowed and no animation runs.
            ivLoading.setImageResource(R.drawable.n16current_encoding);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
            animationDrawable.start();
        } catch (Exception e) {

        }
    }
}
