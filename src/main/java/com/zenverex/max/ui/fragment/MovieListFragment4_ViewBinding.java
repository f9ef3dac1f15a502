/*
 * Connects MovieListFragment4's annotated fields to views in the inflated layout and wires the
 * retry button to onRetryClick. unbind clears them again. The constructor needs the layout already
 * inflated, since each lookup requires its view to exist.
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

public class MovieListFragment4_ViewBinding implements Unbinder {
  private MovieListFragment4 target;

  private View retryView;

  @UiThread
  public MovieListFragment4_ViewBinding(final MovieListFragment4 target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.movieListView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    // Kept so that unbind can still detach the listener after the fields are cleared.
    retryView = view;
    // The debouncing listener ignores quick repeated clicks, so a double tap starts only one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.daZh, "");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddJr, "", TextView.class);
    target.headerDivider = Utils.findRequiredView(source, R.id.dcvE, "");
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.ddzv, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment4 target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.movieListView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    target.titleText = null;
    target.headerDivider = null;
    target.headerContainer = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
