package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class OptionDialog_ViewBinding implements Unbinder {
  private OptionDialog target;

  private View button;

  @UiThread
  public OptionDialog_ViewBinding(OptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionDialog_ViewBinding(final OptionDialog target, View source) {
    this.target = target;

    View view;
    target.optionLayout = Utils.f(source, R.id.dAcK, "", LinearLayout.class);
    target.toggleIcon = Utils.f(source, R.id.dBTD, "", IconView.class);
    target.titleText = Utils.f(source, R.id.dfyg, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dgSE, "");
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionLayout = null;
    target.toggleIcon = null;
    target.titleText = null;

    button.setOnClickListener(null);
    button = null;
  }
}
