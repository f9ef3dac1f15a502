/*
 * Embeds SubscriptionFragment in the dGbe container and passes it the source and movie id taken
 * from the intent. One starter sends only a source; the other also sends a movie id and starts for
 * a result with the caller's request code. onCreate sets the global App.adBlocked flag before
 * adding the fragment. The extra keys are package-private and are also filled by
 * SubscribeActivity.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ui.fragment.SubscriptionFragment;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

/** Paywall screen: hosts the full {@link SubscriptionFragment} for the place (source) that opened it. */
public class VipActivity extends BaseActivity2 {
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_MOVIE_ID = "movieId";

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    /** Opened for a result, so the caller can check the purchase state when the paywall closes. */
    public static void startActivity(Activity activity, int source, String movieId, int requestCode) {
        Intent intent = new Intent(activity, VipActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a24onerous_bounce;
    }

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation and never cleared in this class.
        App.adBlocked = true;
        // Missing extras give source 0 and an empty movie id. The plain starter never sets the id,
        // so it always arrives empty.
        int source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
        String movieId = getIntent().getStringExtra(EXTRA_MOVIE_ID);
        setFragment(SubscriptionFragment.newInstance(true, source, movieId == null ? "" : movieId), R.id.dGbe);
    }

    @Override
    protected void setViewText() {
    }
}
