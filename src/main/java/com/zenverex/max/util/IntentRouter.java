/*
 * Static entry points that build Intents and start the app's screens. These cover video playback
 * through MoviePlayActivity, and settings, policy, FAQ and feedback pages hosted by
 * SinglePageActivity or FragmentHostActivity. They also open search, account, subscription, share
 * and home screens, and an external video player. Playback entries first call
 * AccountSyncManager.syncRecords(0), and when started from a SubscribeActivity they finish it
 * after the player launches. playPlayList instead wraps the list in a PlayListEvent and hands it
 * to InterstitialAdManager2.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenverex.max.R;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.MovieTVSeriesDetailBean;
import com.zenverex.max.data.bean.PlayList;
import com.zenverex.max.data.event.PlayListEvent;
import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.mvc.activity.EmailSignUpActivity;
import com.zenverex.max.mvc.activity.PhoneVerifyActivity;
import com.zenverex.max.ui.activity.CancelSubscriptionActivity;
import com.zenverex.max.ui.activity.FeedbackPage;
import com.zenverex.max.ui.activity.FragmentHostActivity;
import com.zenverex.max.ui.activity.HistoryDetailActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MessageCenterActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.MovieTvActivity;
import com.zenverex.max.ui.activity.PageType;
import com.zenverex.max.ui.activity.SearchActivity2;
import com.zenverex.max.ui.activity.ShareDialogActivity;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.activity.SubscribeActivity;
import com.zenverex.max.ui.activity.WebFragmentActivity;
import com.zenverex.max.ui.fragment.FeedbackFragment2;
import com.zenverex.max.ui.fragment.SearchFragment2;

import java.util.List;

public class IntentRouter {
    /**
     * Works like playVideo but also forwards extraFlag and movieId to the player. The other player
     * options are fixed to false, an empty string and 1.0f.
     */
    public static void playVideoWithFlags(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1, boolean isTrailer, boolean extraFlag, String movieId) {
        AccountSyncManager.syncRecords(0);
        MoviePlayActivity.startMyActivity(context, videoUrl, name, cover, end, category, requestId1, quality, time, false, false, false, false, "", start1, 1.0f, isTrailer, extraFlag, movieId);
        // The player is started first, and only then is the subscription screen finished, so back
        // navigation does not return to it.
        if (context instanceof SubscribeActivity) {
            ((SubscribeActivity) context).finish();
        }
    }

    /**
     * Plays with isTrailer and extraFlag off and an empty movie id.
     */
    public static void playVideoAndFinish(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1) {
        AccountSyncManager.syncRecords(0);
        MoviePlayActivity.startMyActivity(context, videoUrl, name, cover, end, category, requestId1, quality, time, false, false, false, false, "", start1, 1.0f, false, false, "");
        if (context instanceof SubscribeActivity) {
            ((SubscribeActivity) context).finish();
        }
    }

    public static void playPlayListStub(Context context, PlayList playList, int type, boolean isLoop, int source_type, int source, int page_type, String playlistId) {
    }

    /**
     * Builds a PlayListEvent that carries the list, its ordering flag and its source fields,
     * including the context, then passes it to InterstitialAdManager2 through ThreadUtil.execute.
     */
    public static void playPlayList(final Context context, PlayList playList, int type, int source_type, boolean isLoop, int source, int page_type, String playlistId) {
        final PlayListEvent event = new PlayListEvent();
        event.setShowType(1);
        event.setPlayList(playList);
        event.setType(type);
        event.setSource(source_type);
        event.setSource1(source);
        event.setPage_type(page_type);
        event.setPlaylist_id(playlistId);
        // isLoop is stored as the event's shuffle flag.
        event.setShuffed(isLoop);
        event.setContext(context);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Context context1 = context;
                // adAny is true when either stored flag is set. The SpUtil flag is read first, and
                // if it is set the second lookup is skipped.
                boolean adAny = SpUtil.getBoolean(context1, StringConstants.encodedText21, false) || ((Boolean) SharedPrefsHelper.getPreference(context1, StringConstants.encodedText7, false)).booleanValue();
                // tryShowAd runs on every path; only the reporting differs. If the encodedText15
                // preference is unset it reads as -1, which is non-zero, so when adAny is false
                // the ad is tried but frame 3 is never reported. When adAny is true, or the
                // preference is stored as 0, frame 3 is reported each time tryShowAd returns true.
                if (((Integer) SharedPrefsHelper.getPreference(context1, StringConstants.encodedText15, -1)).intValue() != 0) {
                    if (!adAny) {
                        InterstitialAdManager2.getInstance().tryShowAd(context1, event);
                    } else if (InterstitialAdManager2.getInstance().tryShowAd(context1, event)) {
                        EventReporter.reportFrame(3);
                    }
                } else if (InterstitialAdManager2.getInstance().tryShowAd(context1, event)) {
                    EventReporter.reportFrame(3);
                }
            }
        });
    }

    /**
     * From a SubscribeActivity this only finishes that screen and plays nothing. From any other
     * context it plays through playVideo with isTrailer false.
     */
    public static void playOrFinish(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1) {
        if (context instanceof SubscribeActivity) {
            ((SubscribeActivity) context).finish();
        } else {
            playVideo(context, videoUrl, name, cover, requestId1, requestId2, end, category, quality, time, start1, false);
        }
    }

    /**
     * Shared playback path used by openPlayer, openDetail, openVideoDetail, playOrFinish and
     * playMovie. requestId1 goes to the player, four player flags stay false, the string option is
     * empty, the float option is 1.0f and the movie id is empty.
     */
    public static void playVideo(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1, boolean isTrailer) {
        AccountSyncManager.syncRecords(0);
        MoviePlayActivity.startMyActivity(context, videoUrl, name, cover, end, category, requestId1, quality, time, false, false, false, false, "", start1, 1.0f, isTrailer, false, "");
        if (context instanceof SubscribeActivity) {
            ((SubscribeActivity) context).finish();
        }
    }

    /**
     * openPlayer, openDetail and openVideoDetail with these parameters are identical; each
     * forwards to playVideo with isTrailer false.
     */
    public static void openPlayer(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1) {
        playVideo(context, videoUrl, name, cover, requestId1, requestId2, end, category, quality, time, start1, false);
    }

    public static void openDetail(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1) {
        playVideo(context, videoUrl, name, cover, requestId1, requestId2, end, category, quality, time, start1, false);
    }

    public static void openVideoDetail(Context context, String videoUrl, String name, String cover, int requestId1, int requestId2, String end, int category, String quality, String time, boolean start1) {
        playVideo(context, videoUrl, name, cover, requestId1, requestId2, end, category, quality, time, start1, false);
    }

    public static void openPlayer(Activity activity, String url, String title, String movieId, int chooser) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        try {
            activity.startActivity(chooser == 1 ? Intent.createChooser(intent, title) : intent);
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }
    }

    /**
     * Opens the POLICY page of SinglePageActivity, titled with the app name passed inside the args
     * bundle.
     */
    public static void openPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(SinglePageActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.app_name));
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_ARGS, bundle);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.POLICY.getValue());
        context.startActivity(intent);
    }

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets this start from a non-Activity
     * context such as the application context.
     */
    public static void openTab(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity2.class);
        intent.setFlags(268435456);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    /**
     * Same as openTab, with the search word added under SearchFragment2.SEARCHWORD.
     */
    public static void openSearchTab(Context context, int type, String value) {
        Intent intent = new Intent(context, SearchActivity2.class);
        intent.setFlags(268435456);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(SearchFragment2.SEARCHWORD, value);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity because no new-task flag is set. openSettingsNewTask is the variant for
     * other contexts.
     */
    public static void openSettings(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(SinglePageActivity.BUNDLE_KEY_TITLE, activity.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(activity, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_ARGS, bundle);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        activity.startActivity(intent);
    }

    /**
     * Starts EmailSignUpActivity with an int extra of 0.
     */
    public static void openDownloads(Context context, String content) {
        Intent intent = new Intent(context, EmailSignUpActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        context.startActivity(intent);
    }

    public static void openSettingsNewTask(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(SinglePageActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_ARGS, bundle);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Opens the FEEDBACK page with FB_TYPE fixed to 5 and FB_TEXT set to the subtitle tips. The
     * arguments go under keys with other names: serverType under FB_MID, feedbackType under
     * FB_SUBTITLE_SOURCE and serverId under FB_SUBTITLE_CC_LANG. The receiving fragment must read
     * them from those keys.
     */
    public static void openFeedback(Context context, String title, String serverType, int feedbackType, String serverId) {
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_TITLE, title);
        intent.putExtra(FeedbackFragment2.FB_TYPE, 5);
        intent.putExtra(FeedbackFragment2.FB_TEXT, FeedbackFragment2.subtitleTips);
        intent.putExtra(FeedbackFragment2.FB_MID, serverType);
        intent.putExtra(FeedbackFragment2.FB_SUBTITLE_SOURCE, feedbackType);
        intent.putExtra(FeedbackFragment2.FB_SUBTITLE_CC_LANG, serverId);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
        context.startActivity(intent);
    }

    /**
     * Hosts the FEEDBACK_INSTALL_APP page in FragmentHostActivity with the install-tools extra set
     * to 1.
     */
    public static void openInstallFeedback(Context context) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_INSTALL_TOOLS, 1);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_INSTALL_APP.getValue());
        context.startActivity(intent);
    }

    /**
     * Opens the FAMILFAQ page with faqId as an extra.
     */
    public static void openFaq(Context context, String faqId) {
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.FAMILFAQ.getValue());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), faqId);
        context.startActivity(intent);
    }

    public static void openFeedbackPage(Context context) {
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
        context.startActivity(intent);
    }

    /**
     * Hosts the FEEDBACK_FAQ page with FB_TYPE 19.
     */
    public static void openFaqFeedback(Context context) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FeedbackFragment2.FB_TYPE, 19);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    /**
     * Does nothing unless ResourceUtils.isActivityDeclared reports AccountRegisterActivity as
     * declared; in that case the caller gets no result. requestId1 travels as an extra, and
     * requestId2 is the request code the result comes back with.
     */
    public static void openPageForResult(Activity activity, String title, int requestId1, int requestId2) {
        if (ResourceUtils.isActivityDeclared(activity, AccountRegisterActivity.class.getName())) {
            Intent intent = new Intent(activity, AccountRegisterActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId1);
            activity.startActivityForResult(intent, requestId2);
        }
    }

    /**
     * Delegates to HistoryDetailActivity with both ids.
     */
    public static void openRating(Activity activity, int requestId1, int requestId2) {
        HistoryDetailActivity.startMyActivity(activity, requestId1, requestId2);
    }

    public static void openPage(Context context, String url) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * source fills two parameters of SubscribeActivity.startMyActivity.
     */
    public static void openSubscribe(Context context, String fuId, String source) {
        SubscribeActivity.startMyActivity(context, fuId, source, source);
    }

    /**
     * Unlike openPageForResult, this skips the declaration check, so startActivityForResult throws
     * ActivityNotFoundException if the activity is not declared.
     */
    public static void openPageForResultSimple(Activity activity, String title, int requestId1) {
        Intent intent = new Intent(activity, AccountRegisterActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        activity.startActivityForResult(intent, requestId1);
    }

    public static void openPageSimple(Context context, String fuId) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fuId);
        context.startActivity(intent);
    }

    /**
     * This overload takes an Activity and starts AccountLoginActivity with fuId and title as
     * extras. It does not go through the playback path used by the other openDetail.
     */
    public static void openDetail(Activity activity, String fuId, String title) {
        Intent intent = new Intent(activity, AccountLoginActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fuId);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        activity.startActivity(intent);
    }

    public static void openSearchResult(Context context, String event, String label, String value, int isDelayed) {
        PhoneVerifyActivity.startActivity(context, event, label, value, isDelayed);
    }

    public static void openCategory(Context context, int page_sign) {
        CancelSubscriptionActivity.startActivity(context, page_sign);
    }

    /**
     * Starts MainActivity in a new task. Unlike openHomeNewTask, it also sets the action to
     * StringConstants.encodedText28.
     */
    public static void openHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(StringConstants.encodedText28);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static void openHomeNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Starts MessageCenterActivity without a new-task flag, so the context should be an Activity.
     */
    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    public static void openVideoPage(Context context, String url, String type, int isDelayed, String params) {
        MovieTvActivity.startMyActivity(context, url, type, isDelayed, params);
    }

    /**
     * Stops silently for a null activity, an empty qrCode, or a qrCode containing this app's own
     * package name. Otherwise it opens ShareDialogActivity with qrCode, payPageUrl and
     * payPageTitle.
     */
    public static void openShare(Activity activity, String qrCode, String payPageUrl, String payPageTitle, int paySucUrl) {
        if (activity == null) return;
        if (TextUtils.isEmpty(qrCode)) return;
        if (qrCode.contains(activity.getPackageName())) return;
        Intent intent = new Intent(activity, ShareDialogActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), qrCode);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payPageUrl);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payPageTitle);
        activity.startActivity(intent);
    }

    public static void openArticle(Context context, String url, String fuId, String param) {
        WebFragmentActivity.startActivity(context, url, fuId, 1, param);
    }

    /**
     * Opens MainActivity with StringConstants.encodedText4 set to 1, then copies in bundle and uri
     * when present. putExtras runs later, so a bundle entry under the same key replaces that 1.
     * Any failure to start is caught and only prints an empty line, so callers get no signal.
     */
    public static void openWithData(Context context, Bundle bundle, Uri uri) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(StringConstants.encodedText4, 1);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (uri != null) {
                intent.setData(uri);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            System.out.println();
        }
    }

    /**
     * Maps onto playVideo as follows: episode_id becomes name, last_server_id2 becomes cover,
     * season_id becomes requestId1, 1 becomes requestId2, title becomes end, category is 5, and
     * quality and time are empty.
     */
    public static void playMovie(Context context, String videoUrl, String event, String url, String fuId, String title, String last_server_id2, String episode_id, int season_id, List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodeProviderBeans, String providerWebId, boolean isPay) {
        playVideo(context, videoUrl, episode_id, last_server_id2, season_id, 1, title, 5, "", "", false, false);
    }
}
