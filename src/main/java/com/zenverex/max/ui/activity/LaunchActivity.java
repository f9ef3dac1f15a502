/*
 * Shows the launch layout and stores the start time in a public static field. Only when
 * SignatureUtil.checkAppSignature returns true does it post a delayed task on the main looper,
 * which opens the home as a new task and closes the splash. If the check fails, nothing is posted
 * and the splash stays on screen.
 */
package com.zenverex.max.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenverex.max.R;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SignatureUtil;

/** The splash: records when the app started, runs the licence check and opens the home. */
public class LaunchActivity extends AppCompatActivity {
    public static long startAPTime;
    private static final long SPLASH_MILLIS = 800;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAPTime = System.currentTimeMillis();
        setContentView(R.layout.activity_launch);
        if (SignatureUtil.checkAppSignature(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The task can fire after the user has left the splash; skipping it then
                    // avoids opening the home behind a closing activity.
                    if (isFinishing()) return;
                    IntentRouter.openHomeNewTask(LaunchActivity.this);
                    finish();
                }
            }, SPLASH_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 800 ms task so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
