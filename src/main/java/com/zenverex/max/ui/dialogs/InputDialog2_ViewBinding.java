/*
 * Connects an InputDialog2 to its title, submit, cancel and input views by id, and forwards
 * debounced clicks on submit and cancel to the dialog. unbind clears the four fields and both
 * listeners, and it refuses a second call.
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

public class InputDialog2_ViewBinding implements Unbinder {
  private InputDialog2 target;

  /**
   * Kept so unbind can detach the listener. cancelClickView serves the same purpose.
   */
  private View submitClickView;

  private View cancelClickView;

  @UiThread
  public InputDialog2_ViewBinding(InputDialog2 target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog2_ViewBinding(final InputDialog2 target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dGfb, "");
    target.submitView = Utils.castView(view, R.id.dGfb, "", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dAll, "field 'fbz4n' and method 'fbhb3'");
    target.cancelView = Utils.castView(view, R.id.dAll, "", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // The input field is required like the others, and a missing view or one that is not an
    // EditText throws.
    target.inputField = Utils.findRequiredViewAsType(source, R.id.dhIr, "", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog2 target = this.target;
    // target is nulled before the fields are cleared, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.submitView = null;
    target.cancelView = null;
    target.inputField = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
