/*
 * Connects MovieFilterFragment's filter bars, texts, icons, list, refresh layout, loading view,
 * empty view and retry button to views in the given root, and sends retry clicks to onRetryClick.
 * Every lookup is required and throws if the view is missing or of the wrong class, with the
 * description text in the message. unbind nulls all fields, removes the retry listener, and throws
 * if called a second time.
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

public class MovieFilterFragment_ViewBinding implements Unbinder {
  private MovieFilterFragment target;

  private View buttonView;

  /**
   * Takes the root view directly, unlike the dialog bindings, which find it in their window; it
   * must be the fragment's inflated layout.
   */
  @UiThread
  public MovieFilterFragment_ViewBinding(final MovieFilterFragment target, View source) {
    this.target = target;

    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.dBQn, "field 'fbw70'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    // The loading view and the empty view are bound as plain Views, so any view type with those
    // ids works.
    target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    View view;
    // The retry button is the only clickable binding and the only view kept besides target.
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    buttonView = view;
    // The debounced listener prevents a quick double tap from calling onRetryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.daZh, "");
    target.orderbyFilter = Utils.findRequiredViewAsType(source, R.id.dbxT, "", LinearLayout.class);
    target.genreFilter = Utils.findRequiredViewAsType(source, R.id.daeH, "", LinearLayout.class);
    target.pubdateFilter = Utils.findRequiredViewAsType(source, R.id.dbZi, "", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.dHJV, "", LinearLayout.class);
    target.g2Filter = Utils.findRequiredViewAsType(source, R.id.dgxa, "", LinearLayout.class);
    target.orderbyText = Utils.findRequiredViewAsType(source, R.id.dFPi, "", TextView.class);
    target.genreText = Utils.findRequiredViewAsType(source, R.id.dEZd, "field 'faxia'", TextView.class);
    target.pubdateText = Utils.findRequiredViewAsType(source, R.id.ddCr, "", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dHLo, "field 'fbc64'", TextView.class);
    target.g2Text = Utils.findRequiredViewAsType(source, R.id.dCdV, "", TextView.class);
    target.orderbyIcon = Utils.findRequiredViewAsType(source, R.id.dhEv, "", ImageView.class);
    target.genreIcon = Utils.findRequiredViewAsType(source, R.id.dgPM, "field 'fa80a'", ImageView.class);
    target.pubdateIcon = Utils.findRequiredViewAsType(source, R.id.dGYq, "", ImageView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dfTS, "", ImageView.class);
    target.g2Icon = Utils.findRequiredViewAsType(source, R.id.dEEU, "", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFilterFragment target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterContainer = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    target.orderbyFilter = null;
    target.genreFilter = null;
    target.pubdateFilter = null;
    target.tipLayout = null;
    target.g2Filter = null;
    target.orderbyText = null;
    target.genreText = null;
    target.pubdateText = null;
    target.headerText = null;
    target.g2Text = null;
    target.orderbyIcon = null;
    target.genreIcon = null;
    target.pubdateIcon = null;
    target.headerIcon = null;
    target.g2Icon = null;

    // Removing the listener drops the button's reference to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
