/*
 * Fills VipFragment's twelve view fields and attaches a debounced listener to three views, each of
 * which calls onOptionClick with the clicked view. Only the upgrade link is both a field and a
 * click target. The buy and close views exist here only as holders so that unbind can detach them,
 * which is why onOptionClick tells the three apart by id. unbind nulls the fields, removes the
 * three listeners, and throws if it is called a second time.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  private View upgradeTextViewHolder;

  private View buyButtonView;

  private View closeButtonView;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment fragment, View source) {
    this.target = fragment;

    // Each lookup fails at bind time when the id is missing or the view has a different type.
    // Renaming a layout id or changing a view class therefore needs a matching change here and in
    // the @BindView annotations.
    fragment.trialInfoText = Utils.findRequiredViewAsType(source, R.id.dGFA, "", TextView.class);
    fragment.priceText = Utils.findRequiredViewAsType(source, R.id.dhXg, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dcMd, "");
    fragment.upgradeTextView = Utils.castView(view, R.id.dcMd, "", TextView.class);
    upgradeTextViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onOptionClick(p0);
      }
    });
    fragment.benefitSevenText = Utils.findRequiredViewAsType(source, R.id.dedW, "", TextView.class);
    fragment.benefitEightText = Utils.findRequiredViewAsType(source, R.id.deCx, "", TextView.class);
    fragment.benefitThreeText = Utils.findRequiredViewAsType(source, R.id.dedA, "", TextView.class);
    fragment.benefitFourText = Utils.findRequiredViewAsType(source, R.id.decP, "", TextView.class);
    fragment.benefitFiveText = Utils.findRequiredViewAsType(source, R.id.deCk, "", TextView.class);
    fragment.benefitSixText = Utils.findRequiredViewAsType(source, R.id.deBZ, "", TextView.class);
    fragment.benefitOneText = Utils.findRequiredViewAsType(source, R.id.dHGU, "", TextView.class);
    fragment.benefitTwoText = Utils.findRequiredViewAsType(source, R.id.dHgq, "", TextView.class);
    fragment.headerImage = Utils.findRequiredViewAsType(source, R.id.debj, "", IconView.class);
    // The buy view has no fragment field; onOptionClick reaches it only by its id.
    view = Utils.findRequiredView(source, R.id.dccm, "");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhSW, "");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onOptionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // Thrown on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.trialInfoText = null;
    target.priceText = null;
    target.upgradeTextView = null;
    target.benefitSevenText = null;
    target.benefitEightText = null;
    target.benefitThreeText = null;
    target.benefitFourText = null;
    target.benefitFiveText = null;
    target.benefitSixText = null;
    target.benefitOneText = null;
    target.benefitTwoText = null;
    target.headerImage = null;

    // Removing each listener drops its reference to the fragment, which every anonymous listener
    // here captures.
    upgradeTextViewHolder.setOnClickListener(null);
    upgradeTextViewHolder = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
