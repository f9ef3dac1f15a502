/*
 * Drives the subscription screen: it loads a price set through BillingManager3.loadPrices, keeps
 * it in productBean and the g_p_* plan fields, renders the plan cards with a default selection,
 * and fills the current-plan card from store purchases and the AccountSyncManager account. Loading
 * starts in onViewCreated when the load argument is true, and otherwise in lazyLoad once the view
 * exists. Taps reach onPayClick, which selects a plan with selectBuyProduct and then either buys
 * it (clickGpPay, buyProduct, getProductUrl, launchPurchase) or opens the tool flow (clickToolPay,
 * selectBuyProductTools, goTools). Purchase, account and login events re-verify through verifySp,
 * whose success ends in setSubStatus.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.data.bean.ProductResponse;
import com.zenverex.max.data.event.CodeEvent;
import com.zenverex.max.data.event.SearchClosedEvent;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.ui.activity.FamilyMembersActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.NoticeActivity;
import com.zenverex.max.ui.activity.SupportedTimeActivity;
import com.zenverex.max.ui.dialogs.ErrorDialog;
import com.zenverex.max.ui.dialogs.NoticeDialog;
import com.zenverex.max.ui.dialogs.NoticeDialog2;
import com.zenverex.max.ui.dialogs.RegisterPromptDialog;
import com.zenverex.max.ui.dialogs.ToolGuideDialog;
import com.zenverex.max.ui.dialogs.UpdateDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.SpanUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.view.ClickableLinkSpan;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionFragment extends BaseFragment {

    private static final String TAG = "";
    /**
     * Static, so every instance in the process shares it. checkUserDoubleBill sets it false after
     * showing its dialog, and no later instance shows that dialog again until the process
     * restarts.
     */
    private static boolean isShowDBDialog = true;

    /**
     * ButterKnife binds these views after inflation. Field names do not always say what the code
     * writes into them; for example, yearSavings, price11 and weekTrialPrice receive trial or plan
     * price text in setPriceShow, so check the usages before changing one. restoreBtn shares its
     * id with the onPayClick case that reports an event and calls cancelSub.
     */
    @BindView(R.id.dfYC)
    TextView restoreBtn;
    @BindView(R.id.dafD)
    TextView yearSavings;
    @BindView(R.id.deqD)
    TextView hint7;
    @BindView(R.id.dGfW)
    TextView tvQFTitle;
    @BindView(R.id.dfel)
    TextView tvMonthNotice2;
    /**
     * Pull-to-refresh container. Its listener from initView calls verifySp, which calls
     * finishRefresh on both success and failure so the spinner stops either way. verifySp checks
     * this field for null before finishing.
     */
    @BindView(R.id.dFzO)
    SmartRefreshLayout mRefreshLayout;
    /**
     * radioSingle and radio1 form a pair for the two price lines. onPayClick checks one and
     * unchecks the other when payLine moves between 0 and 1, and initView checks radioSingle to
     * match the initial payLine of 0.
     */
    @BindView(R.id.dFxB)
    RadioButton radioSingle;
    @BindView(R.id.dbMD)
    NestedScrollView nestedScrollView;
    @BindView(R.id.decj)
    TextView tvNoticeMouth;
    @BindView(R.id.dbrb)
    TextView label1;
    @BindView(R.id.dHDr)
    IconView iconTop17;
    @BindView(R.id.dDnv)
    TextView btn_free;
    @BindView(R.id.dEKM)
    RelativeLayout toolsHeader;
    @BindView(R.id.dfKp)
    TextView tvWeeklyNotice;
    @BindView(R.id.deRo)
    LinearLayout layoutNoSubscribe;
    @BindView(R.id.dAGq)
    LinearLayout layoutSubscribeLifetimeNew;
    @BindView(R.id.deme)
    RelativeLayout priceCardLayout;
    @BindView(R.id.dEco)
    TextView monthRate;
    @BindView(R.id.dCbo)
    LinearLayout linearLayout6;
    @BindView(R.id.dCPx)
    TextView hint3;
    @BindView(R.id.dCgW)
    TextView btn_month;
    @BindView(R.id.dDWv)
    TextView restoreBtn2;
    @BindView(R.id.dcRN)
    LinearLayout gd5;
    @BindView(R.id.dGKF)
    LinearLayout ll_google_flayer2;
    @BindView(R.id.dACH)
    TextView yearBtn;
    @BindView(R.id.dgOu)
    TextView title3;
    /**
     * Holds the yearly price text written by setPriceShow. When the year plan object is selected,
     * selectBuyProduct reads this text back as the amount, so it must be filled before that
     * selection; otherwise the price line shows only the prefix.
     */
    @BindView(R.id.dhbJ)
    TextView weekOldPrice3;
    @BindView(R.id.dDXM)
    TextView tvUserVip;
    @BindView(R.id.dBSM)
    TextView monthCurrentPrice;
    @BindView(R.id.dCYv)
    TextView tv_exp_status;
    @BindView(R.id.ddig)
    TextView toolDesc3;
    @BindView(R.id.deBg)
    TextView hint8;
    @BindView(R.id.dadt)
    TextView payNotice;
    @BindView(R.id.dAiG)
    View divider2;
    @BindView(R.id.dEIU)
    LinearLayout linearLayout4;
    @BindView(R.id.dALi)
    CardView llTitle;
    @BindView(R.id.dfop)
    TextView footerNotice;
    @BindView(R.id.dcXY)
    TextView yearDiscountPrice;
    @BindView(R.id.dAem)
    TextView brandLabels;
    @BindView(R.id.dfDB)
    RelativeLayout cardQuarterly;
    @BindView(R.id.dhsD)
    TextView weekTrialPrice;
    @BindView(R.id.desU)
    LinearLayout gdNBill;
    @BindView(R.id.dDes)
    RadioButton radio1;
    @BindView(R.id.dCdd)
    TextView tvMouthPrice3;
    @BindView(R.id.dBCk)
    IconView iconTop2;
    /**
     * Main pay-price line. selectBuyProduct overwrites it on every selection, reads its tag to
     * append extra text and then clears the tag to the empty string. setPriceShow also writes
     * trial or monthly text into it.
     */
    @BindView(R.id.dCoe)
    TextView tvPayPrice;
    @BindView(R.id.dFps)
    RelativeLayout toolsRow;
    @BindView(R.id.dhjZ)
    TextView text15;
    @BindView(R.id.dAxD)
    TextView toolDesc2;
    @BindView(R.id.daje)
    IconView animatedIcon;
    @BindView(R.id.dGak)
    TextView tvQType;
    @BindView(R.id.dfbz)
    TextView tvExpirationDate;
    @BindView(R.id.dBud)
    IconView iconTop15;
    @BindView(R.id.daZo)
    TextView label3;
    @BindView(R.id.dGhK)
    TextView mouthSave3;
    @BindView(R.id.dBXO)
    TextView monthDiscountPrice;
    @BindView(R.id.dDzr)
    TextView txtUpgrade;
    @BindView(R.id.dejC)
    TextView hint1;
    @BindView(R.id.dgep)
    TextView tv_vip;
    /**
     * Countdown banner for the tool flow. selectBuyProductTools shows it together with
     * opacityGradientOverlay, and either a tap or the three-second delayed task hides both and
     * calls goTools.
     */
    @BindView(R.id.dFdU)
    LinearLayout iconTop;
    @BindView(R.id.dhsv)
    TextView tvPayEtools2;
    @BindView(R.id.deKp)
    CardView homeLayoutNew;
    @BindView(R.id.dedA)
    TextView lifePriceLabel;
    @BindView(R.id.dDoC)
    TextView hint2;
    @BindView(R.id.dcpr)
    RelativeLayout cardFamilyLine;
    @BindView(R.id.decP)
    TextView tv_status_first;
    @BindView(R.id.deCk)
    TextView tvFreeUser;
    @BindView(R.id.deBZ)
    TextView tvMonthPrice2;
    @BindView(R.id.dedW)
    TextView offerPriceLabel;
    @BindView(R.id.deCx)
    TextView tv_status_quarterly;
    @BindView(R.id.dCKp)
    TextView yearList;
    @BindView(R.id.deVV)
    TextView trialPriceLabel1;
    @BindView(R.id.ddaL)
    LinearLayout llWbox;
    @BindView(R.id.dEel)
    TextView name11;
    /**
     * tvSwitch and btn_mouth act as the single-user and family tabs. setSelectInd and setSelectFam
     * swap the same two drawables between them, so after either call exactly one of the two
     * carries the selected drawable.
     */
    @BindView(R.id.dBzU)
    TextView tvSwitch;
    @BindView(R.id.dATz)
    ImageView iv_phone_uv2;
    @BindView(R.id.dfri)
    RelativeLayout yearBtnVip1;
    @BindView(R.id.dATc)
    ImageView phoneIvWbox;
    @BindView(R.id.dGve)
    LinearLayout ll_mouth;
    @BindView(R.id.dHaf)
    TextView IbanCodeField;
    @BindView(R.id.deWk)
    RelativeLayout focusedTabIndicatorContainer;
    @BindView(R.id.dBqU)
    IconView iconTop16;
    @BindView(R.id.daHM)
    TextView trialBadgeText;
    @BindView(R.id.dhJf)
    LinearLayout tablayout2;
    @BindView(R.id.dFlr)
    IconView pseudoIcon;
    @BindView(R.id.dEEB)
    TextView btn_mouth;
    @BindView(R.id.dAhw)
    TextView tvToolNoticeFirst;
    @BindView(R.id.dhxm)
    RelativeLayout yearBtnNew;
    /**
     * Holds the monthly price text. selectBuyProduct reads it back when the month plan object is
     * selected, including the case where selectBuyProduct was given a null plan and fell back to
     * the monthly one.
     */
    @BindView(R.id.dbur)
    TextView tvMonthPrice;
    @BindView(R.id.dejJ)
    TextView noSubTitle;
    @BindView(R.id.dDpR)
    TextView tvPayCtools2;
    @BindView(R.id.dbzN)
    TextView tvBindStatus;
    @BindView(R.id.dbSk)
    TextView tvCvSup;
    @BindView(R.id.dBfd)
    RelativeLayout tool_iv_phone_uv;
    @BindView(R.id.deno)
    LinearLayout ll_google_flayer;
    @BindView(R.id.dare)
    View opacityGradientOverlay;
    @BindView(R.id.dBQz)
    IconView iconTop1;
    @BindView(R.id.dAaf)
    TextView price11;
    @BindView(R.id.dhNO)
    TextView tvUid3;
    @BindView(R.id.dcHU)
    TextView tvMouthPrice2;
    @BindView(R.id.dcPn)
    TextView offerPrice3;
    @BindView(R.id.dFsj)
    TextView mouthSave2;
    @BindView(R.id.dBtO)
    IconView iconTop18;
    @BindView(R.id.dHCz)
    TextView labels;
    /**
     * Content container. The failure paths of loading make it visible and hide llLoad, while
     * setFinalShowData does the opposite before re-rendering. Both paths check it for null first.
     */
    @BindView(R.id.ddwU)
    FrameLayout nsvContainer;
    /**
     * Secondary price line. Its tag carries offer text that selectBuyProduct saves, usually the
     * first comma field of an offer string. The same call then consumes the tag and resets it to
     * the empty string.
     */
    @BindView(R.id.dfTX)
    TextView currencyText3;
    @BindView(R.id.dFwX)
    TextView monthPrice2;
    @BindView(R.id.dGxm)
    TextView restoreBtn4;
    /**
     * Holds the weekly price text. selectBuyProduct reads it back when the week plan object is
     * selected, so a week selection made before setPriceShow has filled it shows only the prefix.
     */
    @BindView(R.id.depd)
    TextView redundantAmountText;
    @BindView(R.id.dbkC)
    TextView bindAccountBtn;
    @BindView(R.id.dbLV)
    TextView tvWeekPrice;
    @BindView(R.id.dfEn)
    TextView offerPrice2;
    @BindView(R.id.dGdk)
    TextView tvPayBTools2;
    @BindView(R.id.dDvh)
    RelativeLayout llLoad;
    @BindView(R.id.dbku)
    TextView yearSave;
    @BindView(R.id.dabx)
    TextView yearRate;
    @BindView(R.id.dChH)
    IconView iconTop19;
    @BindView(R.id.dDTf)
    RelativeLayout layoutFreeVertical;
    @BindView(R.id.dgmk)
    LinearLayout ll_google_weekly;
    @BindView(R.id.daTP)
    LinearLayout tool_ll_phone_uv2;
    @BindView(R.id.dcjh)
    RelativeLayout cardMonthlyNew;
    @BindView(R.id.dHHv)
    TextView noSubStatus;

    /**
     * Plan objects from the loaded price set. selectBuyProduct and getProductUrl compare against
     * them with ==, so a plan counts as the trial, month, year or week plan only when it is this
     * very object, not an equal copy. setProductValue replaces week, month and year on every
     * render. g_p_trial_id is set only in setPriceShow, when a trial with show "1" is rendered,
     * and otherwise keeps its earlier value.
     */
    private PriceResponse.PriceData g_p_week_id;
    private PriceResponse.PriceData g_p_trial_id;
    private PriceResponse.PriceData g_p_month_id;
    private PriceResponse.PriceData g_p_year_id;
    /**
     * Last price set delivered by loadPrices; null until the first successful load.
     * showBackPremDialog, setPriceShow and clickGpPay return early while it is null, and
     * setProductValue ignores a null argument.
     */
    private PriceResponse.Data productBean;
    /**
     * Plan currently selected for purchase. resetProductStatus clears it so that setPriceShow
     * picks a default, and selectBuyProduct sets it, substituting the monthly plan for null.
     * clickGpPay buys it, and getProductUrl reads its offer fields to choose report codes and
     * SessionManager2.statusText.
     */
    private PriceResponse.PriceData selectTrailType;
    /**
     * Set in onViewCreated before initView. Until then lazyLoad does nothing, because the bound
     * views are not yet available.
     */
    private boolean viewCreated = false;
    /**
     * Copied from the load argument. When true, onViewCreated loads at once and lazyLoad skips, so
     * the view-created load and the lazy load never both run.
     */
    private boolean forceLoad;

    /**
     * Source code from the arguments, defaulting to 1 when no arguments exist. It goes into the
     * event reports of the click handlers, into SessionManager2.state before a purchase, and into
     * goTools and the category page. Source 7 skips the A/B report in onViewCreated but not the
     * one in setUserVisibleHint.
     */
    private int mSource = 1;
    /**
     * Tool plan type, set by selectBuyProduct from the chosen key: "1" for t_tools_id, "6" for the
     * week key, "0" for the year key, and "0" or "1" for the trial key depending on the stored
     * tools sub. goTools and ToolGuideDialog receive it, and selectBuyProductTools turns it into
     * report codes.
     */
    private String select_tools_type = "1";
    /**
     * Plan keys passed as the payPrice argument of selectBuyProduct. That method tells plans apart
     * only by comparing payPrice with tools_trial_id, then t_tools_id, then t_tools_week_id, then
     * t_tools_year_id. If two of these fields held equal text, the earlier one in that order would
     * win.
     */
    private String t_tools_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String t_tools_year_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String t_tools_week_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String f_tools_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String f_tools_year_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String f_tools_week_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String tools_trial_id = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 0 for the single-user line and 1 for the family line, set by setSelectInd and setSelectFam.
     * setPriceShow fills the single-user cards only for 0 and re-selects only when it is not 1.
     * buyProduct demands login when it is 1, and getProductUrl reports "1" or "3" from it.
     */
    private int productFlag = 0;

    /**
     * Selected price line, 0 or 1. onPayClick re-renders only when a tapped card actually changes
     * it, and resetProductStatus stores its argument here before rendering.
     */
    private int payLine = 0;

    /**
     * Plan ids from the person section of the price data. setProductValue fills them only when
     * that section exists, so otherwise they stay null or keep older values. getSubName matches
     * ids against them.
     */
    private String p_week_id;
    private String p_month_id;
    private String p_year_id;
    private String mtID;


    /**
     * Stores load, source and mtId in the argument bundle, which onViewCreated reads back. Each
     * put key here must stay equal to the matching get key there; otherwise the value read falls
     * back to false, 0 or null.
     */
    public static SubscriptionFragment newInstance(boolean load, int source, String mtId) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), load);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mtId);
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shown when restore is tapped and a saved channel config exists. The negative choice
     * re-verifies purchases through locRestoreRef. The positive choice reads the saved config
     * again and opens the tool flow with isFirst 1, doing nothing if that config is null by then.
     * Returns without a dialog when the fragment has no activity.
     */
    private void showRestoreDialog(ChannelBean config) {
        if (getActivity() == null) {
            return;
        }

        RegisterPromptDialog registerPromptDialog = new RegisterPromptDialog(getActivity(), config, new RegisterPromptDialog.RegisterPromptListener() {
            @Override
            public void onNegative() {
                locRestoreRef();
            }

            @Override
            public void onPositive() {
                ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
                if (channelBean != null) {
                    goTools(channelBean, 1);
                }
            }
        });
        registerPromptDialog.show();
    }

    /**
     * Offers the trial_3 plan only when all of these hold: pay mode "3", the stored shown flag
     * false, and trial_3 present with show "1". getTrialType must also be true, meaning the delay
     * since the first tool click has passed, and there must be no purchase of any kind.
     */
    private void showBackPremDialog() {
        if (productBean == null) {
            return;
        }
        String code = SessionManager2.getInstance().getPayMode();
        PriceResponse.PriceData data2 = productBean.getTrial_3();
        boolean isShow = SpUtil.getBoolean(getContext(), StringConstants.KEY_BACK_PREM_SHOWN, false);
        if (TextUtils.equals(code, "3") && !isShow && data2 != null && TextUtils.equals(data2.getShow(), "1") && getTrialType() && !SessionManager2.getInstance().hasAnyPurchase()) {
            // The decline callback, not the accept one, starts the purchase of trial_3 with the
            // store code typeCodeOne. Both callbacks report an event, each with a different first
            // value.
            NoticeDialog2 dialog2 = new NoticeDialog2(getActivity(), new NoticeDialog2.NoticeListener() {
                @Override
                public void onAccept() {
                    EventReporter.reportStorage(2, 46);
                }

                @Override
                public void onDecline() {
                    buyProduct(SessionManager2.getInstance().typeCodeOne, data2);
                    EventReporter.reportStorage(5, 46);
                }
            });
            dialog2.show();
        }
    }

    /**
     * Rebuilds the current-plan card. With any purchase, a logged-out user gets the local store
     * purchase, and a logged-in one with bb set or no store purchases gets the server account.
     * Otherwise tbu and ubt decide between the local plan with or without the bound box, and
     * whether the bind button shows. Without purchases the card is hidden and the no-subscription
     * status shown. Every exception is caught and dropped, so a failure part-way leaves the card
     * partly updated.
     */
    private void setSubStatus() {
        try {
            if (SessionManager2.getInstance().hasAnyPurchase()) {
                llTitle.setVisibility(View.VISIBLE);
                homeLayoutNew.setVisibility(View.VISIBLE);
                noSubStatus.setVisibility(View.GONE);
                iv_phone_uv2.setVisibility(View.VISIBLE);
                tvExpirationDate.setVisibility(View.VISIBLE);
                tv_exp_status.setVisibility(View.VISIBLE);

                if (!AccountSyncManager.isLoggedIn()) {
                    setUserLocalCurrentPlan(false);
                    bindAccountBtn.setVisibility(View.GONE);
                } else {
                    if (AccountSyncManager.getCurrentAccount().bb || BillingManager.getInstance().getPurchases().size() < 1) {
                        setUserServerCurrentPlan();
                        bindAccountBtn.setVisibility(View.GONE);
                        llWbox.setVisibility(View.GONE);
                        divider2.setVisibility(View.GONE);
                        phoneIvWbox.setVisibility(View.GONE);
                    } else {
                        // Neither tbu nor ubt set shows the bind button. ubt set shows the bound
                        // box whatever tbu is. tbu alone hides both the box and the button.
                        if (!AccountSyncManager.getCurrentAccount().tbu && !AccountSyncManager.getCurrentAccount().ubt) {
                            setUserLocalCurrentPlan(false);
                            bindAccountBtn.setVisibility(View.VISIBLE);
                        } else if (AccountSyncManager.getCurrentAccount().ubt) {
                            setUserLocalCurrentPlan(true);
                            bindAccountBtn.setVisibility(View.GONE);
                        } else {
                            if (AccountSyncManager.getCurrentAccount().tbu && !AccountSyncManager.getCurrentAccount().ubt) {
                                setUserLocalCurrentPlan(false);
                                bindAccountBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                bindAccountBtn.setVisibility(View.GONE);
                yearBtnNew.setVisibility(View.GONE);
                homeLayoutNew.setVisibility(View.GONE);
                llTitle.setCardBackgroundColor(getResources().getColor(R.color.aEf));
                llTitle.setVisibility(View.GONE);
                noSubStatus.setVisibility(View.VISIBLE);
                iv_phone_uv2.setVisibility(View.GONE);
                tvExpirationDate.setVisibility(View.GONE);
                tv_exp_status.setVisibility(View.GONE);
                llWbox.setVisibility(View.GONE);
                divider2.setVisibility(View.GONE);
                phoneIvWbox.setVisibility(View.GONE);
            }
            // Asks MainActivity to show its code gift only while this page is the visible one, so
            // a hidden page does not trigger it.
            if (getActivity() instanceof MainActivity) {
                if (getUserVisibleHint()) {
                    ((MainActivity) getActivity()).showCodeGift();
                }
            }
            // Runs for users with and without purchases alike, hiding the gdNBill block whenever
            // the type-zero flag holds.
            if (SessionManager2.getInstance().isTypeZero()) {
                gdNBill.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }


    /**
     * Fills the card from the first store purchase. showStatus first sets the bound box (llWbox,
     * the divider and the phone icon), though later branches may show it again. getGoogleSubName
     * turns ids into names that are split on "-", with parts 0 and 1 used, so a non-empty name
     * without "-" throws. setSubStatus, the caller here, catches that.
     */
    private void setUserLocalCurrentPlan(boolean showStatus) {
        if (showStatus) {
            llWbox.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            phoneIvWbox.setVisibility(View.VISIBLE);
        } else {
            llWbox.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            phoneIvWbox.setVisibility(View.GONE);
        }
        List<Purchase> googleBilling = BillingManager.getInstance().getPurchases();
        // Only the first purchase in the list is shown, and only the first product id of that
        // purchase. An empty mapped name leaves the card texts untouched.
        if (googleBilling.size() > 0) {
            Purchase item = googleBilling.get(0);
            String subName = getGoogleSubName((String) item.getProducts().get(0));
            if (!TextUtils.isEmpty(subName)) {
                // With the launch flag set, the plan name comes from the saved phone subscription.
                // The upgrade button and the card colour then depend on a marker in the purchase's
                // mapped name.
                if (SessionManager2.getInstance().isLaunchFlag()) {
                    llWbox.setVisibility(View.VISIBLE);
                    divider2.setVisibility(View.VISIBLE);
                    phoneIvWbox.setVisibility(View.VISIBLE);
                    llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
                    String savedPhone = SessionManager2.getInstance().getSavedPhone();
                    String phoneSub = getGoogleSubName(savedPhone);
                    if (!TextUtils.isEmpty(phoneSub)) {
                        tv_vip.setText(phoneSub.split("-")[0]);
                        tvUserVip.setText(phoneSub.split("-")[1]);
                    }
                    if (subName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        tvBindStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        yearBtnNew.setVisibility(View.VISIBLE);
                        llTitle.setCardBackgroundColor(getResources().getColor(R.color.akj));
                    } else {
                        yearBtnNew.setVisibility(View.GONE);
                        llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
                    }
                } else {
                    // Without the launch flag and with showStatus true, the text comes from the
                    // server account. val 1 shows the upgrade button and the akj colour, and the
                    // restore button shows for a master account, or for others only while an
                    // active store purchase exists.
                    if (showStatus) {
                        if (AccountSyncManager.getCurrentAccount().val == 1) {
                            yearBtnNew.setVisibility(View.VISIBLE);
                            llTitle.setCardBackgroundColor(getResources().getColor(R.color.akj));
                            tv_vip.setText(StringDecoder.getInstance().getString(919));

                            if (AccountSyncManager.isMaster()) {
                                tvBindStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                restoreBtn.setVisibility(View.VISIBLE);
                            } else {
                                String cD = StringDecoder.decode(new byte[]{}, new byte[]{});
                                tvBindStatus.setText(cD);
                                if (BillingManager.getInstance().getActivePurchase() == null) {
                                    restoreBtn.setVisibility(View.GONE);

                                } else {
                                    restoreBtn.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            yearBtnNew.setVisibility(View.GONE);
                            llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
                            tv_vip.setText(StringDecoder.getInstance().getString(921));
                        }
                        String sub = AccountSyncManager.getCurrentAccount().sub;

                        // sub "0" shows an expiry date. A non-empty value other than "0" in
                        // expires_date_ms is parsed as a millisecond count and formatted by
                        // DateUtil into string 877; otherwise string 1148 is shown. Long.parseLong
                        // throws on non-numeric text, which setSubStatus catches.
                        if (TextUtils.equals(sub, "0")) {

                            if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().expires_date_ms) && !TextUtils.equals("0", AccountSyncManager.getCurrentAccount().expires_date_ms)) {
                                String exp = StringDecoder.getInstance().getString(877);
                                long expNub = Long.parseLong(!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().expires_date_ms) ? AccountSyncManager.getCurrentAccount().expires_date_ms : "0");

                                tvExpirationDate.setText(StringFormatter.format(exp, DateUtil.formatDate(expNub)));
                            } else {
                                String explife = StringDecoder.getInstance().getString(1148);

                                tvExpirationDate.setText(explife);
                            }

                            // The account's pn takes precedence. Only when it is empty does the
                            // second part of the mapped pid go into tvUserVip, and an unmapped pid
                            // leaves the view unchanged.
                            if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().pn)) {
                                tvUserVip.setText(AccountSyncManager.getCurrentAccount().pn);

                            } else if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().pid)) {
                                String pName = AccountSyncManager.getCurrentAccount().pid;

                                String ps = getGoogleSubName(pName);
                                if (!TextUtils.isEmpty(ps)) {
                                    tvUserVip.setText(ps.split("-")[1]);
                                }
                            }
                        } else {

                            if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().pn)) {
                                tvUserVip.setText(AccountSyncManager.getCurrentAccount().pn);

                            } else if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().pid)) {
                                String pName = AccountSyncManager.getCurrentAccount().pid;

                                String ps = getGoogleSubName(pName);
                                if (!TextUtils.isEmpty(ps)) {
                                    tvUserVip.setText(ps.split("-")[1]);
                                }
                            }
                        }
                    } else {
                        if (subName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            tvBindStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            yearBtnNew.setVisibility(View.VISIBLE);
                            llTitle.setCardBackgroundColor(getResources().getColor(R.color.akj));
                        } else {
                            yearBtnNew.setVisibility(View.GONE);
                            llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
                        }
                    }
                }
                // These lines run after every branch above, so tv_exp_status and tvExpirationDate
                // end with the two parts of subName, replacing the expiry text from the account
                // branch. A purchase that is not auto-renewing then shows string 1148 instead.
                tv_exp_status.setText(subName.split("-")[0]);
                tvExpirationDate.setText(subName.split("-")[1]);
                if (!item.isAutoRenewing()) {
                    String explife = StringDecoder.getInstance().getString(1148);
                    tvExpirationDate.setText(explife);
                }
            }

        } else {
            // No store purchase: only the launch-flag case changes anything. It takes status and
            // expiry from the saved phone subscription and chooses the upgrade button and colour
            // from its marker.
            if (SessionManager2.getInstance().isLaunchFlag()) {
                llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
                String savedPhone = SessionManager2.getInstance().getSavedPhone();
                String phoneSub = getGoogleSubName(savedPhone);
                if (!TextUtils.isEmpty(phoneSub)) {
                    tv_exp_status.setText(phoneSub.split("-")[0]);
                    tvExpirationDate.setText(phoneSub.split("-")[1]);
                    if (phoneSub.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        tvBindStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        yearBtnNew.setVisibility(View.VISIBLE);
                        llTitle.setCardBackgroundColor(getResources().getColor(R.color.akj));
                    } else {
                        yearBtnNew.setVisibility(View.GONE);
                        llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
                    }
                }
            }
        }


    }


    /**
     * Fills the card from the server account alone. val 1 shows the upgrade button and colour akj
     * with string 919, plus the restore button for a master account, or for others only while an
     * active store purchase exists; any other val hides the button and uses string 921. sub "0"
     * writes an expiry date or string 1148. Other sub values put pn, else the second part of the
     * mapped pid, else the empty string into tvExpirationDate.
     */
    private void setUserServerCurrentPlan() {
        if (AccountSyncManager.getCurrentAccount().val == 1) {
            yearBtnNew.setVisibility(View.VISIBLE);
            llTitle.setCardBackgroundColor(getResources().getColor(R.color.akj));
            tv_exp_status.setText(StringDecoder.getInstance().getString(919));

            if (AccountSyncManager.isMaster()) {
                tvBindStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                restoreBtn.setVisibility(View.VISIBLE);

            } else {
                String cD = StringDecoder.decode(new byte[]{}, new byte[]{});
                tvBindStatus.setText(cD);
                if (BillingManager.getInstance().getActivePurchase() == null) {
                    restoreBtn.setVisibility(View.GONE);

                } else {
                    restoreBtn.setVisibility(View.VISIBLE);
                }
            }

        } else {
            yearBtnNew.setVisibility(View.GONE);
            llTitle.setCardBackgroundColor(getResources().getColor(R.color.aJi));
            tv_exp_status.setText(StringDecoder.getInstance().getString(921));
        }
        String sub = AccountSyncManager.getCurrentAccount().sub;

        if (TextUtils.equals(sub, "0")) {

            if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().expires_date_ms) && !TextUtils.equals("0", AccountSyncManager.getCurrentAccount().expires_date_ms)) {
                String exp = StringDecoder.getInstance().getString(877);
                long expNub = Long.parseLong(!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().expires_date_ms) ? AccountSyncManager.getCurrentAccount().expires_date_ms : "0");

                tvExpirationDate.setText(StringFormatter.format(exp, DateUtil.formatDate(expNub)));
            } else {
                String explife = StringDecoder.getInstance().getString(1148);

                tvExpirationDate.setText(explife);
            }
        } else {

            if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().pn)) {
                tvExpirationDate.setText(AccountSyncManager.getCurrentAccount().pn);

            } else if (!TextUtils.isEmpty(AccountSyncManager.getCurrentAccount().pid)) {
                String pName = AccountSyncManager.getCurrentAccount().pid;

                String ps = getGoogleSubName(pName);
                if (!TextUtils.isEmpty(ps)) {
                    tvExpirationDate.setText(ps.split("-")[1]);
                } else {
                    tvExpirationDate.setText("");
                }
            } else {
                tvExpirationDate.setText("");
            }
        }
    }

    /**
     * Re-verifies purchases and shows the refresh toast for any verified result, true or false. A
     * failed verification shows nothing, because verifySp's failure path never calls onError.
     */
    private void locRestoreRef() {
        verifySp(new BillingManager3.ResultListener() {
            @Override
            public void onVerified(boolean res) {
                ToastUtil.show(ResourceUtils.getString(R.string.refresh_success));
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Sets the period labels and tab titles, then resets the tabs through setProductSel(1).
     * initView and every setPriceShow call that gets past its null check run this, so each render
     * returns the tabs to the first one.
     */
    private void setProductName() {
        monthRate.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2121));
        yearRate.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2118));
        tvQType.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2119));
        yearBtn.setText(StringDecoder.getInstance().getString(885));
        btn_free.setText(StringDecoder.getInstance().getString(2091));
        btn_month.setText(StringDecoder.getInstance().getString(898));
        setProductSel(1);
    }

    /**
     * Sets the icon drawables and the brand text. IbanCodeField gets string 1144 plus the stored
     * free value only when one is saved, while footerNotice gets the same prefix without the value
     * in every case.
     */
    @Override
    public void setViewText() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getThemeViewEntities();
        }

        iconTop1.setMyImageDrawable(0x107);
        iconTop18.setMyImageDrawable(0x103);
        iconTop16.setMyImageDrawable(0x102);
        iconTop17.setMyImageDrawable(0xff);
        iconTop15.setMyImageDrawable(0x13c);
        brandLabels.setText(StringDecoder.getInstance().getString(1476));

        String vipOld = SpUtil.getString(App.getAppContext(), StringConstants.KEY_FREE_VALUE, "");
        if (!TextUtils.isEmpty(vipOld)) {
            IbanCodeField.setText(StringDecoder.getInstance().getString(1144) + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipOld);
        }
        String a6 = StringDecoder.getInstance().getString(1144) + StringDecoder.decode(new byte[]{}, new byte[]{});
        footerNotice.setText(a6);

    }

    /**
     * Returns at once for users with any purchase. Otherwise it formats the stored free value into
     * string 2098, shown in the accent colour, when the target package is installed. When it is
     * not installed, it uses string 2100 in the theme text colour.
     */
    private void showFreeContent() {
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            return;
        }

        String vipOld = SpUtil.getString(App.getAppContext(), StringConstants.KEY_FREE_VALUE, "");
        String a2 = StringDecoder.getInstance().getString(2098);
        String a4 = StringDecoder.getInstance().getString(2100);
        String a2a = StringFormatter.format(a2, vipOld);

        String a4a = StringFormatter.format(a4, vipOld);

        if (ShareHelper.isPackageInstalled(getActivity(), ShareHelper.getTargetPackage())) {
            trialBadgeText.setText(a2a);
            trialBadgeText.setTextColor(ResourceUtils.getColor(R.color.acc));
        } else {
            trialBadgeText.setText(a4a);
            trialBadgeText.setTextColor(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color));
        }
    }

    private void setFamilyPriceShow() {
    }


    /**
     * Renders the plan cards and then makes a selection. For the single-user line it fills the
     * month, year and week texts from the saved PriceData2, then, if a week plan exists, the trial
     * text and per-plan prices. With no current selection it picks a default; with one it
     * re-selects the matching key. Any exception shows the content and hides the loader, so a
     * partial render is still visible.
     */
    private void setPriceShow(int from) {
        try {


            if (productBean == null) {
                return;
            }
            String code = SessionManager2.getInstance().getPayMode();
            // Tool mode means pay mode "2" or "3". Combined with no svip flag and a home tab other
            // than "1", it shows the tools header, the tool row and the quarterly card; the same
            // three-part test recurs below.
            boolean isCodeSel = TextUtils.equals(code, "2") || TextUtils.equals(code, "3") ? true : false;


            if (isCodeSel && !SessionManager2.getInstance().isSvipFlag() && !TextUtils.equals(SessionManager2.getInstance().getSavedHomeTab(), "1")) {
                toolsHeader.setVisibility(View.VISIBLE);
                tool_iv_phone_uv.setVisibility(View.VISIBLE);
                cardQuarterly.setVisibility(View.VISIBLE);
            } else {
                toolsHeader.setVisibility(View.GONE);
                tool_iv_phone_uv.setVisibility(View.GONE);
                cardQuarterly.setVisibility(View.GONE);
            }
            focusedTabIndicatorContainer.setVisibility(View.VISIBLE);
            priceCardLayout.setVisibility(View.VISIBLE);
            layoutFreeVertical.setVisibility(View.VISIBLE);
            setProductName();
            if (productFlag == 0) {
                PriceResponse.PriceData2 price = SessionManager2.getInstance().getSavedPrice();

                if (price != null && price.month != null) {
                    tvMonthNotice2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2121));
                    // When k1 is "0" and month1 exists, the month card uses month1 values and
                    // string 2090 as the current price; otherwise it uses month values. Either way
                    // the texts are written only when d1, h1 and y1 are all non-empty.
                    if (TextUtils.equals(price.k1, "0") && price.month1 != null) {
                        if (!TextUtils.isEmpty(price.month1.d1) && !TextUtils.isEmpty(price.month1.h1) && !TextUtils.isEmpty(price.month1.y1)) {
                            tvMouthPrice3.setText(price.month1.d1 + price.month1.h2);
                            tvMouthPrice2.setText(price.month1.d1 + price.month1.y1);
                            monthCurrentPrice.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2090));
                        }
                    } else {
                        if (!TextUtils.isEmpty(price.month.d1) && !TextUtils.isEmpty(price.month.h1) && !TextUtils.isEmpty(price.month.y1)) {
                            tvMouthPrice3.setText(price.month.d1 + price.month.h2);
                            tvMouthPrice2.setText(price.month.d1 + price.month.y1);
                            monthCurrentPrice.setText(price.month.d1 + price.month.h1);
                        }
                    }

                    // A non-empty t1 on the monthly price refreshes the free-content text, which
                    // showFreeContent suppresses for users with purchases.
                    if (!TextUtils.isEmpty(price.month.t1)) {
                        showFreeContent();
                    }
                }
                if (price != null && price.year != null) {
                    tvQFTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2118));
                    if (!TextUtils.isEmpty(price.year.d1) && !TextUtils.isEmpty(price.year.h2) && !TextUtils.isEmpty(price.year.y1)) {
                        yearSave.setText(price.year.d1 + price.year.h2);
                        mouthSave3.setText(price.year.d1 + price.year.y1);
                        offerPrice3.setText(StringDecoder.getInstance().getString(1144) + " " + price.year.d1 + price.year.h2);
                    }

                }
                if (price != null && price.week != null) {
                    tvWeeklyNotice.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2119));
                    if (!TextUtils.isEmpty(price.week.d1) && !TextUtils.isEmpty(price.week.h2) && !TextUtils.isEmpty(price.week.y1)) {
                        tvWeekPrice.setText(price.week.d1 + price.week.h2);
                        mouthSave2.setText(price.week.d1 + price.week.y1);
                        offerPrice2.setText(StringDecoder.getInstance().getString(1144) + " " + price.week.d1 + price.week.h2);
                    }

                }
                // Applies in tool mode with a stored tools sub and complete trial values. The year
                // card then shows the trial prices when the stored sub contains the marker;
                // otherwise only the free-content text is refreshed.
                if (isCodeSel && price != null && price.trial != null
                        && !TextUtils.isEmpty(SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, ""))
                        && !TextUtils.isEmpty(price.trial.d1) && !TextUtils.isEmpty(price.trial.h2) && !TextUtils.isEmpty(price.trial.y1)) {
                    if (SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, "").contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        yearSave.setText(price.trial.d1 + price.trial.h2);
                        mouthSave3.setText(price.trial.d1 + price.trial.y1);
                        offerPrice3.setText(StringDecoder.getInstance().getString(1144) + " " + price.trial.d1 + price.trial.h2);
                    } else {
                        showFreeContent();
                    }
                }
                // All plan text below needs the week plan. g_p_month_id and g_p_year_id are
                // dereferenced without checks, so a set with a week plan but no month or year plan
                // throws and ends in the catch at the bottom.
                if (g_p_week_id != null) {
                    PriceResponse.PriceData trial = null;
                    // getTrialType picks trial_3 once the delay after the first tool click has
                    // passed, and the regular trial before that. A missing trial_3 falls back to
                    // the regular one; if that is also null, getShow throws and the outer catch
                    // runs.
                    if (getTrialType()) {
                        trial = productBean.getTrial_3();
                    } else {
                        trial = productBean.getTrail();

                    }

                    if (trial == null) {
                        trial = productBean.getTrail();
                    }


                    // A trial with show "1" records in indTrailOldPrice which plan it replaces,
                    // becomes g_p_trial_id and has its cntNew split on "##". Example: cntNew
                    // "A##B" gives newP "A" and oldP "B". p1 is then "A", the separator and "B",
                    // written to tvPayPrice and to the card for the trial's plan.
                    if (TextUtils.equals("1", trial.getShow())) {
                        String planName = trial.getName();
                        if (planName.hashCode() == 3645428 && planName.equals("")) {
                            // weekly plan
                            indTrailOldPrice = g_p_week_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2119);
                        } else if (planName.equals("month")) {
                            indTrailOldPrice = g_p_month_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2121);
                            setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                        } else if (planName.equals("year")) {
                            indTrailOldPrice = g_p_year_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.getInstance().getString(2118);
                            setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                        }
                        g_p_trial_id = trial;
                        try {

                            String newP = trial.getCntNew().split("##")[0];
                            String oldP = trial.getCntNew().split("##")[1];
                            String p1 = newP + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldP;

                            tvPayPrice.setText(p1);
                            String planName1 = trial.getName();
                            if (planName1.hashCode() == 3645428 && planName1.equals("")) {
                                // weekly plan
                                weekTrialPrice.setText(p1);
                            } else if (planName1.equals("month")) {
                                price11.setText(p1);
                            } else if (planName1.equals("year")) {
                                yearSavings.setText(p1);
                            }
                        } catch (Exception e) {

                        }


                    } else {

                        // No trial on show: the pay line shows string 1144 and the monthly price.
                        // A missing monthly plan is caught, and only the cards are made visible.
                        try {


                            PriceResponse.PriceData data1 = productBean.getMonth();
                            String monthText = StringDecoder.getInstance().getString(1144) + " " + data1.getPrice();
                            tvPayPrice.setText(monthText);

                        } catch (Exception e) {

                        }
                        focusedTabIndicatorContainer.setVisibility(View.VISIBLE);
                        priceCardLayout.setVisibility(View.VISIBLE);
                        layoutFreeVertical.setVisibility(View.VISIBLE);
                    }


                    // These write the week, month and year prices that selectBuyProduct later
                    // reads back from the views, plus the struck-through period prices through
                    // setDiscountPrice. price11 receives the month price only if the trial pass
                    // left it empty.
                    if (redundantAmountText != null) {
                        redundantAmountText.setText(g_p_week_id.getPrice());
                        weekTrialPrice.setText(StringDecoder.getInstance().getString(1144) + " " + g_p_week_id.getPrice());
                    }

                    if (tvMonthPrice != null) {
                        tvMonthPrice.setText(g_p_month_id.getPrice());
                        if (TextUtils.isEmpty(price11.getText().toString())) {
                            price11.setText(StringDecoder.getInstance().getString(1144) + " " + g_p_month_id.getPrice());
                        }
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                    }
                    if (weekOldPrice3 != null) {
                        weekOldPrice3.setText(g_p_year_id.getPrice());
                        yearSavings.setText(StringDecoder.getInstance().getString(1144) + " " + g_p_year_id.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                    }

                }


                // In tool mode on home tab "2", the plan cards are hidden and the tool
                // descriptions dimmed, after all the text above has been written.
                if (isCodeSel && !SessionManager2.getInstance().isSvipFlag() && TextUtils.equals(SessionManager2.getInstance().getSavedHomeTab(), "2")) {
                    focusedTabIndicatorContainer.setVisibility(View.GONE);
                    priceCardLayout.setVisibility(View.GONE);
                    layoutFreeVertical.setVisibility(View.GONE);
                    setToolDescShowHide(false);
                }


            } else {
                setFamilyPriceShow();
            }
            // Default choice. In tool mode the key is t_tools_id when no tools sub is stored, and
            // the trial key otherwise. Outside tool mode it is the trial key when a trial was
            // recorded, and t_tools_id if not. g_p_trial_id may be null, in which case
            // selectBuyProduct selects the monthly plan.
            if (selectTrailType == null) {
                if (productFlag == 0) {
                    if (isCodeSel && !SessionManager2.getInstance().isSvipFlag() && !TextUtils.equals(SessionManager2.getInstance().getSavedHomeTab(), "1")) {
                        if (TextUtils.isEmpty(SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, ""))) {
                            selectBuyProduct(t_tools_id, g_p_trial_id);
                        } else {
                            SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, "").contains("year");
                            selectBuyProduct(tools_trial_id, g_p_trial_id);
                        }


                    } else {
                        if (g_p_trial_id != null) {

                            selectBuyProduct(tools_trial_id, g_p_trial_id);
                        } else {
                            selectBuyProduct(t_tools_id, g_p_trial_id);
                        }

                    }


                }
            } else {


                // Re-selection keeps the kind of plan chosen before the render. Ids with pType "0"
                // are matched by marker to the trial, year or week key, and other pTypes to
                // t_tools_id. A trial is used only while it is on show with a matching id.
                if (productFlag != 1) {
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                            if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(tools_trial_id, g_p_trial_id);
                            } else {
                                selectBuyProduct(t_tools_id, g_p_trial_id);
                            }


                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                            if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(tools_trial_id, g_p_trial_id);
                            } else {
                                selectBuyProduct(t_tools_year_id, g_p_year_id);
                            }


                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(t_tools_week_id, g_p_week_id);
                        }

                    } else {

                        if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(t_tools_id, g_p_trial_id);
                        }

                    }


                    // In tool mode this last call replaces whatever was re-selected above with
                    // t_tools_id and the recorded trial.
                    if (isCodeSel && !SessionManager2.getInstance().isSvipFlag() && !TextUtils.equals(SessionManager2.getInstance().getSavedHomeTab(), "1")) {
                        selectBuyProduct(t_tools_id, g_p_trial_id);
                    }
                }


            }
        } catch (Exception e) {

            if (nsvContainer != null) {

                nsvContainer.setVisibility(View.VISIBLE);
                llLoad.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Price text of the plan the trial replaces, built in setPriceShow and embedded by
     * selectBuyProduct in the trial notice. It stays empty until a trial with show "1" has been
     * rendered, and nothing in this class clears it afterwards.
     */
    String indTrailOldPrice = "";


    /**
     * Records the selection and rewrites the notice hint3, the secondary line currencyText3 and
     * the main line tvPayPrice. payPrice picks the branch by equality with the plan keys and sets
     * select_tools_type, while type decides the main price. The trial object uses its cntNew; the
     * month, year and week objects read the price texts setPriceShow wrote. It returns unchanged
     * only when payPrice is empty and type is null.
     */
    private void selectBuyProduct(String payPrice, PriceResponse.PriceData type) {
        if (TextUtils.isEmpty(payPrice) && type == null) {
            return;
        }
        String cntNew = "";
        // A null plan becomes the monthly plan. So selectTrailType ends up monthly whenever a key
        // is chosen without a trial, and clickGpPay would then buy the monthly plan.
        if (type == null) {

            type = g_p_month_id;
        }

        selectTrailType = type;
        // The notice is first reset to its default text, hint colour and hidden state, so no offer
        // text from the previous plan survives into a branch that writes none.
        hint3.setTextColor(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint));
        hint3.setVisibility(View.GONE);
        String notice = "* " + StringDecoder.getInstance().getString(925);
        hint3.setText(notice);
        // Trial key. The stored tools sub sets select_tools_type to "0" when it contains the
        // marker and "1" otherwise, leaving it unchanged when the sub is empty. The amount and the
        // offer notice come from the saved trial price.
        if (TextUtils.equals(payPrice, tools_trial_id)) {
            String tManager = SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, "");
            if (!TextUtils.isEmpty(tManager)) {
                if (tManager.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    select_tools_type = "0";
                } else {
                    select_tools_type = "1";
                }
            }
            PriceResponse.PriceData2 price = SessionManager2.getInstance().getSavedPrice();
            if (price == null) {
                cntNew = "";
            } else {

                if (price.trial == null) {
                    cntNew = "";
                } else {
                    cntNew = price.trial.d1 + price.trial.h1;
                    if (!TextUtils.isEmpty(price.trial.t1)) {
                        hint3.setTextColor(getResources().getColor(R.color.aBQ));
                        String l4s = price.trial.t1;
                        String notice3 = "* " + l4s + StringDecoder.getInstance().getString(1143);
                        String noticeE = StringDecoder.getInstance().getString(1143);
                        SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), notice3, noticeE);
                        hint3.setText(spannableString);
                        // The first comma field of the offer text becomes currencyText3's tag,
                        // which the currency-line step below consumes. Example: t1 "X,Y,Z" stores
                        // the tag "X".
                        String[] indx = price.trial.t1.split(",");
                        if (indx != null && indx.length > 0) {
                            currencyText3.setTag(indx[0]);
                        }
                    }
                }
            }
        } else {
            // t_tools_id key: the type becomes "1". A missing saved price or monthly entry leaves
            // cntNew empty, so the currency line below is not rewritten.
            if (TextUtils.equals(payPrice, t_tools_id)) {
                select_tools_type = "1";

                PriceResponse.PriceData2 price = SessionManager2.getInstance().getSavedPrice();
                if (price == null || price.month == null) {
                    cntNew = "";
                } else {
                    if (!TextUtils.isEmpty(price.month.t1)) {
                        showFreeContent();
                    }
                    // k1 "0" with month1: the highlighted part is fields 1 and 2 of the offer
                    // text. Example: "A,B,C" highlights "B,C", while "A,B" has no field 2, throws,
                    // and the catch shows the raw text. cntNew "0" then makes the currency line
                    // show the tag, string 1922, instead of an amount.
                    if (price.k1 != null && TextUtils.equals(price.k1, "0") && price.month1 != null) {
                        if (!TextUtils.isEmpty(price.month1.t1)) {

                            String[] indx = null;
                            try {
                                indx = price.month1.t1.split(",");
                                hint3.setTextColor(getResources().getColor(R.color.aBQ));
                                String l4s = price.month1.t1;
                                String noticeE = indx[1] + "," + indx[2];
                                SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), l4s, noticeE);
                                hint3.setText(spannableString);
                                currencyText3.setTag(StringDecoder.getInstance().getString(1922));

                            } catch (Exception e) {
                                hint3.setTextColor(getResources().getColor(R.color.aBQ));
                                String l4s = price.month1.t1;

                                hint3.setText(l4s);
                                currencyText3.setTag(StringDecoder.getInstance().getString(1922));
                            }

                        }
                        cntNew = "0";


                    } else {
                        cntNew = price.month.d1 + price.month.h1;
                        if (!TextUtils.isEmpty(price.month.t1)) {
                            hint3.setTextColor(getResources().getColor(R.color.aBQ));
                            String l4s = price.month.t1;
                            String notice3 = "* " + l4s + StringDecoder.getInstance().getString(1143);
                            String noticeE = StringDecoder.getInstance().getString(1143);
                            SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), notice3, noticeE);
                            hint3.setText(spannableString);
                            String[] indx = price.month.t1.split(",");
                            if (indx != null && indx.length > 0) {
                                currencyText3.setTag(indx[0]);
                            }
                        }
                    }
                }
            } else {
                // Week key: the type becomes "6", the amount comes from week d1 and h1, and the
                // tag from the first offer field when there is offer text.
                if (TextUtils.equals(payPrice, t_tools_week_id)) {
                    select_tools_type = "6";
                    PriceResponse.PriceData2 price = SessionManager2.getInstance().getSavedPrice();
                    if (price == null || price.week == null) {
                        cntNew = "";
                    } else {


                        cntNew = price.week.d1 + price.week.h1;
                        if (!TextUtils.isEmpty(price.week.t1)) {
                            hint3.setTextColor(getResources().getColor(R.color.aBQ));
                            String l4s = price.week.t1;
                            String notice3 = "* " + l4s + StringDecoder.getInstance().getString(1143);
                            String noticeE = StringDecoder.getInstance().getString(1143);
                            SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), notice3, noticeE);
                            hint3.setText(spannableString);
                            String[] indx = price.week.t1.split(",");
                            if (indx != null && indx.length > 0) {
                                currencyText3.setTag(indx[0]);
                            }
                        }
                    }
                } else {
                    if (TextUtils.equals(payPrice, t_tools_year_id)) {
                        select_tools_type = "0";
                        PriceResponse.PriceData2 price = SessionManager2.getInstance().getSavedPrice();
                        if (price == null || price.year == null) {
                            cntNew = "";
                        } else {
                            // The year branch builds the amount from d1 and h2 and stores no tag
                            // itself, so the currency line normally shows just the prefix and
                            // amount.
                            cntNew = price.year.d1 + price.year.h2;
                            if (!TextUtils.isEmpty(price.year.t1)) {
                                hint3.setTextColor(getResources().getColor(R.color.aBQ));
                                String l4s = price.year.t1;
                                String notice3 = "* " + l4s + StringDecoder.getInstance().getString(1143);
                                String noticeE = StringDecoder.getInstance().getString(1143);
                                SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), notice3, noticeE);
                                hint3.setText(spannableString);

                            }

                        }
                    }
                }
            }
        }

        // Tool-row visibility. With a purchase, svip hides the tool row, home tab "2" hides
        // yearBtnVip1, and other cases show the tool row. Without a purchase, pay mode "2" hides
        // yearBtnVip1, "1" hides the tool row, and other modes change nothing.
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            if (SessionManager2.getInstance().isSvipFlag()) {
                toolsRow.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals(SessionManager2.getInstance().getSavedHomeTab(), "2")) {
                    yearBtnVip1.setVisibility(View.GONE);
                } else {
                    toolsRow.setVisibility(View.VISIBLE);
                }
            }

        } else {
            String multZero = SessionManager2.getInstance().getPayMode();
            if (TextUtils.equals(multZero, "2")) {
                yearBtnVip1.setVisibility(View.GONE);
            } else if (TextUtils.equals(multZero, "1")) {
                toolsRow.setVisibility(View.GONE);
            }

        }

        // Runs whenever cntNew is non-empty. cntNew "0" shows only the tag. Otherwise a non-empty
        // tag has the amount removed and is appended after it: cntNew "9.99" and tag "9.99/mo"
        // give "9.99 /mo". An empty tag leaves string 1144 plus the amount. The tag is then
        // cleared so the next call starts fresh.
        if (TextUtils.isEmpty("") && !TextUtils.isEmpty(cntNew)) {
            currencyText3.setText(StringDecoder.getInstance().getString(1144) + " " + cntNew);
            String strT = (String) currencyText3.getTag();
            if (TextUtils.equals(cntNew, "0")) {
                currencyText3.setText(strT);
            } else {
                if (!TextUtils.isEmpty(strT)) {
                    strT = strT.replace(cntNew, "");
                    currencyText3.setText(cntNew + " " + strT);
                }
            }

            currencyText3.setTag("");


        }

        String price = "";
        String oldPrice = "";
        // Main price by plan object identity. The trial object uses its offer text, while the
        // month, year and week objects take the texts in tvMonthPrice, weekOldPrice3 and
        // redundantAmountText. Any other object keeps cntNew from the key branch.
        if (type != null) {
            if (type == g_p_trial_id) {
                hint3.setTextColor(getResources().getColor(R.color.aBQ));

                // The offer text is expected in the form "new##old". Example: "A##B" gives price
                // "A" and oldPrice "B", and the notice joins them with the replaced plan's old
                // price. A non-empty price then makes the main line show "A", the separator and
                // "B".
                if (!TextUtils.isEmpty(type.getCntNew())) {
                    String[] indx = type.getCntNew().split("##");
                    price = indx[0];
                    oldPrice = indx[1];
                    cntNew = price + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldPrice;
                    String notice3 = "* " + cntNew + StringDecoder.decode(new byte[]{}, new byte[]{}) + indTrailOldPrice + StringDecoder.getInstance().getString(1143);
                    String noticeE = StringDecoder.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), notice3, noticeE);
                    hint3.setText(spannableString);
                } else {
                    // A trial without offer text shows string 1142 filled with the replaced plan's
                    // old price, and the main line falls back to the trial's plain price.
                    String l4s = StringFormatter.format(StringDecoder.getInstance().getString(1142), indTrailOldPrice);
                    String noticeE = StringDecoder.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtil.colorSpan(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), l4s, noticeE);
                    hint3.setText(spannableString);
                    cntNew = type.getPrice();
                }


            } else {
                if (type == g_p_month_id) {
                    cntNew = tvMonthPrice.getText().toString();
                } else if (type == g_p_year_id) {
                    cntNew = weekOldPrice3.getText().toString();
                } else {
                    if (type == g_p_week_id) {
                        cntNew = redundantAmountText.getText().toString();
                    }
                }
            }


        }
        // Same pattern as the currency line, using tvPayPrice's own tag. It is reached for every
        // plan except a trial with offer text.
        if (TextUtils.isEmpty(price)) {
            tvPayPrice.setText(StringDecoder.getInstance().getString(1144) + " " + cntNew);
            String strT = (String) tvPayPrice.getTag();
            if (TextUtils.equals(cntNew, "0")) {
                tvPayPrice.setText(strT);
            } else {
                if (!TextUtils.isEmpty(strT)) {
                    strT = strT.replace(cntNew, "");
                    tvPayPrice.setText(cntNew + " " + strT);
                }
            }

            tvPayPrice.setTag("");
        } else {
            tvPayPrice.setText(price + " " + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldPrice);
        }


    }

    /**
     * Derives a per-day rate from the weekly price divided by 7 and scales it to 30 and 365 days.
     * It then writes the currency plus the scaled amount into the struck-through month or year
     * view chosen by key. Example: weekly 7.00 gives day 1.00, month 30.00 and year 365.00, shown
     * as the currency followed by 365.00. Parse failures are caught and leave the views unchanged.
     */
    private void setDiscountPrice(String key, String oldPrice, String newPrice) {
        try {
            String restPrice = "";
            restPrice = ResourceUtils.getCurrency(oldPrice);
            double day = 0;
            day = ResourceUtils.parsePrice(oldPrice) / 7;
            double month = 0.0;
            month = day * 30;
            double year = 0.0;
            year = day * 365;
            // Always two decimals and at least one integer digit: 0.5 formats as 0.50, and
            // 1234.567 as 1234.57.
            DecimalFormat df = new DecimalFormat("##0.00");
            String morth = df.format(month);
            String yearStr = df.format(year);
            double a = 0.0;
            NumberFormat nt = NumberFormat.getPercentInstance();
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String left = restPrice + yearStr;
                yearDiscountPrice.setText(left);
                a = 1 - ((ResourceUtils.parsePrice(newPrice)) / year);
                nt.format(a);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String left = restPrice + yearStr;
                yearDiscountPrice.setText(left);
                a = 1 - ((ResourceUtils.parsePrice(newPrice)) / year);
                nt.format(a);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String left = restPrice + morth;
                monthDiscountPrice.setText(left);
                a = 1 - ((ResourceUtils.parsePrice(newPrice)) / month);
                nt.format(a);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            }
        } catch (Exception e) {
            System.out.println();
        }

    }

    /**
     * Runs after a successful load. It returns when the activity is missing or finishing, so no
     * views of a closing screen are touched. Then it shows the loader, hides the content and
     * re-renders from a cleared selection.
     */
    private void setFinalShowData() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (nsvContainer != null) {

            nsvContainer.setVisibility(View.GONE);
            llLoad.setVisibility(View.VISIBLE);
        }
        llLoad.setVisibility(View.VISIBLE);
        resetProductStatus(0);
    }

    /**
     * Order matters. payLine is stored, the selection is cleared so that setPriceShow picks a
     * default, the line is reset to single-user, and the plan fields are copied before
     * setPriceShow reads them.
     */
    private void resetProductStatus(int payLine) {
        this.payLine = payLine;
        selectTrailType = null;
        cardMonthlyNew.setVisibility(View.GONE);
        cardFamilyLine.setVisibility(View.GONE);
        setSelectInd();
        setProductValue(productBean);
        setPriceShow(payLine);
    }

    /**
     * Copies the week, month and year plans; the trial plan is not copied here but recorded by
     * setPriceShow. The person ids are copied only when data1 and its person exist, and that
     * person's week, month and year must all be non-null.
     */
    private void setProductValue(PriceResponse.Data data) {
        if (data == null) {
            return;
        }
        g_p_week_id = data.getWeek();
        g_p_month_id = data.getMonth();
        g_p_year_id = data.getYear();
        if (data.getData1() != null && data.getData1().getPerson() != null) {
            PriceResponse.BuyUser buyUser = data.getData1().getPerson();
            p_week_id = buyUser.getWeek().getId();
            p_month_id = buyUser.getMonth().getId();
            p_year_id = buyUser.getYear().getId();
        }
    }


    /**
     * Highlights one of three tabs with the theme image and bold text, and shows its content: 1
     * shows ll_mouth, 2 the lifetime layout, and 3 tablayout2. Any other value changes nothing.
     */
    private void setProductSel(int sel) {
        switch (sel) {
            case 1:
                yearBtn.setBackgroundResource(ResourceUtils.getAttrResId(getActivity(), R.attr.theme_m_change_image4));
                btn_free.setBackgroundResource(0);
                btn_month.setBackgroundResource(0);
                yearBtn.setTypeface(null, Typeface.BOLD);
                btn_free.setTypeface(null, Typeface.NORMAL);
                btn_month.setTypeface(null, Typeface.NORMAL);
                ll_mouth.setVisibility(View.VISIBLE);
                layoutSubscribeLifetimeNew.setVisibility(View.GONE);
                tablayout2.setVisibility(View.GONE);
                break;
            case 2:
                yearBtn.setBackgroundResource(0);
                btn_free.setBackgroundResource(ResourceUtils.getAttrResId(getActivity(), R.attr.theme_m_change_image4));
                btn_month.setBackgroundResource(0);
                yearBtn.setTypeface(null, Typeface.NORMAL);
                btn_free.setTypeface(null, Typeface.BOLD);
                btn_month.setTypeface(null, Typeface.NORMAL);
                ll_mouth.setVisibility(View.GONE);
                layoutSubscribeLifetimeNew.setVisibility(View.VISIBLE);
                tablayout2.setVisibility(View.GONE);
                break;
            case 3:
                yearBtn.setBackgroundResource(0);
                btn_free.setBackgroundResource(0);
                btn_month.setBackgroundResource(ResourceUtils.getAttrResId(getActivity(), R.attr.theme_m_change_image4));
                yearBtn.setTypeface(null, Typeface.NORMAL);
                btn_free.setTypeface(null, Typeface.NORMAL);
                btn_month.setTypeface(null, Typeface.BOLD);
                ll_mouth.setVisibility(View.GONE);
                layoutSubscribeLifetimeNew.setVisibility(View.GONE);
                tablayout2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Selects the single-user line by setting productFlag to 0 and giving tvSwitch the selected
     * drawable. It reads resources through mActivity, so the fragment must be attached.
     */
    private void setSelectInd() {
        productFlag = 0;
        tvSwitch.setBackground(mActivity.getResources().getDrawable(R.drawable.b10full_position));
        btn_mouth.setBackground(mActivity.getResources().getDrawable(R.drawable.l23disobeyed_path));

    }

    /**
     * Selects the family line by setting productFlag to 1, with the two tab drawables swapped
     * relative to setSelectInd.
     */
    private void setSelectFam() {
        productFlag = 1;
        btn_mouth.setBackground(mActivity.getResources().getDrawable(R.drawable.b10full_position));
        tvSwitch.setBackground(mActivity.getResources().getDrawable(R.drawable.l23disobeyed_path));
    }

    /**
     * true restores the theme text colour on the three tool descriptions. false dims them to abY,
     * which setPriceShow does on home tab "2" in tool mode.
     */
    private void setToolDescShowHide(boolean show) {
        if (show) {
            trialBadgeText.setTextColor(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color));
            text15.setTextColor(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color));
            hint7.setTextColor(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color));
        } else {
            trialBadgeText.setTextColor(ResourceUtils.getColor(R.color.abY));
            text15.setTextColor(ResourceUtils.getColor(R.color.abY));
            hint7.setTextColor(ResourceUtils.getColor(R.color.abY));
        }
    }

    /**
     * One handler covers every listed id; ids without a case reach default and do nothing. Plan
     * cards call selectBuyProduct before paying, so clickGpPay or clickToolPay acts on the new
     * selection. The currencyText3 id pays with whatever is already selected.
     */
    @OnClick({R.id.dACH, R.id.dATc, R.id.dATz, R.id.dBkO, R.id.dByz, R.id.dBzU, R.id.dCKp, R.id.dCbo, R.id.dCgW, R.id.dCoe, R.id.dDnv, R.id.dEEB, R.id.dEIU, R.id.dGKF, R.id.daTP, R.id.dbkC, R.id.dbzN, R.id.dcjh, R.id.dcpr, R.id.ddLy, R.id.deno, R.id.dfTX, R.id.dfYC, R.id.dgmk})
    public void onPayClick(View view) {


        switch (view.getId()) {
            case R.id.dfYC:
                EventReporter.reportLevel(14, mSource, 1, "1");
                cancelSub();
                break;
            // Opens the stored link in any app that handles it, returning first when no link is
            // stored.
            case R.id.dBkO:
                if (TextUtils.isEmpty(SpUtil.getString(getContext(), StringConstants.KEY_LINK_URL, ""))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SpUtil.getString(getContext(), StringConstants.KEY_LINK_URL, "")));
                mActivity.startActivity(intent);
                break;
            case R.id.ddLy:
                FeedbackFragment.jumpWhatsapp(mActivity);
                break;

            case R.id.dByz:
                FeedbackFragment.jumpTelegram(mActivity);
                break;
            // A logged-in user opens the family members screen with "3"; others are routed to
            // detail page "6".
            case R.id.dbzN:
                if (AccountSyncManager.isLoggedIn()){
                    FamilyMembersActivity.startActivity(getActivity(), "3");
                }else{
                    IntentRouter.openDetail(getActivity(),"6","");
                }
                break;
            case R.id.dCgW:
                EventReporter.reportLevel(0x3B, mSource, 1, "1");
                setProductSel(3);
                break;
            case R.id.dDnv:
                EventReporter.reportLevel(0x3D, mSource, 1, "1");
                setProductSel(2);
                break;

            case R.id.dACH:
                EventReporter.reportLevel(0x3C, mSource, 1, "1");
                setProductSel(1);
                break;
            case R.id.dbkC:
                EventReporter.reportLevel(17, mSource, 1, "1");
                showBindAccountDialog(getActivity(), StringDecoder.getInstance().getString(958), "1");
                break;

            case R.id.dEIU:
                selectBuyProduct(t_tools_week_id, g_p_week_id);
                clickToolPay();
                break;
            case R.id.dCoe:
                clickGpPay();
                break;

            case R.id.dcjh:


                // The card renders only when the line changes, so repeated taps on the selected
                // card do nothing. setPriceShow then keeps the current selection.
                if (payLine != 0) {
                    payLine = 0;
                    radioSingle.setChecked(true);
                    radio1.setChecked(false);

                    setPriceShow(0);
                }

                break;

            case R.id.dcpr:

                if (payLine != 1) {
                    payLine = 1;
                    radioSingle.setChecked(false);
                    radio1.setChecked(true);
                    setPriceShow(1);
                }

                break;

            // Trial card: selects the trial, slides the indicator icon to this card, then starts
            // the store purchase of the selection.
            case R.id.deno:
                selectBuyProduct(t_tools_id, g_p_trial_id);
                startGame(ll_google_flayer);
                clickGpPay();
                break;
            // The two tab ids switch between the single-user and family lines and re-render the
            // current payLine.
            case R.id.dBzU:

                setSelectInd();
                setPriceShow(payLine);
                break;
            case R.id.dEEB:

                setSelectFam();
                setPriceShow(payLine);
                break;
            case R.id.dCbo:
                selectBuyProduct(t_tools_id, g_p_trial_id);
                clickToolPay();
                break;


            case R.id.daTP:
                selectBuyProduct(t_tools_year_id, g_p_year_id);
                clickToolPay();
                break;
            case R.id.dgmk:
                selectBuyProduct(t_tools_week_id, g_p_week_id);
                startGame(ll_google_weekly);
                clickGpPay();

                break;
            case R.id.dfTX:

                clickToolPay();
                break;
            case R.id.dGKF:
                selectBuyProduct(t_tools_year_id, g_p_year_id);
                startGame(ll_google_flayer2);
                clickGpPay();
                break;
            case R.id.dATc:
                EventReporter.reportLevel(22, mSource, 1, "1");
                SupportedTimeActivity.startActivity(getActivity(), 0);
                break;
            // Opens the supported-time screen with 1 when the bound box is visible, and with 0
            // otherwise.
            case R.id.dATz:
                EventReporter.reportLevel(22, mSource, 1, "1");
                if (phoneIvWbox.getVisibility() == View.VISIBLE) {
                    SupportedTimeActivity.startActivity(getActivity(), 1);
                } else {
                    SupportedTimeActivity.startActivity(getActivity(), 0);
                }
                break;
            // Starts the refresh animation; the refresh listener set in initView then re-verifies
            // purchases.
            case R.id.dCKp:

                SmartRefreshLayout refreshLayout = mRefreshLayout;
                if (refreshLayout != null) {

                    refreshLayout.autoRefresh();
                }

                break;
            default:
                break;

        }
    }

    /**
     * Stores the time of the first tool click once, with 0 meaning no click yet; getTrialType
     * measures the trial delay from that moment. It then runs the tool flow.
     */
    private void clickToolPay() {
        long min = SpUtil.getLong(getActivity(), StringConstants.KEY_TOOL_CLICK_TIME, 0);
        if (min == 0) {
            // first tool purchase click: remember when it happened
            min = System.currentTimeMillis();
            SpUtil.putLong(getActivity(), StringConstants.KEY_TOOL_CLICK_TIME, min);

        }
        selectBuyProductTools();
    }

    /**
     * Buys the current selection with the store code typeCodeOne; nothing happens before prices
     * are loaded. buyProduct handles a null selection by reloading prices.
     */
    private void clickGpPay() {
        if (productBean == null) {
            return;
        }
        buyProduct(SessionManager2.getInstance().typeCodeOne, selectTrailType);

    }


    /**
     * Returns true only when a first tool click was stored and more whole seconds than the stored
     * delay have passed. Example: a delay of 60 gives false 60 seconds after the click and true at
     * 61. The default delay of 0 gives true from one second after the click.
     */
    private boolean getTrialType() {
        long min = SpUtil.getLong(getActivity(), StringConstants.KEY_TOOL_CLICK_TIME, 0);
        long currentTimeMillis = System.currentTimeMillis();
        // seconds since the first tool purchase click
        long res = (currentTimeMillis - min) / 1000;
        if (min == 0) {
            return false;
        }
        long GD = SpUtil.getLong(getActivity(), StringConstants.KEY_TRIAL_DELAY, 0);
        if (res > GD) {
            return true;
        }
        return false;


    }

    /**
     * Loads prices and refreshes the card only after the view exists, and only when onViewCreated
     * did not already load.
     */
    @Override
    protected void lazyLoad() {

        if (viewCreated && !forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }

    /**
     * Reads the arguments, reports the A/B event unless the source is 7, and marks the view as
     * created before initView. With forceLoad it loads at once; otherwise lazyLoad does.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (mSource != 7) {
            EventReporter.reportAbTest(mSource, 1);
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }

    }

    /**
     * Sets the fixed texts, the strike-through prices, the refresh listener and two clickable
     * spans. Paint.setFlags replaces the whole flag set, so these views keep only the
     * strike-through flag.
     */
    private void initView() {
        tvUid3.setText(SignatureUtil.getAndroidId(App.getInstance()));
        title3.setText(StringDecoder.getInstance().getString(931));
        hint1.setText(StringDecoder.getInstance().getString(920));
        bindAccountBtn.setText(StringDecoder.getInstance().getString(948));
        btn_mouth.setText(StringDecoder.getInstance().getString(919));
        tvSwitch.setText(StringDecoder.getInstance().getString(921));
        offerPriceLabel.setText(StringDecoder.getInstance().getString(923));
        tv_status_quarterly.setText(StringDecoder.getInstance().getString(1783));
        lifePriceLabel.setText(StringDecoder.getInstance().getString(920));
        tv_status_first.setText(StringDecoder.getInstance().getString(1784));
        tvFreeUser.setText(StringDecoder.getInstance().getString(1780));
        tvNoticeMouth.setText(StringDecoder.getInstance().getString(1282));
        tvMonthPrice2.setText(StringDecoder.getInstance().getString(915));
        hint8.setText(StringDecoder.getInstance().getString(925));
        monthPrice2.setText(StringDecoder.getInstance().getString(916));
        restoreBtn.setText(StringDecoder.getInstance().getString(930));

        setProductName();

        labels.setText(StringDecoder.getInstance().getString(1126));
        payNotice.setText(StringDecoder.getInstance().getString(1135));
        yearDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        monthDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMouthPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mouthSave3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mouthSave2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener passed here does nothing. verifySp itself stops the spinner and, on
        // success, rebuilds the card.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> verifySp(new BillingManager3.ResultListener() {
            @Override
            public void onVerified(boolean res) {
            }

            @Override
            public void onError(String msg) {
            }
        }));

        String resText = StringDecoder.getInstance().getString(2094);
        String n11 = StringDecoder.getInstance().getString(2097);
        SpannableString spannableString = new SpannableString(resText);
        // Restore link: with a saved channel config a dialog asks first; otherwise purchases are
        // verified directly.
        ClickableLinkSpan clickableSpan = new ClickableLinkSpan(getContext(), null, new ClickableLinkSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.reportLevel(5, mSource, 1, "1");
                ChannelBean testBean = SessionManager2.getInstance().getSavedConfig();
                if (testBean != null) {
                    showRestoreDialog(testBean);
                    return;
                }
                locRestoreRef();
            }
        });
        // The span covers the last occurrence of string 2097 within string 2094, so 2094 must
        // contain it: otherwise lastIndexOf returns -1 and setSpan throws, and this call is
        // outside any try. The second span below is inside one, so a missing key there only leaves
        // restoreBtn4 unset.
        int start = resText.lastIndexOf(n11);
        spannableString.setSpan(clickableSpan, start, start + n11.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        restoreBtn2.setMovementMethod(LinkMovementMethod.getInstance());
        restoreBtn2.setHighlightColor(getResources().getColor(R.color.abY));
        restoreBtn2.setText(spannableString);

        try {
            String userDes = StringDecoder.getInstance().getString(1295);
            String key = StringDecoder.getInstance().getString(728);
            SpannableString userSpan = new SpannableString(userDes);
            ClickableLinkSpan userClickSpan = new ClickableLinkSpan(getContext(), null, new ClickableLinkSpan.onClockRestore() {
                @Override
                public void clockRestore() {
                    NoticeActivity.startActivity(getActivity());
                }
            });
            int userStart = userDes.lastIndexOf(key);
            userSpan.setSpan(userClickSpan, userStart, userStart + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            restoreBtn4.setMovementMethod(LinkMovementMethod.getInstance());
            restoreBtn4.setHighlightColor(getResources().getColor(R.color.abY));
            restoreBtn4.setText(userSpan);
        }catch (Exception e){}


        String cv_sub = StringDecoder.getInstance().getString(1025);
        tvCvSup.setText(cv_sub);
        // Matches the initial payLine of 0.
        radioSingle.setChecked(true);
    }

    /**
     * With a valid session and product info of non-zero status, the no-subscription notice
     * replaces the prices and nothing is loaded. Otherwise the loader shows and prices load. A
     * success carrying PriceResponse.Data stores and renders it, while any other result or a
     * failure shows the content and hides the loader. showPayDesc and showBackPremDialog run after
     * every success callback; the latter returns when no price set has been stored.
     */
    final void getPriceData() {

        if (SessionManager2.getInstance().isValid() && UpdateDialog.productInfo != null && (UpdateDialog.productInfo.getStatus() != 0)) {
            llLoad.setVisibility(View.GONE);
            layoutNoSubscribe.setVisibility(View.VISIBLE);
            gdNBill.setVisibility(View.GONE);
            setNoSubNotice();
        } else {

            llLoad.setVisibility(View.VISIBLE);
            layoutNoSubscribe.setVisibility(View.GONE);
            BillingManager3.getInstance().loadPrices(new PayCallback() {
                @Override
                public void onSuccess(Object obj) {

                    if (obj instanceof PriceResponse.Data) {
                        productBean = (PriceResponse.Data) obj;
                        setFinalShowData();


                    } else {
                        if (nsvContainer != null) {

                            nsvContainer.setVisibility(View.VISIBLE);
                            llLoad.setVisibility(View.GONE);
                        }
                    }
                    showPayDesc();
                    showBackPremDialog();
                }

                @Override
                public void onFail(Object object) {
                    if (nsvContainer != null) {

                        nsvContainer.setVisibility(View.VISIBLE);
                        llLoad.setVisibility(View.GONE);
                    }
                }
            });


        }

    }

    /**
     * Fills the tool description views from strings 2099, 2100, 2096 and 2101, formatted with the
     * stored free value and the app name. Several views share each text.
     */
    private void showPayDesc() {
        String vipOld = SpUtil.getString(App.getAppContext(), StringConstants.KEY_FREE_VALUE, "");
        String appName = ResourceUtils.getString(R.string.app_name);

        String a2 = StringDecoder.getInstance().getString(2098);
        String a6 = StringDecoder.getInstance().getString(2100);
        String a7 = StringDecoder.getInstance().getString(2099);
        String a8 = StringDecoder.getInstance().getString(2096);
        String a9 = StringDecoder.getInstance().getString(2101);
        StringFormatter.format(a2, vipOld);
        String a6a = StringFormatter.format(a6, vipOld);
        String a7a = StringFormatter.format(a7, vipOld);
        String a8a = StringFormatter.format(a8, vipOld, appName);
        String a9a = StringFormatter.format(a9, appName);


        text15.setText(a7a);
        hint7.setText(a7a);
        trialPriceLabel1.setText(a6a);

        tvPayEtools2.setText(a6a);
        name11.setText(a6a);
        label3.setText(a8a);
        tvPayBTools2.setText(a8a);
        label1.setText(a8a);
        tvPayCtools2.setText(a9a);
        toolDesc2.setText(a9a);
        toolDesc3.setText(a9a);
    }

    /**
     * Reads UpdateDialog.productInfo, which getPriceData has just checked is non-null. The second
     * hint depends on whether any purchase exists, and the upgrade button opens a browser URL
     * built from the product info fields.
     */
    private void setNoSubNotice() {
        ProductResponse.DataBean.GdNstllBean bean = UpdateDialog.productInfo;
        noSubTitle.setText(bean.getTitle());
        hint2.setText(SessionManager2.getInstance().hasAnyPurchase()?StringDecoder.getInstance().getString(1425):StringDecoder.getInstance().getString(1427));
        txtUpgrade.setText(bean.getUpdate());
        txtUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SignatureUtil.buildPlainUrl(bean.getL3(), bean.getA1(), bean.getU_product(), bean.getU_status());
                StorageUtil.openUrlInBrowser(getActivity(), url);
            }
        });
    }

    /**
     * Routes a purchase request. Fast repeat clicks are dropped, the family line needs login, and
     * a null plan reloads prices and shows a toast. A logged-out user buys directly. A logged-in
     * user is checked against the active store purchase and the account's tbu, ubt and bb, and may
     * get an information dialog, a confirm dialog whose confirmation buys, an account choice
     * dialog, or a direct purchase.
     */
    private void buyProduct(String code, PriceResponse.PriceData data) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (productFlag == 1 && !AccountSyncManager.isLoggedIn()) {
            IntentRouter.openPage(getActivity(), "5");
            return;
        }
        if (data == null) {
            getPriceData();
            ToastUtil.show(ResourceUtils.getString(R.string.no_login_google_text));
        } else {
            Purchase purchase = BillingManager.getInstance().getActivePurchase();
            if (AccountSyncManager.isLoggedIn()) {

                if (purchase != null) {
                    // Active purchase with tbu set: if ubt is also set, the plan is compared with
                    // the purchase. If ubt is unset, an error dialog lets the user buy for the
                    // account uid or for the brand uid.
                    if (AccountSyncManager.getCurrentAccount().tbu) {
                        if (AccountSyncManager.getCurrentAccount().ubt) {

                            // bb set skips every comparison and buys directly.
                            if (AccountSyncManager.getCurrentAccount().bb) {
                                getProductUrl(code, data);
                            } else {
                                // Same store product as the active purchase: only an information
                                // dialog appears, and no purchase starts. Its text depends first
                                // on isSameProduct, then on shelf "1", then on whether the
                                // account's app_id equals this app's id.
                                if (TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId())) {
                                    if (isSameProduct(data.getId())) {
                                        //相同谷歌套餐 相同服务端订单   显示订阅中
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        if (TextUtils.equals(AccountSyncManager.getCurrentAccount().shelf, "1")) {
                                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(955), StringDecoder.getInstance().getString(619), "", true);
                                        } else {
                                            if (TextUtils.equals(""+ConfigKeys.appId, AccountSyncManager.getCurrentAccount().app_id)) {
                                                showUserBuyStatusDialog(StringDecoder.getInstance().getString(956), StringDecoder.getInstance().getString(619), "", true);
                                            } else {
                                                showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(953),AccountSyncManager.getCurrentAccount().app_name), StringDecoder.getInstance().getString(619), "", true);
                                            }
                                        }
                                    }
                                } else {
                                    // Different store product: a confirm dialog buys on
                                    // confirmation. Its body names the mapped plan when
                                    // isSameProduct holds; otherwise it depends on shelf and
                                    // app_id as above. The body is set after show.
                                    if (isSameProduct(data.getId())) {
                                        NoticeDialog dialog = new NoticeDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new NoticeDialog.NoticeListener() {
                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(code, data);
                                            }

                                            @Override
                                            public void onLinkClick() {
                                            }
                                        });
                                        dialog.show();
                                        dialog.setBodyText(StringFormatter.format(StringDecoder.getInstance().getString(954), getGoogleSubName(data.getId())));
                                    } else {
                                        NoticeDialog dialog = new NoticeDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new NoticeDialog.NoticeListener() {
                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(code, data);
                                            }

                                            @Override
                                            public void onLinkClick() {
                                            }
                                        });
                                        dialog.show();
                                        if (TextUtils.equals(AccountSyncManager.getCurrentAccount().shelf, "1")) {
                                            dialog.setBodyText(StringDecoder.getInstance().getString(951));
                                        } else {
                                            if (TextUtils.equals(""+ConfigKeys.appId, AccountSyncManager.getCurrentAccount().app_id)) {
                                                dialog.setBodyText(StringDecoder.getInstance().getString(952));
                                            } else {
                                                dialog.setBodyText(StringFormatter.format(StringDecoder.getInstance().getString(959),AccountSyncManager.getCurrentAccount().app_name));
                                            }
                                        }


                                    }
                                }

                            }
                        } else {
                            // Confirm buys for the account uid and retry buys for the brand uid,
                            // both through getProductUrlGoogle, which verifies purchases first.
                            ErrorDialog dialog = new ErrorDialog(getActivity(), "", AccountSyncManager.getCurrentAccount().brand_mail, AccountSyncManager.getCurrentAccount().email, StringDecoder.getInstance().getString(589), new ErrorDialog.ErrorListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrlGoogle(data, AccountSyncManager.getCurrentAccount().uid);
                                }

                                @Override
                                public void onRetry() {
                                    getProductUrlGoogle(data, AccountSyncManager.getCurrentAccount().brand_uid);
                                }

                                @Override
                                public void onClose() {
                                }
                            });
                            dialog.show();
                            dialog.showMessage(StringDecoder.getInstance().getString(960));
                        }
                    } else {
                        // Active purchase without tbu: with ubt set, the same comparison runs as
                        // in the tbu case, minus the bb shortcut. With ubt unset, the plan is
                        // bought directly.
                        if (AccountSyncManager.getCurrentAccount().ubt) {
                            if (TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId())) {
                                if (isSameProduct(data.getId())) {
                                    //相同谷歌套餐 相同服务端订单   显示订阅中
                                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    if (TextUtils.equals(AccountSyncManager.getCurrentAccount().shelf, "1")) {
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(955), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        if (TextUtils.equals(""+ConfigKeys.appId, AccountSyncManager.getCurrentAccount().app_id)) {
                                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(956), StringDecoder.getInstance().getString(619), "", true);
                                        } else {
                                            showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(953),AccountSyncManager.getCurrentAccount().app_name), StringDecoder.getInstance().getString(619), "", true);
                                        }
                                    }
                                }
                            } else {
                                if (isSameProduct(data.getId())) {
                                    NoticeDialog dialog = new NoticeDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new NoticeDialog.NoticeListener() {
                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(code, data);
                                        }

                                        @Override
                                        public void onLinkClick() {
                                        }
                                    });
                                    dialog.show();
                                    dialog.setBodyText(StringFormatter.format(StringDecoder.getInstance().getString(954), getGoogleSubName(data.getId())));
                                } else {
                                    NoticeDialog dialog = new NoticeDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new NoticeDialog.NoticeListener() {
                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(code, data);
                                        }

                                        @Override
                                        public void onLinkClick() {
                                        }
                                    });
                                    dialog.show();
                                    if (TextUtils.equals(AccountSyncManager.getCurrentAccount().shelf, "1")) {
                                        dialog.setBodyText(StringDecoder.getInstance().getString(951));
                                    } else {
                                        if (TextUtils.equals(""+ConfigKeys.appId, AccountSyncManager.getCurrentAccount().app_id)) {
                                            dialog.setBodyText(StringDecoder.getInstance().getString(952));
                                        } else {
                                            dialog.setBodyText(StringFormatter.format(StringDecoder.getInstance().getString(959),AccountSyncManager.getCurrentAccount().app_name));
                                        }
                                    }

                                }
                            }
                        } else {
                            getProductUrl(code, data);
                        }
                    }
                } else {
                    // No active purchase but a purchase history: a non-empty stored server sub
                    // without the marker buys directly. Otherwise, ubt set gives only information
                    // dialogs, some naming the mapped plan and the app, and ubt unset buys.
                    if (BillingManager.getInstance().hasPurchaseHistory()) {
                        String savedPhone = SpUtil.getString(App.getAppContext(), StringConstants.KEY_SERVER_SUB, "");
                        if (!TextUtils.isEmpty(savedPhone) && !savedPhone.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            getProductUrl(code, data);
                        } else {
                            if (AccountSyncManager.getCurrentAccount().ubt) {
                                if (isSameProduct(data.getId())) {
                                    //相同谷歌套餐 相同服务端订单   显示订阅中
                                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    if (TextUtils.equals(AccountSyncManager.getCurrentAccount().shelf, "1")) {
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        if (TextUtils.equals(""+ConfigKeys.appId, AccountSyncManager.getCurrentAccount().app_id)) {
                                            showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(962),getGoogleSubName(data.getId())), StringDecoder.getInstance().getString(619), "", true);
                                        } else {
                                            showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(963),getGoogleSubName(data.getId()),AccountSyncManager.getCurrentAccount().app_name), StringDecoder.getInstance().getString(619), "", true);
                                        }
                                    }
                                }
                            } else {
                                getProductUrl(code, data);
                            }
                        }

                    } else {
                        // No active purchase and no history: the same as the case above, without
                        // the stored server sub check.
                        if (AccountSyncManager.getCurrentAccount().ubt) {
                            if (isSameProduct(data.getId())) {
                                //相同谷歌套餐 相同服务端订单   显示订阅中
                                showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                            } else {
                                if (TextUtils.equals(AccountSyncManager.getCurrentAccount().shelf, "1")) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    if (TextUtils.equals(""+ConfigKeys.appId, AccountSyncManager.getCurrentAccount().app_id)) {
                                        showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(962),getGoogleSubName(data.getId())), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(963),getGoogleSubName(data.getId()),AccountSyncManager.getCurrentAccount().app_name), StringDecoder.getInstance().getString(619), "", true);
                                    }
                                }

                            }
                        } else {
                            getProductUrl(code, data);
                        }
                    }

                }
            } else {
                // Logged out: none of the account checks apply.
                getProductUrl(code, data);
            }


        }

    }

    /**
     * Slides animatedIcon along the named float property over 150 ms at constant speed. It runs
     * from the icon's current x minus 10dp to the target view's x minus 10dp, then sets the icon's
     * x to the end value so it stays there.
     */
    private void startGame(View view) {
        ScreenUtil.dp2px(getActivity(), 100f);
        float toX = view.getX() - ScreenUtil.dp2px(getActivity(), 10f);
        float toY = animatedIcon.getX() - ScreenUtil.dp2px(getActivity(), 10f);
        ObjectAnimator animator = ObjectAnimator.ofFloat( animatedIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), toY, toX);
        animator.setDuration(150);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatedIcon.setX(toX);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Compares a plan id with the account's pid. An empty pid never matches, and equal ids always
     * match. Beyond that, ids carrying the first marker match only when exactly equal, and a pid
     * carrying the second marker matches nothing. Three marker pairs count as the same plan when
     * the plan id has one marker of a pair and the pid the other.
     */
    private boolean isSameProduct(String purchaseId) {
        String purcNew = AccountSyncManager.getCurrentAccount().pid;
        if (TextUtils.isEmpty(purcNew)) {
            return false;
        }
        if (TextUtils.equals(purchaseId, purcNew)) {
            return true;
        }
        if (purchaseId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (purcNew.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals(purchaseId, purcNew)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        if (purcNew.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        if (purchaseId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (purcNew.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        if (purchaseId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (purcNew.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        if (purchaseId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (purcNew.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Asks BillingManager3 to upgrade from the given old subscription. Success toasts and
     * re-verifies without a listener, which still rebuilds the card; failure toasts a prefix
     * followed by the failure object.
     */
    private void upgradeSub(String oldId) {
        BillingManager3.getInstance().upgradeSubscription(getActivity(), oldId, new PayCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtil.show(ResourceUtils.getString(R.string.prodcat_sub_success));
                verifySp(null);

            }

            @Override
            public void onFail(Object object) {
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
            }
        });
    }

    /**
     * Resumes a subscription through BillingManager3 with the same success and failure handling as
     * upgradeSub, using string 884 for the success toast.
     */
    private void resumeSub(String msg) {
        BillingManager3.getInstance().resumeSubscription(getActivity(), msg, new PayCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtil.show(StringDecoder.getInstance().getString(884));
                verifySp(null);
            }

            @Override
            public void onFail(Object object) {
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
            }
        });
    }

    /**
     * Maps a product id to a display name by substring tests. An outer marker picks one of two
     * groups of three, and within a group the first inner marker found wins. Empty input or no
     * match returns the empty string. Callers split the result on "-" and use parts 0 and 1.
     */
    private String getGoogleSubName(String a1) {
        String planName = "";
        if (TextUtils.isEmpty(a1)) {
            return planName;
        }
        if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                planName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                planName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                planName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } else {
            if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                planName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                planName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (a1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                planName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return planName;
    }

    /**
     * Names a plan by matching the id against the person plan ids, checking week first, then
     * month, then year; no match returns the empty string. TextUtils.equals treats two nulls as
     * equal, so a null id while p_week_id is still null returns the week name.
     */
    private String getSubName(String id) {
        if (TextUtils.equals(id, p_week_id)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return TextUtils.equals(id, p_month_id) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : TextUtils.equals(id, p_year_id) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
    }

    /**
     * Verifies purchases and then buys for the given uid inside the verified callback, so a failed
     * verification starts no purchase. The purchase results are ignored here.
     */
    private void getProductUrlGoogle(PriceResponse.PriceData data, String uid) {
        verifySp(new BillingManager3.ResultListener() {
            @Override
            public void onVerified(boolean res) {
                BillingManager3.getInstance().purchaseForUid(getActivity(), "", data, uid, new PayCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFail(Object object) {
                    }
                });
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Computes a report type code, records offer state in SessionManager2, reports, and launches
     * the purchase with the same object o. A String o yields 2, 3 or 7 by marker. A plan object
     * yields 9 for the trial; otherwise 20, 21 or 19 when pType is "1", and 2, 3 or 7 when it is
     * not. Later rules override: a selection with a marker in cntNew gives 35 for year or 34 for
     * month, and a trial on show with the configured offer id gives 56.
     */
    private void getProductUrl(String code, Object o) {
        String pType = "";
        if (o instanceof String) {
            if (((String) o).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pType = "2";
            } else if (((String) o).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pType = "3";
            } else if (((String) o).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pType = "7";
            }
        } else if (o instanceof PriceResponse.PriceData) {
            if (o == g_p_trial_id) {
                pType = "9";
            } else {
                if (((PriceResponse.PriceData) o).getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", ((PriceResponse.PriceData) o).getpType())) {
                        pType = "20";
                    } else {
                        pType = "2";
                    }
                } else if (((PriceResponse.PriceData) o).getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", ((PriceResponse.PriceData) o).getpType())) {
                        pType = "21";
                    } else {
                        pType = "3";
                    }
                } else if (((PriceResponse.PriceData) o).getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", ((PriceResponse.PriceData) o).getpType())) {
                        pType = "19";
                    } else {
                        pType = "7";
                    }
                }

            }

        }


        if (selectTrailType != null) {
            if (!TextUtils.isEmpty(selectTrailType.getCntNew()) && selectTrailType.getCntNew().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!TextUtils.isEmpty(selectTrailType.getId())) {
                    if (selectTrailType.getId().contains("year")) {
                        pType = "35";
                    } else if (selectTrailType.getId().contains("month")) {
                        pType = "34";
                    }
                }
            }


        }


        if (g_p_trial_id != null) {
            if (TextUtils.equals(g_p_trial_id.getShow(), "1") && TextUtils.equals(g_p_trial_id.getOfferId(), ConfigKeys.getOfferId())) {
                pType = "56";
            }
        }
        // statusText receives the selection's offer id when that plan is on show and has offer
        // text. Otherwise it is "1", including when nothing is selected.
        if (selectTrailType != null) {
            if (TextUtils.equals(selectTrailType.getShow(), "1") && !TextUtils.isEmpty(selectTrailType.getCntNew())) {
                SessionManager2.getInstance().statusText = selectTrailType.getOfferId();
            } else {
                SessionManager2.getInstance().statusText = "1";
            }
        } else {
            SessionManager2.getInstance().statusText = "1";
        }
        // The family line reports "3" and the single-user line "1". The store code typeCodeOne
        // reports "1" for both the app and pay fields, and any other code reports "2". state is
        // set before reporting, so the report carries this fragment's source.
        String strSel = productFlag == 0 ? "1" : "3";
        String appCode = TextUtils.equals(code, SessionManager2.getInstance().typeCodeOne) ? "1" : "2";
        String paySel = TextUtils.equals(code, SessionManager2.getInstance().typeCodeOne) ? "1" : "2";

        SessionManager2.getInstance().state = mSource;
        EventReporter.reportLevelDetail(pType, SessionManager2.getInstance().state, strSel, appCode, paySel);

        BillingManager3.getInstance().launchPurchase(getActivity(), code, o, null);
    }


    /**
     * Re-verifies purchases. On success it stops the refresh spinner, passes the result to the
     * listener, then rebuilds the card. obj is cast to Boolean and unboxed for the listener, so a
     * null or non-Boolean result throws there, before setSubStatus. On failure it only stops the
     * spinner and never calls the listener.
     */
    private void verifySp(final BillingManager3.ResultListener listener) {
        BillingManager3.getInstance().verifyPurchases(new PayCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (mRefreshLayout != null) {

                    mRefreshLayout.finishRefresh();
                }
                if (listener != null) {
                    listener.onVerified((Boolean) obj);
                }
                setSubStatus();
            }

            @Override
            public void onFail(Object object) {
                if (mRefreshLayout != null) {

                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Without any purchase it shows a not-subscribed toast; otherwise it opens the category page
     * with the source.
     */
    private void cancelSub() {
        if (!SessionManager2.getInstance().hasAnyPurchase()) {
            ToastUtil.showToast(mActivity, ResourceUtils.getString(R.string.Not_subscribed));
        } else {
            IntentRouter.openCategory(getActivity(), mSource);
        }
    }


    /**
     * Static, so callers without a fragment can use it. Confirming binds the account through
     * BillingManager and toasts string 970 on failure or 972 on success. buy is passed through to
     * the dialog, and the body text is set after show.
     */
    public static void showBindAccountDialog(Context context, String msg, String buy) {
        NoticeDialog dialog = new NoticeDialog(context, buy, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new NoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {

                BillingManager.getInstance().bindAccount(new BillingManager.AdLoadCallback() {
                    @Override
                    public void onFail() {
                        ToastUtil.show(StringDecoder.getInstance().getString(970));
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.show(StringDecoder.getInstance().getString(972));
                    }
                });
            }

            @Override
            public void onLinkClick() {

            }
        });
        dialog.show();
        dialog.setBodyText(msg);
    }

    /**
     * Information dialog whose buttons do nothing. The body is set after show, and noLink hides
     * the link text.
     */
    private void showUserBuyStatusDialog(String msg, String btnTx, String wspTx, boolean noLink) {
        NoticeDialog dialog = new NoticeDialog(getActivity(), "", btnTx, wspTx, new NoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onLinkClick() {
            }
        });
        dialog.show();
        dialog.setBodyText(msg);
        if (noLink) {
            dialog.hideLinkText();
        }
    }

    /**
     * With the target package installed, it shares the tool type, source and isFirst directly.
     * Otherwise, given a channel config, it turns off App.adEnabled and opens a submit URL in the
     * browser. With neither, nothing happens.
     */
    private void goTools(ChannelBean channelBean, int isFirst) {
        if (ShareHelper.isPackageInstalled(getActivity(), ShareHelper.getTargetPackage())) {
            ShareHelper.sendShareWithCode(getActivity(), select_tools_type, mSource, isFirst);
        } else if (channelBean != null) {
            App.adEnabled = false;
            String url = SignatureUtil.buildSubmitUrl(channelBean.l3, channelBean.bundleid, "2", channelBean.l2, select_tools_type, mSource, isFirst);
            StorageUtil.openUrlInBrowser(getActivity(), url);
        }
    }

    /**
     * Chooses report codes from select_tools_type, then opens the tool flow. Example: type "1"
     * with no stored tools sub gives c1 38, c2 1 and strType "1", while type "6" gives c1 42, c2 1
     * and strType "3". Each guide showing counted here increments the stored count. Once the count
     * reaches 3, a missing target package with guide data still shows the guide; otherwise a
     * banner counts down to goTools.
     */
    private void selectBuyProductTools() {
        int c1 = 42, c2 = 2;
        String strType = "1";
        if (TextUtils.equals(select_tools_type, "1")) {
            c1 = 38;
            if (TextUtils.isEmpty(SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, ""))) {
                c2 = 1;
            }
        } else if (TextUtils.equals(select_tools_type, "0")) {
            c1 = 39;
            strType = "2";
            if (TextUtils.isEmpty(SpUtil.getString(App.getAppContext(), StringConstants.KEY_TOOLS_SUB, ""))) {
                c2 = 1;
            }

        } else if (TextUtils.equals(select_tools_type, "6")) {
            c2 = 1;
            strType = "3";

        } else if (TextUtils.equals(select_tools_type, "2")) {
            c1 = 39;
            c2 = 3;
            strType = "6";
        } else if (TextUtils.equals(select_tools_type, "3")) {
            c1 = 38;
            c2 = 3;
            strType = "5";
        } else if (TextUtils.equals(select_tools_type, "7")) {
            c2 = 3;
            strType = "4";
        } else {
            c1 = 38;
            c2 = 1;
        }


        EventReporter.reportLevel(c1, mSource, c2, "3");
        ChannelBean testBean = SessionManager2.getInstance().getSavedConfig();
        PriceResponse.ToolGuideData6 toolData = SessionManager2.getInstance().getSavedGuide();

        int num = SpUtil.getInt(getActivity(), StringConstants.KEY_TOOL_GUIDE_COUNT, 0);

        // the guide dialog is shown for the first three attempts
        if (num < 3 && toolData != null) {
            SpUtil.putInt(getActivity(), StringConstants.KEY_TOOL_GUIDE_COUNT, num + 1);
            showToolsDialog(testBean, strType, toolData);
        } else {
            if (!ShareHelper.isPackageInstalled(getActivity(), ShareHelper.getTargetPackage()) && toolData != null) {
                showToolsDialog(testBean, strType, toolData);
                return;
            }
            // The banner text names the saved channel, or is formatted with the empty string when
            // no config is saved.
            String l2s = StringDecoder.getInstance().getString(1696);
            String l2 = StringFormatter.format(l2s, testBean != null ? testBean.name : "");
            tvToolNoticeFirst.setText(l2);
            iconTop.setVisibility(View.VISIBLE);
            opacityGradientOverlay.setVisibility(View.VISIBLE);
            iconTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iconTop.setVisibility(View.GONE);
                    opacityGradientOverlay.setVisibility(View.GONE);
                    goTools(testBean, 0);
                }
            });

            // new Handler() binds to the calling thread's looper, the main thread here. After
            // three seconds the task continues only if the banner is still visible, so a tap that
            // already hid it and called goTools is not repeated.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (iconTop.getVisibility() == View.VISIBLE) {
                        goTools(testBean, 0);
                        iconTop.setVisibility(View.GONE);
                        opacityGradientOverlay.setVisibility(View.GONE);
                    }
                }
            }, 3000);

        }
    }

    /**
     * Guide dialog: confirming opens the tool flow with isFirst 0, and closing does nothing.
     */
    private void showToolsDialog(ChannelBean testBean, String strType, PriceResponse.ToolGuideData6 toolData) {
        ToolGuideDialog toolGuideDialog = new ToolGuideDialog(getActivity(), new ToolGuideDialog.ToolGuideListener() {
            @Override
            public void onConfirm() {
                goTools(testBean, 0);
            }

            @Override
            public void close() {
            }
        }, strType, toolData, select_tools_type);
        toolGuideDialog.show();
    }

    /**
     * Handles app events on the main thread. Purchase, account and login events re-verify, then
     * refresh the status list and reload prices. They also offer account binding when a logged-in
     * account with an active store purchase has neither tbu nor ubt. A CodeEvent re-verifies and
     * routes logged-out users to detail page "28". SearchClosedEvent rebuilds the card, and the
     * refresh-price string reloads prices.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event != null && (event.equals(ConfigKeys.purchaseChanged) || event.equals(ConfigKeys.accountChanged) || event.equals(ConfigKeys.loginChanged))) {
                            verifySp(new BillingManager3.ResultListener() {
                                @Override
                                public void onVerified(boolean res) {
                                    ShareUtils.refreshStatusList(App.getAppContext());


                                    getPriceData();

                                    if (BillingManager.getInstance().getActivePurchase() != null && AccountSyncManager.isLoggedIn() && !AccountSyncManager.getCurrentAccount().tbu && !AccountSyncManager.getCurrentAccount().ubt) {
                                        showBindAccountDialog(getActivity(), StringDecoder.getInstance().getString(969), "2");
                                    }

                                }

                                @Override
                                public void onError(String msg) {
                                }
                            });


                        } else if (event instanceof CodeEvent) {
                            verifySp(null);
                            // The cast assumes the host activity is MainActivity. The stored flag
                            // is cleared before the call, so onFirstCodeActivated runs at most
                            // once while that stored value stays false.
                            if (getActivity() != null && ((CodeEvent) event).code == 0 && SpUtil.getBoolean(App.getAppContext(), StringConstants.KEY_FIRST_CODE, true)) {
                                SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_FIRST_CODE, false);
                                ((MainActivity) getActivity()).onFirstCodeActivated();
                            }
                            if (!AccountSyncManager.isLoggedIn() && getActivity() != null) {

                                IntentRouter.openDetail(getActivity(), "28", "");
                            }

                        } else if (event instanceof SearchClosedEvent) {
                            setSubStatus();
                        } else if (event instanceof String) {
                            if (TextUtils.equals((String) event, StringConstants.EVENT_REFRESH_PRICE)) {
                                getPriceData();
                            }
                        }

                    }
                }).subscribe(EventBus.defaultSubscriber());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o9progress_moon;
    }

    /**
     * Request 500 reruns the tool flow, but only when the user returns logged in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500) {
            if (AccountSyncManager.isLoggedIn()) {
                selectBuyProductTools();
            }
        }
    }


    /**
     * Each time the page becomes visible it reports the A/B event and checks for double billing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventReporter.reportAbTest(mSource, 1);
            checkUserDoubleBill();
        }
    }

    /**
     * Shows the double-billing notice when more than one store purchase exists, the stored flag
     * allows it (default true) and this process has not shown it yet. Confirming opens a URL, and
     * the static flag is cleared after show.
     */
    private void checkUserDoubleBill() {
        if (BillingManager.getInstance().getPurchases().size() > 1 && SpUtil.getBoolean(getContext(), StringConstants.KEY_DOUBLE_BILL, true) && isShowDBDialog) {
            String contentText = StringDecoder.getInstance().getString(930);
            String titleText = StringDecoder.getInstance().getString(1145);
            String btnText = StringDecoder.getInstance().getString(1147);
            NoticeDialog dialog = new NoticeDialog(getActivity(), titleText, contentText, btnText, new NoticeDialog.NoticeListener() {
                @Override
                public void onConfirm() {
                    ScreenUtil.openUrl(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onLinkClick() {
                }
            });
            dialog.show();
            dialog.setBodyText(StringDecoder.getInstance().getString(1146));
            dialog.enableToggle();
            isShowDBDialog = false;
        }

    }

    /**
     * Only logged-out users get a card rebuild here. For logged-in users the card is rebuilt by
     * verifySp after refreshes and account events.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AccountSyncManager.isLoggedIn()) {
            setSubStatus();
        }

    }
}
