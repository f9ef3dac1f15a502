/*
 * Binds SubscriptionDialog's five view fields and wires three debounced click targets: dgQE to
 * onConfirmClicked, dFFG to onCancelClicked and dhSW to onCloseClicked. The one-argument
 * constructor searches the window's decor view. unbind() nulls the fields, detaches the listeners
 * and may run only once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class SubscriptionDialog_ViewBinding implements Unbinder {
  private SubscriptionDialog target;

  private View buyView;

  private View cancelView;

  private View closeView;

  @UiThread
  public SubscriptionDialog_ViewBinding(SubscriptionDialog target) {
    // Requires the dialog's content view to be set already, since each required lookup throws when
    // its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionDialog_ViewBinding(final SubscriptionDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dDTj, "", TextView.class);
    // dgQE is both the buyText field and the confirm target, so one lookup is cast for the field
    // and kept for its listener.
    View view = Utils.findRequiredView(source, R.id.dgQE, "field 'fb80a' and method 'fav7x'");
    target.buyText = Utils.castView(view, R.id.dgQE, "field 'fb80a'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.dFAy, "field 'faqu4'", IconView.class);
    // dFFG and dhSW are bound only for clicks; their views are kept so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.dFFG, "method 'fax0x'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dhSW, "method 'fa4sb'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDialog target = this.target;
    // A repeated unbind throws, because the first pass nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.priceText = null;
    target.subtitleText = null;
    target.buyText = null;
    target.icon = null;

    // Listeners are removed before the views are dropped, so the views stop holding anonymous
    // listeners that capture the dialog.
    buyView.setOnClickListener(null);
    buyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
