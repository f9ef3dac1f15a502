/*
 * Renders the subscription status screen. It decides whether to show the upgrade entry, the
 * profile block or a login prompt, which subscription name to show, the expiry line, and a button
 * that opens a URL built from the active purchase. loadData reads AccountSyncManager and
 * BillingManager and sets the bound views. onCreate runs it once with reporting, and
 * subscribeEvents re-queries purchases and reruns it without reporting when a purchase, subscribe
 * or account event arrives. mSource is shared state: loadData may set it, and every page-show and
 * click report sends it, so a click reports whatever the latest loadData decided.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.ui.dialogs.NoticeDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SupportedTimeActivity extends BaseActivity2 {
    /**
     * Report source tag, starting at "1". It is only ever set to "2", when the relevant product id
     * contains the decoded marker, so once switched it stays "2" for later reloads and clicks.
     */
    private String mSource = "1";
    @Override
    protected int getLayoutId() {
        return R.layout.d16supported_time;
    }

    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dfYC)
    TextView upgradeText;
    @BindView(R.id.dhKL)
    RelativeLayout userInfoLayout;
    @BindView(R.id.dEPI)
    ImageView avatarImage;
    @BindView(R.id.dExT)
    TextView userNameText;
    @BindView(R.id.dFoU)
    TextView contactText;
    @BindView(R.id.dhTm)
    LinearLayout bindAccountLayout;
    @BindView(R.id.ddKT)
    TextView notLoggedInText;
    @BindView(R.id.dFwX)
    TextView subscriptionNameText;
    @BindView(R.id.dheV)
    TextView expiresDateText;
    @BindView(R.id.dfkt)
    TextView expiresLabel;
    @BindView(R.id.dhvC)
    RelativeLayout expiresLayout;
    @BindView(R.id.dhuX)
    TextView copyOrderButton;
    @BindView(R.id.dBbz)
    IconView headerImage;

    /**
     * Screen mode read from the launch intent in onCreate, defaulting to 0. Mode 0 checks Play
     * purchases first; any other value reads only the logged-in account's fields.
     */
    private int mType;


    // Maps a product id to the subscription name shown to the user.
    private String getGoogleSubName(String pid) {
        // Returns "" for a null or empty id and when no substring matches. The outer test picks
        // one of two groups of three checks, and within a group the first match wins, so an id
        // containing several markers gets the earliest branch's name.
        String productId = "";
        if (TextUtils.isEmpty(pid)){
            return "";
        }
        if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                productId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                productId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                productId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }else {
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                productId = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                productId = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                productId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return productId;
    }

    /**
     * Recomputes every view's visibility and text from current account and purchase state. It is
     * safe to rerun, except that views not touched by a branch keep their previous state.
     */
    private void loadData(boolean isReport) {
        // The upgrade entry is hidden only for a VIP with no third-party subscription and no
        // active Play purchase. For example, VIP plus an active purchase shows it; a non-VIP
        // always sees it. In mode 0, a found purchase overrides this by its auto-renew flag.
        if (AccountSyncManager.isVip()) {
            if (AccountSyncManager.isThirdPartySub()) {
                upgradeText.setVisibility(View.VISIBLE);
            } else {
                if (BillingManager.getInstance().getActivePurchase() == null) {
                    upgradeText.setVisibility(View.GONE);
                } else {
                    upgradeText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            upgradeText.setVisibility(View.VISIBLE);
        }
        if (AccountSyncManager.isLogin()) {
            //已登录
            userInfoLayout.setVisibility(View.VISIBLE);
            notLoggedInText.setVisibility(View.GONE);

            if (AccountSyncManager.getUserInfo().bb) {
                //已绑定-显示绑定帐号
                userNameText.setVisibility(View.VISIBLE);
                contactText.setVisibility(View.VISIBLE);
                bindAccountLayout.setVisibility(View.GONE);
            }else if (!AccountSyncManager.getUserInfo().ubt && !AccountSyncManager.getUserInfo().tbu){
                userNameText.setVisibility(View.GONE);
                contactText.setVisibility(View.GONE);
                bindAccountLayout.setVisibility(View.VISIBLE);
            }


            ImageLoader.loadImage(this, avatarImage, AccountSyncManager.getUserInfo().user_face, R.drawable.p22content_moments);
            userNameText.setText(AccountSyncManager.getUserInfo().user_name);
            // Email takes priority over phone. If both are empty, the contact text is not set, so
            // a rerun can leave a stale value.
            if (!TextUtils.isEmpty(AccountSyncManager.getUserInfo().email)) {
                contactText.setText(AccountSyncManager.getUserInfo().email);
            } else if (!TextUtils.isEmpty(AccountSyncManager.getUserInfo().phone)) {
                contactText.setText(AccountSyncManager.getUserInfo().phone);
            }
        } else {
            userInfoLayout.setVisibility(View.GONE);
            notLoggedInText.setVisibility(View.VISIBLE);
        }

        // Mode 0 starts with expiry hidden and shows it again only in the no-purchase path below.
        if (mType == 0) {
            expiresLabel.setVisibility(View.GONE);
            expiresLayout.setVisibility(View.GONE);

            // Only the first purchase and its first product are considered, even if the list holds
            // more.
            List<Purchase> purchases = BillingManager.getInstance().getPurchases();
            Purchase purchase;
            if (purchases.size() > 0) {
                purchase = purchases.get(0);
                String productId = purchase.getProducts().get(0);
                if (!TextUtils.isEmpty(productId) && productId.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    mSource = "2";
                }
                String sub = getGoogleSubName(productId);
                if (!TextUtils.isEmpty(sub)) {
                    subscriptionNameText.setText(sub);
                }
                // An auto-renewing purchase shows upgrade and hides the order button; a
                // non-renewing one does the reverse.
                if (purchase.isAutoRenewing()) {
                    upgradeText.setVisibility(View.VISIBLE);
                    copyOrderButton.setVisibility(View.GONE);
                } else {
                    upgradeText.setVisibility(View.GONE);
                    copyOrderButton.setVisibility(View.VISIBLE);
                }
            } else {
                // With no Play purchases, name and contact are forced visible and the bind entry
                // hidden, whatever the binding flags say. The account's stored pid then stands in
                // for the product id.
                userNameText.setVisibility(View.VISIBLE);
                contactText.setVisibility(View.VISIBLE);
                bindAccountLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(AccountSyncManager.getUserInfo().pid)){

                    String sub = getGoogleSubName(AccountSyncManager.getUserInfo().pid);

                    if (!TextUtils.isEmpty(sub)) {
                        subscriptionNameText.setText(sub);
                    }
                    if (AccountSyncManager.getUserInfo().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                        mSource = "2";
                    }
                }

                // Expiry appears only when sub equals "0". An empty or "0" expires_date_ms shows
                // string 1148. Otherwise the millisecond value is parsed, formatted by DateUtil
                // and inserted into template 877; a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                if (TextUtils.equals(AccountSyncManager.getUserInfo().sub, "0")) {
                    if (TextUtils.isEmpty(AccountSyncManager.getUserInfo().expires_date_ms) || TextUtils.equals("0", AccountSyncManager.getUserInfo().expires_date_ms)) {
                        expiresDateText.setText(StringDecoder.getInstance().getString(1148));
                    } else {
                        String expiryDate = StringFormatter.format(StringDecoder.getInstance().getString(877), DateUtil.formatDate(Long.parseLong(TextUtils.isEmpty(AccountSyncManager.getUserInfo().expires_date_ms) ? "0" : AccountSyncManager.getUserInfo().expires_date_ms)));
                        expiresDateText.setText(expiryDate);
                    }
                    expiresLabel.setVisibility(View.VISIBLE);
                    expiresLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // In other modes nothing happens when logged out, so the subscription name and expiry
            // views keep their layout defaults.
            if (AccountSyncManager.isLogin()) {
                if (!TextUtils.isEmpty(AccountSyncManager.getUserInfo().pid)) {
                    if (AccountSyncManager.getUserInfo().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                        mSource = "2";
                    }
                    String sub = getGoogleSubName(AccountSyncManager.getUserInfo().pid);
                    if (!TextUtils.isEmpty(sub)) {
                        subscriptionNameText.setText(sub);
                    }
                }
                // Expiry is hidden first, so a reload after sub stops being "0" removes a
                // previously shown date.
                expiresLabel.setVisibility(View.GONE);
                expiresLayout.setVisibility(View.GONE);
                if (TextUtils.equals(AccountSyncManager.getUserInfo().sub, "0")) {
                    expiresLabel.setVisibility(View.VISIBLE);
                    expiresLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(AccountSyncManager.getUserInfo().expires_date_ms) || TextUtils.equals("0", AccountSyncManager.getUserInfo().expires_date_ms)) {
                        expiresDateText.setText(StringDecoder.getInstance().getString(1148));
                    } else {
                        String expiryDate = StringFormatter.format(StringDecoder.getInstance().getString(877), DateUtil.formatDate(Long.parseLong(TextUtils.isEmpty(AccountSyncManager.getUserInfo().expires_date_ms) ? "0" : AccountSyncManager.getUserInfo().expires_date_ms)));
                        expiresDateText.setText(expiryDate);
                    }
                }
            }
        }

        // The second argument is "1" when logged in and "2" when not. The third is "1" or "2" from
        // bb when logged in, and empty when logged out.
        if (isReport){
            if (AccountSyncManager.isLogin()){
                EventReporter.reportPageShow(mSource, "1", AccountSyncManager.getUserInfo().bb?"1":"2");
            }else {
                EventReporter.reportPageShow(mSource, "2", "");
            }

        }
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected void setViewText() {
        headerImage.setMyImageDrawable(261);
        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        upgradeText.setText(StringDecoder.getInstance().getString(930));
        copyOrderButton.setText(StringDecoder.getInstance().getString(890));

    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are handled on the main thread because the callback ends in loadData, which
        // touches views. Only the three listed keys trigger a purchase query; other events are
        // ignored.
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(o -> {
            if (o != null) {
                if (o.equals(ConfigKeys.EVENT_PURCHASE_UPDATE) || o.equals(ConfigKeys.EVENT_SUBSCRIBE_UPDATE) || o.equals(ConfigKeys.EVENT_ACCOUNT_UPDATE)) {
                    BillingManager.getInstance().queryPurchases(new PayCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            // After a successful query, an active purchase for a logged-in user
                            // with both tbu and ubt false prompts the bind dialog as type "2". The
                            // screen then reloads without reporting. On failure the screen is left
                            // as it was.
                            if (BillingManager.getInstance().getActivePurchase() != null){
                                if (AccountSyncManager.isLogin() && !AccountSyncManager.getUserInfo().tbu && !AccountSyncManager.getUserInfo().ubt){
                                    showBindAccountDialog(StringDecoder.getInstance().getString(969), "2");
                                }
                            }
                            loadData(false);
                        }

                        @Override
                        public void onFailure(Object obj) {

                        }
                    });


                }
            }

        }).subscribe(EventBus.defaultSubscriber());
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType must be read before loadData, which branches on it. The key is built the same way
        // as in startActivity, so the launcher's type round-trips; without the extra, mode 0
        // applies.
        mType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        loadData(true);
    }


    @OnClick({R.id.dgBi, R.id.dfYC, R.id.dhTm, R.id.dhuX,  R.id.ddKT })
    public void onViewClicked(View view) {
        // Every click except back reports mSource with an action code: "4" upgrade, "2" bind, "3"
        // order button, "1" login. The upgrade entry opens VipActivity with 0, bind opens the
        // dialog as type "1", and login opens route "21".
        switch (view.getId()) {
            case R.id.dgBi:
                finish();
                break;
            case R.id.dfYC:
                EventReporter.reportClick(mSource, "4");
                VipActivity.startActivity(this,0);
                break;
            case R.id.dhTm:
                EventReporter.reportClick(mSource, "2");
                showBindAccountDialog(StringDecoder.getInstance().getString(958), "1");
                break;
            case R.id.dhuX:
                EventReporter.reportClick(mSource, "3");
                // The URL is a decoded prefix, the active purchase's first product id, a decoded
                // infix and this app's package name. Without an active purchase the click is still
                // reported but nothing opens.
                Purchase purchase = BillingManager.getInstance().getActivePurchase();
                if (purchase != null) {
                    ScreenUtil.openUrl(SupportedTimeActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.getProducts().get(0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName());
                }
                break;
            case R.id.ddKT:
                EventReporter.reportClick(mSource, "1");
                IntentRouter.openPage(this,"21");
                break;
        }
    }


    /**
     * The type passed here becomes mType in the new activity.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SupportedTimeActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        activity.startActivity(intent);
    }

    /**
     * The type is forwarded to NoticeDialog unchanged: "1" from the bind click, "2" from the
     * purchase-event path.
     */
    private void showBindAccountDialog(String content, final String type) {
        NoticeDialog upgradeSubDialog = new NoticeDialog(this, type, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new NoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {
                // A successful bind updates the three views directly instead of calling loadData,
                // then shows a toast. A failed bind only shows a toast.
                BillingManager.getInstance().bindAccount(new BillingManager.AdLoadCallback() {
                    @Override
                    public void onFail() {
                        ToastUtil.show(StringDecoder.getInstance().getString(970));
                    }

                    @Override
                    public void onSuccess() {
                        userNameText.setVisibility(View.VISIBLE);
                        contactText.setVisibility(View.VISIBLE);
                        bindAccountLayout.setVisibility(View.GONE);
                        ToastUtil.show(StringDecoder.getInstance().getString(972));

                    }
                });

            }

            @Override
            public void onLinkClick() {
            }
        });
        upgradeSubDialog.show();
        upgradeSubDialog.setBodyText(content);
    }
}
