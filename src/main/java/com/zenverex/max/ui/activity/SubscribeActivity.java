package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Second paywall host, opened for a title (fuId): the VipActivity paywall, which starting playback from here
 * closes (see the IntentRouter play methods). The caller passes its source twice; the second copy is not needed.
 */
public class SubscribeActivity extends VipActivity {

    public static void startMyActivity(Context context, String fuId, String source, String from) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(EXTRA_SOURCE, !TextUtils.isEmpty(source) && TextUtils.isDigitsOnly(source) ? Integer.parseInt(source) : 0);
        intent.putExtra(EXTRA_MOVIE_ID, fuId);
        context.startActivity(intent);
    }
}
