/*
 * Binds MessageListActivity's views by id into its fields and routes six clickable views to
 * onViewClicked through debouncing listeners; unbind reverses both steps. The back and tip-close
 * views have no field in the activity, so they are kept only here so that their listeners can be
 * cleared.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to detect a second unbind.
   */
  private MessageListActivity target;

  private View editIconView;

  private View settingTextView;

  private View selectAllTextView;

  private View deleteTextView;

  private View backView;

  private View closeTipView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set.
   */
  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhCZ, "");
    target.editIcon = Utils.castView(view, R.id.dhCZ, "", IconView.class);
    editIconView = view;
    // The debouncing listener ignores further clicks on any bound view until the current click has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editBar = Utils.findRequiredViewAsType(source, R.id.dCPd, "", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dCSi, "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dHct, "field 'faggi' and method 'fbycg'");
    target.settingText = Utils.castView(view, R.id.dHct, "field 'faggi'", TextView.class);
    settingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.dHCk, "", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.dDlk, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dfGC, "field 'fb8bl' and method 'fbycg'");
    target.selectAllText = Utils.castView(view, R.id.dfGC, "", TextView.class);
    selectAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAsi, "field 'fbf9u' and method 'fbycg'");
    target.deleteText = Utils.castView(view, R.id.dAsi, "", TextView.class);
    deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dBrI, "", RelativeLayout.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.dDqG, "field 'fair3'", IconView.class);
    // The back view is bound for its click only; onViewClicked finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.dcrX, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAxz, "");
    closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any activity code that runs after unbind would hit a
    // NullPointerException on these views.
    target.titleText = null;
    target.editIcon = null;
    target.editBar = null;
    target.recyclerView = null;
    target.settingText = null;
    target.emptyText = null;
    target.tipLayout = null;
    target.selectAllText = null;
    target.deleteText = null;
    target.loadingLayout = null;
    target.backIcon = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    editIconView.setOnClickListener(null);
    editIconView = null;
    settingTextView.setOnClickListener(null);
    settingTextView = null;
    selectAllTextView.setOnClickListener(null);
    selectAllTextView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeTipView.setOnClickListener(null);
    closeTipView = null;
  }
}
