/*
 * Binds all eleven @BindView fields of PromoCountdownDialog from its window, and a missing view
 * throws with the quoted field name. Clicks on dbso and dhYB go to the dialog's single
 * onClick(View), which tells them apart by id. unbind nulls the eleven fields, removes both click
 * listeners, and can run only once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class PromoCountdownDialog_ViewBinding implements Unbinder {
  private PromoCountdownDialog target;

  private View layoutView;

  private View cancelView;

  @UiThread
  public PromoCountdownDialog_ViewBinding(PromoCountdownDialog target) {
    // The decor view is the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoCountdownDialog_ViewBinding(final PromoCountdownDialog target, View source) {
    this.target = target;

    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dhYk, "field 'fewau'", IconView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.dAKU, "field 'fevyj'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dCkz, "field 'fewh3'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.deXc, "field 'fevw4'", TextView.class);
    // dbso is both the actionLayout field and a click target.
    View view = Utils.findRequiredView(source, R.id.dbso, "field 'fewlq' and method 'onClick'");
    target.actionLayout = Utils.castView(view, R.id.dbso, "field 'fewlq'", LinearLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on unchanged, so onClick sees the dbso id and takes the link
        // branch.
        target.onClick(v);
      }
    });
    target.primaryButtonText = Utils.findRequiredViewAsType(source, R.id.dBHa, "field 'fbplk'", TextView.class);
    // startCountdown and its ticks write to countdownText, so they depend on this binding having
    // run.
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.daMy, "field 'fbfep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhYB, "field 'fbe4z' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.dhYB, "field 'fbe4z'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The id here is dhYB, which sends onClick to the cancel branch.
        target.onClick(v);
      }
    });
    target.ribbonImage = Utils.findRequiredViewAsType(source, R.id.dGGs, "field 'fevfw'", IconView.class);
    target.ornamentImage = Utils.findRequiredViewAsType(source, R.id.dGOM, "field 'fev74'", IconView.class);
    // iv_bg is quoted under its own name in the error text.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.dGTh, "field 'iv_bg'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCountdownDialog target = this.target;
    // target is nulled by the first unbind, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImage = null;
    target.nameText = null;
    target.footerText = null;
    target.subtitleText = null;
    target.actionLayout = null;
    target.primaryButtonText = null;
    target.countdownText = null;
    target.cancelButton = null;
    target.ribbonImage = null;
    target.ornamentImage = null;
    target.iv_bg = null;

    // Removing both listeners drops their anonymous classes' references to the dialog.
    layoutView.setOnClickListener(null);
    layoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
