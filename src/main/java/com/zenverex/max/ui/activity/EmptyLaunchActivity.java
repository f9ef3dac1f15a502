/*
 * Opens briefly, sets a layout, asks for sensor landscape orientation, and then finishes itself
 * within onCreate; launch starts it from any Context.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenverex.max.R;

public class EmptyLaunchActivity extends Activity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EmptyLaunchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.m7state_back);
        // Any exception from the orientation request is swallowed, so finish() below still runs
        // and the activity never stays open.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } catch (Exception ignore) {

        }
        finish();
    }
}
