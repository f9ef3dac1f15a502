/*
 * Shows a guide and upsell screen that combines promotional media, a subscription offer and an
 * action that hands the user off to another app or a browser link. onCreate reads a source code
 * and two serialized payloads from the Intent that startActivity builds, then initView fills
 * texts, picks a GIF, wires the click handlers and asks BillingManager3 for product data. That
 * query's callback sets productBean and trail, which the buy button needs. Purchases go through
 * buyProduct, which may show a NoticeDialog instead, and then getProductUrl, which records session
 * state and reports before launching billing. bottomHandler holds the auto-forward of the bottom
 * panel and is cleared in onDestroy.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.data.event.VolumeEvent;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.ui.dialogs.NoticeDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.AppStrings;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.SignatureUtil;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ToolGuideActivity extends BaseActivity2 {
    /**
     * Source code taken from the Intent, defaulting to 1. It is forwarded into SessionManager2
     * state, every event report and both hand-off paths in goTools.
     */
    private int mSource;
    @BindView(R.id.dGGY)
    IconView topBanner;
    @BindView(R.id.dBZx)
    TextView titleText;
    @BindView(R.id.dFGy)
    TextView primaryActionText;
    @BindView(R.id.dFHs)
    TextView secondaryText;
    @BindView(R.id.dFGV)
    TextView infoLabelText;
    @BindView(R.id.dfwy)
    TextView timeText;
    @BindView(R.id.dfwg)
    TextView durationText;
    @BindView(R.id.demU)
    TextView headerText;
    @BindView(R.id.dFho)
    TextView descriptionText;
    /**
     * Guide payload from the Intent. When it is null, initView skips all text setup and leaves
     * actionText and buyButton without click listeners.
     */
    private PriceResponse.ToolGuideData myData;
    @BindView(R.id.dFHV)
    TextView footerText;
    @BindView(R.id.dGxh)
    GifImageView playGifView;
    @BindView(R.id.ddRi)
    ImageView coverImage;
    @BindView(R.id.dfop)
    TextView priceHintText;
    @BindView(R.id.dAem)
    TextView badgeText;
    @BindView(R.id.dCoe)
    TextView buyButton;
    @BindView(R.id.dFps)
    RelativeLayout offerLayout;
    @BindView(R.id.dhSW)
    ImageView closeButton;
    @BindView(R.id.dfri)
    RelativeLayout trialLayout;
    @BindView(R.id.dHaf)
    TextView priceValueText;
    @BindView(R.id.dFlr)
    IconView imageFour;
    @BindView(R.id.dAhw)
    TextView guideTitleText;
    @BindView(R.id.dDLm)
    IconView dismissView;
    @BindView(R.id.dDde)
    IconView imageThree;
    @BindView(R.id.dHbw)
    GifImageView coverGifView;
    @BindView(R.id.dHfp)
    ImageView logoImage;
    @BindView(R.id.dfTX)
    TextView actionText;
    @BindView(R.id.dGTh)
    IconView bannerView;
    @BindView(R.id.dGyE)
    IconView imageTwo;
    @BindView(R.id.dChH)
    IconView imageOne;
    @BindView(R.id.dBTg)
    RelativeLayout bottomLayout;
    /**
     * Second payload from the Intent, which may be null. Its P3 list supplies the GIF paths and
     * its P2 entry supplies text for the action label.
     */
    private PriceResponse.Data myData2;
    /**
     * Offer chosen from productBean once the product query succeeds. It stays null before that, so
     * buy clicks return without doing anything.
     */
    private PriceResponse.PriceData trail;
    /**
     * Product data delivered by queryProducts onSuccess. Buy clicks return early while it is null.
     */
    private PriceResponse.Data productBean;

    @Override
    protected void configTheme(io.github.leonhover.theme.a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the app-wide adBlocked flag as soon as the screen is created; nothing in this class
        // resets it.
        App.adBlocked = true;
        // Falls back to 1 when the launcher supplied no source extra.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // Either cast result may be null if the extra is absent; initView checks myData and
        // myData2 separately.
        myData = (PriceResponse.ToolGuideData) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        myData2 = (PriceResponse.Data) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Must run after the extras are read, because initView branches on myData and myData2.
        initView();
    }

    @Override
    protected void onThemeChangeType() {
    }

    /**
     * Uses the same extra keys that onCreate reads back. The two payloads travel as Serializable
     * extras.
     */
    public static void startActivity(Context context, int source, PriceResponse.ToolGuideData toolGuideData, PriceResponse.Data data) {
        Intent intent = new Intent(context, ToolGuideActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), toolGuideData);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k16headers_available;
    }

    /**
     * Checks run in this order: a rapid repeat tap is dropped, a null price shows a toast, and
     * billing is initialised. For logged-in users whose info has ubt set, an explanatory dialog
     * replaces the purchase. Everyone else goes on to getProductUrl.
     */
    private void buyProduct(final String typeCode, PriceResponse.PriceData data) {
        if (ClickGuard.isFastClick()) return;
        if (data == null) {
            ToastUtil.show(ResourceUtils.getString(R.string.no_login_google_text));
            return;
        }
        // Called on every purchase attempt, before the connection state is read.
        BillingManager.getInstance().init();
        if (AccountSyncManager.isLoggedIn()) {
            if (BillingManager.getInstance().isConnected()) {
                // A stored pay channel that is non-empty and lacks the marker substring sends the
                // user straight to purchase, skipping the ubt dialog checks. The condition below
                // reduces to exactly that case.
                String value = SpUtil.getString(App.getAppContext(), StringConstants.KEY_PAY_CHANNEL, "");
                if (!TextUtils.isEmpty(value) && (TextUtils.isEmpty(value) || !value.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    getProductUrl(typeCode, data);
                } else if (AccountSyncManager.getUserInfo().ubt) {
                    // The first matching test picks the message: same product first, then shelf
                    // "1", then the same app id. Any other case gets the message naming the other
                    // app.
                    if (isSameProduct(data.getId())) {
                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                    } else if (TextUtils.equals(AccountSyncManager.getUserInfo().shelf, "1")) {
                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                    } else if (TextUtils.equals("" + ConfigKeys.APP_ID, AccountSyncManager.getUserInfo().app_id)) {
                        // Fills the message with the subscription name derived from the product
                        // id.
                        showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(962), getGoogleSubName(data.getId())), StringDecoder.getInstance().getString(619), "", true);
                    } else {
                        // Also fills in app_name from the user info, since the existing purchase
                        // belongs to another app.
                        showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(963), getGoogleSubName(data.getId()), AccountSyncManager.getUserInfo().app_name), StringDecoder.getInstance().getString(619), "", true);
                    }
                } else getProductUrl(typeCode, data);
            } else if (AccountSyncManager.getUserInfo().ubt) {
                // When billing is not connected, the same dialog chain is used without consulting
                // the stored pay channel.
                if (isSameProduct(data.getId())) {
                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                } else if (TextUtils.equals(AccountSyncManager.getUserInfo().shelf, "1")) {
                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                } else if (TextUtils.equals("" + ConfigKeys.APP_ID, AccountSyncManager.getUserInfo().app_id)) {
                    showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(962), getGoogleSubName(data.getId())), StringDecoder.getInstance().getString(619), "", true);
                } else {
                    showUserBuyStatusDialog(StringFormatter.format(StringDecoder.getInstance().getString(963), getGoogleSubName(data.getId()), AccountSyncManager.getUserInfo().app_name), StringDecoder.getInstance().getString(619), "", true);
                }
            } else {
                // Logged-in users without ubt go straight to purchase.
                getProductUrl(typeCode, data);
            }
        } else {
            // Users who are not logged in skip all existing-purchase checks.
            getProductUrl(typeCode, data);
        }
    }

    /**
     * Maps a product id to a display name using substring tests. The outer test splits ids into
     * two families, and each family has three ordered inner tests where the first match wins. An
     * empty id, or one matching no inner test, returns "".
     */
    private String getGoogleSubName(String id) {
        String giName = "";
        if (TextUtils.isEmpty(id)) {
            return giName;
        }
        if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                giName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                giName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                giName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                giName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                giName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                giName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return giName;
    }

    /**
     * Compares the id with the pid stored in the user info. An empty pid gives false and an exact
     * match gives true. Ids in the first family match only when pid is in that family too and
     * equal. For other ids, a pid outside that family counts as the same product when both contain
     * one of three paired substrings.
     */
    private boolean isSameProduct(String id) {
        String s = AccountSyncManager.getUserInfo().pid;
        if (TextUtils.isEmpty(s)) return false;
        if (TextUtils.equals(id, s)) {
            return true;
        }
        if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            } else {
                return TextUtils.equals(id, s);
            }
        } else {
            if ((!s.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                } else if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                } else if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                }
            } else return false;
        }
        return false;
    }

    /**
     * Opens a NoticeDialog with an empty title, button text from st2 and st3, and st1 as the body.
     * Both listener callbacks are empty, so the dialog does nothing beyond what NoticeDialog does
     * itself. Passing b as true hides the link text.
     */
    private void showUserBuyStatusDialog(String st1, String st2, String st3, boolean b) {
        NoticeDialog noticeDialog = new NoticeDialog(this, "", st2, st3, new NoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onLinkClick() {
            }
        });
        noticeDialog.show();
        noticeDialog.setBodyText(st1);
        if (b) {
            noticeDialog.hideLinkText();
        }
    }

    /**
     * Launches the purchase. Before that it stores the offer id, or "1" when no trail is shown, in
     * SessionManager2.statusText, and sets state to mSource. It then reports with a source code:
     * "2" by default, "56" when the shown trail's offer id equals ConfigKeys.getSecondValue(), and
     * "9" for any other shown trail.
     */
    private void getProductUrl(String typeCode, Object o) {
        String elementType = "2";
        String source = "2";
        if (trail != null && TextUtils.equals(trail.getShow(), "1")) {
            if (TextUtils.equals(trail.getOfferId(), ConfigKeys.getSecondValue())) {
                source = "56";
            } else {
                source = "9";
            }
            SessionManager2.getInstance().statusText = trail.getOfferId();
        } else {
            SessionManager2.getInstance().statusText = "1";
        }
        SessionManager2.getInstance().state = mSource;
        // Example: if typeCode equals typeCodeOne, the last two report arguments are "1" and "1";
        // otherwise they are "2" and "2" (elementType).
        EventReporter.reportLevelDetail(source, SessionManager2.getInstance().state, "1", TextUtils.equals(typeCode, SessionManager2.getInstance().typeCodeOne) ? "1" : "2", TextUtils.equals(typeCode, SessionManager2.getInstance().typeCodeOne) ? "1" : elementType);
        BillingManager3.getInstance().launchPurchase(this, typeCode, o, null);
    }

    @Override
    protected void setViewText() {
        headerText.setText(StringDecoder.getInstance().getString(1686));

        ImageLoader.setIconDrawable(this, 410, bannerView);
        // INVISIBLE keeps the badge's space in the layout, unlike GONE.
        badgeText.setVisibility(View.INVISIBLE);

        String l = SpUtil.getString(App.getAppContext(), StringConstants.KEY_PRICE_VALUE, "");
        // The price label is written only when a price value was stored; otherwise it keeps its
        // layout text.
        if (!TextUtils.isEmpty(l)) {
            String myGz = StringDecoder.getInstance().getString(1144) + StringDecoder.decode(new byte[]{}, new byte[]{}) + l;
            priceValueText.setText(myGz);
        }
        String myGzTitle2 = StringDecoder.getInstance().getString(1144) + StringDecoder.decode(new byte[]{}, new byte[]{});
        priceHintText.setText(myGzTitle2);
        String myGl = SpUtil.getString(App.getAppContext(), StringConstants.KEY_IMAGE_ONE_URL, "");
        String myMl = SpUtil.getString(App.getAppContext(), StringConstants.KEY_IMAGE_TWO_URL, "");
        // Images come from URLs stored in preferences, with 0 passed as the placeholder argument.
        ImageLoader.loadImage(this, imageOne, myGl, 0);
        ImageLoader.loadImage(this, imageFour, myMl, 0);
        topBanner.setMyImageDrawable(394);
        imageThree.setMyImageDrawable(401);
        imageTwo.setMyImageDrawable(403);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending auto-forward runnable so goTools cannot run after the screen is
        // destroyed.
        bottomHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Position code of the clip chosen by getListStr, sent with the close, action and A/B reports.
     * It stays 0 when no clip was picked.
     */
    private int nowPlayPos = 0;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructed it (the
     * main thread).
     */
    private final Handler bottomHandler = new Handler();

    /**
     * Rotates through P3 using an index saved in preferences. Example with 3 entries: a stored 1
     * returns entry 1 and saves 2. A stored 3 returns entry 0 and saves 0, so the next call
     * returns entry 0 again. A stored index above the size, or an empty or null list, returns ""
     * and leaves the stored value unchanged.
     */
    private String getPlayGif() {
        List<PriceResponse.ToolGuideData3> p3 = myData2.getP3();
        if (p3 != null && p3.size() > 0) {
            int i = SpUtil.getInt(this, StringConstants.KEY_PLAY_GIF_INDEX, 0);
            if (p3.size() > i) {
                String path = getListStr(i);
                SpUtil.putInt(this, StringConstants.KEY_PLAY_GIF_INDEX, i + 1);
                return path;
            } else if (p3.size() == i) {
                String path = getListStr(0);
                SpUtil.putInt(this, StringConstants.KEY_PLAY_GIF_INDEX, 0);
                return path;
            }
        }
        return "";
    }

    // Returns the first non-empty entry and records which one was picked in nowPlayPos.
    private String getListStr(int i) {
        PriceResponse.ToolGuideData3 priceBean = myData2.getP3().get(i);
        if (!TextUtils.isEmpty(priceBean.getA101())) {
            nowPlayPos = 1;
            return priceBean.getA101();
        }
        if (!TextUtils.isEmpty(priceBean.getA102())) {
            nowPlayPos = 2;
            return priceBean.getA102();
        }
        if (!TextUtils.isEmpty(priceBean.getA103())) {
            nowPlayPos = 3;
            return priceBean.getA103();
        }
        if (!TextUtils.isEmpty(priceBean.getA104())) {
            // The position codes do not follow field order: A104 records 5 and A105 records 4.
            // A106 records 0, the same value as no pick.
            nowPlayPos = 5;
            return priceBean.getA104();
        }
        if (!TextUtils.isEmpty(priceBean.getA105())) {
            nowPlayPos = 4;
            return priceBean.getA105();
        }
        if (!TextUtils.isEmpty(priceBean.getA106())) {
            nowPlayPos = 0;
            return priceBean.getA106();
        }
        return "";
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        // Hidden until the product query succeeds and a price label is built.
        trialLayout.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts VolumeEvent(0) and reports event 8 with the current clip position before
                // closing.
                EventBus.getInstance().post(new VolumeEvent(0));
                EventReporter.reportLevel(8, mSource, 1, "1", nowPlayPos);
                finish();
            }
        });
        if (myData != null) {
            guideTitleText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1696), myData.getT1()));
            String app_time_1 = StringDecoder.getInstance().getString(2024);
            String appTime = StringDecoder.getInstance().getString(1715) + " " + myData.getT3();
            PriceResponse.PriceData2 priceData = SessionManager2.getInstance().getSavedPrice();
            // A saved price whose k1 is "0" switches to alternate texts, and the action label
            // shows no price.
            if (priceData != null && priceData.k1 != null && TextUtils.equals(priceData.k1, "0")) {
                timeText.setText(StringDecoder.getInstance().getString(1916));
                if (myData2 != null) {
                    AppStrings.loadGif(playGifView, getPlayGif());
                }
                actionText.setText(StringDecoder.getInstance().getString(1922));
            } else {
                timeText.setText(appTime);
                if (myData2 != null) {
                    AppStrings.loadGif(playGifView, getPlayGif());
                    actionText.setText(StringFormatter.format( StringDecoder.getInstance().getString(1693), " " + myData2.getP2().getT1()));
                } else {
                    // Without myData2 no GIF is loaded, and the label falls back to myData's T4
                    // value.
                    actionText.setText(StringDecoder.getInstance().getString(1144) + " " + myData.getT4());
                }
            }
            durationText.setText(app_time_1);
            // Runs after getPlayGif, so nowPlayPos reflects the clip picked on this screen.
            EventReporter.reportAbTest(mSource, 1, nowPlayPos);
            descriptionText.setText(StringDecoder.getInstance().getString(1631));
            primaryActionText.setText(StringDecoder.getInstance().getString(1775));
            infoLabelText.setText(StringDecoder.getInstance().getString(7));
            footerText.setText(StringDecoder.getInstance().getString(1780));
            secondaryText.setText(StringDecoder.getInstance().getString(1282));
            // The bottom panel is shown at most three times in total, counted in preferences,
            // while a saved guide exists. Example: a count of 2 with a guide saves 3 and shows the
            // panel. Later clicks call goTools if the target package is installed, otherwise they
            // show the panel when a guide exists.
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.reportLevel(41, mSource, 1, "1", nowPlayPos);
                    PriceResponse.ToolGuideData6 value = SessionManager2.getInstance().getSavedGuide();
                    int time = SpUtil.getInt(ToolGuideActivity.this, StringConstants.KEY_BOTTOM_DIALOG_COUNT, 0);
                    if (time < 3 && value != null) {
                        SpUtil.putInt(ToolGuideActivity.this, StringConstants.KEY_BOTTOM_DIALOG_COUNT, time + 1);
                        showBottonDialog(value);
                    } else {
                        if (ShareHelper.isPackageInstalled(ToolGuideActivity.this, ShareHelper.getTargetPackage())) {
                            goTools();
                        } else {
                            if (value != null) {
                                showBottonDialog(value);
                            } else {
                                goTools();
                            }
                        }
                    }
                }
            });
            // Needs both productBean and trail from the product query. A shown trail is bought
            // itself; otherwise the monthly product is bought. Both use typeCodeOne.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (productBean == null) {
                        return;
                    }
                    if (trail == null) {
                        return;
                    }
                    if (TextUtils.equals(trail.getShow(), "1")) {
                        buyProduct(SessionManager2.getInstance().typeCodeOne, trail);
                    } else {
                        buyProduct(SessionManager2.getInstance().typeCodeOne, productBean.getMonth());
                    }
                }
            });
        }
        // Pay modes "2" and "3" show the offer layout, while "1" and any other value hide it.
        String mytypeync = SessionManager2.getInstance().getPayMode();
        if (TextUtils.equals(mytypeync, "2")) {
            offerLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mytypeync, "1")) {
            offerLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(mytypeync, "3")) {
            offerLayout.setVisibility(View.VISIBLE);
        } else {
            offerLayout.setVisibility(View.GONE);
        }
        // Mode "2" skips the product query, so productBean stays null and buy clicks do nothing.
        if (!TextUtils.equals(mytypeync, "2")) {
            BillingManager3.getInstance().queryProducts(new PayCallback() {
                @Override
                public void onSuccess(Object object) {
                    if (object instanceof PriceResponse.Data) {
                        productBean = (PriceResponse.Data) object;
                        // Uses trial_3 once the stored interval has elapsed, otherwise the regular
                        // trail. It falls back to getTrail when the pick is null or its show flag
                        // is "0".
                        if (getTrialType()) {
                            trail = productBean.getTrial_3();
                        } else {
                            trail = productBean.getTrail();
                        }
                        if (trail == null || TextUtils.equals(trail.getShow(), "0")) {
                            trail = productBean.getTrail();
                        }
                        // Any exception while building the label hides the trial layout. That
                        // includes a null trail, or cntNew missing a "##" segment. Example: "A##B"
                        // gives s1 "A" and s2 "B", joined by the decoded separator.
                        try {
                            String myGz = "";
                            if (TextUtils.equals(trail.getShow(), "1")) {
                                String s1 = trail.getCntNew().split("##")[0];
                                String s2 = trail.getCntNew().split("##")[1];
                                myGz = s1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s2;
                                buyButton.setText(myGz);
                            } else {
                                String mg = productBean.getMonth().getPrice();
                                myGz = StringDecoder.getInstance().getString(1144) + " " + mg;
                                buyButton.setText(myGz);
                            }
                            // Revealed only after a label was set without error.
                            trialLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            trialLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Object object) {
                    trialLayout.setVisibility(View.GONE);
                }
            });
        }
        // Fills the title and logo from the saved guide. A non-empty GIF takes precedence over the
        // rounded static image.
        PriceResponse.ToolGuideData6 value = SessionManager2.getInstance().getSavedGuide();
        if (value != null) {
            titleText.setText(value.getTitle());
            ImageLoader.loadImage(this, logoImage, value.getLogo());
            if (!TextUtils.isEmpty(value.getGif())) {
                coverImage.setVisibility(View.GONE);
                coverGifView.setVisibility(View.VISIBLE);
                AppStrings.loadGif(coverGifView, value.getGif());
            } else {
                coverImage.setVisibility(View.VISIBLE);
                coverGifView.setVisibility(View.GONE);
                // Passes 20 as the corner value and a bundled drawable as the placeholder.
                ImageLoader.loadRoundedImage(this, coverImage, value.getImg(), 20, R.drawable.i18insertion_conspired);
            }
        }
    }

    // True once more seconds than the stored interval have passed since the stored start time.
    private boolean getTrialType() {
        // Example: a start of 1,000,000 ms, an interval of 60 and now at 1,061,000 ms gives 61 >
        // 60, so true. Exactly 60 s gives false, and a start of 0 (never stored) gives false.
        // Integer division truncates partial seconds.
        long a1 = SpUtil.getLong(this, StringConstants.KEY_TRIAL_START_TIME, 0L);
        long a2 = SpUtil.getLong(this, StringConstants.KEY_TRIAL_INTERVAL, 0L);
        long a3 = System.currentTimeMillis();
        if (a1 != 0 && (a3 - a1) / 1000 > a2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pauses the play GIF while the panel is up. Dismissing calls closeBottonView, tapping the
     * panel calls goTools, and after 4000 ms goTools runs by itself. Each call posts another
     * runnable, and closeBottonView cancels them all.
     */
    private void showBottonDialog(PriceResponse.ToolGuideData6 value) {
        if (playGifView.getDrawable() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) playGifView.getDrawable();
            gifDrawable.stop();
        }
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBottonView();
            }
        });
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTools();
            }
        });
        bottomHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goTools();
                closeBottonView();
            }
        }, 4000);
    }

    private void closeBottonView() {
        // Clearing the handler first keeps a dismissed panel from auto-forwarding later.
        bottomHandler.removeCallbacksAndMessages(null);
        bottomLayout.setVisibility(View.GONE);
        // Resumes the GIF that showBottonDialog stopped.
        if (playGifView.getDrawable() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) playGifView.getDrawable();
            gifDrawable.start();
        }
    }

    /**
     * If the target package is installed, clears adEnabled and shares with code "1". Otherwise it
     * builds a submit URL from the saved channel config and opens it in a browser. A missing
     * config opens nothing.
     */
    private void goTools() {
        if (ShareHelper.isPackageInstalled(ToolGuideActivity.this, ShareHelper.getTargetPackage())) {
            App.adEnabled = false;
            ShareHelper.sendShareWithCode(ToolGuideActivity.this, "1", mSource, 0);
        } else {
            ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
            if (channelBean != null) {
                App.adEnabled = false;
                String url = SignatureUtil.buildSubmitUrl(channelBean.l3, channelBean.bundleid, "2", channelBean.l2, "1", mSource, 0);
                StorageUtil.openUrlInBrowser(ToolGuideActivity.this, url);
                // Only the browser path finishes the screen; the share path leaves it open.
                finish();
            }
        }
        // Runs in both paths, so the bottom panel closes and any pending auto-forward is
        // cancelled.
        closeBottonView();
    }
}
