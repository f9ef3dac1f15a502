/*
 * Looks up GuideDialog's annotated views, stores them in its fields, and routes clicks on the info
 * area, install button and cancel text to onGuideClicked; unbind() reverses this. Each lookup is
 * required, so a missing id or a view of another type throws, naming the field in the message.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

/**
 * Keeps its own references to the three clickable views so unbind() can clear their listeners
 * after the dialog's fields are nulled.
 */
public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  private View viewInfoParent;

  private View viewInstall;

  private View viewCancel;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dBWw, "field 'iv_guide_info_parent' and method 'fakbf'");
    target.iv_guide_info_parent = Utils.castView(view, R.id.dBWw, "field 'iv_guide_info_parent'", RelativeLayout.class);
    viewInfoParent = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The handler passes the view on so
    // onGuideClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClicked(v);
      }
    });
    target.iv_guide_logo_cover = Utils.findRequiredViewAsType(source, R.id.dECn, "field 'iv_guide_logo_cover'", ImageView.class);
    target.guide_title = Utils.findRequiredViewAsType(source, R.id.dfEa, "field 'guide_title'", TextView.class);
    target.guide_desc = Utils.findRequiredViewAsType(source, R.id.dFcT, "field 'guide_desc'", TextView.class);
    target.guide_list = Utils.findRequiredViewAsType(source, R.id.ddjD, "field 'guide_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dGNN, "field 'bt_install' and method 'fakbf'");
    target.bt_install = Utils.castView(view, R.id.dGNN, "field 'bt_install'", Button.class);
    viewInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhYB, "field 'bt_cancel' and method 'fakbf'");
    target.bt_cancel = Utils.castView(view, R.id.dhYB, "field 'bt_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDialog target = this.target;
    // A second unbind() throws, because target is cleared first and the check sees null on any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide_info_parent = null;
    target.iv_guide_logo_cover = null;
    target.guide_title = null;
    target.guide_desc = null;
    target.guide_list = null;
    target.bt_install = null;
    target.bt_cancel = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous handlers.
    viewInfoParent.setOnClickListener(null);
    viewInfoParent = null;
    viewInstall.setOnClickListener(null);
    viewInstall = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
