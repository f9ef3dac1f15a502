package com.zenverex.max.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The apps the app shares to and the partner "tools" app: whether a package is installed, and handing
 * the user (with a code, a status or a video to cast) over to the partner app.
 */
public class ShareHelper {

    // The share targets offered in the share sheet, by package.
    public static String primaryPackage = "primaryPackage";
    public static String secondaryPackage = "secondaryPackage";
    public static String tertiaryPackage = "tertiaryPackage";
    public static String quaternaryPackage = "quaternaryPackage";
    public static String extraKeyA = "extraKeyA";
    public static String extraKeyB = "extraKeyB";
    public static String extraKeyD = "extraKeyD";
    public static String extraKeyF = "extraKeyF";
    public static String extraKeyH = "extraKeyH";
    public static String extraKeyI = "extraKeyI";
    // The targets of the package share strategies are share-sheet targets above.
    public static String sharePackageOne = secondaryPackage;
    public static String sharePackageThree = tertiaryPackage;
    public static String sharePackageFour = quaternaryPackage;
    public static String multiSharePackage = extraKeyA;

    private static final String TOOLS_PACKAGE = "toolsPackage";
    private static final String EXTRA_CODE = "code";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_FIRST = "isFirst";
    private static final String EXTRA_FROM = "fromPackage";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MOVIE_ID = "movieId";
    private static final String EXTRA_SEASON_ID = "seasonId";
    private static final String EXTRA_EPISODE_ID = "episodeId";
    private static final String EXTRA_COVER = "cover";
    private static final String EXTRA_SUBTITLE = "subtitle";

    /** The partner "tools" app's package. */
    public static String getTargetPackage() {
        return TOOLS_PACKAGE;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Intent toolsIntent(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(getTargetPackage());
        if (intent != null) {
            intent.putExtra(EXTRA_FROM, activity.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Opens the partner app with a code for the page it should show. */
    public static void sendShareWithCode(Activity activity, String code, int source, int isFirst) {
        Intent intent = toolsIntent(activity);
        if (intent != null) {
            intent.putExtra(EXTRA_CODE, code);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_FIRST, isFirst);
            activity.startActivity(intent);
        }
    }

    public static void openTools(Activity activity, String code, int source, int isFirst) {
        sendShareWithCode(activity, code, source, isFirst);
    }

    /** Opens the partner app with a code and a status. */
    public static void sendShareWithStatus(Activity activity, String code, String status, int source) {
        Intent intent = toolsIntent(activity);
        if (intent != null) {
            intent.putExtra(EXTRA_CODE, code);
            intent.putExtra(EXTRA_STATUS, status);
            intent.putExtra(EXTRA_SOURCE, source);
            activity.startActivity(intent);
        }
    }

    /** Hands a video (stream URL of the given type, with cover and subtitle) to the partner app to cast. */
    public static void castWithTools(Activity activity, String title, String movieId, String seasonId, String episodeId,
                                     String url, String type, String cover, String subtitle) {
        Intent intent = toolsIntent(activity);
        if (intent == null || TextUtils.isEmpty(url)) {
            return;
        }
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_SEASON_ID, seasonId);
        intent.putExtra(EXTRA_EPISODE_ID, episodeId);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_SUBTITLE, subtitle);
        activity.startActivity(intent);
    }
}
