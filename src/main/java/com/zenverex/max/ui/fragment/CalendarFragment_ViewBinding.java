/*
 * Binds the CalendarFragment layout. The constructor finds each required view by id, stores it in
 * the fragment's fields, and sends clicks on the prev, next and reload views to onNavigationClick
 * through debounced listeners. unbind reverses this by clearing the fields and listeners, and it
 * may be called only once per binding.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared; the reload view has no field in the fragment.
   */
  private View viewPrev;

  private View viewNext;

  private View viewReload;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id used here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.dAfh, "", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    target.contentLayout = Utils.findRequiredView(source, R.id.daZh, "");
    // The prev view is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.dfXu, "field 'faflr' and method 'fbjj4'");
    target.prevButton = Utils.castView(view, R.id.dfXu, "field 'faflr'", TextView.class);
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfyG, "field 'faeve' and method 'fbjj4'");
    target.nextButton = Utils.castView(view, R.id.dfyG, "field 'faeve'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationClick(v);
      }
    });
    target.timeView = Utils.findRequiredViewAsType(source, R.id.dbfI, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCKp, "method 'fbjj4'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataRecyclerView = null;
    target.calendarRecyclerView = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.prevButton = null;
    target.nextButton = null;
    target.timeView = null;

    // Removing the listeners drops the views' references to the fragment through them.
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
