/*
 * Binds MessageDialog2's title, message and button text views and wires two click targets: the
 * dGfb button goes to onPrimaryClick and the dAll view to onCloseClick. unbind() nulls the fields
 * and detaches both listeners.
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

public class MessageDialog2_ViewBinding implements Unbinder {
  private MessageDialog2 target;

  private View primaryView;

  private View closeView;

  @UiThread
  public MessageDialog2_ViewBinding(MessageDialog2 target) {
    // Uses the window's decor view as the search root, so it must run after the dialog's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog2_ViewBinding(final MessageDialog2 target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dGfb, "");
    // The button is found once and then cast, so the same view serves as both the primaryButton
    // field and a click target.
    target.primaryButton = Utils.castView(view, R.id.dGfb, "", TextView.class);
    primaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryClick();
      }
    });
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dAcK, "", TextView.class);
    // dAll has no field in the dialog; only its click is bound.
    view = Utils.findRequiredView(source, R.id.dAll, "method 'fbhb3'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog2 target = this.target;
    // Calling unbind() a second time throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.primaryButton = null;
    target.messageView = null;

    primaryView.setOnClickListener(null);
    primaryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
