/*
 * Binds InputDialog's title, buttons and input field to views found under a root view, and routes
 * button clicks to the dialog's handlers. The two clickable views are kept so that unbind can
 * detach their listeners. unbind clears every bound field and may run only once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // The dialog window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id; the description
    // string only feeds that message.
    view = Utils.findRequiredView(source, R.id.dGfb, "");
    target.confirmButton = Utils.castView(view, R.id.dGfb, "", TextView.class);
    confirmView = view;
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dAll, "field 'fbz4n' and method 'fbhb3'");
    target.cancelButton = Utils.castView(view, R.id.dAll, "", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.inputField = Utils.findRequiredViewAsType(source, R.id.dhIr, "", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.inputField = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
