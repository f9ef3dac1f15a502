/*
 * Binds MessageDialog's title and message views, and routes clicks on the OK view to onOkClick.
 * The OK view has no field in the dialog, so this binding keeps it itself in order to remove its
 * listener in unbind. unbind clears the dialog's fields and can run only once.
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

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View okView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
    View view;
    // Throws IllegalStateException if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.dBHa, "method 'fbh4i'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // A repeated unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageText = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
