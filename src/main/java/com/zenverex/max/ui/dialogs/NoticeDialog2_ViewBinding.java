/*
 * Binds NoticeDialog2's six views and three click targets: the later button runs onDetailsClick,
 * the link text runs onOkClick, and the dhSW view runs onCloseClick. unbind() reverses every field
 * assignment and listener.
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

public class NoticeDialog2_ViewBinding implements Unbinder {
  private NoticeDialog2 target;

  private View laterView;

  private View linkView;

  private View closeView;

  @UiThread
  public NoticeDialog2_ViewBinding(NoticeDialog2 target) {
    // The decor view is the search root, so the dialog's content must already be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog2_ViewBinding(final NoticeDialog2 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout change surfaces here rather than as a later null.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.dHGU, "field 'faong'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
    View view;
    // The later and link views are both fields and click targets, so each is found once and cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.dbUu, "field 'fab3h' and method 'fbhbw'");
    target.laterButton = Utils.castView(view, R.id.dbUu, "", TextView.class);
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onDetailsClick is the only handler that leads to the listener's onDecline.
        target.onDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dcAx, "field 'faz6n' and method 'fa53l'");
    target.linkText = Utils.castView(view, R.id.dcAx, "", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    target.bannerIcon = Utils.findRequiredViewAsType(source, R.id.ddlU, "", IconView.class);
    // dhSW is click-only; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.dhSW, "method 'fa4sb'");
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
    NoticeDialog2 target = this.target;
    // Makes a second unbind() throw rather than run again on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.phoneText = null;
    target.bodyText = null;
    target.laterButton = null;
    target.linkText = null;
    target.bannerIcon = null;

    laterView.setOnClickListener(null);
    laterView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
