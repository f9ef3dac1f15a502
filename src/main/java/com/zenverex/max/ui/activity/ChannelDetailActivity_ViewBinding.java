/*
 * Binds each of the channel screen's twelve annotated view fields to the view with the matching id
 * under the given root, checking its type, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it can only find the views after the
 * content view has been set.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  private ChannelDetailActivity target;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different class, so a
    // layout change that drops or retypes one of these views shows up at bind time, not later.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dbIg, "", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
    target.backImageAlt = Utils.findRequiredViewAsType(source, R.id.dCRq, "", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.dbWK, "", IconView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.dAuF, "", IconView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dAIS, "", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ddyA, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.dDpo, "", AppBarLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dcLI, "", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dcnd, "", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailActivity target = this.target;
    // unbind may run only once: after the first call target is null, and a second call throws.
    if (target == null) {
      throw new IllegalStateException("");
    }
    this.target = null;

    // Nulling the fields lets the activity's references to its views go once the bindings are
    // cleared.
    target.coverImage = null;
    target.backImage = null;
    target.backImageAlt = null;
    target.shareButton = null;
    target.titleIcon = null;
    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBar = null;
    target.loadingView = null;
    target.contentView = null;
    target.retryButton = null;
  }
}
