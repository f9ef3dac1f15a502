/*
 * Looks up the views of SettingsFragment2's layout, stores twelve of them in the fragment's
 * fields, and sends clicks from eleven views to the single handler onItemClick. Because every
 * listener calls the same method with the clicked View, onItemClick has to tell the items apart by
 * the view's id. The four items that are both fields and click targets are cast to their field
 * type. The seven click-only items are held here only so that unbind can detach their listeners.
 * unbind clears both fields and listeners and may run once per binding.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.view.AvatarImageView;

public class SettingsFragment2_ViewBinding implements Unbinder {
  private SettingsFragment2 target;

  /**
   * Each holder keeps a clicked view so that unbind can remove its listener; loginView is the same
   * view as the fragment's loginText field.
   */
  private View firstActionView;

  private View secondActionView;

  private View thirdActionView;

  private View loginView;

  private View fourthActionView;

  private View fifthActionView;

  private View sixthActionView;

  private View seventhActionView;

  private View eighthActionView;

  private View ninthActionView;

  private View tenthActionView;

  @UiThread
  public SettingsFragment2_ViewBinding(final SettingsFragment2 fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and castView fails
    // if the view is not a SwitchCompat. Layout ids and field types must therefore stay in step
    // with this class.
    view = Utils.findRequiredView(source, R.id.dEFP, "field 'farsg' and method 'fbsgg'");
    fragment.switchView = Utils.castView(view, R.id.dEFP, "field 'farsg'", SwitchCompat.class);
    firstActionView = view;
    // Debounced, so a repeat click that arrives before the first is handled is dropped, and one
    // tap reaches onItemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    // The divider is kept as a plain View with no cast, so any view type in the layout fits this
    // field.
    fragment.dividerView = Utils.findRequiredView(source, R.id.dgvh, "");
    view = Utils.findRequiredView(source, R.id.daBS, "");
    fragment.profileInfoLayout = Utils.castView(view, R.id.daBS, "", RelativeLayout.class);
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    // These display-only views get no listener and therefore no holder field; unbind only nulls
    // them.
    fragment.userNameText = Utils.findRequiredViewAsType(source, R.id.dExT, "", TextView.class);
    fragment.versionLabel = Utils.findRequiredViewAsType(source, R.id.dBPh, "", TextView.class);
    fragment.aboutText = Utils.findRequiredViewAsType(source, R.id.dAkd, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.ddKT, "");
    fragment.feedbackText = Utils.castView(view, R.id.ddKT, "", TextView.class);
    thirdActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBGH, "field 'fb4be' and method 'fbsgg'");
    fragment.loginText = Utils.castView(view, R.id.dBGH, "", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    fragment.loginPromptLayout = Utils.findRequiredViewAsType(source, R.id.dDVD, "", LinearLayout.class);
    fragment.logoutText = Utils.findRequiredViewAsType(source, R.id.dhvr, "field 'fa30f'", TextView.class);
    fragment.avatarView = Utils.findRequiredViewAsType(source, R.id.dCeU, "", AvatarImageView.class);
    fragment.loginContainer = Utils.findRequiredViewAsType(source, R.id.dCkb, "field 'facq0'", RelativeLayout.class);
    // From here on the views are click targets only. None is stored on the fragment, so
    // onItemClick sees them only through the View it receives.
    view = Utils.findRequiredView(source, R.id.dgHi, "");
    fourthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbpu, "");
    fifthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFGt, "");
    sixthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFcx, "");
    seventhActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgzQ, "");
    eighthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHhy, "");
    ninthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAtI, "");
    tenthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment2 target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.dividerView = null;
    target.profileInfoLayout = null;
    target.userNameText = null;
    target.versionLabel = null;
    target.aboutText = null;
    target.feedbackText = null;
    target.loginText = null;
    target.loginPromptLayout = null;
    target.logoutText = null;
    target.avatarView = null;
    target.loginContainer = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, and each
    // of those captures the fragment.
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    fourthActionView.setOnClickListener(null);
    fourthActionView = null;
    fifthActionView.setOnClickListener(null);
    fifthActionView = null;
    sixthActionView.setOnClickListener(null);
    sixthActionView = null;
    seventhActionView.setOnClickListener(null);
    seventhActionView = null;
    eighthActionView.setOnClickListener(null);
    eighthActionView = null;
    ninthActionView.setOnClickListener(null);
    ninthActionView = null;
    tenthActionView.setOnClickListener(null);
    tenthActionView = null;
  }
}
