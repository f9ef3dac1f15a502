/*
 * Connects an ErrorDialog to its six views by id within the given root. It attaches Butter Knife
 * debouncing click listeners to the retry, confirm and close views, each forwarding to the
 * matching dialog handler. unbind clears those fields and listeners, and it throws if called
 * twice.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  /**
   * Held only so unbind can detach the listener. The confirm and close fields serve the same
   * purpose.
   */
  private View retryClickView;

  private View confirmClickView;

  private View closeClickView;

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target) {
    // Searches under the window's decor view, so the dialog's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws, so the layout must contain all six views,
    // including the message view even while it is hidden.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dGZR, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.daSe, "");
    target.retryView = Utils.castView(view, R.id.daSe, "", TextView.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDRP, "field 'fbonl' and method 'fbwyr'");
    target.confirmView = Utils.castView(view, R.id.dDRP, "field 'fbonl'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dCEs, "field 'fbwfr' and method 'fbhb3'");
    target.closeView = Utils.castView(view, R.id.dCEs, "", TextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dhAG, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDialog target = this.target;
    // This check comes before anything is cleared, so a second call throws rather than
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.retryView = null;
    target.confirmView = null;
    target.closeView = null;
    target.rootLayout = null;

    // Detaching the listeners drops the views' references back to the dialog.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
