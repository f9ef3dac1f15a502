/*
 * Binds FeedbackDialog's title and three action labels from the source view. It gives the rate,
 * feedback and close labels debounced click listeners that all call onActionClick, which switches
 * on the view id. unbind() may run once: it clears the target reference, nulls the four fields and
 * removes the three listeners. A second call throws IllegalStateException.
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

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  private View feedbackLabelView;

  private View rateLabelView;

  private View closeLabelView;

  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    // Looks the views up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.ddTA, "", TextView.class);
    // findRequiredView throws if the layout lacks this id; the string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.dgVO, "");
    target.rateLabel = Utils.castView(view, R.id.dgVO, "", TextView.class);
    // Kept so unbind() can remove this listener.
    rateLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dASd, "");
    target.feedbackLabel = Utils.castView(view, R.id.dASd, "", TextView.class);
    feedbackLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCEs, "field 'fa37h' and method 'fbycg'");
    target.closeLabel = Utils.castView(view, R.id.dCEs, "field 'fa37h'", TextView.class);
    closeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeat unbind() throw.
    this.target = null;

    target.titleLabel = null;
    target.rateLabel = null;
    target.feedbackLabel = null;
    target.closeLabel = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    rateLabelView.setOnClickListener(null);
    rateLabelView = null;
    feedbackLabelView.setOnClickListener(null);
    feedbackLabelView = null;
    closeLabelView.setOnClickListener(null);
    closeLabelView = null;
  }
}
