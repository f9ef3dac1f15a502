package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

import pl.droidsonroids.gif.GifImageView;

public class ToolGuideActivity_ViewBinding implements Unbinder {
    private ToolGuideActivity target;

    @UiThread
    public ToolGuideActivity_ViewBinding(ToolGuideActivity toolGuideActivity) {
        this(toolGuideActivity, toolGuideActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ToolGuideActivity toolGuideActivity = this.target;
        if (toolGuideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        toolGuideActivity.closeButton = null;
        toolGuideActivity.playGifView = null;
        toolGuideActivity.coverGifView = null;
        toolGuideActivity.cornerImage = null;
        toolGuideActivity.logoImage = null;
        toolGuideActivity.titleText = null;
        toolGuideActivity.subtitleText = null;
        toolGuideActivity.durationText = null;
        toolGuideActivity.ratingText = null;
        toolGuideActivity.guideTitleText = null;
        toolGuideActivity.bottomLayout = null;
        toolGuideActivity.dismissView = null;
        toolGuideActivity.bannerView = null;
        toolGuideActivity.typeText = null;
        toolGuideActivity.primaryActionText = null;
        toolGuideActivity.timeText = null;
        toolGuideActivity.footerText = null;
        toolGuideActivity.secondaryText = null;
        toolGuideActivity.imageOne = null;
        toolGuideActivity.badgeText = null;
        toolGuideActivity.priceValueText = null;
        toolGuideActivity.actionText = null;
        toolGuideActivity.offerLayout = null;
        toolGuideActivity.iconFour = null;
        toolGuideActivity.priceHintText = null;
        toolGuideActivity.buyButton = null;
        toolGuideActivity.trialLayout = null;
        toolGuideActivity.topBanner = null;
        toolGuideActivity.imageThree = null;
        toolGuideActivity.imageTwo = null;
    }

    @UiThread
    public ToolGuideActivity_ViewBinding(ToolGuideActivity toolGuideActivity, View view) {
        this.target = toolGuideActivity;
        toolGuideActivity.closeButton = Utils.f(view, R.id.dhSW, "", ImageView.class);
        toolGuideActivity.playGifView = Utils.f(view, R.id.dGxh, "", GifImageView.class);
        toolGuideActivity.coverGifView = Utils.f(view, R.id.dHbw, "", GifImageView.class);
        toolGuideActivity.cornerImage = Utils.f(view, R.id.ddRi, "field 'fanul'", ImageView.class);
        toolGuideActivity.logoImage = Utils.f(view, R.id.dHfp, "", ImageView.class);
        toolGuideActivity.titleText = Utils.f(view, R.id.dBZx, "", TextView.class);
        toolGuideActivity.subtitleText = Utils.f(view, R.id.dfwy, "field 'fachx'", TextView.class);
        toolGuideActivity.durationText = Utils.f(view, R.id.dfwg, "", TextView.class);
        toolGuideActivity.ratingText = Utils.f(view, R.id.demU, "field 'facsn'", TextView.class);
        toolGuideActivity.guideTitleText = Utils.f(view, R.id.dAhw, "", TextView.class);
        toolGuideActivity.bottomLayout = Utils.f(view, R.id.dBTg, "", RelativeLayout.class);
        toolGuideActivity.dismissView = Utils.f(view, R.id.dDLm, "", IconView.class);
        toolGuideActivity.bannerView = Utils.f(view, R.id.dGTh, "", IconView.class);
        toolGuideActivity.typeText = Utils.f(view, R.id.dFho, "field 'facu8'", TextView.class);
        toolGuideActivity.primaryActionText = Utils.f(view, R.id.dFGy, "", TextView.class);
        toolGuideActivity.timeText = Utils.f(view, R.id.dFGV, "field 'faceq'", TextView.class);
        toolGuideActivity.footerText = Utils.f(view, R.id.dFHV, "", TextView.class);
        toolGuideActivity.secondaryText = Utils.f(view, R.id.dFHs, "", TextView.class);
        toolGuideActivity.imageOne = Utils.f(view, R.id.dChH, "", IconView.class);
        toolGuideActivity.badgeText = Utils.f(view, R.id.dAem, "", TextView.class);
        toolGuideActivity.priceValueText = Utils.f(view, R.id.dHaf, "", TextView.class);
        toolGuideActivity.actionText = Utils.f(view, R.id.dfTX, "", TextView.class);
        toolGuideActivity.offerLayout = Utils.f(view, R.id.dFps, "", RelativeLayout.class);
        toolGuideActivity.iconFour = Utils.f(view, R.id.dFlr, "field 'fbgen'", IconView.class);
        toolGuideActivity.priceHintText = Utils.f(view, R.id.dfop, "", TextView.class);
        toolGuideActivity.buyButton = Utils.f(view, R.id.dCoe, "field 'fas33'", TextView.class);
        toolGuideActivity.trialLayout = Utils.f(view, R.id.dfri, "field 'fbc20'", RelativeLayout.class);
        toolGuideActivity.topBanner = Utils.f(view, R.id.dGGY, "field 'fa34j'", IconView.class);
        toolGuideActivity.imageThree = Utils.f(view, R.id.dDde, "", IconView.class);
        toolGuideActivity.imageTwo = Utils.f(view, R.id.dGyE, "", IconView.class);
    }
}
