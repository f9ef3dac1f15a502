/*
 * Connects a ChoiceDialog to its views. The constructor looks up each required view by id under
 * the given root, stores it in the dialog's package-visible fields, and attaches Butter Knife
 * debouncing click listeners to the close view and both option layouts, each forwarding to the
 * matching dialog handler. unbind reverses this by clearing the dialog's fields and the three
 * listeners, and it can run only once per binding.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class ChoiceDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChoiceDialog target;

  /**
   * Kept so unbind can remove the listener it attached. The other two view fields serve the same
   * purpose.
   */
  private View primaryClickView;

  private View secondaryClickView;

  private View closeClickView;

  @UiThread
  public ChoiceDialog_ViewBinding(ChoiceDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDialog_ViewBinding(final ChoiceDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all nine views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dCEs, "field 'fbwfr' and method 'fbhb3'");
    target.closeView = Utils.castView(view, R.id.dCEs, "", TextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dhAG, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dDVu, "");
    target.primaryLayout = Utils.castView(view, R.id.dDVu, "", LinearLayout.class);
    primaryClickView = view;
    // Clicks are taken on the option layouts, not on cancelView or confirmView. Those two are
    // bound only so initView can set their text and colors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClicked();
      }
    });
    target.text1View = Utils.findRequiredViewAsType(source, R.id.dfwy, "field 'fachx'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.ddEt, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dDWb, "");
    target.secondaryLayout = Utils.castView(view, R.id.dDWb, "", LinearLayout.class);
    secondaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryClicked();
      }
    });
    target.text2View = Utils.findRequiredViewAsType(source, R.id.dfwg, "", TextView.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.dGnD, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // again on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.closeView = null;
    target.rootLayout = null;
    target.primaryLayout = null;
    target.text1View = null;
    target.cancelView = null;
    target.secondaryLayout = null;
    target.text2View = null;
    target.confirmView = null;

    // Removing the listeners drops the references to the dialog that these views held through the
    // inner classes.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    primaryClickView.setOnClickListener(null);
    primaryClickView = null;
    secondaryClickView.setOnClickListener(null);
    secondaryClickView = null;
  }
}
