/*
 * Looks up each view of FeedbackFragment's layout by id and stores it in the matching field.
 * findRequiredViewAsType throws, naming the quoted field, when a view is absent or of the wrong
 * type. The submit view's click is routed to submitFeedback. unbind nulls those fields and
 * detaches the listener; a second unbind throws.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View submitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.adviceEdit = Utils.findRequiredViewAsType(source, R.id.dGUd, "field 'fbhoq'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.ddvW, "field 'faiww'", EditText.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.deWV, "field 'fbbhb'", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.dENR, "field 'fa5ny'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dDsB, "field 'faojf'", TextView.class);
    target.optionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.dEGm, "field 'fa2vv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dAfc, "method 'fbycg'");
    submitView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so fast double taps do
    // not call submitFeedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.submitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adviceEdit = null;
    target.emailEdit = null;
    target.userNameText = null;
    target.descriptionLabel = null;
    target.footerText = null;
    target.optionsRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
