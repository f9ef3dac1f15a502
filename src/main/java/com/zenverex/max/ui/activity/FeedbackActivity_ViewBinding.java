/*
 * Binds the feedback screen's input and three text views, and routes clicks on the submit view and
 * the two close views to onViewClicked through debouncing listeners, which collapse rapid repeated
 * taps. The three clickable views are kept in fields so unbind can remove their listeners; unbind
 * also nulls the bound fields and throws if it is called a second time.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View backView;

  private View submitView;

  private View cancelView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.dGUd, "field 'fbk24'", EditText.class);
    // The submit view is looked up once and used both as the bound submitButton field and as a
    // click target, so the same view is stored in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.dcww, "");
    target.submitButton = Utils.castView(view, R.id.dcww, "", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddUR, "field 'fari3'", TextView.class);
    // The close views are not bound to any field; they are kept only so their listeners can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.dgBi, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deTY, "");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.feedbackInput = null;
    target.submitButton = null;
    target.descriptionView = null;
    target.titleView = null;

    // Removing the listeners drops the anonymous classes' references to the activity held through
    // target.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
