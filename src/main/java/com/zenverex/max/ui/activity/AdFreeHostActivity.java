/*
 * Hosts one of two purchase screens, chosen by a flag passed in the launch intent. startActivity
 * packs a source code, a festival flag and a background image into the intent, and onCreate reads
 * them back. onCreate also sets App.adBlocked and places either ProductPurchaseFragment or
 * SubscriptionFragment2 into container dGbe. When the activity is destroyed it posts
 * VolumeEvent(0) on the app's EventBus before the base class tears down.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.event.VolumeEvent;
import com.zenverex.max.ui.fragment.SubscriptionFragment2;
import com.zenverex.max.ui.fragment.ProductPurchaseFragment;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

public class AdFreeHostActivity extends BaseActivity2 {
    private int mSource;
    private boolean isFestival;
    private String mBgImg;
    private SubscriptionFragment2 removeAdNormalFragment;
    private ProductPurchaseFragment removeAdFragment;

    /**
     * Each extra key here must match the key onCreate reads; if a key changes on one side only,
     * onCreate silently falls back to its defaults.
     */
    public static void startActivity(Context context, int extra, String bgImg, boolean isFestival) {
        Intent intent = new Intent(context, AdFreeHostActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), extra);
        intent.putExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), isFestival);
        intent.putExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), bgImg);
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
    protected void onThemeChangeType() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to true on every creation, before any fragment is attached; nothing in this activity
        // sets it back.
        App.adBlocked = true;
        // Defaults to 1 when the extra is absent, for example when the activity is started by a
        // plain intent instead of startActivity.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 1);
        isFestival = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), false);
        mBgImg = getIntent().getStringExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        // Example: startActivity(ctx, 3, img, true) gives ProductPurchaseFragment.newInstance(3,
        // img); with false, the image is ignored and SubscriptionFragment2.newInstance(3, "") is
        // shown instead.
        if (isFestival) {
            removeAdFragment = ProductPurchaseFragment.newInstance(mSource, mBgImg);
            setFragment(removeAdFragment, R.id.dGbe);
        } else {
            removeAdNormalFragment = SubscriptionFragment2.newInstance(mSource, "");
            setFragment(removeAdNormalFragment, R.id.dGbe);
        }
    }


    @Override
    protected void setViewText() {

    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy(), so subscribers receive the event while the base class
        // has not yet torn down.
        EventBus.getDefault().post(new VolumeEvent(0));
        super.onDestroy();
    }

    @Override
    protected String pageName() {
        return null;
    }
}
