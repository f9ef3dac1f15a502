/*
 * Binds MovieListFragment2's view fields to views in its layout by id, failing if a required view
 * is missing or has the wrong type. It routes retry button clicks through a debouncing listener to
 * onRetryClick. unbind clears every bound field and the listener, and may run only once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class MovieListFragment2_ViewBinding implements Unbinder {
  private MovieListFragment2 target;

  /**
   * Kept so unbind can detach the click listener from the retry button.
   */
  private View retryClickView;

  @UiThread
  public MovieListFragment2_ViewBinding(final MovieListFragment2 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    // The retry view is looked up once, used for both the retryButton field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    retryClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.daZh, "");
    target.filterTitleText = Utils.findRequiredViewAsType(source, R.id.ddJr, "", TextView.class);
    target.filterDivider = Utils.findRequiredView(source, R.id.dcvE, "");
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.ddzv, "", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MovieListFragment2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    target.filterTitleText = null;
    target.filterDivider = null;
    target.filterContainer = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
