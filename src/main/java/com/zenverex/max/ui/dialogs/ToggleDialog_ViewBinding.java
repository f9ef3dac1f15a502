/*
 * Connects ToggleDialog's option layout, icon and title fields to views in the dialog window, and
 * sends the button's clicks to onConfirmClick. The button itself is not a field on the dialog; it
 * is kept only so unbind can remove its listener. unbind nulls everything and throws if it is
 * called twice.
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

public class ToggleDialog_ViewBinding implements Unbinder {
  private ToggleDialog target;

  private View button;

  @UiThread
  public ToggleDialog_ViewBinding(ToggleDialog target) {
    // Searches the dialog's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToggleDialog_ViewBinding(final ToggleDialog target, View source) {
    this.target = target;

    View view;
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.dAcK, "", LinearLayout.class);
    target.toggleIcon = Utils.findRequiredViewAsType(source, R.id.dBTD, "", IconView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfyg, "", TextView.class);
    // Looked up but not assigned to the target: the binding only attaches the debounced click.
    view = Utils.findRequiredView(source, R.id.dctU, "");
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToggleDialog target = this.target;
    // The null check on target is what stops a second unbind from clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionLayout = null;
    target.toggleIcon = null;
    target.titleText = null;

    // Removing the listener drops its reference to the dialog.
    button.setOnClickListener(null);
    button = null;
  }
}
