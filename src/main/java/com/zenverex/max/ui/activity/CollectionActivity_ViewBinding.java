/*
 * Connects CollectionActivity's five annotated view fields to views found in a source tree and
 * routes the back button's clicks to onBackClick. Lookups use Utils.findRequiredView and
 * findRequiredViewAsType, which fail when an id is missing or has the wrong type. unbind reverses
 * the work once: it drops the target, nulls the fields and removes the listener. A second call
 * throws IllegalStateException.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View backButtonView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    target.dividerView = Utils.findRequiredViewAsType(source, R.id.dFbw, "field 'fawgh'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dbyk, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dchx, "", ViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    target.llAdContainer = Utils.findRequiredViewAsType(source, R.id.dcGY, "field 'farac'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.dcrX, "");
    backButtonView = view;
    // The debouncing wrapper filters rapid repeat taps and passes the clicked view on; onBackClick
    // then checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.dividerView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.titleText = null;
    target.llAdContainer = null;

    // Removing the listener drops the anonymous class that holds the target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
