/*
 * Connects a SubscriptionFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each required view under the given root by resource id, casts it to a
 * concrete type where one is needed, and writes it into a field of the fragment. Twenty-four of
 * those views also get a debouncing click listener that passes the tapped view to the fragment's
 * onPayClick. Each of those views is also kept in one of this binder's own clickableView fields,
 * because unbind needs them later. unbind undoes all of it in one call: every fragment field set
 * here becomes null and every listener set here is removed.
 */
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/**
 * Holds the fragment and the clickable views from construction until unbind, so that unbind can
 * reverse exactly what the constructor did. Implementing Unbinder lets the owner hold this object
 * as that interface and call unbind without knowing this class.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind call. unbind sets it to null and relies
   * on that null to refuse any second call.
   */
  private SubscriptionFragment target;

  /**
   * clickableView1 through clickableView24 hold, in binding order, each view that the constructor
   * gave a click listener. They exist only so unbind can remove those listeners. The constructor
   * fills every one of them, which is why unbind uses them without null checks.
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

  /**
   * clickableView22 to clickableView24 are the only handles on their views, because the
   * constructor stores those three views in no fragment field.
   */
  private View clickableView22;

  private View clickableView23;

  private View clickableView24;

  /**
   * Must run on the main thread, as UiThread states. source must be a root whose subtree contains
   * every id looked up below. A missing id, or a view of the wrong class, ends the constructor
   * with an IllegalStateException from Utils, and the fragment is left partly bound. fragment is
   * final because the anonymous listeners capture it.
   */
  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment fragment, View source) {
    // Kept for unbind, which clears the fragment's fields through this reference.
    this.target = fragment;

    // Scratch holder reused for every view that needs both a field and a listener. Each such block
    // finds the view into it, casts it, copies it to a clickableView field and then attaches the
    // listener. The copy must happen before the next block overwrites view.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
    // only in the exception message when the lookup or the cast fails, so it has no effect on a
    // successful bind.
    fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.dbMD, "field 'fa4gy'", NestedScrollView.class);
    fragment.layoutNoSubscribe = Utils.findRequiredViewAsType(source, R.id.deRo, "field 'fabni'", LinearLayout.class);
    fragment.noSubTitle = Utils.findRequiredViewAsType(source, R.id.dejJ, "field 'fbiuc'", TextView.class);
    fragment.hint2 = Utils.findRequiredViewAsType(source, R.id.dDoC, "field 'fb54j'", TextView.class);
    fragment.txtUpgrade = Utils.findRequiredViewAsType(source, R.id.dDzr, "field 'faz28'", TextView.class);
    // The cast requires the view at R.id.dBQz to be an IconView or a subclass of it; any other
    // class makes the bind fail here.
    fragment.iconTop1 = Utils.findRequiredViewAsType(source, R.id.dBQz, "field 'fbksk'", IconView.class);
    fragment.iconTop18 = Utils.findRequiredViewAsType(source, R.id.dBtO, "field 'fbnkl'", IconView.class);
    // Views that also take a click are first found untyped, because the same View object is needed
    // both for the typed field, via castView, and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.dBzU, "field 'fbbii' and method 'fbycg'");
    // castView checks the class named here: the view at R.id.dBzU must be a TextView or a
    // subclass, or binding throws.
    fragment.tvSwitch = Utils.castView(view, R.id.dBzU, "field 'fbbii'", TextView.class);
    clickableView1 = view;
    // DebouncingOnClickListener runs doClick for the first tap and ignores further taps until its
    // re-enable step is posted back to the main thread. A quick double tap on a pay view therefore
    // reaches onPayClick once. The enabled flag is shared by all listeners of this class, so a tap
    // on another view in the same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty-four listeners in this constructor call this same method. onPayClick can tell
        // which control was tapped only from v, for example v.getId() equal to R.id.dBzU for this
        // one.
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEEB, "field 'fbhfc' and method 'fbycg'");
    // btn_mouth is routed to onPayClick just like tvSwitch, so a tap on either reaches the same
    // handler with a different v.
    fragment.btn_mouth = Utils.castView(view, R.id.dEEB, "field 'fbhfc'", TextView.class);
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    // restoreBtn2 and restoreBtn4 are bound as fields only; this binder attaches no click handling
    // to them.
    fragment.restoreBtn2 = Utils.findRequiredViewAsType(source, R.id.dDWv, "field 'fagke'", TextView.class);
    fragment.restoreBtn4 = Utils.findRequiredViewAsType(source, R.id.dGxm, "field 'fbqii'", TextView.class);
    // mRefreshLayout is typed as SmartRefreshLayout, so the layout element with this id must be
    // that class or a subclass for the cast check to pass.
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dFzO, "field 'fa3bs'", SmartRefreshLayout.class);
    fragment.llTitle = Utils.findRequiredViewAsType(source, R.id.dALi, "field 'fanao'", CardView.class);
    fragment.monthRate = Utils.findRequiredViewAsType(source, R.id.dEco, "field 'fafaa'", TextView.class);
    fragment.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.dbur, "field 'fbikp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deno, "field 'fbkhh' and method 'fbycg'");
    // A LinearLayout container is made clickable here. setOnClickListener also sets a view
    // clickable, so taps anywhere on the layout that its children do not consume go to onPayClick.
    fragment.ll_google_flayer = Utils.castView(view, R.id.deno, "field 'fbkhh'", LinearLayout.class);
    clickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.yearRate = Utils.findRequiredViewAsType(source, R.id.dabx, "field 'fbxyf'", TextView.class);
    fragment.weekOldPrice3 = Utils.findRequiredViewAsType(source, R.id.dhbJ, "field 'faie8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dGKF, "field 'fagux' and method 'fbycg'");
    fragment.ll_google_flayer2 = Utils.castView(view, R.id.dGKF, "field 'fagux'", LinearLayout.class);
    clickableView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.tvQType = Utils.findRequiredViewAsType(source, R.id.dGak, "field 'favwc'", TextView.class);
    fragment.redundantAmountText = Utils.findRequiredViewAsType(source, R.id.depd, "field 'fbrep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dgmk, "field 'fch7x' and method 'fbycg'");
    fragment.ll_google_weekly = Utils.castView(view, R.id.dgmk, "field 'fch7x'", LinearLayout.class);
    clickableView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.monthDiscountPrice = Utils.findRequiredViewAsType(source, R.id.dBXO, "field 'faywx'", TextView.class);
    fragment.yearDiscountPrice = Utils.findRequiredViewAsType(source, R.id.dcXY, "field 'fap2l'", TextView.class);
    fragment.tv_exp_status = Utils.findRequiredViewAsType(source, R.id.dCYv, "field 'fajag'", TextView.class);
    fragment.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.dfbz, "field 'faw9z'", TextView.class);
    fragment.noSubStatus = Utils.findRequiredViewAsType(source, R.id.dHHv, "field 'fcief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbkC, "field 'fbswq' and method 'fbycg'");
    fragment.bindAccountBtn = Utils.castView(view, R.id.dbkC, "field 'fbswq'", TextView.class);
    clickableView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    // restoreBtn is the only restore view in this binder that has a listener. restoreBtn2 and
    // restoreBtn4 above are bound without one.
    view = Utils.findRequiredView(source, R.id.dfYC, "field 'fa10i' and method 'fbycg'");
    fragment.restoreBtn = Utils.castView(view, R.id.dfYC, "field 'fa10i'", TextView.class);
    clickableView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.gd5 = Utils.findRequiredViewAsType(source, R.id.dcRN, "field 'fagpb'", LinearLayout.class);
    fragment.llLoad = Utils.findRequiredViewAsType(source, R.id.dDvh, "field 'fbx2z'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fb8ur' and method 'fbycg'");
    fragment.yearList = Utils.castView(view, R.id.dCKp, "field 'fb8ur'", TextView.class);
    clickableView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    // nsvContainer must be a FrameLayout and nestedScrollView a NestedScrollView. Each cast is
    // checked on its own, so a layout change that swaps these types fails here at bind time rather
    // than later when the field is used.
    fragment.nsvContainer = Utils.findRequiredViewAsType(source, R.id.ddwU, "field 'fbpgi'", FrameLayout.class);
    fragment.yearBtnNew = Utils.findRequiredViewAsType(source, R.id.dhxm, "field 'fbihs'", RelativeLayout.class);
    fragment.lifePriceLabel = Utils.findRequiredViewAsType(source, R.id.dedA, "field 'fb53v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbzN, "field 'fbjcp' and method 'fbycg'");
    fragment.tvBindStatus = Utils.castView(view, R.id.dbzN, "field 'fbjcp'", TextView.class);
    clickableView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.homeLayoutNew = Utils.findRequiredViewAsType(source, R.id.deKp, "field 'fb3rj'", CardView.class);
    fragment.labels = Utils.findRequiredViewAsType(source, R.id.dHCz, "field 'fboxf'", TextView.class);
    fragment.payNotice = Utils.findRequiredViewAsType(source, R.id.dadt, "field 'fakv3'", TextView.class);
    // ImageViews are handled the same way: phoneIvWbox and iv_phone_uv2 are cast to ImageView and
    // both forward to onPayClick.
    view = Utils.findRequiredView(source, R.id.dATc, "field 'fbcfy' and method 'fbycg'");
    fragment.phoneIvWbox = Utils.castView(view, R.id.dATc, "field 'fbcfy'", ImageView.class);
    clickableView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dATz, "field 'fbc0i' and method 'fbycg'");
    fragment.iv_phone_uv2 = Utils.castView(view, R.id.dATz, "field 'fbc0i'", ImageView.class);
    clickableView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.iconTop15 = Utils.findRequiredViewAsType(source, R.id.dBud, "field 'fax9f'", IconView.class);
    fragment.iconTop2 = Utils.findRequiredViewAsType(source, R.id.dBCk, "field 'faroy'", IconView.class);
    fragment.iconTop17 = Utils.findRequiredViewAsType(source, R.id.dHDr, "field 'faani'", IconView.class);
    fragment.iconTop16 = Utils.findRequiredViewAsType(source, R.id.dBqU, "field 'fbfx3'", IconView.class);
    fragment.offerPriceLabel = Utils.findRequiredViewAsType(source, R.id.dedW, "field 'fb5lc'", TextView.class);
    fragment.tv_status_quarterly = Utils.findRequiredViewAsType(source, R.id.deCx, "field 'fb5n4'", TextView.class);
    fragment.tv_status_first = Utils.findRequiredViewAsType(source, R.id.decP, "field 'fb5hn'", TextView.class);
    fragment.tvFreeUser = Utils.findRequiredViewAsType(source, R.id.deCk, "field 'fb5in'", TextView.class);
    fragment.tvMonthPrice2 = Utils.findRequiredViewAsType(source, R.id.deBZ, "field 'fb5jy'", TextView.class);
    fragment.tvNoticeMouth = Utils.findRequiredViewAsType(source, R.id.decj, "field 'fa5cx'", TextView.class);
    fragment.hint8 = Utils.findRequiredViewAsType(source, R.id.deBg, "field 'fakow'", TextView.class);
    fragment.monthPrice2 = Utils.findRequiredViewAsType(source, R.id.dFwX, "field 'fbpsq'", TextView.class);
    fragment.hint1 = Utils.findRequiredViewAsType(source, R.id.dejC, "field 'fazj0'", TextView.class);
    fragment.title3 = Utils.findRequiredViewAsType(source, R.id.dgOu, "field 'fai4x'", TextView.class);
    fragment.tvUid3 = Utils.findRequiredViewAsType(source, R.id.dhNO, "field 'fbkwy'", TextView.class);
    fragment.llWbox = Utils.findRequiredViewAsType(source, R.id.ddaL, "field 'fba9c'", LinearLayout.class);
    // divider2 is looked up with findRequiredView and no cast. The fragment field must therefore
    // be declared as View or wider, and any view class at this id is accepted.
    fragment.divider2 = Utils.findRequiredView(source, R.id.dAiG, "field 'fan2g'");
    fragment.tv_vip = Utils.findRequiredViewAsType(source, R.id.dgep, "field 'fb10e'", TextView.class);
    fragment.tvUserVip = Utils.findRequiredViewAsType(source, R.id.dDXM, "field 'faifu'", TextView.class);
    fragment.tvCvSup = Utils.findRequiredViewAsType(source, R.id.dbSk, "field 'fbjko'", TextView.class);
    fragment.hint3 = Utils.findRequiredViewAsType(source, R.id.dCPx, "field 'fag6c'", TextView.class);
    // radioSingle and radio1 are bound as RadioButton fields with no listener, so any reaction to
    // their checked state is not wired by this binder.
    fragment.radioSingle = Utils.findRequiredViewAsType(source, R.id.dFxB, "field 'fa4ge'", RadioButton.class);
    fragment.radio1 = Utils.findRequiredViewAsType(source, R.id.dDes, "field 'faqpl'", RadioButton.class);
    // The RelativeLayout cards cardMonthlyNew and cardFamilyLine become clickable containers that
    // forward to onPayClick, just as the LinearLayouts above do.
    view = Utils.findRequiredView(source, R.id.dcjh, "field 'fchzl' and method 'fbycg'");
    fragment.cardMonthlyNew = Utils.castView(view, R.id.dcjh, "field 'fchzl'", RelativeLayout.class);
    clickableView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcpr, "field 'fb5ez' and method 'fbycg'");
    fragment.cardFamilyLine = Utils.castView(view, R.id.dcpr, "field 'fb5ez'", RelativeLayout.class);
    clickableView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.gdNBill = Utils.findRequiredViewAsType(source, R.id.desU, "field 'faqi3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dCbo, "field 'fag3l' and method 'fbycg'");
    fragment.linearLayout6 = Utils.castView(view, R.id.dCbo, "field 'fag3l'", LinearLayout.class);
    clickableView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEIU, "field 'fan4a' and method 'fbycg'");
    fragment.linearLayout4 = Utils.castView(view, R.id.dEIU, "field 'fan4a'", LinearLayout.class);
    clickableView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daTP, "field 'fchno' and method 'fbycg'");
    fragment.tool_ll_phone_uv2 = Utils.castView(view, R.id.daTP, "field 'fchno'", LinearLayout.class);
    clickableView16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.tvMonthNotice2 = Utils.findRequiredViewAsType(source, R.id.dfel, "field 'fa2qh'", TextView.class);
    fragment.tvMouthPrice3 = Utils.findRequiredViewAsType(source, R.id.dCdd, "field 'farf8'", TextView.class);
    fragment.tvMouthPrice2 = Utils.findRequiredViewAsType(source, R.id.dcHU, "field 'fbkzg'", TextView.class);
    fragment.tvQFTitle = Utils.findRequiredViewAsType(source, R.id.dGfW, "field 'fa1gi'", TextView.class);
    fragment.yearSave = Utils.findRequiredViewAsType(source, R.id.dbku, "field 'fbxof'", TextView.class);
    fragment.mouthSave3 = Utils.findRequiredViewAsType(source, R.id.dGhK, "field 'fayql'", TextView.class);
    fragment.tvWeeklyNotice = Utils.findRequiredViewAsType(source, R.id.dfKp, "field 'fablq'", TextView.class);
    fragment.tvWeekPrice = Utils.findRequiredViewAsType(source, R.id.dbLV, "field 'fbswx'", TextView.class);
    fragment.mouthSave2 = Utils.findRequiredViewAsType(source, R.id.dFsj, "field 'fbngs'", TextView.class);
    fragment.iconTop = Utils.findRequiredViewAsType(source, R.id.dFdU, "field 'fb1ib'", LinearLayout.class);
    fragment.tvToolNoticeFirst = Utils.findRequiredViewAsType(source, R.id.dAhw, "field 'fbhlh'", TextView.class);
    // opacityGradientOverlay, like divider2, is stored untyped, so only its presence at this id is
    // checked.
    fragment.opacityGradientOverlay = Utils.findRequiredView(source, R.id.dare, "field 'fbkrl'");
    fragment.animatedIcon = Utils.findRequiredViewAsType(source, R.id.daje, "field 'favo3'", IconView.class);
    fragment.iconTop19 = Utils.findRequiredViewAsType(source, R.id.dChH, "field 'fby7z'", IconView.class);
    fragment.brandLabels = Utils.findRequiredViewAsType(source, R.id.dAem, "field 'fap9o'", TextView.class);
    fragment.IbanCodeField = Utils.findRequiredViewAsType(source, R.id.dHaf, "field 'fbez8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dfTX, "field 'fbpia' and method 'fbycg'");
    fragment.currencyText3 = Utils.castView(view, R.id.dfTX, "field 'fbpia'", TextView.class);
    clickableView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    fragment.toolsRow = Utils.findRequiredViewAsType(source, R.id.dFps, "field 'faszv'", RelativeLayout.class);
    fragment.pseudoIcon = Utils.findRequiredViewAsType(source, R.id.dFlr, "field 'fbgen'", IconView.class);
    fragment.footerNotice = Utils.findRequiredViewAsType(source, R.id.dfop, "field 'fao6v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCoe, "field 'fas33' and method 'fbycg'");
    fragment.tvPayPrice = Utils.castView(view, R.id.dCoe, "field 'fas33'", TextView.class);
    clickableView18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    // yearBtnVip1 and yearBtnNew are bound as plain RelativeLayouts with no listener, while
    // yearBtn just below does take one.
    fragment.yearBtnVip1 = Utils.findRequiredViewAsType(source, R.id.dfri, "field 'fbc20'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dACH, "field 'fagx4' and method 'fbycg'");
    fragment.yearBtn = Utils.castView(view, R.id.dACH, "field 'fagx4'", TextView.class);
    clickableView19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDnv, "field 'faas0' and method 'fbycg'");
    fragment.btn_free = Utils.castView(view, R.id.dDnv, "field 'faas0'", TextView.class);
    clickableView20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCgW, "field 'fag93' and method 'fbycg'");
    fragment.btn_month = Utils.castView(view, R.id.dCgW, "field 'fag93'", TextView.class);
    clickableView21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPayClick(v);
      }
    });
    // ll_mouth and btn_mouth are separate views, and only btn_mouth receives clicks in this
    // binder.
    fragment.ll_mouth = Utils.findRequiredViewAsType(source, R.id.dGve, "field 'fbeb0'", LinearLayout.class);
    fragment.layoutSubscribeLifetimeNew = Utils.findRequiredViewAsType(source, R.id.dAGq, "field 'faclw'", LinearLayout.class);
    fragment.tablayout2 = Utils.findRequiredViewAsType(source, R.id.dhJf, "field 'fbg24'", LinearLayout.class);
    fragment.trialBadgeText = Utils.findRequiredViewAsType(source, R.id.daHM, "field 'fbg0v'", TextView.class);
    fragment.trialPriceLabel1 = Utils.findRequiredViewAsType(source, R.id.deVV, "field 'fb8zq'", TextView.class);
    fragment.text15 = Utils.findRequiredViewAsType(source, R.id.dhjZ, "field 'fauo3'", TextView.class);
    fragment.tvPayEtools2 = Utils.findRequiredViewAsType(source, R.id.dhsv, "field 'fb27p'", TextView.class);
    fragment.hint7 = Utils.findRequiredViewAsType(source, R.id.deqD, "field 'fa1ey'", TextView.class);
    fragment.name11 = Utils.findRequiredViewAsType(source, R.id.dEel, "field 'fbah3'", TextView.class);
    fragment.label3 = Utils.findRequiredViewAsType(source, R.id.daZo, "field 'fayon'", TextView.class);
    fragment.tvPayCtools2 = Utils.findRequiredViewAsType(source, R.id.dDpR, "field 'fbizh'", TextView.class);
    fragment.tvPayBTools2 = Utils.findRequiredViewAsType(source, R.id.dGdk, "field 'fbury'", TextView.class);
    fragment.toolDesc2 = Utils.findRequiredViewAsType(source, R.id.dAxD, "field 'favc8'", TextView.class);
    fragment.label1 = Utils.findRequiredViewAsType(source, R.id.dbrb, "field 'fa8jn'", TextView.class);
    fragment.toolDesc3 = Utils.findRequiredViewAsType(source, R.id.ddig, "field 'fajx3'", TextView.class);
    fragment.monthCurrentPrice = Utils.findRequiredViewAsType(source, R.id.dBSM, "field 'faig8'", TextView.class);
    fragment.price11 = Utils.findRequiredViewAsType(source, R.id.dAaf, "field 'fbku3'", TextView.class);
    fragment.offerPrice3 = Utils.findRequiredViewAsType(source, R.id.dcPn, "field 'fbnen'", TextView.class);
    fragment.yearSavings = Utils.findRequiredViewAsType(source, R.id.dafD, "field 'fa19r'", TextView.class);
    fragment.offerPrice2 = Utils.findRequiredViewAsType(source, R.id.dfEn, "field 'fbucy'", TextView.class);
    fragment.weekTrialPrice = Utils.findRequiredViewAsType(source, R.id.dhsD, "field 'faqeb'", TextView.class);
    fragment.toolsHeader = Utils.findRequiredViewAsType(source, R.id.dEKM, "field 'fab9j'", RelativeLayout.class);
    fragment.focusedTabIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.deWk, "field 'fbf6n'", RelativeLayout.class);
    fragment.tool_iv_phone_uv = Utils.findRequiredViewAsType(source, R.id.dBfd, "field 'fbjvx'", RelativeLayout.class);
    fragment.priceCardLayout = Utils.findRequiredViewAsType(source, R.id.deme, "field 'faezh'", RelativeLayout.class);
    fragment.cardQuarterly = Utils.findRequiredViewAsType(source, R.id.dfDB, "field 'faq4e'", RelativeLayout.class);
    fragment.layoutFreeVertical = Utils.findRequiredViewAsType(source, R.id.dDTf, "field 'fbzcg'", RelativeLayout.class);
    // The last three lookups pass only a method description. The views at R.id.dByz, R.id.ddLy and
    // R.id.dBkO are required and clickable but are not stored on the fragment.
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
   * Reverses the constructor. CallSuper means any subclass that overrides this must call it, or
   * the fragment fields and listeners set here stay in place. After it returns, the fragment's
   * bound fields are null, so fragment code that reads them later must handle null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared up front while the fragment stays reachable
    // for the nulling below.
    SubscriptionFragment target = this.target;
    // A second call finds null here and throws. For example, in unbind(); unbind(); the second
    // call fails with this message and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before any other step, a repeat call is refused even if a later
    // line here threw.
    this.target = null;

    // Nulling each field drops the fragment's reference to that view, so the fragment no longer
    // keeps the old view tree reachable. The list follows the constructor's order, and any field
    // added there needs a matching line here.
    target.nestedScrollView = null;
    target.layoutNoSubscribe = null;
    target.noSubTitle = null;
    target.hint2 = null;
    target.txtUpgrade = null;
    target.iconTop1 = null;
    target.iconTop18 = null;
    target.tvSwitch = null;
    target.btn_mouth = null;
    target.restoreBtn2 = null;
    target.restoreBtn4 = null;
    target.mRefreshLayout = null;
    target.llTitle = null;
    target.monthRate = null;
    target.tvMonthPrice = null;
    target.ll_google_flayer = null;
    target.yearRate = null;
    target.weekOldPrice3 = null;
    target.ll_google_flayer2 = null;
    target.tvQType = null;
    target.redundantAmountText = null;
    target.ll_google_weekly = null;
    target.monthDiscountPrice = null;
    target.yearDiscountPrice = null;
    target.tv_exp_status = null;
    target.tvExpirationDate = null;
    target.noSubStatus = null;
    target.bindAccountBtn = null;
    target.restoreBtn = null;
    target.gd5 = null;
    target.llLoad = null;
    target.yearList = null;
    target.nsvContainer = null;
    target.yearBtnNew = null;
    target.lifePriceLabel = null;
    target.tvBindStatus = null;
    target.homeLayoutNew = null;
    target.labels = null;
    target.payNotice = null;
    target.phoneIvWbox = null;
    target.iv_phone_uv2 = null;
    target.iconTop15 = null;
    target.iconTop2 = null;
    target.iconTop17 = null;
    target.iconTop16 = null;
    target.offerPriceLabel = null;
    target.tv_status_quarterly = null;
    target.tv_status_first = null;
    target.tvFreeUser = null;
    target.tvMonthPrice2 = null;
    target.tvNoticeMouth = null;
    target.hint8 = null;
    target.monthPrice2 = null;
    target.hint1 = null;
    target.title3 = null;
    target.tvUid3 = null;
    target.llWbox = null;
    target.divider2 = null;
    target.tv_vip = null;
    target.tvUserVip = null;
    target.tvCvSup = null;
    target.hint3 = null;
    target.radioSingle = null;
    target.radio1 = null;
    target.cardMonthlyNew = null;
    target.cardFamilyLine = null;
    target.gdNBill = null;
    target.linearLayout6 = null;
    target.linearLayout4 = null;
    target.tool_ll_phone_uv2 = null;
    target.tvMonthNotice2 = null;
    target.tvMouthPrice3 = null;
    target.tvMouthPrice2 = null;
    target.tvQFTitle = null;
    target.yearSave = null;
    target.mouthSave3 = null;
    target.tvWeeklyNotice = null;
    target.tvWeekPrice = null;
    target.mouthSave2 = null;
    target.iconTop = null;
    target.tvToolNoticeFirst = null;
    target.opacityGradientOverlay = null;
    target.animatedIcon = null;
    target.iconTop19 = null;
    target.brandLabels = null;
    target.IbanCodeField = null;
    target.currencyText3 = null;
    target.toolsRow = null;
    target.pseudoIcon = null;
    target.footerNotice = null;
    target.tvPayPrice = null;
    target.yearBtnVip1 = null;
    target.yearBtn = null;
    target.btn_free = null;
    target.btn_month = null;
    target.ll_mouth = null;
    target.layoutSubscribeLifetimeNew = null;
    target.tablayout2 = null;
    target.trialBadgeText = null;
    target.trialPriceLabel1 = null;
    target.text15 = null;
    target.tvPayEtools2 = null;
    target.hint7 = null;
    target.name11 = null;
    target.label3 = null;
    target.tvPayCtools2 = null;
    target.tvPayBTools2 = null;
    target.toolDesc2 = null;
    target.label1 = null;
    target.toolDesc3 = null;
    target.monthCurrentPrice = null;
    target.price11 = null;
    target.offerPrice3 = null;
    target.yearSavings = null;
    target.offerPrice2 = null;
    target.weekTrialPrice = null;
    target.toolsHeader = null;
    target.focusedTabIndicatorContainer = null;
    target.tool_iv_phone_uv = null;
    target.priceCardLayout = null;
    target.cardQuarterly = null;
    target.layoutFreeVertical = null;

    // Removing each listener drops the view's hold on the anonymous listener and the fragment it
    // captured. Nulling the holder then drops this binder's reference to the view. The pair
    // repeats for all twenty-four views, and a clickable view added to the constructor needs its
    // own pair here.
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
    // These last three views have no fragment field, so this is the only place their listeners are
    // removed and their last reference from this binder is dropped.
    clickableView22.setOnClickListener(null);
    clickableView22 = null;
    clickableView23.setOnClickListener(null);
    clickableView23 = null;
    clickableView24.setOnClickListener(null);
    clickableView24 = null;
  }
}
