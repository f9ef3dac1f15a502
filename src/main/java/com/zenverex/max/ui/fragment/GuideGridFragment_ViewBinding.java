/*
 * Looks up GuideGridFragment's views by id: the refresh layout, recycler, loading and empty views,
 * retry button, title, card and icon. It fails fast, naming the quoted field, when a required view
 * is missing or mistyped. The retry button is both stored and wired to onReloadClick through a
 * debouncing listener. unbind clears every field and the listener, and throws if called twice.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class GuideGridFragment_ViewBinding implements Unbinder {
  private GuideGridFragment target;

  /**
   * Held separately from retryButton so unbind can still detach the listener after the field is
   * nulled.
   */
  private View retryView;

  @UiThread
  public GuideGridFragment_ViewBinding(final GuideGridFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "field 'fbyoa'", SmartRefreshLayout.class);
    target.guideRecycler = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    // loadingView and emptyView are bound as plain View, so no type check is done for them.
    target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a Button, failing with the field description otherwise.
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.retryButton = Utils.castView(view, R.id.dCKp, "field 'fbvni'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.onReloadClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.daZh, "field 'fa3ef'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dbuf, "field 'fbeq0'", TextView.class);
    target.linkCard = Utils.findRequiredViewAsType(source, R.id.dACR, "field 'fbfxi'", CardView.class);
    target.iv_plaidd = Utils.findRequiredViewAsType(source, R.id.dHkM, "field 'iv_plaidd'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideGridFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.guideRecycler = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    target.titleText = null;
    target.linkCard = null;
    target.iv_plaidd = null;

    // Detaching the listener releases the captured reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
