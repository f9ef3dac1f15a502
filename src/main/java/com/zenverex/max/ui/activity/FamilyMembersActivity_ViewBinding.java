/*
 * Butter Knife binding for FamilyMembersActivity. The constructor finds each view under `source`,
 * casts it and stores it in the activity's field. For six clickable views it also attaches a
 * debounced listener that forwards to onOptionClick and keeps a reference to that view. unbind
 * clears the activity fields, detaches those listeners and drops the references; calling it a
 * second time throws.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class FamilyMembersActivity_ViewBinding implements Unbinder {
  private FamilyMembersActivity target;

  /**
   * The six View fields exist only so that unbind can remove the click listeners it attached.
   */
  private View paidLinkView;

  private View membersLinkView;

  private View actionButtonView;

  private View adsLinkView;

  private View addIconView;

  private View closeView;

  @UiThread
  public FamilyMembersActivity_ViewBinding(FamilyMembersActivity target) {
    // The default source is the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMembersActivity_ViewBinding(final FamilyMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and castView throws if
    // the view is not the expected type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.dEfJ, "field 'fbe2h' and method 'fbycg'");
    target.firstLinkText = Utils.castView(view, R.id.dEfJ, "", TextView.class);
    paidLinkView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onOptionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbqi, "");
    target.joinText = Utils.castView(view, R.id.dbqi, "", TextView.class);
    membersLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhGB, "field 'fanpb' and method 'fbycg'");
    target.actionButton = Utils.castView(view, R.id.dhGB, "field 'fanpb'", TextView.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dasr, "");
    target.secondLinkText = Utils.castView(view, R.id.dasr, "", TextView.class);
    adsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no extra reference here.
    target.memberListContainer = Utils.findRequiredViewAsType(source, R.id.ddcS, "field 'fansf'", LinearLayout.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.dGFS, "field 'fbaie'", LinearLayout.class);
    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.dAZt, "", RecyclerView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfwy, "field 'fachx'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.dfwg, "", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dFzO, "", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ddoP, "field 'fbpz0' and method 'fbycg'");
    target.addIconView = Utils.castView(view, R.id.ddoP, "", IconView.class);
    addIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    // The dgBi view is wired only for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.dgBi, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMembersActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the activity's null checks on refreshLayout, loadingLayout and
    // accountAdapter guard against in late callbacks.
    target.firstLinkText = null;
    target.joinText = null;
    target.actionButton = null;
    target.secondLinkText = null;
    target.memberListContainer = null;
    target.emptyStateView = null;
    target.memberRecycler = null;
    target.footerText = null;
    target.titleText = null;
    target.descText = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.addIconView = null;

    paidLinkView.setOnClickListener(null);
    paidLinkView = null;
    membersLinkView.setOnClickListener(null);
    membersLinkView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    adsLinkView.setOnClickListener(null);
    adsLinkView = null;
    addIconView.setOnClickListener(null);
    addIconView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
