/*
 * Binds an ActionDialog's views from a root view. The constructor looks up two text views and one
 * clickable text view, keeps the three clickable views and gives each a debounced listener that
 * forwards taps to one of the dialog's click methods. unbind() undoes all of this and may run only
 * once.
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

public class ActionDialog_ViewBinding implements Unbinder {
  private ActionDialog target;

  private View payView;

  private View closeView;

  private View laterView;

  @UiThread
  public ActionDialog_ViewBinding(ActionDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionDialog_ViewBinding(final ActionDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dDTj, "", TextView.class);
    // One lookup serves two uses: the view is stored as linkText and is also wired to
    // onSecondaryClick.
    View view = Utils.findRequiredView(source, R.id.dgQE, "field 'fb80a' and method 'fav7x'");
    target.linkText = Utils.castView(view, R.id.dgQE, "field 'fb80a'", TextView.class);
    payView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before its posted reset runs, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dFFG, "method 'fbh4i'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dhSW, "method 'fbhb3'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDialog target = this.target;
    // A second call throws, because the first call clears target before it touches anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.messageText = null;
    target.linkText = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the dialog.
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
