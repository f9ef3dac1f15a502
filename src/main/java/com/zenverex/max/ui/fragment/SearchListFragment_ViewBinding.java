/*
 * Connects SearchListFragment's view fields to views in its inflated layout and routes clicks on
 * the retry button to reloadFirstPage; unbind reverses all of this.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class SearchListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which uses that to detect a second
   * call.
   */
  private SearchListFragment target;

  /**
   * The retry button, kept only so unbind can remove its click listener.
   */
  private View sourceView;

  @UiThread
  public SearchListFragment_ViewBinding(final SearchListFragment target, View source) {
    this.target = target;

    target.filterBar = Utils.findRequiredViewAsType(source, R.id.dBQn, "field 'fbw70'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    View view;
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    // The same view is found once and then cast to Button, so the field and the click handler
    // share one lookup.
    target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadFirstPage();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.daZh, "");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
