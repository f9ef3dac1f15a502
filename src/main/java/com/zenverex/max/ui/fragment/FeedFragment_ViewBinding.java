/*
 * Looks up the fragment's views in an inflated layout, stores them in the fragment's fields, and
 * sends clicks on the action button to onActionButtonClick(). All binding happens in the
 * constructor. unbind() clears those fields and the click listener and works once per binding. The
 * binding keeps its own reference to the button view so it can still detach the listener after the
 * fragment's field is cleared.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.FeedRecyclerView;
import com.zenverex.max.ui.widget.IconView;

public class FeedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value marks this binding as already cleared.
   */
  private FeedFragment target;

  /**
   * Kept apart from target.actionButton because unbind() nulls that field before it removes the
   * listener.
   */
  private View actionButtonView;

  @UiThread
  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, so every view bound here must
    // exist in the inflated layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "field 'fbyoa'", SmartRefreshLayout.class);
    // The view at R.id.dEBw must be a FeedRecyclerView here; any other type in the layout makes
    // this lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", FeedRecyclerView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    target.iconView = Utils.findRequiredViewAsType(source, R.id.datV, "field 'faor8'", IconView.class);
    View view;
    // One lookup supplies both the field and the click target, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.actionButton = Utils.castView(view, R.id.dCKp, "field 'fbvni'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind() on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.iconView = null;
    target.actionButton = null;

    // The listener holds a reference to the fragment, so clearing it stops the button from keeping
    // the fragment reachable.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
