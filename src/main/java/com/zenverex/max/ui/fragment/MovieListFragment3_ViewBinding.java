/*
 * Fills MovieListFragment3's four view fields from the inflated layout and routes clicks on the
 * retry button to onRetryClick. unbind reverses this and may run only once per binding.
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

public class MovieListFragment3_ViewBinding implements Unbinder {
  private MovieListFragment3 target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's field has been
   * cleared.
   */
  private View retryButtonView;

  @UiThread
  public MovieListFragment3_ViewBinding(final MovieListFragment3 fragment, View source) {
    this.target = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.dape, "field 'fanif'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    fragment.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    retryButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onRetryClick();
      }
    });
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    fragment.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment3 target = this.target;
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.retryButton = null;
    target.refreshLayout = null;
    target.loadingLayout = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
