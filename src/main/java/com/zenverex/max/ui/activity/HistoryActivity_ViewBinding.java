/*
 * Binds the views of a HistoryActivity layout into the activity's fields, wires four clickable
 * views to its onViewClicked method, and undoes both on unbind. The constructor looks up each view
 * by id under a source view. For the one-argument form that source is the window's decor view, so
 * the layout must already be set when it runs. Three of the clickable views are also stored in
 * text fields; the fourth is kept only here so its listener can be removed. unbind works once,
 * since a second call finds target null and throws.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and cleared in unbind, where
   * null marks the bindings as released.
   */
  private HistoryActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners. firstView, secondView and thirdView
   * are the movies, anime and TV delete texts in that order; fourthView is the view with id dcrX,
   * which has no field on the activity.
   */
  private View firstView;

  private View secondView;

  private View thirdView;

  private View fourthView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity binder) {
    // Uses the decor view as the search root, so every id must be reachable from the activity's
    // window.
    this(binder, binder.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity binder = target;
    if (binder == null) {
      throw new IllegalStateException("");
    }

    // Clearing target first makes any later unbind call throw at the check above.
    target = null;

    binder.headerTitleText = null;
    binder.emptyImage = null;
    binder.moviesHintText = null;
    binder.moviesDeleteText = null;
    binder.animeDeleteText = null;
    binder.moviesRecycler = null;
    binder.tvTitleText = null;
    binder.animeHintText = null;
    binder.tvDeleteText = null;
    binder.tvRecycler = null;
    binder.animeRecycler = null;
    binder.animeSection = null;
    binder.bannerContainer = null;
    binder.adContainer = null;
    binder.vipCard = null;

    // Listeners are detached before the references are dropped, so these views stop calling back
    // into the released activity.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    fourthView.setOnClickListener(null);
    fourthView = null;
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity binder, View source) {
    this.target = binder;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout and the field types must stay in step.
    binder.headerTitleText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    binder.emptyImage = Utils.findRequiredViewAsType(source, R.id.dhCZ, "", ImageView.class);
    binder.moviesHintText = Utils.findRequiredViewAsType(source, R.id.dfyE, "", TextView.class);
    // Clickable views are first found as a plain View, then cast for the field, then given a
    // listener; the debouncing listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.deST, "");
    binder.moviesDeleteText = Utils.castView(view, R.id.deST, "", TextView.class);
    this.firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All four listeners call the same handler, which must tell them apart by the clicked
        // view's id.
        binder.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfZf, "");
    binder.animeDeleteText = Utils.castView(view, R.id.dfZf, "", TextView.class);
    this.secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        binder.onViewClicked(view);
      }
    });
    binder.moviesRecycler = Utils.findRequiredViewAsType(source, R.id.dcuG, "", RecyclerView.class);
    binder.tvTitleText = Utils.findRequiredViewAsType(source, R.id.dbHb, "", TextView.class);
    binder.animeHintText = Utils.findRequiredViewAsType(source, R.id.dhUK, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dEZS, "");
    binder.tvDeleteText = Utils.castView(view, R.id.dEZS, "", TextView.class);
    this.thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        binder.onViewClicked(view);
      }
    });
    binder.tvRecycler = Utils.findRequiredViewAsType(source, R.id.dcrf, "", RecyclerView.class);
    binder.animeRecycler = Utils.findRequiredViewAsType(source, R.id.dfGY, "", RecyclerView.class);
    binder.animeSection = Utils.findRequiredViewAsType(source, R.id.dGmc, "", RelativeLayout.class);
    binder.bannerContainer = Utils.findRequiredViewAsType(source, R.id.dcGY, "", LinearLayout.class);
    binder.adContainer = Utils.findRequiredViewAsType(source, R.id.dhmo, "", FrameLayout.class);
    binder.vipCard = Utils.findRequiredViewAsType(source, R.id.daou, "", CardView.class);
    // This view only gets a click listener and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.dcrX, "");
    this.fourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        binder.onViewClicked(view);
      }
    });
  }
}
