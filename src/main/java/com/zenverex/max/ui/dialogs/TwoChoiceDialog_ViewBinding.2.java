package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class TwoChoiceDialog_ViewBinding implements Unbinder {
  private TwoChoiceDialog target;

  private View secondaryButtonView;

  private View primaryButtonView;

  @UiThread
  public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoChoiceDialog_ViewBinding(final TwoChoiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dcfr, "field 'fbsxb' and method 'fbhb3'");
    target.secondaryButton = Utils.c(view, R.id.dcfr, "", TextView.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDmN, "");
    target.primaryButton = Utils.c(view, R.id.dDmN, "", TextView.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryClick();
      }
    });
    target.cancelButton = Utils.f(source, R.id.ddTA, "field 'fb360'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoChoiceDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.secondaryButton = null;
    target.primaryButton = null;
    target.cancelButton = null;

    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
