/*
 * Binds the SettingsFragment layout. The constructor assigns the version text view and attaches
 * debounced click listeners, sending two views to onIgnoredClick and three to onMenuClick. Each
 * clickable view is kept in its own field so that unbind can detach its listener. unbind clears
 * the fragment's field and those listeners, and throws if the binding was already cleared.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View viewIgnoredFirst;

  private View viewIgnoredSecond;

  private View viewPolicy;

  private View viewTrack;

  private View viewWebPage;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or is not a TextView.
    target.cacheSizeView = Utils.findRequiredViewAsType(source, R.id.daRw, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBJH, "method 'fb8ji'");
    viewIgnoredFirst = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIgnoredClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDYo, "method 'fb8ji'");
    viewIgnoredSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIgnoredClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dGGp, "method 'fa13e'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfgk, "method 'fa13e'");
    viewTrack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgnH, "method 'fa13e'");
    viewWebPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // target becomes null on the first call, so a second call fails here instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheSizeView = null;

    // Detaching each listener drops that view's reference to the fragment.
    viewIgnoredFirst.setOnClickListener(null);
    viewIgnoredFirst = null;
    viewIgnoredSecond.setOnClickListener(null);
    viewIgnoredSecond = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewTrack.setOnClickListener(null);
    viewTrack = null;
    viewWebPage.setOnClickListener(null);
    viewWebPage = null;
  }
}
