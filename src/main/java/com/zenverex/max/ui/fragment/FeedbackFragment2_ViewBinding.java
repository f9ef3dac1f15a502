/*
 * Connects FeedbackFragment2's two EditText fields and its submit button to the inflated view, and
 * undoes this in unbind. The constructor must run on an inflated view, and unbind may run only
 * once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class FeedbackFragment2_ViewBinding implements Unbinder {
  private FeedbackFragment2 target;

  /**
   * Kept so that unbind can remove the submit listener.
   */
  private View viewSubmit;

  @UiThread
  public FeedbackFragment2_ViewBinding(final FeedbackFragment2 target, View source) {
    this.target = target;

    View view;
    target.adviceInput = Utils.findRequiredViewAsType(source, R.id.dGUd, "", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.ddvW, "", EditText.class);
    view = Utils.findRequiredView(source, R.id.dAfc, "");
    viewSubmit = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one tap reaches onSubmitClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment2 target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adviceInput = null;
    target.emailInput = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
