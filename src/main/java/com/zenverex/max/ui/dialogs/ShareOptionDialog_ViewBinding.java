/*
 * Binds ShareOptionDialog's eight views and three click targets: dhSW is both the closeIcon field
 * and the close button, while dABl and dABv are click-only views that run onFirstAppClick and
 * onSecondAppClick. unbind() nulls every field and detaches the listeners.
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

public class ShareOptionDialog_ViewBinding implements Unbinder {
  private ShareOptionDialog target;

  private View closeView;

  private View firstAppView;

  private View secondAppView;

  @UiThread
  public ShareOptionDialog_ViewBinding(ShareOptionDialog target) {
    // Looks views up under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOptionDialog_ViewBinding(final ShareOptionDialog target, View source) {
    this.target = target;

    // All seven type-checked lookups throw on a missing or mistyped view, so a layout without one
    // of these ids fails at bind time.
    target.firstHintText = Utils.findRequiredViewAsType(source, R.id.daDl, "field 'fci33'", TextView.class);
    target.secondHintText = Utils.findRequiredViewAsType(source, R.id.dadZ, "", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dDIv, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dCAI, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dCak, "", TextView.class);
    target.secondAppIcon = Utils.findRequiredViewAsType(source, R.id.ddSr, "field 'fasb0'", IconView.class);
    target.firstAppIcon = Utils.findRequiredViewAsType(source, R.id.dBUa, "field 'fasas'", IconView.class);
    View view;
    // The close view is found once, cast for the closeIcon field, and reused as the click target.
    view = Utils.findRequiredView(source, R.id.dhSW, "field 'fb2nw' and method 'fbhb3'");
    target.closeIcon = Utils.castView(view, R.id.dhSW, "", IconView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    // The clickable area for the first app is dABl, separate from the dBUa icon view, so the
    // layout needs both ids.
    view = Utils.findRequiredView(source, R.id.dABl, "");
    firstAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstAppClick();
      }
    });
    // Same pattern for the second app: dABv is the click target and ddSr the icon.
    view = Utils.findRequiredView(source, R.id.dABv, "");
    secondAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondAppClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOptionDialog target = this.target;
    // Guards against a second unbind(), which throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstHintText = null;
    target.secondHintText = null;
    target.footerText = null;
    target.titleText = null;
    target.descriptionText = null;
    target.secondAppIcon = null;
    target.firstAppIcon = null;
    target.closeIcon = null;

    closeView.setOnClickListener(null);
    closeView = null;
    firstAppView.setOnClickListener(null);
    firstAppView = null;
    secondAppView.setOnClickListener(null);
    secondAppView = null;
  }
}
