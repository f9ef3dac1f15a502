package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ui.fragment.SubscriptionFragment;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

/**
 * Second paywall host, opened for a title (fuId). Starting playback from here closes it (see the
 * IntentRouter play methods). The caller passes its source twice; the second copy is not needed.
 */
public class SubscribeActivity extends BaseActivity2 {
    private static final String EXTRA_FU_ID = "fuId";
    private static final String EXTRA_SOURCE = "source";

    public static void startMyActivity(Context context, String fuId, String source, String from) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(EXTRA_FU_ID, fuId);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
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
        App.adBlocked = true;
        String fuId = getIntent().getStringExtra(EXTRA_FU_ID);
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        int sourceCode = !TextUtils.isEmpty(source) && TextUtils.isDigitsOnly(source) ? Integer.parseInt(source) : 0;
        setFragment(SubscriptionFragment.newInstance(true, sourceCode, fuId == null ? "" : fuId), R.id.dGbe);
    }

    @Override
    protected void setViewText() {
    }
}
