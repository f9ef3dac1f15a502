/*
 * Binds ForecastDialog's eleven view fields from a root view and sends taps on three views to
 * onViewClicked, passing the tapped view so its id picks the action. The dhzj view is both a field
 * and a click target, while dDIa and dhSW are click targets only. unbind() nulls the fields and
 * detaches the three listeners, and may run only once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class ForecastDialog_ViewBinding implements Unbinder {
  private ForecastDialog target;

  private View actionView;

  private View openView;

  private View dismissView;

  @UiThread
  public ForecastDialog_ViewBinding(ForecastDialog target) {
    // Searches from the decor view, so the dialog's content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForecastDialog_ViewBinding(final ForecastDialog target, View source) {
    this.target = target;

    target.mainImage = Utils.findRequiredViewAsType(source, R.id.dgWT, "field 'fbey3'", ImageView.class);
    target.fallbackImageView = Utils.findRequiredViewAsType(source, R.id.dEnp, "", ImageView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.dcKC, "", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfjO, "", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.dfJq, "", TextView.class);
    target.promoText = Utils.findRequiredViewAsType(source, R.id.dGjq, "", TextView.class);
    // Looks the view up once, casts it for actionText, and keeps it so unbind can remove its
    // listener.
    View view = Utils.findRequiredView(source, R.id.dhzj, "field 'fbesz' and method 'onViewClicked'");
    target.actionText = Utils.castView(view, R.id.dhzj, "", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so onViewClicked can branch on its id; all three listeners
        // forward the same way.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View to match extraDivider's declared type, so no cast is needed.
    target.extraDivider = Utils.findRequiredView(source, R.id.dGxF, "");
    target.extraLayout = Utils.findRequiredViewAsType(source, R.id.dAUL, "", RelativeLayout.class);
    target.secondaryImage = Utils.findRequiredViewAsType(source, R.id.dhDM, "", ImageView.class);
    target.dividerLayout = Utils.findRequiredViewAsType(source, R.id.ddYB, "", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dDIa, "method 'onViewClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhSW, "method 'onViewClicked'");
    dismissView = view;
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
    ForecastDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.fallbackImageView = null;
    target.iconImage = null;
    target.titleText = null;
    target.contentText = null;
    target.promoText = null;
    target.actionText = null;
    target.extraDivider = null;
    target.extraLayout = null;
    target.secondaryImage = null;
    target.dividerLayout = null;

    // Detaching listeners stops the views from holding the anonymous listeners, each of which
    // captures the dialog.
    actionView.setOnClickListener(null);
    actionView = null;
    openView.setOnClickListener(null);
    openView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
