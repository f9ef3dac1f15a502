package com.zenverex.max.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.chromecast.CastManager;
import com.zenverex.max.view.videogesture.VideoGestureView;

public class MoviePlayActivity extends BaseActivity2 implements
        Player.Listener,
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener,
        VideoGestureView.VideoGestureListener,
        VideoGestureView.VideoLockGestureListener {
    private boolean isClickEspToChromecast;
    private boolean isClickHome;
    private CastSession mCastSession;
    private String movie_id;
    private String nowPlayingUrl;
    String title = "";
    private boolean isToolsOut = false;

    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            isClickEspToChromecast = false;
            showColView(1);
            onVideoPlayStart();
        }
        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) { }
        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) { }
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime(false);
            }
            EventReporter.reportPlaybackDetail("1", movie_id, title, "2", "2", "1", "", "1", nowPlayingUrl, "", "");
            mCastSession = session;
            gotoChromecast(false);
            CastManager.startCasting(MoviePlayActivity.this);
        }
        @Override
        public void onSessionStarting(@NonNull CastSession session) { }
        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            EventReporter.reportPlaybackDetail("1", movie_id, title, "2", "2", "2", "", "" + error, nowPlayingUrl, "", "");
        }
        @Override
        public void onSessionEnding(@NonNull CastSession session) { }
        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) { }
        @Override
        public void onSessionSuspended(@NonNull CastSession session, int reason) { }
    }
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Enters picture-in-picture when the home key closes the system dialogs
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!isToolsOut && TextUtils.equals(reason, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    isClickHome = true;
                    enterPicInPic("2");
                }
            }
        }
    }

    private class PlayInfo {
        private String episodeId;
        private String playUrl;
        private int firstNumber;
        private int lineIndex;
    }
}
