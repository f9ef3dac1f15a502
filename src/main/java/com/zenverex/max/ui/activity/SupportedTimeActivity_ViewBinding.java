/*
 * Connects SupportedTimeActivity's annotated fields and click handler to its inflated layout. The
 * constructor finds each required view by id under a root view, casts it into the matching field,
 * and attaches debounced listeners to five views that all forward to onViewClicked, which then
 * switches on the view id. unbind reverses this by clearing the fields and listeners; target
 * serves as the guard, so a second unbind throws.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class SupportedTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means bindings were already
   * released.
   */
  private SupportedTimeActivity target;

  /**
   * This and the other View fields are kept only so unbind can detach their listeners.
   */
  private View upgradeView;

  private View bindAccountView;

  private View notLoggedInView;

  private View copyOrderView;

  private View backView;

  @UiThread
  public SupportedTimeActivity_ViewBinding(SupportedTimeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportedTimeActivity_ViewBinding(final SupportedTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // given class. A layout edit that drops or retypes a view fails here rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dfYC, "field 'fa10i' and method 'fbycg'");
    target.upgradeText = Utils.castView(view, R.id.dfYC, "field 'fa10i'", TextView.class);
    upgradeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.dhKL, "field 'fb4k3'", RelativeLayout.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.dEPI, "field 'fb5a4'", ImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.dExT, "", TextView.class);
    target.contactText = Utils.findRequiredViewAsType(source, R.id.dFoU, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhTm, "field 'fagw8' and method 'fbycg'");
    target.bindAccountLayout = Utils.castView(view, R.id.dhTm, "", LinearLayout.class);
    bindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddKT, "");
    target.notLoggedInText = Utils.castView(view, R.id.ddKT, "", TextView.class);
    notLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscriptionNameText = Utils.findRequiredViewAsType(source, R.id.dFwX, "", TextView.class);
    target.expiresDateText = Utils.findRequiredViewAsType(source, R.id.dheV, "", TextView.class);
    target.expiresLabel = Utils.findRequiredViewAsType(source, R.id.dfkt, "", TextView.class);
    target.expiresLayout = Utils.findRequiredViewAsType(source, R.id.dhvC, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dhuX, "field 'fa4vh' and method 'fbycg'");
    target.copyOrderButton = Utils.castView(view, R.id.dhuX, "", TextView.class);
    copyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.dBbz, "", IconView.class);
    // The back view gets a listener but no field, so the activity can only react to it inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.dgBi, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportedTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; accessing them after unbind gives null.
    target.titleText = null;
    target.upgradeText = null;
    target.userInfoLayout = null;
    target.avatarImage = null;
    target.userNameText = null;
    target.contactText = null;
    target.bindAccountLayout = null;
    target.notLoggedInText = null;
    target.subscriptionNameText = null;
    target.expiresDateText = null;
    target.expiresLabel = null;
    target.expiresLayout = null;
    target.copyOrderButton = null;
    target.headerImage = null;

    // Detaching the listeners drops their captured reference to the activity.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    bindAccountView.setOnClickListener(null);
    bindAccountView = null;
    notLoggedInView.setOnClickListener(null);
    notLoggedInView = null;
    copyOrderView.setOnClickListener(null);
    copyOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
