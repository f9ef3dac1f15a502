/*
 * Binds UpdateDialog's two icons, three text views and three buttons under a root view. The
 * update, bind and cancel views all forward the clicked view to onActionClick, which switches on
 * its id. They are kept here so that unbind can detach their listeners. unbind nulls every bound
 * field on the dialog and throws if called again.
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

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateView;

  private View bindView;

  private View cancelView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // The dialog window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.topIcon = Utils.findRequiredViewAsType(source, R.id.dBQz, "", IconView.class);
    target.bottomIcon = Utils.findRequiredViewAsType(source, R.id.dBtO, "", IconView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dhPo, "field 'faria'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dhQe, "", TextView.class);
    View view;
    // Each button needs both a field and a listener, so it is found with findRequiredView and then
    // cast; a view of the wrong type makes castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.dcWy, "field 'faspn' and method 'fbycg'");
    target.updateButton = Utils.castView(view, R.id.dcWy, "field 'faspn'", TextView.class);
    updateView = view;
    // Debounced, so a repeat click that arrives before the main thread re-enables clicks is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcaX, "field 'fagzo' and method 'fbycg'");
    target.bindButton = Utils.castView(view, R.id.dcaX, "field 'fagzo'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhhe, "");
    target.cancelButton = Utils.castView(view, R.id.dhhe, "", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIcon = null;
    target.bottomIcon = null;
    target.titleView = null;
    target.subtitleView = null;
    target.messageView = null;
    target.updateButton = null;
    target.bindButton = null;
    target.cancelButton = null;

    updateView.setOnClickListener(null);
    updateView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
