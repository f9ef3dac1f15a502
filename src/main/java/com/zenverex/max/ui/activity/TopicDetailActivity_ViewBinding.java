/*
 * Fills TopicDetailActivity's sixteen view fields from a source view tree. It sends clicks from
 * ten views (the retry button, the three icons, the five type labels and an unnamed back view) to
 * the single method onTabClick. Every listener forwards the clicked view, so onTabClick has to
 * tell the sources apart by view id. Each clickable view is also kept in one of the ten fields
 * below so unbind can detach its listener. unbind then drops the target and nulls all fields, and
 * it throws IllegalStateException if called a second time.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * These fields hold the clickable views in the order they are bound; each has a listener that
   * unbind removes.
   */
  private View firstView;

  private View secondView;

  private View thirdView;

  private View fourthView;

  private View fifthView;

  private View sixthView;

  private View seventhView;

  private View eighthView;

  private View ninthView;

  private View tenthView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView finds it, castView converts it to
    // the field's type, and the same reference is kept for unbind.
    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.dape, "", RecyclerView.class);
    // The retry button is both a field and a click source, so its taps also reach onTabClick.
    view = Utils.findRequiredView(source, R.id.dCKp, "");
    target.btnRetry = Utils.castView(view, R.id.dCKp, "", Button.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // These containers are bound without listeners and need only their fields nulled on unbind.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.llAdContainer = Utils.findRequiredViewAsType(source, R.id.dcGY, "", LinearLayout.class);
    target.flHeaderContainer = Utils.findRequiredViewAsType(source, R.id.dChK, "", FrameLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.dAIS, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbWK, "");
    target.ivFilterIcon = Utils.castView(view, R.id.dbWK, "", IconView.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddIz, "field 'fb5k0' and method 'fayzu'");
    target.ivCollectIcon = Utils.castView(view, R.id.ddIz, "field 'fb5k0'", IconView.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddgM, "field 'fbasa' and method 'fayzu'");
    target.ivShareIcon = Utils.castView(view, R.id.ddgM, "field 'fbasa'", IconView.class);
    fourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The app bar is bound for the activity's use only and takes no click handling here.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dDpo, "", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.daXq, "field 'facyp' and method 'fayzu'");
    target.tvTypeOne = Utils.castView(view, R.id.daXq, "field 'facyp'", TextView.class);
    fifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daYM, "");
    target.tvTypeTwo = Utils.castView(view, R.id.daYM, "", TextView.class);
    sixthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dayo, "field 'fafp0' and method 'fayzu'");
    target.tvTypeThree = Utils.castView(view, R.id.dayo, "", TextView.class);
    seventhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daxP, "");
    target.tvTypeFour = Utils.castView(view, R.id.daxP, "", TextView.class);
    eighthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daWv, "");
    target.tvTypeFive = Utils.castView(view, R.id.daWv, "", TextView.class);
    ninthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // This view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.dcrX, "");
    tenthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so the second unbind call fails at the check above.
    this.target = null;

    target.rvList = null;
    target.btnRetry = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.llAdContainer = null;
    target.flHeaderContainer = null;
    target.tvTitleBar = null;
    target.ivFilterIcon = null;
    target.ivCollectIcon = null;
    target.ivShareIcon = null;
    target.appBarLayout = null;
    target.tvTypeOne = null;
    target.tvTypeTwo = null;
    target.tvTypeThree = null;
    target.tvTypeFour = null;
    target.tvTypeFive = null;

    // Removing each listener drops the anonymous click class that captured the target.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    fourthView.setOnClickListener(null);
    fourthView = null;
    fifthView.setOnClickListener(null);
    fifthView = null;
    sixthView.setOnClickListener(null);
    sixthView = null;
    seventhView.setOnClickListener(null);
    seventhView = null;
    eighthView.setOnClickListener(null);
    eighthView = null;
    ninthView.setOnClickListener(null);
    ninthView = null;
    tenthView.setOnClickListener(null);
    tenthView = null;
  }
}
