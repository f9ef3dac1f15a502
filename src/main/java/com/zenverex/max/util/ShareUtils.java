/*
 * Builds share messages and a daily-count status list from server responses, and starts Android
 * share choosers with them. The public share methods delegate to private workers; each worker
 * shows a MessageDialog and fires an ApiRequests call. In the StatusListener callback it closes
 * the dialog, parses a ProductResponse and picks a text and link field based on channel or type
 * and on the user's VIP or purchase state. refreshStatusList rebuilds the shared
 * StorageUtil.dataBeans list and posts an event so other parts can redraw it. The remaining
 * helpers cover RxJava threading, a feedback dialog gate, a saved preference and form-body
 * logging.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenverex.max.base.App;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.data.bean.CountResponse;
import com.zenverex.max.data.bean.ProductResponse;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.ui.dialogs.FeedbackDialog;
import com.zenverex.max.ui.popwindow.MessageDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;

/**
 * All members are static, so state kept here (statusMessage, and StorageUtil.dataBeans, which this
 * class fills) is shared process-wide.
 */
public class ShareUtils {
    /**
     * Does the upstream work on the IO scheduler and delivers every item, error and completion on
     * the Android main thread, so the subscriber may touch views directly.
     */
    public static <T> void subscribeIoToMain(Flowable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Lets callers of showConfirmDialog run code once the feedback dialog closes, by any means.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Returns true only when the feedback dialog was actually shown; false means no dialog
     * appeared and the callback will never fire.
     */
    public static boolean showConfirmDialog(Activity activity, DismissCallback callback) {
        if (activity == null || activity.isFinishing()) return false;

        // A missing preference counts as true, so the dialog shows on first use until something
        // stores false under this key.
        if (SpUtil.getBoolean(activity, StringConstants.KEY_SHOW_FEEDBACK, true)) {
            FeedbackDialog dialog = new FeedbackDialog(activity);
            dialog.show();
            // The listener is attached after show(); it still fires because it only runs when the
            // dialog is dismissed later. A null callback is tolerated.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Shared across calls: refreshStatusList overwrites it only in some branches. Otherwise the
     * previous value is reused.
     */
    public static String statusMessage = "";


    /**
     * The stored value is cast to String, with "" as the default when nothing is saved; it uses
     * the application context, so it works without an Activity.
     */
    public static String getSavedString() {
        return (String) SharedPrefsHelper.getPreference(App.getInstance().getApplicationContext(), StringConstants.KEY_SAVED_STRING, "");
    }

    /**
     * Rebuilds a form-encoded request body for display, e.g. fields a=1 and b=2 give "a=1&b=2"; a
     * null or non-form body gives "".
     */
    public static String formatRequestBody(retrofit2.Call<?> call) {
        StringBuffer buffer = new StringBuffer();
        RequestBody requestBody = call.request().body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            // Names and values come out already URL-encoded, so the result matches the bytes sent
            // on the wire; the "&" goes before every field except the first.
            for (int i = 0; i < formBody.size(); i++) {
                if (i != 0)
                    buffer.append("&");
                buffer.append(formBody.encodedName(i)).append("=").append(formBody.encodedValue(i));
            }
        }
        return buffer.toString();
    }

    /**
     * The list is cleared before the request, so until the response arrives observers see it
     * empty. Nothing is added back if only onEvent is called.
     */
    public static void refreshStatusList(final Context context) {
        StorageUtil.dataBeans.clear();
        ApiRequests.fetchRoot(new StatusListener() {
            @Override
            public void onNotice(int statusCode, String responseString) {

                // The parsed counts decide statusMessage and the limit flags; data_3 entries are
                // copied into the list further down whatever branch runs.
                CountResponse jsonResp = JsonParser.parse(responseString, CountResponse.class);

                // A user with any purchase is marked as at the limit with the notice flag cleared,
                // and the server counts are not checked at all.
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    statusMessage = StringDecoder.getInstance().getText(716);
                    SpUtil.putBoolean(context, StringConstants.KEY_LIMIT_REACHED, true);
                    SpUtil.putBoolean(context, StringConstants.KEY_LIMIT_NOTICE, false);

                } else {
                    // When getData() is null the limit flags stay untouched and statusMessage
                    // keeps whatever value an earlier call left in it.
                    if (jsonResp.getData() != null) {
                        int todayTotal = jsonResp.getData().getCnts();
                        int todayCount = jsonResp.getData().getCur_cnts();
                        // Branches are tested in order: cur_cnts at or above cnts marks the limit
                        // reached; zero use clears it; anything between clears it too and also
                        // clears the notice flag. With cnts 0 and cur_cnts 0 the first branch
                        // wins, so the limit counts as reached.
                        if (todayCount >= todayTotal) {
                            statusMessage = StringDecoder.getInstance().getText(715);
                            SpUtil.putBoolean(context, StringConstants.KEY_LIMIT_REACHED, true);

                        } else if (todayCount == 0) {
                            SpUtil.putBoolean(context, StringConstants.KEY_LIMIT_REACHED, false);
                            statusMessage = StringDecoder.getInstance().getText(714);
                        } else {
                            // The remaining count is filled into text 721, e.g. cnts 5 and
                            // cur_cnts 2 give 3.
                            statusMessage = StringFormatter.format(StringDecoder.getInstance().getText(721), todayTotal - todayCount);
                            SpUtil.putBoolean(context, StringConstants.KEY_LIMIT_REACHED, false);
                            SpUtil.putBoolean(context, StringConstants.KEY_LIMIT_NOTICE, false);

                        }
                    }
                }

                if (jsonResp.getData_3() != null) {
                    StorageUtil.dataBeans.addAll(jsonResp.getData_3());
                }


                // A synthetic entry carrying the status text is always appended last, after the
                // server entries, so consumers can tell it apart by type "-100" and an empty
                // color.
                CountResponse.DataBean3 dataBean = new CountResponse.DataBean3();
                dataBean.setText(statusMessage);
                dataBean.setColor("");
                dataBean.setType("-100");
                StorageUtil.dataBeans.add(dataBean);

                // Posted only after the list is complete, so a subscriber reading
                // StorageUtil.dataBeans on this event sees the server entries and the status entry
                // together.
                EventBus.getInstance().post(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onEvent(int statusCode, String responseString) {

            }
        });
    }

    /**
     * Shows a progress dialog, asks the server for share texts, then opens a plain-text chooser.
     * mid and comimage are taken but not read here.
     */
    private static void shareAppLink(final Context context, String channel, int shareType, final int comtype, String mid, String comimage) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        // The saved share parameter goes with the channel; if it was never stored an empty string
        // is sent.
        ApiRequests.postStringPairTwo(channel, SpUtil.getString(context, StringConstants.KEY_SHARE_PARAM, ""), new StatusListener() {

            @Override
            public void onNotice(int statusCode, String responseString) {
                ProductResponse jsonResponse = JsonParser.parse(responseString, ProductResponse.class);
                // The dialog is closed before any share work. With an Activity context it is
                // skipped if the Activity is finishing. Any exception from dismissing is swallowed
                // so the share can still go ahead.
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                if (jsonResponse != null) {
                    // Nothing is shared unless the status string is exactly "200" and data is
                    // present; the user then just sees the dialog close.
                    if (jsonResponse.getData() != null && jsonResponse.getStatus().equals("200")) {
                        ProductResponse.DataBean dataBean = jsonResponse.getData();
                        if (null != dataBean) {

                            String shareLink;
                            String shareText;
                            // Only one channel value leads to a share; any other channel closes
                            // the dialog and does nothing more.
                            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                // shareType 2 picks the appm7 text and link; every other value,
                                // including 0 or negative ones, picks app7.
                                if (shareType == 2) {
                                    shareLink = dataBean.getAppm7_link();
                                    shareText = dataBean.getAppm7_text();
                                } else {
                                    shareLink = dataBean.getApp7_link();
                                    shareText = dataBean.getApp7_text();
                                }
                                EventReporter.reportComment(comtype, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                // The message is always the text, a newline, then the link, so an
                                // empty text still leaves the link on its own second line.
                                String shareString = shareText + "\n" + shareLink;
                                intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                intent.putExtra(Intent.EXTRA_TEXT, shareString);
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                            }
                        }

                    }
                }
            }

            // The error path does nothing, so the progress dialog opened above is not closed here.
            @Override
            public void onEvent(int statusCode, String responseString) {
            }
        });
    }

    /**
     * Shares either the app or a single song, depending on channel; filepath, when it names an
     * existing file, is attached to the share.
     */
    private static void shareSongOrApp(final Context context, String channel, final String mid, final int comtype, final String filepath, final String comimage) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        ApiRequests.postStringPairTwo(channel, SpUtil.getString(context, StringConstants.KEY_SHARE_PARAM, ""), new StatusListener() {

            @Override
            public void onNotice(int statusCode, String responseString) {
                ProductResponse jsonResponse = JsonParser.parse(responseString, ProductResponse.class);
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                if (jsonResponse != null) {
                    if (jsonResponse.getData() != null && jsonResponse.getStatus().equals("200")) {
                        ProductResponse.DataBean dataBean = jsonResponse.getData();
                        if (null != dataBean) {
                            // The matching channel shares the app; every other channel is treated
                            // as a song share built from mid and comimage.
                            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                String shareLink;
                                String shareText;
                                // The choice is ordered: when RequestHelper is disabled the link
                                // is a fixed prefix plus this app's package name with no text.
                                // Otherwise VIP users get the appm fields and everyone else the
                                // app fields.
                                if (!RequestHelper.isEnabled()) {
                                    shareLink = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    shareLink = shareLink.concat(context.getPackageName());
                                    shareText = "";
                                } else if (SessionManager2.getInstance().isVipActive()) {
                                    shareLink = dataBean.getAppm_link();
                                    shareText = dataBean.getAppm_text();
                                } else {
                                    shareLink = dataBean.getApp_link();
                                    shareText = dataBean.getApp_text();
                                }
                                EventReporter.reportComment(comtype, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                String shareString = shareText + "\n" + shareLink;
                                intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                intent.putExtra(Intent.EXTRA_TEXT, shareString);
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                            } else {
                                // The link appends mid and comimage to the server's song link;
                                // spaces in comimage become underscores, e.g. "My Song" becomes
                                // "My_Song".
                                final String shareLink = dataBean.getSong_link()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + mid
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + comimage.replace(" ", "_");
                                // A placeholder in the server's song text is replaced by comimage
                                // with its spaces kept, so the readable name appears in the
                                // message.
                                final String shareText = dataBean.getSong_text().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), comimage);
                                final boolean b = true;

                                Intent intent = new Intent(Intent.ACTION_SEND);

                                String shareString = shareText.concat("\n").concat(shareLink);

                                intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), b);

                                // Attach the local file when one is given
                                if (!TextUtils.isEmpty(filepath)) {
                                    File filemp3 = new File(filepath);
                                    // The file is attached only if the path exists and is a
                                    // regular file; otherwise the share stays text-only with the
                                    // type set above.
                                    if (filemp3.exists() && filemp3.isFile()) {
                                        String fileImagePath = FileUtils.getFileInfo(filepath);
                                        shareString = fileImagePath + "\n" + shareString;
                                        // The type is widened to any MIME type so targets
                                        // accepting the file stream are offered. The file info is
                                        // put in front of the text.
                                        intent.setType("*/*");
                                        final Uri uri = FileUriHelper.getFileUri(context, filemp3);
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    }
                                }
                                // EXTRA_TEXT is set last so it carries the final string, including
                                // any file info prepended above.
                                intent.putExtra(Intent.EXTRA_TEXT, shareString);
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                            }
                        }

                    }
                }
            }

            @Override
            public void onEvent(int statusCode, String responseString) {
            }
        });
    }


    /**
     * Like the other share workers, but the link is built locally from id and name for each type.
     * This path reads no response status.
     */
    private static void shareLinkByType(final Context context, final String type, final String id, final String name, final int comtype) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        // The request carries no channel or share parameter; the chosen fields depend only on
        // type, VIP state and the response data.
        ApiRequests.fetchEmptyParam(new StatusListener() {

            // The error path only closes the dialog, so a failed request ends with no chooser.
            @Override
            public void onEvent(int statusCode, String responseString) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNotice(int statusCode, String responseString) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }

                // Parsed after the dialog is closed, so a parse problem cannot leave the dialog on
                // screen.
                ProductResponse jsonResponse = JsonParser.parse(responseString, ProductResponse.class);
                if (jsonResponse.getData() != null) {
                    ProductResponse.DataBean dataBean = jsonResponse.getData();
                    if (null != dataBean) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // Types are compared in order and the first match wins; "app" and "top"
                        // are literal, the others decoded constants. Any unmatched type shares id
                        // alone.
                        if (type.equals("app")) {
                            String shareLink;
                            String shareText;
                            if (SessionManager2.getInstance().isVipActive()) {
                                shareLink = dataBean.getAppm_link();
                                shareText = dataBean.getAppm_text();
                            } else {
                                shareLink = dataBean.getApp_link();
                                shareText = dataBean.getApp_text();
                            }
                            EventReporter.reportComment(comtype, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String widget_text = dataBean.getttlockText2();
                            // Link pattern is base + "para1=" + id + "&para2=3&para3=" + name;
                            // e.g. id "42" and name "Blue Sky" give
                            // "para1=42&para2=3&para3=Blue_Sky". In the text, "xxx" becomes the
                            // name with its spaces kept.
                            String widget_link = dataBean.getTtlocklink() + "para1=" + id + "&para2=3&para3=" + name.replace(" ", "_");
                            String shareString = widget_text.replace("xxx", name);
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareString + "\n" + widget_link);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String widget_text = dataBean.getTttext();
                            String widget_link = dataBean.getTtlink() + "para1=" + id + "&para2=3&para3=" + name.replace(" ", "_");
                            String shareString = widget_text.replace("xxx", name);
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareString + "\n" + widget_link);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String widget_text = dataBean.getmlockText1();
                            // These lock and plain types use para2=2, not 3. When context is an
                            // Activity the chooser starts for result with request code 1001, so
                            // that Activity's onActivityResult sees 1001 when the chooser returns.
                            String widget_link = dataBean.getMlocklink() + "para1=" + id + "&para2=2&para3=" + name.replace(" ", "_");
                            String shareString = widget_text.replace("xxx", name);
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareString + "\n" + widget_link);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                            }
                        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String widget_text = dataBean.getMtext();
                            String widget_link = dataBean.getMlink() + "para1=" + id + "&para2=2&para3=" + name.replace(" ", "_");
                            String shareString = widget_text.replace("xxx", name);
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareString + "\n" + widget_link);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                            }
                        } else if (type.equals("top")) {
                            // For "top" the id is appended as "&para2=" to the topic link, with no
                            // para1.
                            String widget_text = dataBean.getTopic_text();
                            String widget_link = dataBean.getTopic_link() + "&para2=" + id;
                            // name must hold at least one "@"; the part before it and the part
                            // after are used separately, and a name with no "@" makes splits[1]
                            // throw.
                            String[] splits = name.split("@");
                            String shareString = widget_text.replace("", splits[0]).replace("", splits[1]);
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareString + "\n" + widget_link);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                            }
                        } else {
                            // The fallback still opens a chooser, but with only the id as text and
                            // no link.
                            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, "" + id);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getText(331)));
                        }
                    }
                }
            }
        });
    }

    public static void shareSong(final Context context, final String channel, final String mid, final int comtype, final String comimage) {

        // Passes an empty filepath, so shares started here never attach a local file.
        shareSongOrApp(context, channel, mid, comtype, "", comimage);
    }

    public static void shareApp(final Context context, final String channel, final int shareType, final int comtype, String comimage) {
        // An empty mid is passed; comimage is passed through although the worker does not use it.
        shareAppLink(context, channel, shareType, comtype, "", comimage);

    }

    /**
     * channel is used as the share type and mid as the id inside the link.
     */
    public static void shareLink(final Context context, final String channel, final String mid, final String name, final int comtype) {

        shareLinkByType(context, channel, mid, name, comtype);

    }

    /**
     * Fetches the same data as shareLinkByType but hands the text and link to callback instead of
     * opening a chooser; it needs an Activity for the progress dialog.
     */
    public static void fetchShareText(final Activity activity, final String postType, final String mid, final String comimage, final ShareCallback callback) {
        final MessageDialog dialog = new MessageDialog(activity);
        dialog.show();
        ApiRequests.fetchEmptyParam(new StatusListener() {
            @Override
            public void onNotice(int statusCode, String responseString) {

                try {
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }

                ProductResponse jsonResponse = JsonParser.parse(responseString, ProductResponse.class);
                // jsonResponse is read without a status check; only the data block must be
                // present.
                if (jsonResponse.getData() != null) {
                    ProductResponse.DataBean dataBean = jsonResponse.getData();
                    if (dataBean != null) {
                        // Only two post types produce a result, built the same way as the lock
                        // links in shareLinkByType; for any other type the callback is never
                        // called.
                        if (postType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String widget_text = dataBean.getttlockText2();
                            String widget_link = dataBean.getTtlocklink() + "para1=" + mid + "&para2=3&para3=" + comimage.replace(" ", "_");
                            String shareString = widget_text.replace("xxx", comimage);
                            // A null callback is allowed, and the work is then only the request
                            // and closing the dialog.
                            if (callback != null) {
                                callback.onResult(shareString, widget_link);
                            }
                        } else if (postType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String widget_text = dataBean.getmlockText1();
                            String widget_link = dataBean.getMlocklink() + "para1=" + mid + "&para2=2&para3=" + comimage.replace(" ", "_");
                            String shareString = widget_text.replace("xxx", comimage);
                            if (callback != null) {
                                callback.onResult(shareString, widget_link);
                            }
                        }

                    }
                }
            }

            // The error path closes the dialog but never calls the callback, so callers get no
            // signal that the request failed.
            @Override
            public void onEvent(int statusCode, String responseString) {
                try {
                    if (activity instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Receives the share text and link separately, not joined by a newline, so the caller decides
     * how to combine them.
     */
    public interface ShareCallback {
        void onResult(String shareText, String shareLink);
    }

}
