/*
 * Ties thirty view fields of ToolGuideActivity to their ids in one pass, and clears all of them in
 * unbind. The one-argument constructor binds against the activity's decor view, so it only works
 * after the layout has been set. Plain widgets, animated GIF views from the android-gif-drawable
 * library and the app's IconView are all fetched with one checked lookup that fails fast if the
 * layout changes. Every field assigned in the constructor is nulled in unbind, so the activity no
 * longer holds those views after unbinding.
 */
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
        // Chains to the two-argument constructor using the whole window's view tree as the root
        // for every lookup.
        this(toolGuideActivity, toolGuideActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ToolGuideActivity toolGuideActivity = this.target;
        if (toolGuideActivity == null) {
            // target doubles as the "still bound" flag: the first unbind sets it to null, and any
            // later call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field is nulled so the views can be released along with the window. A field added
        // to the constructor needs a matching line here, or it keeps its view after unbinding.
        toolGuideActivity.closeButton = null;
        toolGuideActivity.playGifView = null;
        toolGuideActivity.coverGifView = null;
        toolGuideActivity.coverImage = null;
        toolGuideActivity.logoImage = null;
        toolGuideActivity.titleText = null;
        toolGuideActivity.timeText = null;
        toolGuideActivity.durationText = null;
        toolGuideActivity.headerText = null;
        toolGuideActivity.guideTitleText = null;
        toolGuideActivity.bottomLayout = null;
        toolGuideActivity.dismissView = null;
        toolGuideActivity.bannerView = null;
        toolGuideActivity.descriptionText = null;
        toolGuideActivity.primaryActionText = null;
        toolGuideActivity.infoLabelText = null;
        toolGuideActivity.footerText = null;
        toolGuideActivity.secondaryText = null;
        toolGuideActivity.imageOne = null;
        toolGuideActivity.badgeText = null;
        toolGuideActivity.priceValueText = null;
        toolGuideActivity.actionText = null;
        toolGuideActivity.offerLayout = null;
        toolGuideActivity.imageFour = null;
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
        // Every lookup below runs against the same root view. If any required view is missing or
        // has the wrong type, the constructor throws, and the fields after it stay unset.
        toolGuideActivity.closeButton = Utils.findRequiredViewAsType(view, R.id.dhSW, "", ImageView.class);
        // playGifView and coverGifView are checked as GifImageView, so in the layout they must be
        // that class or one derived from it.
        toolGuideActivity.playGifView = Utils.findRequiredViewAsType(view, R.id.dGxh, "", GifImageView.class);
        toolGuideActivity.coverGifView = Utils.findRequiredViewAsType(view, R.id.dHbw, "", GifImageView.class);
        // Only some lookups carry a description string; the others pass an empty one. The string
        // only appears in the error message when the lookup fails.
        toolGuideActivity.coverImage = Utils.findRequiredViewAsType(view, R.id.ddRi, "field 'fanul'", ImageView.class);
        toolGuideActivity.logoImage = Utils.findRequiredViewAsType(view, R.id.dHfp, "", ImageView.class);
        toolGuideActivity.titleText = Utils.findRequiredViewAsType(view, R.id.dBZx, "", TextView.class);
        toolGuideActivity.timeText = Utils.findRequiredViewAsType(view, R.id.dfwy, "field 'fachx'", TextView.class);
        toolGuideActivity.durationText = Utils.findRequiredViewAsType(view, R.id.dfwg, "", TextView.class);
        toolGuideActivity.headerText = Utils.findRequiredViewAsType(view, R.id.demU, "field 'facsn'", TextView.class);
        toolGuideActivity.guideTitleText = Utils.findRequiredViewAsType(view, R.id.dAhw, "", TextView.class);
        toolGuideActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.dBTg, "", RelativeLayout.class);
        // The IconView fields are checked against the app's own widget class, so swapping one for
        // a plain ImageView in the layout would fail here.
        toolGuideActivity.dismissView = Utils.findRequiredViewAsType(view, R.id.dDLm, "", IconView.class);
        toolGuideActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.dGTh, "", IconView.class);
        toolGuideActivity.descriptionText = Utils.findRequiredViewAsType(view, R.id.dFho, "field 'facu8'", TextView.class);
        toolGuideActivity.primaryActionText = Utils.findRequiredViewAsType(view, R.id.dFGy, "", TextView.class);
        toolGuideActivity.infoLabelText = Utils.findRequiredViewAsType(view, R.id.dFGV, "field 'faceq'", TextView.class);
        toolGuideActivity.footerText = Utils.findRequiredViewAsType(view, R.id.dFHV, "", TextView.class);
        toolGuideActivity.secondaryText = Utils.findRequiredViewAsType(view, R.id.dFHs, "", TextView.class);
        toolGuideActivity.imageOne = Utils.findRequiredViewAsType(view, R.id.dChH, "", IconView.class);
        toolGuideActivity.badgeText = Utils.findRequiredViewAsType(view, R.id.dAem, "", TextView.class);
        toolGuideActivity.priceValueText = Utils.findRequiredViewAsType(view, R.id.dHaf, "", TextView.class);
        toolGuideActivity.actionText = Utils.findRequiredViewAsType(view, R.id.dfTX, "", TextView.class);
        // offerLayout, bottomLayout and trialLayout are looked up as RelativeLayout, so changing
        // their layout type in the XML also needs the field type changed to match.
        toolGuideActivity.offerLayout = Utils.findRequiredViewAsType(view, R.id.dFps, "", RelativeLayout.class);
        toolGuideActivity.imageFour = Utils.findRequiredViewAsType(view, R.id.dFlr, "field 'fbgen'", IconView.class);
        toolGuideActivity.priceHintText = Utils.findRequiredViewAsType(view, R.id.dfop, "", TextView.class);
        toolGuideActivity.buyButton = Utils.findRequiredViewAsType(view, R.id.dCoe, "field 'fas33'", TextView.class);
        toolGuideActivity.trialLayout = Utils.findRequiredViewAsType(view, R.id.dfri, "field 'fbc20'", RelativeLayout.class);
        toolGuideActivity.topBanner = Utils.findRequiredViewAsType(view, R.id.dGGY, "field 'fa34j'", IconView.class);
        toolGuideActivity.imageThree = Utils.findRequiredViewAsType(view, R.id.dDde, "", IconView.class);
        toolGuideActivity.imageTwo = Utils.findRequiredViewAsType(view, R.id.dGyE, "", IconView.class);
    }
}
