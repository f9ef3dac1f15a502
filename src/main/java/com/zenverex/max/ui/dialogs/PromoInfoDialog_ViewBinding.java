/*
 * Connects PromoInfoDialog's view fields to views found in the dialog window, and routes the
 * clicks of five of them to the dialog's onClick. Each required lookup throws if the view is
 * missing, and the description text goes into that error. The constructor fills the target's
 * fields and keeps the clickable views. unbind must run at most once: it nulls the fields and
 * removes the listeners.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class PromoInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PromoInfoDialog target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View detailView;

  private View cancelView;

  private View containerClickView;

  private View primaryButtonView;

  private View extraButtonView;

  @UiThread
  public PromoInfoDialog_ViewBinding(PromoInfoDialog target) {
    // Searches the dialog's decor view, so the dialog's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoInfoDialog_ViewBinding(final PromoInfoDialog target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once and then cast, so one instance serves as both the field
    // value and the listener holder.
    view = Utils.findRequiredView(source, R.id.dBWw, "field 'fbevb' and method 'onClick'");
    target.detailLayout = Utils.castView(view, R.id.dBWw, "", RelativeLayout.class);
    detailView = view;
    // The debouncing listener drops a second click that comes in before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and type-checked in one step; a view of the wrong class throws
    // here as well.
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dECn, "", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.dfEa, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dFcT, "", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ddjD, "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dhZI, "field 'fbces' and method 'onClick'");
    target.containerView = Utils.castView(view, R.id.dhZI, "field 'fbces'", RelativeLayout.class);
    containerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dBdg, "", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.dBjx, "", ImageView.class);
    target.leftBadge = Utils.findRequiredViewAsType(source, R.id.dGHd, "", IconView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dbaP, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dGNN, "field 'fbexw' and method 'onClick'");
    target.primaryButton = Utils.castView(view, R.id.dGNN, "", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.daMy, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhYB, "field 'fbe4z' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.dhYB, "", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dctx, "field 'fbfrz' and method 'onClick'");
    target.extraButtonText = Utils.castView(view, R.id.dctx, "", TextView.class);
    extraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightBadge = Utils.findRequiredViewAsType(source, R.id.dfeS, "", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoInfoDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.detailLayout = null;
    target.logoImage = null;
    target.nameText = null;
    target.descriptionText = null;
    target.listView = null;
    target.containerView = null;
    target.coverImage = null;
    target.backgroundImage = null;
    target.leftBadge = null;
    target.headerText = null;
    target.primaryButton = null;
    target.countdownText = null;
    target.cancelText = null;
    target.extraButtonText = null;
    target.rightBadge = null;

    // Removing the listeners drops their references to the dialog, and the fields are nulled
    // afterwards.
    detailView.setOnClickListener(null);
    detailView = null;
    containerClickView.setOnClickListener(null);
    containerClickView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    extraButtonView.setOnClickListener(null);
    extraButtonView = null;
  }
}
