/*
 * Routes a flag string from a server action item or a push message to a screen, the browser, the
 * video player, the search page or a rewarded-ad dialog. dispatchActionBean and
 * dispatchNotificationBean compare the flag against the same StringConstants values in an if-else
 * chain. Only the first matching branch acts, an unmatched flag does nothing, and a null flag
 * returns at once. The action path sends a rating report after the chain, with a type of 0, 1 or 2
 * chosen by the flag. The notification path sends a purchase report before the chain.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.data.bean.PushMessage;
import com.zenverex.max.receiver.StringConstants;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MessageListActivity;
import com.zenverex.max.ui.activity.WebFragmentActivity;
import com.zenverex.max.ui.dialogs.LoadingDialog;

/**
 * 跳转的逻辑
 */
public class FlagActionDispatcher {

    /**
     * type starts at 0, and only two branches set it, to 1 or 2. It is reported for every non-null
     * flag, including flags that match no branch, because the report call comes after the whole
     * chain.
     */
    public static void dispatchActionBean(Context context, ActionBean.DataBean bean) {
        int type = 0;
        String flag = bean.getFlag();
        // Returning here also skips the rating report, so an item with a null flag is never
        // counted.
        if (flag == null) {
            return;
        }
        // The first two branches both go home: one starts the home screen as a new task and the
        // other opens it normally.
        if (flag.equals(StringConstants.encodedString22)) {
            IntentRouter.openHomeNewTask(context);
        } else if (flag.equals(StringConstants.encodedString27)) {
            IntentRouter.openHome(context);
        } else if (flag.equals(StringConstants.encodedString31)) {
        } else if (flag.equals(StringConstants.encodedString41)) {
            // The dialog needs an Activity, so any other context skips it and goes straight on to
            // the report.
            if (context instanceof Activity) {
                // Interstitials are turned off before the dialog opens, and nothing in this class
                // turns them back on.
                InterstitialAdManager2.canShow = false;
                Activity activity = (Activity) context;
                showAgreementDialog(activity);
            }
        } else if (flag.equals(StringConstants.encodedString43)) {
            // Opens the URL in the in-app web screen; the last argument is "8" here and "9" on the
            // notification path.
            WebFragmentActivity.startActivity(context, bean.getUrl(), "", 1, "8");
        } else if (flag.equals(StringConstants.encodedString45)) {
            // Hands the URL to whatever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(bean.getUrl());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (flag.equals(StringConstants.encodedString47)) {
            type = 1;
        } else if (flag.equals(StringConstants.encodedString49)) {
        } else if (flag.equals(StringConstants.encodedString52)) {
            type = 2;
        } else if (flag.equals(StringConstants.encodedString61)) {
            // Passes the item's aid, video id and name to the player along with fixed numeric
            // arguments, the same ones the notification path uses.
            IntentRouter.playVideoAndFinish(context, bean.getAid(), "", bean.getV_id(), 8, 4, bean.getTTname(), 4, "", "", false);
        } else if (flag.equals(StringConstants.encodedString63)) {
            // The search page gets the item id and title, the Z_MOVIE type, and the fixed
            // arguments "1" and "8".
            SearchActivity.startMyActivity(context, bean.getAid(), bean.getTitle(), SearchActivity.Z_MOVIE, "1", "8",
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (flag.equals(StringConstants.encodedString54)) {// 电影
            // openMovieOrTv runs only when the context is MainActivity itself; this branch passes
            // 0 and the next one passes 1.
            if (context instanceof MainActivity) {
                ((MainActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(StringConstants.encodedString56)) {// 电视剧
            if (context instanceof MainActivity) {
                ((MainActivity) context).openMovieOrTv(1);
            }
        }
        // Sends the job id with the type chosen above, which stays 0 for most flags.
        EventReporter.reportRating(bean.getJobid(), type);
    }

    /**
     * 处理通知消息
     *
     * @param context
     * @param notificationBean
     */
    public static void dispatchNotificationBean(Context context, PushMessage notificationBean) {// 处理跳转
        // The purchase report is sent first, and only when both the flag and the job id are
        // non-empty. The try block keeps a reporting failure from stopping the jump.
        String flag = notificationBean.getFlag();
        boolean isFile = false;
        try {
            if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(notificationBean.getJobid())) {
                EventReporter.reportPurchase("0", flag, notificationBean.getJobid(), notificationBean.getText(), "7");
            }
        } catch (Exception e) {
            System.out.println();
        }
        // A null flag has already skipped the report check above and ends here without any jump.
        if (flag == null) {
            return;
        }

        if (flag.equals(StringConstants.encodedString22)) {
            IntentRouter.openHomeNewTask(context);
        } else if (flag.equals(StringConstants.encodedString27)) {
            IntentRouter.openHome(context);
        } else if (flag.equals(StringConstants.encodedString31) || flag.equals(StringConstants.encodedString39)) {

        } else if (flag.equals(StringConstants.encodedString41)) {
            if (context instanceof Activity) {
                InterstitialAdManager2.canShow = false;
                Activity activity = (Activity) context;
                showAgreementDialog(activity);
            }
        } else if (flag.equals(StringConstants.encodedString43)) {
            WebFragmentActivity.startActivity(context, notificationBean.getUrl(), "", 1, "9");
        } else if (flag.equals(StringConstants.encodedString45)) {
            Uri uri = Uri.parse(notificationBean.getUrl());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (flag.equals(StringConstants.encodedString47)) {
        } else if (flag.equals(StringConstants.encodedString49)) {
        } else if (flag.equals(StringConstants.encodedString52)) {
            // This branch and the next make the same player call with the message's mid and name,
            // and isFile stays false.
            String aid = notificationBean.getMid();
            String tep = notificationBean.getTTeps();
            IntentRouter.playVideoAndFinish(context, aid, "", "", 8, 4, notificationBean.getMname(), 4, "", "", isFile);
        } else if (flag.equals(StringConstants.encodedString61)) {
            String aid = notificationBean.getMid();
            String tep = notificationBean.getTTeps();
            IntentRouter.playVideoAndFinish(context, aid, "", "", 8, 4, notificationBean.getMname(), 4, "", "", isFile);
        } else if (flag.equals(StringConstants.encodedString63)) {
            SearchActivity.startMyActivity(context, notificationBean.getMid(), notificationBean.getTitle(), SearchActivity.Z_MOVIE, "1", "8",
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (flag.equals(StringConstants.encodedString54)) {// 电影
            if (context instanceof MainActivity) {
                ((MainActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(StringConstants.encodedString56)) {// 电视剧
            if (context instanceof MainActivity) {
                ((MainActivity) context).openMovieOrTv(1);
            }
        } else if (flag.equals(StringConstants.encodedString59)) {// 跳转到消息中心
            // Only the notification path handles this flag and encodedString39; the action path
            // has no branch for either.
            MessageListActivity.startActivity(context, "2");
        }
    }

    /**
     * Shows a dialog whose confirm button plays a rewarded ad; its close button does nothing.
     */
    private static void showAgreementDialog(Activity activity) {
        LoadingDialog agreementDialog = new LoadingDialog(activity, new LoadingDialog.LoadingCallback() {
            @Override
            public void onConfirm() {
                // The count event is sent only if the ad is already loaded, but showAd2 is called
                // either way.
                if (RewardedAdManager.getInstance().isAdReady(activity)) {
                    EventReporter.reportCount(2);
                }
                RewardedAdManager.getInstance().showAd2(activity);
            }

            @Override
            public void onClose() {

            }
        });
        agreementDialog.show();
        // The preference is written as soon as the dialog is shown, before the user picks
        // anything. Its key comes from the util package's StringConstants, not the receiver one
        // imported above.
        SharedPrefsHelper.putPreference(App.getAppContext(), com.zenverex.max.util.StringConstants.encodedText45, true);
    }

}
