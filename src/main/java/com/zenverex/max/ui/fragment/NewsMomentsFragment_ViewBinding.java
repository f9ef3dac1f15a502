/*
 * Binds and releases the views of NewsMomentsFragment. The constructor looks up each view by id in
 * the given root, casts it to the field's type and stores it directly in the fragment's
 * package-visible fields. unbind sets every one of those fields back to null. The fragment's null
 * checks on these fields depend on that reset, and unbind can succeed only once per binding.
 */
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
import com.zenverex.max.view.CustomViewPager;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.view.AvatarImageView;

/**
 * Provides unbinding capabilities.
 */
public class NewsMomentsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as released.
   */
  private NewsMomentsFragment target;

  /**
   * Must run on the UI thread, with source being the inflated fragment layout. ButterKnife's
   * findRequiredViewAsType throws if an id is absent or the view has another type, so each id here
   * must exist in that layout.
   */
  @UiThread
  public NewsMomentsFragment_ViewBinding(NewsMomentsFragment target,
      View source) {
    this.target = target;

    // Each id matches the @BindView annotation on the fragment field it fills. A new bound field
    // needs its annotation, a lookup here and a matching reset in unbind.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dCMT, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", CustomViewPager.class);
    target.iconShortcutThree = Utils.findRequiredViewAsType(source, R.id.dDSl, "", IconView.class);
    target.iconShortcutTwo = Utils.findRequiredViewAsType(source, R.id.dfap, "", IconView.class);
    target.iconShortcutOne = Utils.findRequiredViewAsType(source, R.id.dfli, "", IconView.class);
    target.iconShortcutFour = Utils.findRequiredViewAsType(source, R.id.dfEw, "", IconView.class);
    target.badgeDot = Utils.findRequiredViewAsType(source, R.id.dhlD, "", TextView.class);
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.dAzY, "", TextView.class);
    target.layoutMoments = Utils.findRequiredViewAsType(source, R.id.dcGY, "field 'farac'",
        LinearLayout.class);
    target.layoutLoggedOut = Utils.findRequiredViewAsType(source, R.id.dDVD, "",
        LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.ddKT, "", TextView.class);
    target.layoutLoggedIn = Utils.findRequiredViewAsType(source, R.id.dfeC, "field 'fbayp'",
        LinearLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.dfYV, "field 'fayni'",
        AvatarImageView.class);
    target.imgAvatarSmall = Utils.findRequiredViewAsType(source, R.id.dEPI, "field 'fb5a4'",
        AvatarImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.dEvg, "", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dDpo, "", AppBarLayout.class);
    target.tvSpaceUsed = Utils.findRequiredViewAsType(source, R.id.dePb, "", TextView.class);
    target.tvSpaceAvailable = Utils.findRequiredViewAsType(source, R.id.dFaK, "field 'fa50g'", TextView.class);
    target.progressStorage = Utils.findRequiredViewAsType(source, R.id.dCXy, "", ProgressBar.class);
    target.tvTitleSix = Utils.findRequiredViewAsType(source, R.id.dBrV, "", TextView.class);
    target.tvTitleSeven = Utils.findRequiredViewAsType(source, R.id.dCiY, "", TextView.class);
    target.tvNewsEntry = Utils.findRequiredViewAsType(source, R.id.dFnY, "", TextView.class);
    target.frameReport = Utils.findRequiredViewAsType(source, R.id.dhmo, "", FrameLayout.class);
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.dfgR, "", LinearLayout.class);
    target.tvTitleFive = Utils.findRequiredViewAsType(source, R.id.dDSj, "", TextView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.dfVw, "", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.dfwg, "", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.dfwy, "field 'fachx'",
        TextView.class);
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.dHhu, "", TextView.class);
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.dDse, "field 'faief'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMomentsFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops referring to the fragment even
    // though the fragment object is still used below.
    this.target = null;

    // After this, any fragment code that touches these fields must check for null first, as
    // checkLoginStatus does.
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
