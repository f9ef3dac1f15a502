/*
 * Connects the activity's annotated fields and click handler to views found in the layout. The
 * constructor finds each view by id under the source view and writes it into the matching field.
 * For seven ids it also installs a debouncing click listener that forwards to onViewClick. The
 * clicked views are kept in fields so that unbind can remove their listeners. unbind nulls every
 * activity field and clears those listeners; it may run only once per instance.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private MessageCenterActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can detach it without
   * looking the view up again.
   */
  private View view2131363173;

  private View view2131363643;

  private View view2131362471;

  private View view2131362173;

  private View view2131362178;

  private View view2131363347;

  private View view2131362856;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or the view has the wrong type, and the
    // quoted description is used in that error's message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dEtc, "field 'fav3e'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhCZ, "field 'fbczr' and method 'fbycg'");
    target.resetIcon = Utils.castView(view, R.id.dhCZ, "field 'fbczr'", IconView.class);
    view2131363643 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches onViewClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.dCPd, "field 'fchrp'", LinearLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.dCSi, "field 'fbfoq'", RecyclerView.class);
    target.selectAllLayout = Utils.findRequiredViewAsType(source, R.id.dhLP, "field 'fbani'", LinearLayout.class);
    target.selectAllIcon = Utils.findRequiredViewAsType(source, R.id.dAjD, "field 'fbh78'", IconView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dDZd, "field 'fawpv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dDkd, "field 'fbexv' and method 'fbycg'");
    target.deleteText = Utils.castView(view, R.id.dDkd, "field 'fbexv'", TextView.class);
    view2131362471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deXl, "field 'faipf' and method 'fbycg'");
    target.markReadText = Utils.castView(view, R.id.deXl, "field 'faipf'", TextView.class);
    view2131363347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHct, "field 'faggi' and method 'fbycg'");
    target.helpText = Utils.castView(view, R.id.dHct, "field 'faggi'", TextView.class);
    view2131362856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.dHCk, "field 'fbfjv'", TextView.class);
    target.networkBanner = Utils.findRequiredViewAsType(source, R.id.dDlk, "field 'fbznb'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.dcGY, "field 'farac'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dAuV, "field 'fabqn' and method 'fbycg'");
    target.noticeBanner = Utils.castView(view, R.id.dAuV, "field 'fabqn'", RelativeLayout.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commentBox = Utils.findRequiredView(source, R.id.dadH, "field 'fbsof'");
    target.commentBoxText = Utils.findRequiredViewAsType(source, R.id.ddxb, "field 'fb828'", TextView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dhrI, "field 'fbqpo'", IconView.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.dDqG, "field 'fair3'", IconView.class);
    // This id and dAxz get only a click listener and no field, because the activity keeps no
    // reference to those views.
    view = Utils.findRequiredView(source, R.id.dcrX, "method 'fbycg'");
    view2131363173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAxz, "method 'fbycg'");
    view2131362178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second call throws rather than clearing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.resetIcon = null;
    target.bottomBar = null;
    target.messageList = null;
    target.selectAllLayout = null;
    target.selectAllIcon = null;
    target.subtitleText = null;
    target.deleteText = null;
    target.markReadText = null;
    target.helpText = null;
    target.emptyText = null;
    target.networkBanner = null;
    target.bannerContainer = null;
    target.noticeBanner = null;
    target.commentBox = null;
    target.commentBoxText = null;
    target.headerIcon = null;
    target.helpIcon = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer calls into the activity.
    view2131363643.setOnClickListener(null);
    view2131363643 = null;
    view2131362471.setOnClickListener(null);
    view2131362471 = null;
    view2131363347.setOnClickListener(null);
    view2131363347 = null;
    view2131362856.setOnClickListener(null);
    view2131362856 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131363173.setOnClickListener(null);
    view2131363173 = null;
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
  }
}
