package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/**
 * Binds the views of a SubscriptionFragment layout to the fragment's fields and click handler, and
 * undoes that in unbind(). One instance serves one inflated view tree. After unbind() the instance
 * cannot be reused, and a new tree needs a new binding.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  /**
   * Each clickable view is kept here only so unbind() can detach its listener. The listeners
   * capture the fragment, so a view that outlives the binding would otherwise keep the fragment
   * reachable and could still call into it.
   */
  private View clickableView1;

  private View clickableView2;

  private View clickableView3;

  private View clickableView4;

  private View clickableView5;

  private View clickableView6;

  private View clickableView7;

  private View clickableView8;

  private View clickableView9;

  private View clickableView10;

  private View clickableView11;

  private View clickableView12;

  private View clickableView13;

  private View clickableView14;

  private View clickableView15;

  private View clickableView16;

  private View clickableView17;

  private View clickableView18;

  private View clickableView19;

  private View clickableView20;

  private View clickableView21;

  private View clickableView22;

  private View clickableView23;

  private View clickableView24;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners on it. Every
   * lookup is required. A missing id makes Utils throw at once, naming the quoted description, so
   * a layout without one of these views fails here rather than later with a null field.
   */
  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The quoted text is used only in the exception message when the lookup or the type check
    // fails. It does not affect which view is found.
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.dbMD, "field 'fa4gy'", NestedScrollView.class);
    fragment.bannerLayout = Utils.findRequiredViewAsType(source, R.id.deRo, "field 'fabni'", LinearLayout.class);
    fragment.noSubTitle = Utils.findRequiredViewAsType(source, R.id.dejJ, "field 'fbiuc'", TextView.class);
    fragment.noSubHint = Utils.findRequiredViewAsType(source, R.id.dDoC, "field 'fb54j'", TextView.class);
    fragment.updateText = Utils.findRequiredViewAsType(source, R.id.dDzr, "field 'faz28'", TextView.class);
    fragment.themeImageF = Utils.findRequiredViewAsType(source, R.id.dBQz, "field 'fbksk'", IconView.class);
    fragment.themeImageG = Utils.findRequiredViewAsType(source, R.id.dBtO, "field 'fbnkl'", IconView.class);
    // The view is fetched untyped first because it fills two roles: it is assigned to a field and
    // it also gets a click listener. The description covers both for error messages.
    view = Utils.findRequiredView(source, R.id.dBzU, "field 'fbbii' and method 'fbycg'");
    // castView throws if the view under this id is not a TextView. Changing the widget type in the
    // layout therefore breaks binding here, not at the first use of the field.
    fragment.fullPlanBtn = Utils.castView(view, R.id.dBzU, "field 'fbbii'", TextView.class);
    clickableView1 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run on
    // the main thread. The flag is shared by all such listeners, so a quick second tap on any
    // other bound view is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 24 bound click targets call this same handler with the clicked view. onPayClick must
        // tell them apart by the view it receives, typically by its id. Adding a target here
        // without handling it there leaves its clicks with no specific action.
        fragment.onPayClick(v);
      }
    });
    // This follows the same pattern as above: field assignment, a stored reference for unbind(),
    // and the shared pay handler.
    view = Utils.findRequiredView(source, R.id.dEEB, "field 'fbhfc' and method 'fbycg'");
    fragment.indPlanBtn = Utils.castView(view, R.id.dEEB, "field 'fbhfc'", TextView.class);
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.titleText = Utils.findRequiredViewAsType(source, R.id.dDWv, "field 'fagke'", TextView.class);
    fragment.restoreSpan = Utils.findRequiredViewAsType(source, R.id.dGxm, "field 'fbqii'", TextView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dFzO, "field 'fa3bs'", SmartRefreshLayout.class);
    fragment.cardView = Utils.findRequiredViewAsType(source, R.id.dALi, "field 'fanao'", CardView.class);
    fragment.monthTitle = Utils.findRequiredViewAsType(source, R.id.dEco, "field 'fafaa'", TextView.class);
    fragment.monthPriceLine = Utils.findRequiredViewAsType(source, R.id.dbur, "field 'fbikp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deno, "field 'fbkhh' and method 'fbycg'");
    fragment.gameLayoutMonth = Utils.castView(view, R.id.deno, "field 'fbkhh'", LinearLayout.class);
    clickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.yearTitle = Utils.findRequiredViewAsType(source, R.id.dabx, "field 'fbxyf'", TextView.class);
    fragment.hintText = Utils.findRequiredViewAsType(source, R.id.dhbJ, "field 'faie8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dGKF, "field 'fagux' and method 'fbycg'");
    fragment.rowLayout = Utils.castView(view, R.id.dGKF, "field 'fagux'", LinearLayout.class);
    clickableView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.weekProductName = Utils.findRequiredViewAsType(source, R.id.dGak, "field 'favwc'", TextView.class);
    fragment.messageText = Utils.findRequiredViewAsType(source, R.id.depd, "field 'fbrep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dgmk, "field 'fch7x' and method 'fbycg'");
    fragment.gameLayoutWeek = Utils.castView(view, R.id.dgmk, "field 'fch7x'", LinearLayout.class);
    clickableView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.oldYearPrice = Utils.findRequiredViewAsType(source, R.id.dBXO, "field 'faywx'", TextView.class);
    fragment.oldMonthPrice = Utils.findRequiredViewAsType(source, R.id.dcXY, "field 'fap2l'", TextView.class);
    fragment.statusText = Utils.findRequiredViewAsType(source, R.id.dCYv, "field 'fajag'", TextView.class);
    fragment.expiryText = Utils.findRequiredViewAsType(source, R.id.dfbz, "field 'faw9z'", TextView.class);
    fragment.noSubStatus = Utils.findRequiredViewAsType(source, R.id.dHHv, "field 'fcief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbkC, "field 'fbswq' and method 'fbycg'");
    fragment.loginHint = Utils.castView(view, R.id.dbkC, "field 'fbswq'", TextView.class);
    clickableView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfYC, "field 'fa10i' and method 'fbycg'");
    fragment.restoreLink = Utils.castView(view, R.id.dfYC, "field 'fa10i'", TextView.class);
    clickableView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.layoutA = Utils.findRequiredViewAsType(source, R.id.dcRN, "field 'fagpb'", LinearLayout.class);
    fragment.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dDvh, "field 'fbx2z'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fb8ur' and method 'fbycg'");
    fragment.oldPriceLabel = Utils.castView(view, R.id.dCKp, "field 'fb8ur'", TextView.class);
    clickableView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.errorLayout = Utils.findRequiredViewAsType(source, R.id.ddwU, "field 'fbpgi'", FrameLayout.class);
    fragment.familyBanner = Utils.findRequiredViewAsType(source, R.id.dhxm, "field 'fbihs'", RelativeLayout.class);
    fragment.premiumLabel = Utils.findRequiredViewAsType(source, R.id.dedA, "field 'fb53v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbzN, "field 'fbjcp' and method 'fbycg'");
    fragment.bindText = Utils.castView(view, R.id.dbzN, "field 'fbjcp'", TextView.class);
    clickableView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.statusCardInner = Utils.findRequiredViewAsType(source, R.id.deKp, "field 'fb3rj'", CardView.class);
    fragment.promoText = Utils.findRequiredViewAsType(source, R.id.dHCz, "field 'fboxf'", TextView.class);
    fragment.cancelNote = Utils.findRequiredViewAsType(source, R.id.dadt, "field 'fakv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dATc, "field 'fbcfy' and method 'fbycg'");
    fragment.planIcon = Utils.castView(view, R.id.dATc, "field 'fbcfy'", ImageView.class);
    clickableView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dATz, "field 'fbc0i' and method 'fbycg'");
    fragment.statusIcon = Utils.castView(view, R.id.dATz, "field 'fbc0i'", ImageView.class);
    clickableView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.themeImageC = Utils.findRequiredViewAsType(source, R.id.dBud, "field 'fax9f'", IconView.class);
    fragment.themeImageB = Utils.findRequiredViewAsType(source, R.id.dBCk, "field 'faroy'", IconView.class);
    fragment.themeImageE = Utils.findRequiredViewAsType(source, R.id.dHDr, "field 'faani'", IconView.class);
    fragment.themeImageD = Utils.findRequiredViewAsType(source, R.id.dBqU, "field 'fbfx3'", IconView.class);
    fragment.weekLabel = Utils.findRequiredViewAsType(source, R.id.dedW, "field 'fb5lc'", TextView.class);
    fragment.yearLabel = Utils.findRequiredViewAsType(source, R.id.deCx, "field 'fb5n4'", TextView.class);
    fragment.trialBadge = Utils.findRequiredViewAsType(source, R.id.decP, "field 'fb5hn'", TextView.class);
    fragment.noSubLabel = Utils.findRequiredViewAsType(source, R.id.deCk, "field 'fb5in'", TextView.class);
    fragment.lifetimeLabel = Utils.findRequiredViewAsType(source, R.id.deBZ, "field 'fb5jy'", TextView.class);
    fragment.subtitleText = Utils.findRequiredViewAsType(source, R.id.decj, "field 'fa5cx'", TextView.class);
    fragment.descText = Utils.findRequiredViewAsType(source, R.id.deBg, "field 'fakow'", TextView.class);
    fragment.monthLabel = Utils.findRequiredViewAsType(source, R.id.dFwX, "field 'fbpsq'", TextView.class);
    fragment.trialText = Utils.findRequiredViewAsType(source, R.id.dejC, "field 'fazj0'", TextView.class);
    fragment.headerTitle = Utils.findRequiredViewAsType(source, R.id.dgOu, "field 'fai4x'", TextView.class);
    fragment.localeText = Utils.findRequiredViewAsType(source, R.id.dhNO, "field 'fbkwy'", TextView.class);
    fragment.localPlanRow = Utils.findRequiredViewAsType(source, R.id.ddaL, "field 'fba9c'", LinearLayout.class);
    // Bound as a plain View with no type check. Any widget type under this id is accepted.
    fragment.divider = Utils.findRequiredView(source, R.id.dAiG, "field 'fan2g'");
    fragment.planDetail = Utils.findRequiredViewAsType(source, R.id.dgep, "field 'fb10e'", TextView.class);
    fragment.priceText = Utils.findRequiredViewAsType(source, R.id.dDXM, "field 'faifu'", TextView.class);
    fragment.tipText = Utils.findRequiredViewAsType(source, R.id.dbSk, "field 'fbjko'", TextView.class);
    fragment.trialNote = Utils.findRequiredViewAsType(source, R.id.dCPx, "field 'fag6c'", TextView.class);
    fragment.freeRadio = Utils.findRequiredViewAsType(source, R.id.dFxB, "field 'fa4ge'", RadioButton.class);
    fragment.familyRadio = Utils.findRequiredViewAsType(source, R.id.dDes, "field 'faqpl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.dcjh, "field 'fchzl' and method 'fbycg'");
    fragment.trialSelectRow = Utils.castView(view, R.id.dcjh, "field 'fchzl'", RelativeLayout.class);
    clickableView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcpr, "field 'fb5ez' and method 'fbycg'");
    fragment.weekRow = Utils.castView(view, R.id.dcpr, "field 'fb5ez'", RelativeLayout.class);
    clickableView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.subBanner = Utils.findRequiredViewAsType(source, R.id.desU, "field 'faqi3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dCbo, "field 'fag3l' and method 'fbycg'");
    fragment.toolsLayout = Utils.castView(view, R.id.dCbo, "field 'fag3l'", LinearLayout.class);
    clickableView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEIU, "field 'fan4a' and method 'fbycg'");
    fragment.layoutB = Utils.castView(view, R.id.dEIU, "field 'fan4a'", LinearLayout.class);
    clickableView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daTP, "field 'fchno' and method 'fbycg'");
    fragment.layoutToolYear = Utils.castView(view, R.id.daTP, "field 'fchno'", LinearLayout.class);
    clickableView16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.monthSubtitle = Utils.findRequiredViewAsType(source, R.id.dfel, "field 'fa2qh'", TextView.class);
    fragment.detailText = Utils.findRequiredViewAsType(source, R.id.dCdd, "field 'farf8'", TextView.class);
    fragment.oldMonthPriceTwo = Utils.findRequiredViewAsType(source, R.id.dcHU, "field 'fbkzg'", TextView.class);
    fragment.yearSubtitle = Utils.findRequiredViewAsType(source, R.id.dGfW, "field 'fa1gi'", TextView.class);
    fragment.yearPriceLine = Utils.findRequiredViewAsType(source, R.id.dbku, "field 'fbxof'", TextView.class);
    fragment.statusDetail = Utils.findRequiredViewAsType(source, R.id.dGhK, "field 'fayql'", TextView.class);
    fragment.tipSubText = Utils.findRequiredViewAsType(source, R.id.dfKp, "field 'fablq'", TextView.class);
    fragment.weekPriceLine = Utils.findRequiredViewAsType(source, R.id.dbLV, "field 'fbswx'", TextView.class);
    fragment.weekSaving = Utils.findRequiredViewAsType(source, R.id.dFsj, "field 'fbngs'", TextView.class);
    fragment.toolGuideBtn = Utils.findRequiredViewAsType(source, R.id.dFdU, "field 'fb1ib'", LinearLayout.class);
    fragment.toolDialogText = Utils.findRequiredViewAsType(source, R.id.dAhw, "field 'fbhlh'", TextView.class);
    // Untyped like the divider above. Only the id has to be present.
    fragment.toolOverlay = Utils.findRequiredView(source, R.id.dare, "field 'fbkrl'");
    fragment.themeImageJ = Utils.findRequiredViewAsType(source, R.id.daje, "field 'favo3'", IconView.class);
    fragment.themeImageH = Utils.findRequiredViewAsType(source, R.id.dChH, "field 'fby7z'", IconView.class);
    fragment.themeText = Utils.findRequiredViewAsType(source, R.id.dAem, "field 'fap9o'", TextView.class);
    fragment.emailText = Utils.findRequiredViewAsType(source, R.id.dHaf, "field 'fbez8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dfTX, "field 'fbpia' and method 'fbycg'");
    fragment.trialTagText = Utils.castView(view, R.id.dfTX, "field 'fbpia'", TextView.class);
    clickableView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.toolsRow = Utils.findRequiredViewAsType(source, R.id.dFps, "field 'faszv'", RelativeLayout.class);
    fragment.themeImageI = Utils.findRequiredViewAsType(source, R.id.dFlr, "field 'fbgen'", IconView.class);
    fragment.footerText = Utils.findRequiredViewAsType(source, R.id.dfop, "field 'fao6v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCoe, "field 'fas33' and method 'fbycg'");
    fragment.selectedPriceText = Utils.castView(view, R.id.dCoe, "field 'fas33'", TextView.class);
    clickableView18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.trialRow = Utils.findRequiredViewAsType(source, R.id.dfri, "field 'fbc20'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dACH, "field 'fagx4' and method 'fbycg'");
    fragment.moreText = Utils.castView(view, R.id.dACH, "field 'fagx4'", TextView.class);
    clickableView19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDnv, "field 'faas0' and method 'fbycg'");
    fragment.lessText = Utils.castView(view, R.id.dDnv, "field 'faas0'", TextView.class);
    clickableView20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCgW, "field 'fag93' and method 'fbycg'");
    fragment.extraTab = Utils.castView(view, R.id.dCgW, "field 'fag93'", TextView.class);
    clickableView21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.monthPanel = Utils.findRequiredViewAsType(source, R.id.dGve, "field 'fbeb0'", LinearLayout.class);
    fragment.infoLayout = Utils.findRequiredViewAsType(source, R.id.dAGq, "field 'faclw'", LinearLayout.class);
    fragment.toolsPanel = Utils.findRequiredViewAsType(source, R.id.dhJf, "field 'fbg24'", LinearLayout.class);
    fragment.freeContentText = Utils.findRequiredViewAsType(source, R.id.daHM, "field 'fbg0v'", TextView.class);
    fragment.payDescSix = Utils.findRequiredViewAsType(source, R.id.deVV, "field 'fb8zq'", TextView.class);
    fragment.toolDescText = Utils.findRequiredViewAsType(source, R.id.dhjZ, "field 'fauo3'", TextView.class);
    fragment.payDescFive = Utils.findRequiredViewAsType(source, R.id.dhsv, "field 'fb27p'", TextView.class);
    fragment.payDescSecond = Utils.findRequiredViewAsType(source, R.id.deqD, "field 'fa1ey'", TextView.class);
    fragment.payDescSeven = Utils.findRequiredViewAsType(source, R.id.dEel, "field 'fbah3'", TextView.class);
    fragment.footerNote = Utils.findRequiredViewAsType(source, R.id.daZo, "field 'fayon'", TextView.class);
    fragment.yearPayLine = Utils.findRequiredViewAsType(source, R.id.dDpR, "field 'fbizh'", TextView.class);
    fragment.pricePrefix = Utils.findRequiredViewAsType(source, R.id.dGdk, "field 'fbury'", TextView.class);
    fragment.trialDetail = Utils.findRequiredViewAsType(source, R.id.dAxD, "field 'favc8'", TextView.class);
    fragment.payDescThird = Utils.findRequiredViewAsType(source, R.id.dbrb, "field 'fa8jn'", TextView.class);
    fragment.payDescFourth = Utils.findRequiredViewAsType(source, R.id.ddig, "field 'fajx3'", TextView.class);
    fragment.noteText = Utils.findRequiredViewAsType(source, R.id.dBSM, "field 'faig8'", TextView.class);
    fragment.monthTrialPrice = Utils.findRequiredViewAsType(source, R.id.dAaf, "field 'fbku3'", TextView.class);
    fragment.cancelText = Utils.findRequiredViewAsType(source, R.id.dcPn, "field 'fbnen'", TextView.class);
    fragment.yearPriceHint = Utils.findRequiredViewAsType(source, R.id.dafD, "field 'fa19r'", TextView.class);
    fragment.extraText = Utils.findRequiredViewAsType(source, R.id.dfEn, "field 'fbucy'", TextView.class);
    fragment.trialPriceLine = Utils.findRequiredViewAsType(source, R.id.dhsD, "field 'faqeb'", TextView.class);
    fragment.priceBlock = Utils.findRequiredViewAsType(source, R.id.dEKM, "field 'fab9j'", RelativeLayout.class);
    fragment.tabRow = Utils.findRequiredViewAsType(source, R.id.deWk, "field 'fbf6n'", RelativeLayout.class);
    fragment.toolRow = Utils.findRequiredViewAsType(source, R.id.dBfd, "field 'fbjvx'", RelativeLayout.class);
    fragment.priceRow = Utils.findRequiredViewAsType(source, R.id.deme, "field 'faezh'", RelativeLayout.class);
    fragment.monthRow = Utils.findRequiredViewAsType(source, R.id.dfDB, "field 'faq4e'", RelativeLayout.class);
    fragment.trialBlock = Utils.findRequiredViewAsType(source, R.id.dDTf, "field 'fbzcg'", RelativeLayout.class);
    // These last three views get a listener but no fragment field. The stored reference is the
    // only handle unbind() has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.dByz, "method 'fbycg'");
    clickableView22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddLy, "method 'fbycg'");
    clickableView23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBkO, "method 'fbycg'");
    clickableView24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, otherwise the fields and listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    SubscriptionFragment target = this.target;
    // A second call throws instead of silently doing nothing. Callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so that any later unbind() call hits the check above, even if a
    // later step in this method throws.
    this.target = null;

    // Every view field the constructor set is nulled here, so the fragment holds no views once its
    // view tree is gone. A field added to the constructor must also be cleared here, or it will
    // keep the old view tree alive.
    target.scrollView = null;
    target.bannerLayout = null;
    target.noSubTitle = null;
    target.noSubHint = null;
    target.updateText = null;
    target.themeImageF = null;
    target.themeImageG = null;
    target.fullPlanBtn = null;
    target.indPlanBtn = null;
    target.titleText = null;
    target.restoreSpan = null;
    target.refreshLayout = null;
    target.cardView = null;
    target.monthTitle = null;
    target.monthPriceLine = null;
    target.gameLayoutMonth = null;
    target.yearTitle = null;
    target.hintText = null;
    target.rowLayout = null;
    target.weekProductName = null;
    target.messageText = null;
    target.gameLayoutWeek = null;
    target.oldYearPrice = null;
    target.oldMonthPrice = null;
    target.statusText = null;
    target.expiryText = null;
    target.noSubStatus = null;
    target.loginHint = null;
    target.restoreLink = null;
    target.layoutA = null;
    target.loadingLayout = null;
    target.oldPriceLabel = null;
    target.errorLayout = null;
    target.familyBanner = null;
    target.premiumLabel = null;
    target.bindText = null;
    target.statusCardInner = null;
    target.promoText = null;
    target.cancelNote = null;
    target.planIcon = null;
    target.statusIcon = null;
    target.themeImageC = null;
    target.themeImageB = null;
    target.themeImageE = null;
    target.themeImageD = null;
    target.weekLabel = null;
    target.yearLabel = null;
    target.trialBadge = null;
    target.noSubLabel = null;
    target.lifetimeLabel = null;
    target.subtitleText = null;
    target.descText = null;
    target.monthLabel = null;
    target.trialText = null;
    target.headerTitle = null;
    target.localeText = null;
    target.localPlanRow = null;
    target.divider = null;
    target.planDetail = null;
    target.priceText = null;
    target.tipText = null;
    target.trialNote = null;
    target.freeRadio = null;
    target.familyRadio = null;
    target.trialSelectRow = null;
    target.weekRow = null;
    target.subBanner = null;
    target.toolsLayout = null;
    target.layoutB = null;
    target.layoutToolYear = null;
    target.monthSubtitle = null;
    target.detailText = null;
    target.oldMonthPriceTwo = null;
    target.yearSubtitle = null;
    target.yearPriceLine = null;
    target.statusDetail = null;
    target.tipSubText = null;
    target.weekPriceLine = null;
    target.weekSaving = null;
    target.toolGuideBtn = null;
    target.toolDialogText = null;
    target.toolOverlay = null;
    target.themeImageJ = null;
    target.themeImageH = null;
    target.themeText = null;
    target.emailText = null;
    target.trialTagText = null;
    target.toolsRow = null;
    target.themeImageI = null;
    target.footerText = null;
    target.selectedPriceText = null;
    target.trialRow = null;
    target.moreText = null;
    target.lessText = null;
    target.extraTab = null;
    target.monthPanel = null;
    target.infoLayout = null;
    target.toolsPanel = null;
    target.freeContentText = null;
    target.payDescSix = null;
    target.toolDescText = null;
    target.payDescFive = null;
    target.payDescSecond = null;
    target.payDescSeven = null;
    target.footerNote = null;
    target.yearPayLine = null;
    target.pricePrefix = null;
    target.trialDetail = null;
    target.payDescThird = null;
    target.payDescFourth = null;
    target.noteText = null;
    target.monthTrialPrice = null;
    target.cancelText = null;
    target.yearPriceHint = null;
    target.extraText = null;
    target.trialPriceLine = null;
    target.priceBlock = null;
    target.tabRow = null;
    target.toolRow = null;
    target.priceRow = null;
    target.monthRow = null;
    target.trialBlock = null;

    // Removing each listener drops the listener's reference to the fragment. These references are
    // never null at this point, because the constructor sets all 24 or throws first.
    clickableView1.setOnClickListener(null);
    clickableView1 = null;
    clickableView2.setOnClickListener(null);
    clickableView2 = null;
    clickableView3.setOnClickListener(null);
    clickableView3 = null;
    clickableView4.setOnClickListener(null);
    clickableView4 = null;
    clickableView5.setOnClickListener(null);
    clickableView5 = null;
    clickableView6.setOnClickListener(null);
    clickableView6 = null;
    clickableView7.setOnClickListener(null);
    clickableView7 = null;
    clickableView8.setOnClickListener(null);
    clickableView8 = null;
    clickableView9.setOnClickListener(null);
    clickableView9 = null;
    clickableView10.setOnClickListener(null);
    clickableView10 = null;
    clickableView11.setOnClickListener(null);
    clickableView11 = null;
    clickableView12.setOnClickListener(null);
    clickableView12 = null;
    clickableView13.setOnClickListener(null);
    clickableView13 = null;
    clickableView14.setOnClickListener(null);
    clickableView14 = null;
    clickableView15.setOnClickListener(null);
    clickableView15 = null;
    clickableView16.setOnClickListener(null);
    clickableView16 = null;
    clickableView17.setOnClickListener(null);
    clickableView17 = null;
    clickableView18.setOnClickListener(null);
    clickableView18 = null;
    clickableView19.setOnClickListener(null);
    clickableView19 = null;
    clickableView20.setOnClickListener(null);
    clickableView20 = null;
    clickableView21.setOnClickListener(null);
    clickableView21 = null;
    // The three click-only views are cleared the same way as the field-backed ones, since nothing
    // else references their listeners.
    clickableView22.setOnClickListener(null);
    clickableView22 = null;
    clickableView23.setOnClickListener(null);
    clickableView23 = null;
    clickableView24.setOnClickListener(null);
    clickableView24 = null;
  }
}
