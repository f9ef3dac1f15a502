/*
 * Binds MovieScreenFragment's views from an inflated layout into its fields: a filter bar, a
 * refresh layout, a list, loading and empty views, and a retry button whose debounced clicks call
 * onRetryClick(). It also binds five filter tabs (order, genre, pub, country, type), each with a
 * matching text label and icon. The constructor does all binding at once, and unbind() reverses it
 * once. The binding keeps the button view separately so the listener can be removed after the
 * fragment's fields are nulled.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class MovieScreenFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind(), so a null value here means the bindings are already cleared.
   */
  private MovieScreenFragment target;

  /**
   * The only view this class tracks itself. unbind() needs it to detach the click listener.
   */
  private View actionButtonView;

  @UiThread
  public MovieScreenFragment_ViewBinding(final MovieScreenFragment target, View source) {
    this.target = target;

    target.filterBar = Utils.findRequiredViewAsType(source, R.id.dBQn, "field 'fbw70'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "field 'fbyoa'", SmartRefreshLayout.class);
    // Unlike FeedFragment_ViewBinding, this binds the list as a plain RecyclerView, so any
    // RecyclerView subclass in the layout passes the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    // Taken as an untyped View, so the layout may use any widget at this id.
    target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    View view;
    // If this id is missing, construction throws before the listener or any later field is set.
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.retryButton = Utils.castView(view, R.id.dCKp, "field 'fbvni'", Button.class);
    actionButtonView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls onRetryClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    // The empty view has its own id, separate from the loading view bound above.
    target.emptyView = Utils.findRequiredView(source, R.id.daZh, "field 'fa3ef'");
    // Tabs, labels and icons are bound as three parallel groups of five. Each tab's text and icon
    // share its position in its group.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.dbxT, "field 'fak6z'", LinearLayout.class);
    target.genreTab = Utils.findRequiredViewAsType(source, R.id.daeH, "field 'faek8'", LinearLayout.class);
    target.pubTab = Utils.findRequiredViewAsType(source, R.id.dbZi, "field 'fbcfs'", LinearLayout.class);
    target.countryTab = Utils.findRequiredViewAsType(source, R.id.dHJV, "field 'fchfq'", LinearLayout.class);
    target.typeTab = Utils.findRequiredViewAsType(source, R.id.dgxa, "field 'fac3s'", LinearLayout.class);
    target.orderText = Utils.findRequiredViewAsType(source, R.id.dFPi, "field 'fa1je'", TextView.class);
    target.genreText = Utils.findRequiredViewAsType(source, R.id.dEZd, "field 'faxia'", TextView.class);
    target.pubText = Utils.findRequiredViewAsType(source, R.id.ddCr, "field 'fbzao'", TextView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.dHLo, "field 'fbc64'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.dCdV, "field 'fboip'", TextView.class);
    // The icon fields follow the same five-tab order as the text fields above.
    target.orderIconOne = Utils.findRequiredViewAsType(source, R.id.dhEv, "field 'fa1br'", ImageView.class);
    target.genreIcon = Utils.findRequiredViewAsType(source, R.id.dgPM, "field 'fa80a'", ImageView.class);
    target.pubIcon = Utils.findRequiredViewAsType(source, R.id.dGYq, "field 'fa1zk'", ImageView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.dfTS, "field 'fa4zh'", ImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.dEEU, "field 'fb3qp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieScreenFragment target = this.target;
    // Calling unbind() twice throws here. The fragment must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step fails, this binding counts as
    // unbound.
    this.target = null;

    target.filterBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    target.orderTab = null;
    target.genreTab = null;
    target.pubTab = null;
    target.countryTab = null;
    target.typeTab = null;
    target.orderText = null;
    target.genreText = null;
    target.pubText = null;
    target.countryText = null;
    target.typeText = null;
    target.orderIconOne = null;
    target.genreIcon = null;
    target.pubIcon = null;
    target.countryIcon = null;
    target.typeIcon = null;

    // Removes the listener that captured the fragment, so the button no longer keeps the fragment
    // reachable.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
