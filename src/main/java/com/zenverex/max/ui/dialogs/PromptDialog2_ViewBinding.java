/*
 * Binds PromptDialog2's title, confirm label and icon, and attaches debounced click listeners. The
 * confirm label calls onConfirmClick, and the close view, which is looked up only for its
 * listener, calls onCloseClick. unbind() may run once: it nulls the three fields and removes both
 * listeners.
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

public class PromptDialog2_ViewBinding implements Unbinder {
  private PromptDialog2 target;

  private View confirmLabelView;

  private View closeView;

  @UiThread
  public PromptDialog2_ViewBinding(PromptDialog2 target) {
    // Uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog2_ViewBinding(final PromptDialog2 target, View source) {
    this.target = target;

    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
    // Throws if the id is missing; the string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.dcHw, "field 'fbnhp' and method 'fbacr'");
    target.confirmLabel = Utils.castView(view, R.id.dcHw, "", TextView.class);
    confirmLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // findRequiredViewAsType also checks that the view is an IconView.
    target.icon = Utils.findRequiredViewAsType(source, R.id.ddSr, "field 'fasb0'", IconView.class);
    view = Utils.findRequiredView(source, R.id.dhSW, "method 'fbhb3'");
    // Kept only for unbind(), since the dialog has no field for it.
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
    PromptDialog2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeat unbind() throw.
    this.target = null;

    target.titleLabel = null;
    target.confirmLabel = null;
    target.icon = null;

    confirmLabelView.setOnClickListener(null);
    confirmLabelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
