/*
 * Assigns each SubscriptionFragment2 view field from the inflated layout and routes nine clickable
 * views to onButtonClick, then reverses all of it in unbind. Five of the clicked views (the four
 * purchase rows and the remove-ads label) are also fragment fields, while dDRF, dCoH, dhpu and
 * dFmL are held only here. Every click passes through a DebouncingOnClickListener, so fast
 * repeated taps are dropped. The constructor must run on the view inflated from the fragment's
 * layout, and unbind may be called only once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class SubscriptionFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind fails immediately.
   */
  private SubscriptionFragment2 target;

  /**
   * Each of the nine View fields holds one clicked view so that unbind can detach its listener.
   * They match the nine ids in the fragment's OnClick list.
   */
  private View viewRemoveAdsButtonLabel;

  private View viewPurchaseItemThree;

  private View viewPurchaseItemTwo;

  private View viewPurchaseItemOne;

  private View viewPurchaseItemFour;

  /**
   * These four views have no field in the fragment. By the switch in onButtonClick, dDRF reports
   * level 6, dCoH level 5, dhpu level 12 and dFmL level 10.
   */
  private View viewEventSix;

  private View viewEventFive;

  private View viewEventTwelve;

  private View viewEventTen;

  @UiThread
  public SubscriptionFragment2_ViewBinding(final SubscriptionFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // argument only describes the field in that error message.
    target.priceDescription = Utils.findRequiredViewAsType(source, R.id.degF, "", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dDLK, "field '".concat("fa").concat("s").concat("l").concat("g'"), TextView.class);
    // Clickable views are first found as plain View and then cast to the field's type, so the same
    // object receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.dHBu, "field '".concat("fa").concat("a9w").concat("' and method 'f".concat("b").concat("y".concat("c").concat("g'"))));
    target.removeAdsButtonLabel = Utils.castView(view, R.id.dHBu, "", TextView.class);
    viewRemoveAdsButtonLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so the switch in onButtonClick selects the case by v.getId().
        target.onButtonClick(v);
      }
    });
    target.adsRemovedLabel = Utils.findRequiredViewAsType(source, R.id.ddTA, "field '".concat("f").concat("b360").concat("'"), TextView.class);
    view = Utils.findRequiredView(source, R.id.ddwc, "field '".concat("fb").concat("8xk").concat("' and method 'f".concat("b").concat("y".concat("c").concat("g'"))));
    target.purchaseItemThree = Utils.castView(view, R.id.ddwc, "", LinearLayout.class);
    viewPurchaseItemThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEpJ, "field '".concat("fa").concat("xfl").concat("' and method 'f".concat("b").concat("y".concat("c").concat("g'"))));
    target.purchaseItemTwo = Utils.castView(view, R.id.dEpJ, "field '".concat("fa").concat("xfl'"), LinearLayout.class);
    viewPurchaseItemTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCce, "");
    target.purchaseItemOne = Utils.castView(view, R.id.dCce, "", LinearLayout.class);
    viewPurchaseItemOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // adContainer stays null until this runs. setUserVisibleHint can be called earlier, which is
    // why its hide path checks for null.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dcGY, "field '".concat("f").concat("a").concat("rac").concat("'"), LinearLayout.class);
    target.subscribedLabelTwo = Utils.findRequiredViewAsType(source, R.id.dFrQ, "", TextView.class);
    target.subscribedLabelOne = Utils.findRequiredViewAsType(source, R.id.dGMf, "", TextView.class);
    target.subscribedLabelThree = Utils.findRequiredViewAsType(source, R.id.dfaa, "", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.dacl, "", TextView.class);
    target.strikePriceTwo = Utils.findRequiredViewAsType(source, R.id.deej, "", TextView.class);
    target.strikePriceOne = Utils.findRequiredViewAsType(source, R.id.dGjZ, "", TextView.class);
    // setViewText later replaces this view's text with the clickable restore span.
    target.tapRestoreText = Utils.findRequiredViewAsType(source, R.id.dDWv, "field '".concat("fa").concat("g").concat("ke").concat("'"), TextView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.dCIO, "field '".concat("fa").concat("s").concat("w").concat("3'"), TextView.class);
    view = Utils.findRequiredView(source, R.id.dfcG, "");
    target.purchaseItemFour = Utils.castView(view, R.id.dfcG, "", LinearLayout.class);
    viewPurchaseItemFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.planDescriptionTwo = Utils.findRequiredViewAsType(source, R.id.dHhn, "field '".concat("fai").concat("2").concat("0").concat("'"), TextView.class);
    target.planDescription = Utils.findRequiredViewAsType(source, R.id.dEjI, "", TextView.class);
    target.planPrice = Utils.findRequiredViewAsType(source, R.id.dhWq, "", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dAUs, "", TextView.class);
    target.topIcon = Utils.findRequiredViewAsType(source, R.id.dbeH, "", IconView.class);
    target.crownIcon = Utils.findRequiredViewAsType(source, R.id.dBUM, "field 'fb20n'", IconView.class);
    // The following four views are looked up only to attach clicks. Nothing is assigned to the
    // fragment for them.
    view = Utils.findRequiredView(source, R.id.dDRF, "");
    viewEventSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCoH, "");
    viewEventFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhpu, "");
    viewEventTwelve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFmL, "");
    viewEventTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null check on priceDescription in setUserVisibleHint
    // detect that views are gone.
    target.priceDescription = null;
    target.headerText = null;
    target.removeAdsButtonLabel = null;
    target.adsRemovedLabel = null;
    target.purchaseItemThree = null;
    target.purchaseItemTwo = null;
    target.purchaseItemOne = null;
    target.adContainer = null;
    target.subscribedLabelTwo = null;
    target.subscribedLabelOne = null;
    target.subscribedLabelThree = null;
    target.versionText = null;
    target.strikePriceTwo = null;
    target.strikePriceOne = null;
    target.tapRestoreText = null;
    target.sectionTitle = null;
    target.purchaseItemFour = null;
    target.planDescriptionTwo = null;
    target.planDescription = null;
    target.planPrice = null;
    target.footerText = null;
    target.topIcon = null;
    target.crownIcon = null;

    // The nine listeners are removed after the fields are cleared. None of these references is
    // null here, because the constructor either assigns all nine or throws before returning.
    viewRemoveAdsButtonLabel.setOnClickListener(null);
    viewRemoveAdsButtonLabel = null;
    viewPurchaseItemThree.setOnClickListener(null);
    viewPurchaseItemThree = null;
    viewPurchaseItemTwo.setOnClickListener(null);
    viewPurchaseItemTwo = null;
    viewPurchaseItemOne.setOnClickListener(null);
    viewPurchaseItemOne = null;
    viewPurchaseItemFour.setOnClickListener(null);
    viewPurchaseItemFour = null;
    viewEventSix.setOnClickListener(null);
    viewEventSix = null;
    viewEventFive.setOnClickListener(null);
    viewEventFive = null;
    viewEventTwelve.setOnClickListener(null);
    viewEventTwelve = null;
    viewEventTen.setOnClickListener(null);
    viewEventTen = null;
  }
}
