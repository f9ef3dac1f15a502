package com.zenverex.max.util.chromecast;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.ui.dialogs.PlayUrlDialog;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;

/**
 * Casting without a cast device: the prompt to install the partner "tools" app (which casts and downloads
 * for free users), which for a video also offers an external player and copying the play URL; and the
 * count of casts a free user has started.
 */
public class CastManager {

    /** Hears that the prompt was closed. */
    public interface CastCallback {
        void close();
    }

    /** Hears that the prompt was closed. */
    public interface DialogCloseListener extends CastCallback {
    }

    /** The prompt to install the partner app; type is the feature it was asked for (1 download, 2 cast). */
    public static void showToolsDialog(Activity activity, int type, CastCallback callback) {
        show(activity, type, null, null, null, callback);
    }

    public static void showDialog(Activity activity, int type, CastCallback callback) {
        showToolsDialog(activity, type, callback);
    }

    /** The prompt for casting a video: install the partner app, play in an external player or copy the URL. */
    public static void showCastToolsDialog(Activity activity, String url, String title, String movieId, String episodeId,
                                           String subtitle, String cover) {
        show(activity, 2, url, title, movieId, null);
    }

    private static void show(final Activity activity, final int type, final String url, final String title, final String movieId,
                             final CastCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_cast_tools, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        boolean withVideo = url != null;
        view.findViewById(R.id.tv_external_player).setVisibility(withVideo ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_copy_url).setVisibility(withVideo ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelBean channel = SessionManager2.getInstance().getSavedConfig();
                if (channel != null) {
                    StorageUtil.openUrlInBrowser(activity, SignatureUtil.buildSubmitUrl(channel.l3, channel.bundleid, "2", channel.l2, type + "", 0, 0));
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_external_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openPlayer(activity, url, title, movieId, 0);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PlayUrlDialog(activity, url, movieId, title, 0).show();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (callback != null) {
                    callback.close();
                }
            }
        });
        dialog.show();
    }

    /** Counts a cast a free user has started (free users may cast three times). */
    public static void startCasting(Activity activity) {
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            return;
        }
        int casts = (int) SharedPrefsHelper.get(activity, StringConstants.encodedText84, 0);
        SharedPrefsHelper.put(activity, StringConstants.encodedText84, casts + 1);
    }
}
