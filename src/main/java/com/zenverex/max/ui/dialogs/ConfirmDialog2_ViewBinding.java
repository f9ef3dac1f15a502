/*
 * Wires ConfirmDialog2's views by id. The constructor looks up the four labels in the source view,
 * which by default is the dialog window's decor view. It gives the cancel and confirm labels
 * debounced click listeners that both call onButtonClick. unbind() undoes this once, nulling the
 * dialog's fields and detaching both listeners; a second call throws IllegalStateException.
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

public class ConfirmDialog2_ViewBinding implements Unbinder {
  private ConfirmDialog2 target;

  private View cancelLabelView;

  private View confirmLabelView;

  @UiThread
  public ConfirmDialog2_ViewBinding(ConfirmDialog2 target) {
    // The dialog's content must already be in the decor view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog2_ViewBinding(final ConfirmDialog2 target, View source) {
    this.target = target;

    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    // findRequiredView throws if the layout lacks this id; the string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.dhhe, "field 'fazqw' and method 'faj4a'");
    target.cancelLabel = Utils.castView(view, R.id.dhhe, "", TextView.class);
    // Kept so unbind() can remove its listener.
    cancelLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddTT, "field 'faa3l' and method 'faj4a'");
    target.confirmLabel = Utils.castView(view, R.id.ddTT, "", TextView.class);
    confirmLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // messageLabel only displays text, so it gets no listener.
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind() fail the check above.
    this.target = null;

    target.titleLabel = null;
    target.cancelLabel = null;
    target.confirmLabel = null;
    target.messageLabel = null;

    cancelLabelView.setOnClickListener(null);
    cancelLabelView = null;
    confirmLabelView.setOnClickListener(null);
    confirmLabelView = null;
  }
}
