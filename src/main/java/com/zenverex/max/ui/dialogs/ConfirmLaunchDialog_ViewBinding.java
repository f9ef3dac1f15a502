/*
 * Connects ConfirmLaunchDialog to its layout. Each field is looked up under the decor view, and
 * clicks on ddWk and ddnE are forwarded to onDeclineClick and onAcceptClick through
 * DebouncingOnClickListener. The two clicked views are kept so that unbind can detach their
 * listeners. unbind also nulls the dialog's fields, and a second call throws.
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

public class ConfirmLaunchDialog_ViewBinding implements Unbinder {
  private ConfirmLaunchDialog target;

  private View confirmView;

  private View acceptView;

  @UiThread
  public ConfirmLaunchDialog_ViewBinding(ConfirmLaunchDialog target) {
    // The decor view is the search root, so the dialog's content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLaunchDialog_ViewBinding(final ConfirmLaunchDialog target, View source) {
    this.target = target;

    target.bodyText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dGXK, "field 'faw6x'", TextView.class);
    // This view fills a field and also takes a click listener, so it is found once, cast for the
    // field and then reused for the listener.
    View view = Utils.findRequiredView(source, R.id.ddWk, "field 'fborw' and method 'fbg6h'");
    target.confirmText = Utils.castView(view, R.id.ddWk, "field 'fborw'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeclineClick();
      }
    });
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.dCjn, "field 'fboyr'", IconView.class);
    // ddnE has no field; it is held only in acceptView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ddnE, "method 'fbhb3'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLaunchDialog target = this.target;
    // target doubles as the bound flag: it is non-null until the first unbind, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyText = null;
    target.headerText = null;
    target.confirmText = null;
    target.iconImage = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
