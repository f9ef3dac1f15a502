/*
 * Binds DetailActivity's views by id into the activity's fields and wires nine clickable views to
 * a single handler, target.onButtonClick. The constructor finds each view, casts it to its field
 * type, assigns it and, for clickable views, keeps the plain View and attaches a debouncing
 * listener. unbind reverses this: it clears the target, nulls every field, then removes the
 * listeners. It must be called at most once per binding.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DetailActivity target;

  /**
   * The clickable views are kept here apart from the target's fields, so unbind can still reach
   * them to detach listeners after the target fields are nulled.
   */
  private View primaryButtonView;

  private View backButtonView;

  private View cartButtonView;

  private View filterButtonView;

  private View sortButtonView;

  private View shareButtonView;

  private View favoriteButtonView;

  private View reportButtonView;

  private View moreButtonView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity
   * hierarchy; the content view must already be set or the required lookups throw.
   */
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast to the field type,
    // remembered in its *View field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the string argument only feeds that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dape, "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dCKp, "");
    target.primaryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    primaryButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable, posted
    // to the main thread, runs, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared handler can tell the nine buttons apart by its id.
        target.onButtonClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.dcGY, "", LinearLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.dChK, "", FrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dAIS, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dFPi, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dEZd, "field 'faxia'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.ddCr, "", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.dHLo, "field 'fbc64'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dhEv, "", ImageView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.dgPM, "field 'fa80a'", ImageView.class);
    target.badgeImage = Utils.findRequiredViewAsType(source, R.id.dGYq, "", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.dfTS, "", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dcrX, "");
    // castView throws at bind time if the view at this id is not an ImageView, unlike the later
    // buttons, which are cast to IconView.
    target.backButton = Utils.castView(view, R.id.dcrX, "", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCRq, "");
    // Because the widget type is checked here, changing it in the layout fails immediately on bind
    // rather than later on use.
    target.cartButton = Utils.castView(view, R.id.dCRq, "", IconView.class);
    cartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbWK, "");
    target.filterButton = Utils.castView(view, R.id.dbWK, "", IconView.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddIz, "field 'fb5k0' and method 'fayzu'");
    target.sortButton = Utils.castView(view, R.id.ddIz, "field 'fb5k0'", IconView.class);
    sortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddgM, "field 'fbasa' and method 'fayzu'");
    target.shareButton = Utils.castView(view, R.id.ddgM, "field 'fbasa'", IconView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAuF, "field 'fb22h' and method 'fayzu'");
    target.favoriteButton = Utils.castView(view, R.id.dAuF, "field 'fb22h'", IconView.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dGIS, "field 'fbbf4' and method 'fayzu'");
    target.reportButton = Utils.castView(view, R.id.dGIS, "", IconView.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgHx, "");
    target.moreButton = Utils.castView(view, R.id.dgHx, "", IconView.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.dbxT, "", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.daeH, "", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.dbZi, "", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dHJV, "", LinearLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.dBQn, "field 'fbw70'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dDpo, "", AppBarLayout.class);
  }

  /**
   * Releases the bindings in three steps: it drops the target reference, nulls the target's view
   * fields, then detaches the click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the inflated view tree be collected even if the activity object is
    // still referenced elsewhere.
    target.recyclerView = null;
    target.primaryButton = null;
    target.topLayout = null;
    target.refreshLayout = null;
    target.listLayout = null;
    target.frameContainer = null;
    target.titleText = null;
    target.subtitleText = null;
    target.descriptionText = null;
    target.countText = null;
    target.infoText = null;
    target.coverImage = null;
    target.iconImage = null;
    target.badgeImage = null;
    target.backgroundImage = null;
    target.backButton = null;
    target.cartButton = null;
    target.filterButton = null;
    target.sortButton = null;
    target.shareButton = null;
    target.favoriteButton = null;
    target.reportButton = null;
    target.moreButton = null;
    target.actionLayout = null;
    target.toolbarLayout = null;
    target.bottomLayout = null;
    target.headerLayout = null;
    target.footerLayout = null;
    target.appBarLayout = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, from the
    // views that still hold them.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cartButtonView.setOnClickListener(null);
    cartButtonView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
