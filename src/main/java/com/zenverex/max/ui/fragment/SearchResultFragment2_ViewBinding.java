/*
 * Binds four views of a SearchResultFragment2 from an inflated root into its fields, and unbind
 * clears them again; unbind only works once per binding.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;

public class SearchResultFragment2_ViewBinding implements Unbinder {
  private SearchResultFragment2 target;

  @UiThread
  public SearchResultFragment2_ViewBinding(SearchResultFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // without one of these ids fails when binding rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dCMT, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", ViewPager.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.dCsw, "", LinearLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.dFjJ, "field 'fbays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes a second unbind throw instead of clearing the fields
    // again.
    SearchResultFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layoutSearch = null;
    target.tvSearchHint = null;
  }
}
