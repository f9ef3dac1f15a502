package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.CustomItemView;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.view.AvatarView;

/**
 * Provides unbinding capabilities.
 */
public class NewsMomentsFragment_ViewBinding implements Unbinder {
  private NewsMomentsFragment target;

  @UiThread
  public NewsMomentsFragment_ViewBinding(NewsMomentsFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.f(source, R.id.dCMT, "", TabLayout.class);
    target.viewPager = Utils.f(source, R.id.dfbG, "", CustomItemView.class);
    target.iconShortcutThree = Utils.f(source, R.id.dDSl, "", IconView.class);
    target.iconShortcutTwo = Utils.f(source, R.id.dfap, "", IconView.class);
    target.iconShortcutOne = Utils.f(source, R.id.dfli, "", IconView.class);
    target.iconShortcutFour = Utils.f(source, R.id.dfEw, "", IconView.class);
    target.badgeDot = Utils.f(source, R.id.dhlD, "", TextView.class);
    target.tvBadgeCount = Utils.f(source, R.id.dAzY, "", TextView.class);
    target.layoutMoments = Utils.f(source, R.id.dcGY, "field 'farac'",
        LinearLayout.class);
    target.layoutLoggedOut = Utils.f(source, R.id.dDVD, "",
        LinearLayout.class);
    target.btnLogin = Utils.f(source, R.id.ddKT, "", TextView.class);
    target.layoutLoggedIn = Utils.f(source, R.id.dfeC, "field 'fbayp'",
        LinearLayout.class);
    target.imgAvatar = Utils.f(source, R.id.dfYV, "field 'fayni'",
        AvatarView.class);
    target.imgAvatarSmall = Utils.f(source, R.id.dEPI, "field 'fb5a4'",
        AvatarView.class);
    target.tvUserName = Utils.f(source, R.id.dEvg, "", TextView.class);
    target.appBarLayout = Utils.f(source, R.id.dDpo, "", AppBarLayout.class);
    target.tvSpaceUsed = Utils.f(source, R.id.dePb, "", TextView.class);
    target.tvSpaceAvailable = Utils.f(source, R.id.dFaK, "field 'fa50g'", TextView.class);
    target.progressStorage = Utils.f(source, R.id.dCXy, "", ProgressBar.class);
    target.tvTitleSix = Utils.f(source, R.id.dBrV, "", TextView.class);
    target.tvTitleSeven = Utils.f(source, R.id.dCiY, "", TextView.class);
    target.tvNewsEntry = Utils.f(source, R.id.dFnY, "", TextView.class);
    target.frameReport = Utils.f(source, R.id.dhmo, "", FrameLayout.class);
    target.layoutRecord = Utils.f(source, R.id.dfgR, "", LinearLayout.class);
    target.tvTitleFive = Utils.f(source, R.id.dDSj, "", TextView.class);
    target.tvTitleOne = Utils.f(source, R.id.dfVw, "", TextView.class);
    target.tvTitleTwo = Utils.f(source, R.id.dfwg, "", TextView.class);
    target.tvTitleThree = Utils.f(source, R.id.dfwy, "field 'fachx'",
        TextView.class);
    target.tvTitleFour = Utils.f(source, R.id.dHhu, "", TextView.class);
    target.tvRedDot = Utils.f(source, R.id.dDse, "field 'faief'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMomentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.iconShortcutThree = null;
    target.iconShortcutTwo = null;
    target.iconShortcutOne = null;
    target.iconShortcutFour = null;
    target.badgeDot = null;
    target.tvBadgeCount = null;
    target.layoutMoments = null;
    target.layoutLoggedOut = null;
    target.btnLogin = null;
    target.layoutLoggedIn = null;
    target.imgAvatar = null;
    target.imgAvatarSmall = null;
    target.tvUserName = null;
    target.appBarLayout = null;
    target.tvSpaceUsed = null;
    target.tvSpaceAvailable = null;
    target.progressStorage = null;
    target.tvTitleSix = null;
    target.tvTitleSeven = null;
    target.tvNewsEntry = null;
    target.frameReport = null;
    target.layoutRecord = null;
    target.tvTitleFive = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;
    target.tvTitleFour = null;
    target.tvRedDot = null;
  }
}
