/*
 * Wraps the Google Play Billing client for subscriptions: it loads offer prices into PriceResponse
 * objects, launches new or replacement purchase flows, and turns each completed purchase into a
 * server sync, an acknowledgement and reporting events. One static BillingClient, built inside
 * getInstance together with its purchases-updated listener, is shared by every query method, and
 * each query calls startConnection again before asking Play for details, purchases or history.
 * Purchase results reach handlePurchase through that listener, which posts to the server and
 * passes the reply to syncSubscriptionState, the same path checkSubscription uses. The static
 * accountId set by purchase or purchaseWithAccount is read only when that listener fires later, so
 * the launch must come first.
 */
package com.zenverex.max.ads.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Events;
import com.zenverex.max.base.App;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.data.bean.PurchaseRecord;
import com.zenverex.max.data.bean.SubscriptionResponse;
import com.zenverex.max.data.event.ClearCacheEvent;
import com.zenverex.max.data.event.CodeEvent;
import com.zenverex.max.data.event.StopEvent;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付项目
 */
public class BillingManager2 implements AdProvider {

    /**
     * Shared by every instance method and by the static handlePurchase. It stays null until
     * getInstance runs, and the methods that open a connection return without calling their
     * callback while it is null.
     */
    static BillingClient billingClient;//Google支付
    /**
     * Created on the first getInstance call in the same step that builds billingClient, so the two
     * are set as a pair.
     */
    private static BillingManager2 instance;//单例

    WeakReference<Context> contextRef;

    /**
     * Replaced by a fresh object at the start of every loadPrices call and handed to its success
     * callback only after Play's product details and the owned-purchase check have been merged
     * into it; reading it in between gives only the defaults.
     */
    public PriceResponse.Data priceData;//价格返回数据

    /**
     * Static, so it outlives the purchase call until Play reports the result: purchase sets it to
     * an empty string, purchaseWithAccount sets it to the caller's id, and handlePurchase sends
     * whichever value was set last to the server.
     */
    private static String accountId;//账户id

    String pendingSku;
    String pendingPlan;

    boolean checkInProgress = false;
    boolean subscriptionFound = false;

    /**
     * 获取单例实例
     */
    public static BillingManager2 getInstance() {
        // Created on the first call only; later calls return the same object and reuse the client
        // and listener built here.
        if (instance == null) {
            instance = new BillingManager2(App.getInstance());

            // 初始化 Google 支付客户端
            billingClient = BillingClient.newBuilder(App.getInstance()).setListener(new PurchasesUpdatedListener() {
                // Play calls this with the result of each launched billing flow; it is the only
                // caller of handlePurchase, so every purchase-side sync and acknowledgement starts
                // here.
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
                    // Response code 0 is the library's OK code; any other result, such as a
                    // cancelled flow, or a null list is dropped before handlePurchase.
                    if (result.getResponseCode() == 0 && purchases != null) {
                        for (Purchase purchase : purchases) {
                            // State 1 is the library's PURCHASED state. A pending purchase skips
                            // the flag and the events here but still goes through handlePurchase
                            // below, which then does not acknowledge it.
                            if (purchase.getPurchaseState() == 1) {
                                SessionManager2.getInstance().setSvipFlag(true);
                                // Reporting errors are caught and ignored so that an exception
                                // from the tracking or analytics SDKs cannot stop handlePurchase
                                // from running for this purchase.
                                try {
                                    // 触发上报事件
                                    Events.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                                } catch (Exception e) {
                                }
                            }
                            // 处理购买流程
                            handlePurchase(purchase);
                        }
                    }
                }
            }).enablePendingPurchases().build();
        }
        return instance;
    }

    /**
     * Package-private; code outside this package gets the object from getInstance, which passes
     * the application object from App.
     */
    BillingManager2(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * 获取套餐时长描述（如 1st month / 3 days）
     */
    final String formatDuration(String isoDuration){
        // Billing periods arrive as ISO 8601 strings such as "P3D"; an empty or null value returns
        // an empty string before any index is read.
        if (TextUtils.isEmpty(isoDuration)){
            return "";
        }
        // Only index 1 is read as the count and index 2 as the unit, so the parser takes a
        // single-digit count. A non-digit at index 1 makes Integer.valueOf throw
        // NumberFormatException, and a string shorter than three characters throws on charAt.
        char period = isoDuration.charAt(1);
        char delta = isoDuration.charAt(2);

        String s="";
        int num = Integer.valueOf(String.valueOf(period));
        // Each branch compares the unit character with a constant and prints the count with plural
        // wording when it is above 1. In the day branch a count of 3 gives "3 days" and a count of
        // 1 gives "1st day"; when no branch matches, the empty string is returned.
        if (TextUtils.equals(""+delta,"")){
            s=s+period+(num>1?" days":"st day");
        }else if (TextUtils.equals(""+delta,"")){
            s=s+period+(num>1?" months":"st month");
        }else if (TextUtils.equals(""+delta,"")){
            s=s+period+(num>1?" years":"st year");
        }else if (TextUtils.equals(""+delta,"")){
            // In the week branch a count of 1 appends nothing after the digit, so the result is
            // just "1" rather than an ordinal form.
            s=s+period+(num>1?" weeks"+"":"");
        }
        return s;
    }

    /**
     * 获取套餐周期标签
     */
    final String getPeriodLabel(String duration){
        // Unlike formatDuration there is no empty check, so a null argument or one shorter than
        // three characters throws on charAt. Only the unit character picks the label, so "P1M" and
        // "P3M" always yield the same text; when no branch matches the result is empty.
        String s="";
        char delta = duration.charAt(2);
        if (TextUtils.equals(""+delta,"")){
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(""+delta,"")){
            s=StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(""+delta,"")){
            s=StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return s;
    }

    /**
     * 格式化免费试用时长
     */
    final String formatFreeTrial(String isoDays) {
        // Turns a trial period into a count of days; an empty or null value returns an empty
        // string, and the same single-digit rule as formatDuration applies to index 1.
        if (TextUtils.isEmpty(isoDays)){
            return "";
        }
        char period = isoDays.charAt(1);
        char delta = isoDays.charAt(2);
        int num = Integer.valueOf(String.valueOf(period));

        String s="";
        // Only the day branch keeps the "1st day" form; the others multiply by fixed factors, so a
        // count of 2 in the month branch gives "60 Days", 1 in the year branch gives "365 Days"
        // and 2 in the week branch gives "14 Days". Months are always counted as 30 days.
        if (TextUtils.equals(""+delta,"")){
            s=s+period+(num>1?" Days":"st day");
        }else if (TextUtils.equals(""+delta,"")){
            s=(num*30)+" Days";
        }else if (TextUtils.equals(""+delta,"")){
            s=(num*365)+" Days";
        }else if (TextUtils.equals(""+delta,"")){
            s=(num*7)+" Days";
        }
        return s;
    }

    // 处理购买结果（新购或恢复）
    private static void handlePurchase(Purchase purchase) {
        // Nothing below runs, not the server sync and not the acknowledgement, unless
        // BillingManager.getInstance().isPaid() returns true at the moment the update arrives.
        if (!BillingManager.getInstance().isPaid()) return;
        // Clears the value stored under encodedText119 when the purchase's first product is one of
        // two configured ids: for cfgUpperH the stored value must also contain a decoded marker,
        // while cfgUpperG clears it whenever it is non-empty. Products after the first in the
        // purchase are never checked.
        String s = SpUtil.getString(App.getAppContext(), StringConstants.encodedText119, "");
        if (!TextUtils.isEmpty(s)){
            if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(purchase.getProducts().get(0), ConfigKeys.cfgUpperH)){
                SpUtil.putString(App.getAppContext(),StringConstants.encodedText119,"");
            }else if (TextUtils.equals(purchase.getProducts().get(0), ConfigKeys.cfgUpperG)){
                SpUtil.putString(App.getAppContext(),StringConstants.encodedText119,"");
            }
        }

        // 同步到服务端
        List<PurchaseRecord> currentPurchases = new ArrayList<>();
        // The server body is a one-element list holding the purchase's original JSON parsed into
        // PurchaseRecord, the same shape querySubscriptionHistory builds from history records.
        PurchaseRecord subBean = JsonParser.fromJson(purchase.getOriginalJson(), PurchaseRecord.class);
        currentPurchases.add(subBean);

        String oaid = SpUtil.getString(App.getInstance(), StringConstants.encodedText50,"");
        // Two ids travel with the purchase: the current account's uid and the static accountId
        // left by whichever purchase call launched the flow.
        String currentAccountId = AccountSyncManager.getCurrentAccount().uid;

        // 发送到服务端更新订阅状态
        ApiRequests.postFourParams(currentAccountId, BillingManager2.accountId, oaid, JsonParser.toJson(currentPurchases), new StatusListener() {
            @Override
            public void onNotice(int code, String result) {
                // A reply that fails to parse leaves all state untouched; a parsed one goes
                // through syncSubscriptionState with code 0, which is posted later in the
                // CodeEvent and tells this path apart from checkSubscription's code 1.
                SubscriptionResponse subResp = JsonParser.fromJson(result, SubscriptionResponse.class);
                if (subResp != null) {
                    syncSubscriptionState(subResp,0);
                }
            }

            // Server errors are ignored on this path; the local sync and acknowledgement below do
            // not depend on the server reply.
            @Override
            public void onEvent(int code, String msg) {
            }
        });

        // BillingManager receives this purchase in a one-element list, independently of what the
        // server answers.
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        BillingManager.syncPurchases(purchases);
        // Runs only after a successful acknowledgement: it re-reads all owned subscriptions,
        // reports each one's first product id, purchase time and an auto-renew flag of 1 or 2,
        // then posts encodedText138 on the event bus. When no subscription is owned, nothing is
        // reported or posted.
        AcknowledgePurchaseResponseListener consumeListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0 && billingClient!=null) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType("subs")
                            .build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                            if (purchases.size()>0){
                                for (int i = 0; i < purchases.size(); i++) {
                                    Purchase purchase = purchases.get(i);
                                    EventReporter.reportAdClick(purchase.getProducts().get(0), 1, 3, purchase.getPurchaseTime(), purchase.isAutoRenewing()?1:2);
                                }
                                EventBus.getDefault().post(StringConstants.encodedText138);
                            }
                        }
                    });
                }
                System.out.println();
            }
        };
        //确认订阅购买
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            // Only purchased and not yet acknowledged purchases are acknowledged, so a pending
            // purchase or one acknowledged earlier skips this call and consumeListener's follow-up
            // query never runs for it. Play refunds subscriptions that stay unacknowledged for
            // three days, which makes this step required.
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, consumeListener);
        }
    }

    //同步订阅状态
    private static void syncSubscriptionState(SubscriptionResponse subResp,int i){
        // Only the first entry of getData() is read; getData() must be non-null and hold at least
        // one element, since get(0) runs before the null check.
        SubscriptionResponse.Data apiData = subResp.getData().get(0);
        if (apiData != null) {
            String t1;
            String sessionId;
            String valueFlag;
            String start;
            // Data2 is optional. When present its values are reported and also saved into
            // SessionManager2; when absent the report uses an empty session id and "0" for the
            // other three fields, and nothing is saved.
            if (subResp.getData2()!=null){
                sessionId = subResp.getData2().getPid();
                t1 = subResp.getData2().getT1();
                start = subResp.getData2().getStartTime();
                // A Data2 value of 1 becomes "1" and any other value "2", while a missing Data2
                // gives "0", so the report can tell all three cases apart.
                valueFlag = subResp.getData2().getValue()==1?"1":"2";
                //保存套餐id
                SessionManager2.getInstance().saveSessionKey(subResp.getData2().getPid());
                SessionManager2.getInstance().setRewardFlag(subResp.getData2().getValue()==1);
                SessionManager2.getInstance().saveHomeTab(subResp.getData2().getT1());
            }else {
                sessionId = "";
                t1 = "0";
                start = "0";
                valueFlag = "0";
            }

            // A logout flag of 1 ends the sync right after logging out: the VIP flag, the account
            // fields, the report and the CodeEvent are all skipped, although any Data2 values
            // above were already saved.
            if (apiData.getLogout()==1){
                //退出当前账号
                AccountSyncManager.logout(true);
                return;
            }
            //保存vip状态到本地
            SessionManager2.getInstance().setVipFlag(apiData.getValue()==1||apiData.getVal()==1);
            //保存用户信息到本地
            UserInfo accountInfo = AccountSyncManager.getCurrentAccount();
            // Server fields are copied onto the object returned by getCurrentAccount and persisted
            // by saveAccount further down. The VIP flag set just above is true when either value
            // or val equals 1.
            accountInfo.fid = apiData.getFid();
            accountInfo.master = apiData.getMaster();
            accountInfo.val = apiData.getVal();
            accountInfo.pid = apiData.getPid();
            accountInfo.sub = apiData.getSub();
            accountInfo.bb = apiData.isBb();
            accountInfo.app_id = apiData.getApp_id();
            accountInfo.shelf = apiData.getShelf();
            accountInfo.app_os = apiData.getApp_os();
            accountInfo.brand_uid = apiData.getUid();
            accountInfo.brand_mail = apiData.getMail();
            accountInfo.app_name = apiData.getApp_name();
            accountInfo.tbu = apiData.isTbu();
            accountInfo.ubt = apiData.isUbt();
            accountInfo.expires_date_ms = apiData.getExpires_date_ms();

            // Joins the three server fields with "##", so "7", "abc" and "99" give "7##abc##99".
            // It is stored only when the first two are non-empty, the first is not "0" and nothing
            // is stored under encodedText117 yet, so the first qualifying reply wins and later
            // ones never overwrite it.
            String myId = apiData.getC1();
            String value = apiData.getC2();
            String time = apiData.getC3();
            String startMs = apiData.getStartTimeMillis();
            String uuid = "";
            if (!TextUtils.isEmpty(myId) && !TextUtils.isEmpty(value) && !TextUtils.equals(myId,"0") && TextUtils.isEmpty(SpUtil.getString(App.getAppContext(),StringConstants.encodedText117,""))){
                uuid = myId+"##"+value+"##"+time;
                //保存uuid到本地
                SpUtil.putString(App.getAppContext(),StringConstants.encodedText117,uuid);
            }
            //保存用户设置本地
            AccountSyncManager.saveAccount(null, accountInfo);

            // The auto-renew flag is 1 or 2 from the current purchase held by BillingManager;
            // without one the flag defaults to 2 and the purchase time to "0".
            Purchase purchase = BillingManager.getInstance().getCurrentPurchase();//获取当前订阅对象
            String purchaseTime;
            int auto;
            if (purchase!=null){
                auto = purchase.isAutoRenewing()?1:2;
                purchaseTime = purchase.getPurchaseTime()+"";//购买时间
            }else {
                purchaseTime = "0";
                auto = 2;
            }
            // current1 combines Data's value with t1: value 1 with t1 "2" gives "3", value 1 with
            // any other t1 gives "1", and any other value gives "2". With Data2 missing, t1 is
            // "0", so value 1 yields "1".
            String current1 = apiData.getValue()==1 ? (TextUtils.equals(t1,"2")?"3":"1") : "2";
            // The reported start is picked in order: the Data2 start time unless empty or "0",
            // then the server's start millis, then the local purchase time, else "0". For example
            // Data2 missing, an empty startMs and a purchase time of 12345 report "12345". With no
            // purchase recorded in SessionManager2 the start is always "0".
            if (SessionManager2.getInstance().hasAnyPurchase()){
                // 接口开始时间为空时，依次用 startTimeMillis、购买时间，否则为0
                if (TextUtils.isEmpty(start)||TextUtils.equals(start,"0")){
                    if (!TextUtils.isEmpty(startMs) && !TextUtils.equals(startMs,"0")){
                        start = startMs;
                    }else if (!TextUtils.isEmpty(purchaseTime) && !TextUtils.equals(purchaseTime,"0")){
                        start = purchaseTime;
                    }else {
                        start = "0";
                    }
                }
            }else {
                start = "0";
            }
            // The mode is 1 when SessionManager2 records any purchase and 2 otherwise; the flag
            // after auto is "1" only when tbu and ubt are both false. The CodeEvent carries the
            // caller's code, 0 or 1.
            int startMode = SessionManager2.getInstance().hasAnyPurchase()?1:2;
            EventReporter.reportBilling(apiData.getPid(), startMode, 4, SessionManager2.getInstance().isSvipFlag()?"1":"2", current1, apiData.getVal()==1?"1":"2", apiData.getMaster(), apiData.getFid(), AccountSyncManager.getCurrentAccount().email, start, auto, !apiData.isTbu() && !apiData.isUbt()?"1":"2",sessionId,valueFlag);
            EventBus.getDefault().post(new CodeEvent(i));
        }
    }

    // 同步订阅状态到服务端
    @Override
    public void syncSubscription(final PayCallback callback) {
        // The static client is read once; when it is null the method returns and the callback is
        // never called.
        BillingClient client = billingClient;
        if (client != null) {
            // A new connection is started for every sync, and the setup response code is not
            // checked, so the purchase query below runs whatever the setup result was.
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                            // Work moves to the UI thread: the svip flag becomes true exactly when
                            // Play lists at least one owned subscription, and BillingManager
                            // receives the same list before the server is asked for status.
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SessionManager2.getInstance().setSvipFlag(purchases.size()>0);
                                    BillingManager.syncPurchases(purchases);
                                    String oaid = SpUtil.getString(App.getInstance(), StringConstants.encodedText50, "");
                                    // The server request carries the account uid, the value stored
                                    // under encodedText50 and fixed arguments; a server error
                                    // reaches the callback's onFailure with the server's message.
                                    ApiRequests.querySubscriptionStatus(AccountSyncManager.getCurrentAccount().uid, oaid, "", "1", "0", "0", new StatusListener() {
                                        @Override
                                        public void onEvent(int code, String msg) {
                                            if (callback!=null){
                                                callback.onFailure(msg);
                                            }
                                        }

                                        @Override
                                        public void onNotice(int code, String result) {
                                            // This handler repeats syncSubscriptionState's steps
                                            // and adds three: a ClearCacheEvent right after the
                                            // account is saved, a StopEvent when Data2's f1 is
                                            // "1", and a second report value, current2. A reply
                                            // that fails to parse calls neither callback method.
                                            SubscriptionResponse subResp = JsonParser.fromJson(result, SubscriptionResponse.class);
                                            if (subResp != null) {
                                                SubscriptionResponse.Data2 data2 = subResp.getData2();
                                                String f1;
                                                String t1;
                                                String sessionId;
                                                String valueFlag;
                                                String start;
                                                if (data2 != null) {
                                                    f1 = subResp.getData2().getF1();
                                                    sessionId = subResp.getData2().getPid();
                                                    t1 = subResp.getData2().getT1();
                                                    start = subResp.getData2().getStartTime();
                                                    valueFlag = subResp.getData2().getValue()==1?"1":"2";
                                                    //保存套餐id
                                                    SessionManager2.getInstance().saveSessionKey(subResp.getData2().getPid());
                                                    SessionManager2.getInstance().setRewardFlag(subResp.getData2().getValue()==1);
                                                    SessionManager2.getInstance().saveHomeTab(subResp.getData2().getT1());
                                                } else {
                                                    sessionId = "";
                                                    f1 = "0";
                                                    t1 = "0";
                                                    start = "0";
                                                    valueFlag = "0";
                                                }
                                                // As in syncSubscriptionState, getData() must hold
                                                // at least one entry. A logout flag of 1 returns
                                                // before the callback runs and before
                                                // App.subscriptionSynced is set, so the caller is
                                                // never answered on that path.
                                                SubscriptionResponse.Data apiData = subResp.getData().get(0);
                                                if (apiData != null) {
                                                    if (apiData.getLogout()==1){
                                                        //退出当前账号
                                                        AccountSyncManager.logout(true);
                                                        return;
                                                    }
                                                    //保存vip状态到本地
                                                    SessionManager2.getInstance().setVipFlag(apiData.getValue()==1||apiData.getVal()==1);
                                                    //保存用户信息到本地
                                                    UserInfo accountInfo = AccountSyncManager.getCurrentAccount();
                                                    accountInfo.fid = apiData.getFid();
                                                    accountInfo.master = apiData.getMaster();
                                                    accountInfo.val = apiData.getVal();
                                                    accountInfo.pid = apiData.getPid();
                                                    accountInfo.sub = apiData.getSub();
                                                    accountInfo.bb = apiData.isBb();
                                                    accountInfo.app_id = apiData.getApp_id();
                                                    accountInfo.shelf = apiData.getShelf();
                                                    accountInfo.app_os = apiData.getApp_os();
                                                    accountInfo.brand_uid = apiData.getUid();
                                                    accountInfo.brand_mail = apiData.getMail();
                                                    accountInfo.app_name = apiData.getApp_name();
                                                    accountInfo.tbu = apiData.isTbu();
                                                    accountInfo.ubt = apiData.isUbt();
                                                    accountInfo.expires_date_ms = apiData.getExpires_date_ms();
                                                    String startMs = apiData.getStartTimeMillis();
                                                    //保存用户设置本地
                                                    AccountSyncManager.saveAccount(null, accountInfo);
                                                    EventBus.getDefault().post(new ClearCacheEvent());

                                                    Purchase purchase = BillingManager.getInstance().getCurrentPurchase();//获取当前订阅对象
                                                    String purchaseTime;
                                                    int auto;
                                                    if (purchase!=null){
                                                        auto = purchase.isAutoRenewing()?1:2;
                                                        purchaseTime = purchase.getPurchaseTime()+"";//购买时间
                                                    }else {
                                                        purchaseTime = "0";
                                                        auto = 2;
                                                    }
                                                    // With Data2 missing f1 is "0", so no StopEvent is
                                                    // posted.
                                                    if (TextUtils.equals(f1,"1")){
                                                        EventBus.getDefault().post(new StopEvent());
                                                    }
                                                    String current1 = apiData.getValue()==1 ? (TextUtils.equals(t1,"2")?"3":"1") : "2";
                                                    String current2;
                                                    // current2 reads val the way current1 reads value,
                                                    // but with three t1 cases: val 1 with t1 "1" gives
                                                    // "1", with t1 "2" gives "3", and with any other t1
                                                    // gives "2"; any other val gives "2". So val 1 with
                                                    // Data2 missing (t1 "0") gives "2", while current1
                                                    // gives "1" for value 1.
                                                    if (apiData.getVal()==1){
                                                        if (TextUtils.equals(t1,"1")){
                                                            current2 = "1";
                                                        }else if (TextUtils.equals(t1,"2")){
                                                            current2 = "3";
                                                        }else {
                                                            current2 = "2";
                                                        }
                                                    }else {
                                                        current2 = "2";
                                                    }
                                                    if (SessionManager2.getInstance().hasAnyPurchase()){
                                                        // 接口开始时间为空时，依次用 startTimeMillis、购买时间，否则为0
                                                        if (TextUtils.isEmpty(start)||TextUtils.equals(start,"0")){
                                                            if (!TextUtils.isEmpty(startMs) && !TextUtils.equals(startMs,"0")){
                                                                start = startMs;
                                                            }else if (!TextUtils.isEmpty(purchaseTime) && !TextUtils.equals(purchaseTime,"0")){
                                                                start = purchaseTime;
                                                            }else {
                                                                start = "0";
                                                            }
                                                        }
                                                    }else {
                                                        start = "0";
                                                    }
                                                    EventReporter.reportBilling(apiData.getPid(), SessionManager2.getInstance().hasAnyPurchase()?1:2, 4, SessionManager2.getInstance().isSvipFlag()?"1":"2", current1, current2, apiData.getMaster(), apiData.getFid(), AccountSyncManager.getCurrentAccount().email, start, auto, !apiData.isTbu() && !apiData.isUbt()?"1":"2",sessionId,valueFlag);
                                                    // The callback receives true when either value or
                                                    // val is 1, matching the VIP flag saved above;
                                                    // App.subscriptionSynced is set only after a full
                                                    // reply that did not log out.
                                                    if (callback!=null){
                                                        callback.onSuccess(apiData.getValue()==1||apiData.getVal()==1);
                                                    }
                                                    App.subscriptionSynced = true;
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A dropped connection reports failure with a decoded message; Play can also
                    // call this after setup has finished, so it may fire after the success path
                    // has already run.
                    if (callback!=null){
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    // 产品价格
    @Override
    public void loadPrices(final PayCallback callback) {
        //初始化priceData
        priceData = new PriceResponse.Data();
        // The selected plan is read once here and captured by the listener below, where it drives
        // the fallback choice of a trial phase.
        String plan = getSelectedPlan();
        // Defaults come first: week, month and year carry their configured ids with pType "0", and
        // both trial slots start hidden with show "0". Play's reply later fills these same objects
        // in place, so any product Play does not return keeps its defaults in the result.
        final PriceResponse.PriceData week = new PriceResponse.PriceData();
        week.setId(ConfigKeys.getThirdValue());
        week.setpType("0");
        priceData.setWeek(week);

        final PriceResponse.PriceData month = new PriceResponse.PriceData();
        month.setId(ConfigKeys.getFirstValue());
        month.setpType("0");
        priceData.setMonth(month);

        final PriceResponse.PriceData year = new PriceResponse.PriceData();
        year.setId(ConfigKeys.getFourthValue());
        year.setpType("0");
        priceData.setYear(year);

        final PriceResponse.PriceData trail = new PriceResponse.PriceData();
        trail.setShow("0");//默认不展示
        trail.setpType("0");
        priceData.setTrail(trail);

        final PriceResponse.PriceData trial_3 = new PriceResponse.PriceData();
        trial_3.setShow("0");//默认不展示
        trial_3.setpType("0");
        priceData.setTrial_3(trial_3);

        // When the client is null nothing is queried and the callback is never called.
        BillingClient client = billingClient;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                // Listener-level field holding the product last written into either trial slot;
                // the owned-purchase check at the end hides the trail slot when that product is
                // owned, or when no trial product was recorded at all.
                String productId = "";
                String planId = "";

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Only response code 0 proceeds; any other setup result fails the callback
                    // with null.
                    if (billingResult.getResponseCode()==0){
                        // 构建 QueryProductDetailsParams对象
                        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.getFourthValue()).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.getFirstValue()).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.getThirdValue()).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.cfgUpperF).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.cfgUpperE).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.cfgUpperD).setProductType("subs")
                                        .build()
                        );
                        // Six subscription ids go out in one request: the fourth, first and third
                        // configured values plus cfgUpperF, cfgUpperE and cfgUpperD.
                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                // Results are handled on the UI thread; a null or empty detail
                                // list fails the callback with null and skips the owned-purchase
                                // query.
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (productDetailsList != null && productDetailsList.size()>0) {
                                            // 处理查询结果
                                            for (ProductDetails productDetails : productDetailsList) {
                                                // Every offer of every returned product is visited;
                                                // price is the first phase's display text and is
                                                // used only for plain single-phase offers below.
                                                List<ProductDetails.SubscriptionOfferDetails> pricingPhasesList = productDetails.getSubscriptionOfferDetails();
                                                if (pricingPhasesList!=null){
                                                    for (ProductDetails.SubscriptionOfferDetails pricing : pricingPhasesList) {
                                                        String offerToken = pricing.getOfferToken();
                                                        String offerId = pricing.getOfferId();
                                                        List<ProductDetails.PricingPhase>  phases = pricing.getPricingPhases().getPricingPhaseList();
                                                        String price = phases.get(0).getFormattedPrice();

                                                        // 多个价格阶段
                                                        if (phases.size() > 1) {
                                                            // Offers with two or more phases are trial or intro
                                                            // candidates. One is skipped outright when its
                                                            // product is cfgUpperE and its lowercased id
                                                            // contains a decoded marker.
                                                            ProductDetails.PricingPhase freeTrialPeriod = null;
                                                            if (productDetails.getProductId().toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                                    && TextUtils.equals(productDetails.getProductId(),ConfigKeys.cfgUpperE)){
                                                                continue;
                                                            }
                                                            // The trial phase comes from the first matching
                                                            // rule: a stored marker plus a logged-in account
                                                            // with no recorded purchase selects, on the fourth
                                                            // configured product, the phase whose display price
                                                            // equals a decoded text; a second stored marker does
                                                            // the same on the first configured product; an offer
                                                            // id equal to the selected plan takes phase 0;
                                                            // otherwise the plan is split on "-".
                                                            String s = SpUtil.getString(App.getAppContext(), StringConstants.encodedText119, "");
                                                            if (!TextUtils.isEmpty(s) && s.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && AccountSyncManager.isLoggedIn() && !SessionManager2.getInstance().hasAnyPurchase()){
                                                                for (ProductDetails.PricingPhase v : phases) {
                                                                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}),v.getFormattedPrice())&&TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFourthValue())){
                                                                        freeTrialPeriod= v;
                                                                        break;
                                                                    }
                                                                }
                                                            }else if (!TextUtils.isEmpty(s) && s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                                                for (ProductDetails.PricingPhase v : phases) {
                                                                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}),v.getFormattedPrice())&&TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFirstValue())){
                                                                        freeTrialPeriod= v;
                                                                        break;
                                                                    }
                                                                }
                                                            }else if (!TextUtils.isEmpty(offerId) && TextUtils.equals(offerId,plan) ){
                                                                freeTrialPeriod = phases.get(0);
                                                            }else {
                                                                // In the split rule the part before the first "-"
                                                                // must match the constant and the product must be
                                                                // the first or fourth configured id; the part after
                                                                // it is then compared with each phase's billing
                                                                // period. The plan must contain "-" whenever that
                                                                // first part matches, because plans[1] is read.
                                                                String[] plans = plan.split("-");
                                                                if (TextUtils.equals("",plans[0])&&TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFirstValue()) || TextUtils.equals("",plans[0])&&TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFourthValue())){
                                                                    String offerPlan = plans[1];
                                                                    for (ProductDetails.PricingPhase v : phases) {
                                                                        if (TextUtils.equals(offerPlan,v.getBillingPeriod())){
                                                                            freeTrialPeriod = v;
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // A found phase fills the shared trail slot: the
                                                            // intro text is "<price>##<formatted period>", so a
                                                            // price "$0.99" with period text "1st month" gives
                                                            // "$0.99##1st month", while the label and regular
                                                            // price come from phase 1. Products whose id
                                                            // contains a decoded marker, or phases with no
                                                            // period, are left out. A later matching offer
                                                            // overwrites an earlier one, so the last match in
                                                            // Play's order wins.
                                                            if (freeTrialPeriod!=null){
                                                                String isoDays = freeTrialPeriod.getBillingPeriod();//试用时长
                                                                String cnt = freeTrialPeriod.getFormattedPrice();//试用金额
                                                                String duration = phases.get(1).getBillingPeriod();
                                                                String formatDuration = formatDuration(isoDays);//格式化
                                                                if (!TextUtils.isEmpty(isoDays) && !productDetails.getProductId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                                                    productId = productDetails.getProductId();
                                                                    trail.setCntNew(cnt+"##"+formatDuration);
                                                                    trail.setName(getPeriodLabel(duration));
                                                                    trail.setOfferToken(offerToken);
                                                                    trail.setOfferId(offerId);
                                                                    trail.setProductDetails(productDetails);
                                                                    trail.setId(productDetails.getProductId());

                                                                    trail.setShow("1");
                                                                    trail.setPrice(phases.get(1).getFormattedPrice());

                                                                }
                                                            }
                                                            // Separately from the trial rules, an offer whose id
                                                            // equals the second configured value fills trial_3
                                                            // the same way from phase 0, so one offer can
                                                            // populate both slots.
                                                            if (!TextUtils.isEmpty(offerId) && TextUtils.equals(offerId,ConfigKeys.getSecondValue())){
                                                                ProductDetails.PricingPhase const3 = phases.get(0);
                                                                if (const3 !=null){
                                                                    String isoDays = const3.getBillingPeriod();//试用时长
                                                                    String cnt = const3.getFormattedPrice();//试用金额
                                                                    String duration = phases.get(1).getBillingPeriod();
                                                                    String formatDuration = formatDuration(isoDays);//格式化
                                                                    if (!TextUtils.isEmpty(isoDays) && !productDetails.getProductId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                                                        productId = productDetails.getProductId();
                                                                        trial_3.setCntNew(cnt+"##"+formatDuration);
                                                                        trial_3.setName(getPeriodLabel(duration));
                                                                        trial_3.setOfferToken(offerToken);
                                                                        trial_3.setOfferId(offerId);
                                                                        trial_3.setProductDetails(productDetails);
                                                                        trial_3.setId(productDetails.getProductId());

                                                                        trial_3.setShow("1");
                                                                        trial_3.setPrice(phases.get(1).getFormattedPrice());

                                                                    }
                                                                }
                                                            }

                                                        } else {//纯价格
                                                            // Single-phase offers with recurrence mode 1, the
                                                            // library's infinite-recurring mode, are plain
                                                            // plans; the product id routes price, details and
                                                            // offer token to week, month or year. Any other id,
                                                            // such as the cfgUpper products, leaves those slots
                                                            // unchanged.
                                                            if (phases.get(0).getRecurrenceMode()==1){
                                                                if (TextUtils.equals(productDetails.getProductId(), ConfigKeys.getThirdValue())){
                                                                    week.setPrice(price);
                                                                    week.setProductDetails(productDetails);
                                                                    week.setOfferToken(offerToken);
                                                                }else if (TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFirstValue())){
                                                                    month.setPrice(price);
                                                                    month.setProductDetails(productDetails);
                                                                    month.setOfferToken(offerToken);
                                                                }else if (TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFourthValue())){
                                                                    year.setPrice(price);
                                                                    year.setProductDetails(productDetails);
                                                                    year.setOfferToken(offerToken);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }


                                            // 查询已购订阅
                                            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                                                @Override
                                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                                    ThreadUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Any owned subscription sets svip and hides the
                                                            // trail slot when an owned product equals the
                                                            // recorded trial product or no trial product was
                                                            // recorded; trial_3 is left as it is. No owned
                                                            // subscription clears svip. Either way the callback
                                                            // gets priceData only after this query, so the
                                                            // result already reflects ownership.
                                                            if (purchases.size()>0){
                                                                SessionManager2.getInstance().setSvipFlag(true);
                                                                for (int i = 0; i < purchases.size(); i++) {
                                                                    String sku = purchases.get(i).getProducts().get(0);
                                                                    if (TextUtils.equals(productId,sku) || TextUtils.isEmpty(productId)){//已购买则隐藏试用
                                                                        trail.setShow("0");
                                                                    }
                                                                }
                                                            }else {
                                                                SessionManager2.getInstance().setSvipFlag(false);
                                                            }
                                                            if (callback!=null){
                                                                callback.onSuccess(priceData);
                                                            }
                                                        }
                                                    });
                                                }
                                            });

                                        } else {
                                            if (callback!=null){
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });

                            }
                        });
                    }else {
                        if (callback!=null){
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A dropped connection fails the callback with null; Play can also call this
                    // after setup finished, so it may follow the success path.
                    if (callback!=null){
                        callback.onFailure(null);
                    }
                }
            });
        }
    }

    @Override
    public void prepare(Activity activity, String unitId, PayCallback callback){
    }

    /**
     * Opens a decoded URL and reports success at once; the result says only that the URL was
     * handed off.
     */
    @Override
    public void openStore(Activity activity, String unitId, PayCallback callback){
        ScreenUtil.openUrl(activity,StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback!=null){
            callback.onSuccess(true);
        }
    }

    @Override
    public void show(Activity activity, String unitId, PayCallback callback){
    }

    //发起购买
    @Override
    public void purchase(Activity activity, String unitId, Object plan, PayCallback callback){
        // Returns without touching the callback when the activity is finishing or gone, or when no
        // plan is given.
        if (activity == null || activity.isFinishing()) return;
        if (plan == null) return;
        // BillingManager is told a purchase started and the static accountId is cleared before the
        // plan is checked, so an early return on missing ProductDetails still leaves both changed.
        BillingManager.getInstance().onPurchaseStarted();
        accountId = "";
        // A non-empty token from BillingManager turns the flow into a replacement of that existing
        // subscription.
        String oldToken = BillingManager.getInstance().getOldPurchaseToken();//老的订阅token

        // plan must be a PriceResponse.PriceData such as loadPrices and the query methods produce;
        // any other type throws ClassCastException.
        PriceResponse.PriceData priceData = (PriceResponse.PriceData) plan;
        if (priceData.getProductDetails() == null) return;

        // Both branches launch the offer token stored with the chosen plan; the replacement branch
        // also passes the old token and replacement mode 5.
        if (!TextUtils.isEmpty(oldToken)){
            //已有订阅，替换旧订阅
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(priceData.getProductDetails())
                                    .setOfferToken(priceData.getOfferToken()) // 传入所选优惠
                                    .build()
                    ))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldToken)
                            .setReplaceProrationMode(5)
                            .build())
                    .build();
            // The launch result is ignored; the outcome arrives later through the
            // purchases-updated listener built in getInstance, which hands it to handlePurchase.
            billingClient.launchBillingFlow(activity, params);
        } else {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList( ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(priceData.getProductDetails())
                                    .setOfferToken(priceData.getOfferToken()) // 传入所选优惠
                                    .build()
                    )).build();
            billingClient.launchBillingFlow(activity, params);
        }
        // Success here means the flow was launched, not that a payment went through.
        if (callback!=null){
            callback.onSuccess(true);
        }
    }

    /**
     * Receives the answer of checkPurchaseStatus.
     */
    public interface CheckCallback {
        void onResult(boolean allowPurchase);
    }

    /**
     * Asks Play whether any of the first, third or fourth configured subscriptions has an offer
     * with a phase whose billing period matches the selected plan's second part. The callback gets
     * true on a match and false otherwise, and also true when setup fails or the connection drops.
     * The callback must not be null; with a null client it is never called.
     */
    public void checkPurchaseStatus(final CheckCallback callback) {
        checkInProgress = false;
        subscriptionFound = false;
        String plan = getSelectedPlan();
        BillingClient client = billingClient;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode()==0){
                        // 构建 QueryProductDetailsParams对象
                        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.getFourthValue()).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.getFirstValue()).setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ConfigKeys.getThirdValue()).setProductType("subs")
                                        .build());
                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                        // Unlike the other queries, this reply is not moved to the UI thread, so
                        // the callback runs on whatever thread Play delivers it.
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                                boolean b = false;
                                for (ProductDetails productDetails : productDetailsList) {
                                    List<ProductDetails.SubscriptionOfferDetails> pricingPhasesList = productDetails.getSubscriptionOfferDetails();
                                    if (pricingPhasesList!=null){
                                        for (ProductDetails.SubscriptionOfferDetails pricing : pricingPhasesList) {
                                            List<ProductDetails.PricingPhase>  phases = pricing.getPricingPhases().getPricingPhaseList();
                                            ProductDetails.PricingPhase freeTrialPeriod = null;
                                            // Same split rule as loadPrices: plans[0] must match
                                            // the constant and the product must be the first or
                                            // fourth id, then plans[1] is compared with each
                                            // phase's period. The break leaves only the offer
                                            // loop; later products are still scanned, but b stays
                                            // true once set.
                                            String[] plans = plan.split("-");
                                            if (TextUtils.equals("",plans[0])&&TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFirstValue()) || TextUtils.equals("",plans[0])&&TextUtils.equals(productDetails.getProductId(),ConfigKeys.getFourthValue())){
                                                String offerPlan = plans[1];
                                                for (ProductDetails.PricingPhase v : phases) {
                                                    if (TextUtils.equals(offerPlan,v.getBillingPeriod())){
                                                        freeTrialPeriod = v;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (freeTrialPeriod!=null){
                                                b = true;
                                                break;
                                            }

                                        }
                                    }
                                }
                                // 回调结果
                                callback.onResult(b);
                            }
                        });
                    }else {
                        // 回调结果
                        callback.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A dropped connection answers true, the same as a setup error.
                    System.out.println();
                    callback.onResult(true);
                }
            });
        }
    }

    //订阅回调
    public interface SubscriptionCallback {
        void onSuccess();  // 操作成功
        void onFail();//操作失败
    }
    //查询当前订阅
    public void checkSubscription(SubscriptionCallback callback) {
        // Does nothing and never calls back when no account is logged in.
        if (AccountSyncManager.isLoggedIn()){
            String s = SpUtil.getString(App.getInstance(), StringConstants.encodedText50, "");
            String device_id = AccountSyncManager.getCurrentAccount().uid;
            // The server receives the account uid and the value stored under encodedText50; a
            // server error calls onFail.
            ApiRequests.postPairKeyed(device_id,s, new StatusListener() {
                @Override
                public void onNotice(int code, String result) {
                    SubscriptionResponse subResp = JsonParser.fromJson(result, SubscriptionResponse.class);
                    if (subResp != null) {
                        // The reply is first applied through syncSubscriptionState with code 1,
                        // which may log the account out; the callback still runs afterwards.
                        // onSuccess needs both tbu and ubt true on the first data entry, and any
                        // other combination calls onFail.
                        syncSubscriptionState(subResp,1);
                        if (callback!=null && subResp.getData()!=null){
                            if (subResp.getData().get(0).isTbu()&&subResp.getData().get(0).isUbt()){
                                callback.onSuccess();
                            }else {
                                callback.onFail();
                            }
                        }
                    }
                }

                @Override
                public void onEvent(int code, String msg) {
                    if (callback!=null){
                        callback.onFail();
                    }
                }
            });
        }
    }

    //查询历史订阅
    public interface SubscriptionHistoryCallback {
        void onResult(List<PurchaseRecord> info);
    }

    /**
     * The list is filled only on the UI thread after Play answers; the callback must not be null,
     * and with a null client it is never called.
     */
    public void querySubscriptionHistory(SubscriptionHistoryCallback callback) {
        final List<PurchaseRecord> week_local = new ArrayList<>();
        if (billingClient!=null){
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    // A setup code other than 0 ends here without calling back.
                    if (billingResult.getResponseCode()==0){
                        billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder()
                                .setProductType("subs")
                                .build(), new PurchaseHistoryResponseListener() {
                            @Override
                            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
                                //订阅记录回调
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each history record's original JSON is parsed into
                                        // PurchaseRecord, the type handlePurchase sends; the list
                                        // stays empty when Play returns null or no records.
                                        if (list!=null && list.size()>0){
                                            for (int i = 0; i < list.size(); i++) {
                                                PurchaseHistoryRecord record = list.get(i);
                                                PurchaseRecord subBean = JsonParser.fromJson(record.getOriginalJson(), PurchaseRecord.class);
                                                week_local.add(subBean);
                                            }

                                        }
                                        callback.onResult(week_local);
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A dropped connection answers with the list as it stands, which is empty
                    // unless the history reply was already processed.
                    callback.onResult(week_local);
                }
            });

        }
    }

    /**
     * Maps the text stored under encodedText116 to a plan string through decoded constant pairs;
     * two stored values share one result, and missing or unmatched text gets the default from the
     * first decode. loadPrices and checkPurchaseStatus split the result on "-".
     */
    public String getSelectedPlan() {
        String savedText = SpUtil.getString(App.getAppContext(), StringConstants.encodedText116,"");
        String selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(savedText,StringDecoder.decode(new byte[]{}, new byte[]{}))||TextUtils.equals(savedText,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(savedText, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(savedText, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(savedText, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(savedText, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (TextUtils.equals(savedText, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            selectedPlanActual = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return selectedPlanActual;
    }
    //查询指定ID
    public void queryPriceById(final String productId,final PayCallback callback) {
        // Starts with only the requested id set; the success callback receives this object even
        // when no offer matched, so callers may get an id with no price.
        PriceResponse.PriceData tapjoyPrice = new PriceResponse.PriceData();
        tapjoyPrice.setId(productId);
        if (billingClient!=null){
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    // Setup errors, an empty detail list and a dropped connection all end in
                    // onFailure(null); a null client ends with no callback.
                    if (billingResult.getResponseCode()==0){
                        // 构建 QueryProductDetailsParams对象
                        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType("subs")
                                        .build());
                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {

                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (productDetailsList != null && productDetailsList.size()>0) {
                                            for (ProductDetails productDetails : productDetailsList) {
                                                List<ProductDetails.SubscriptionOfferDetails> pricingPhasesList = productDetails.getSubscriptionOfferDetails();
                                                if (pricingPhasesList!=null){
                                                    for (ProductDetails.SubscriptionOfferDetails pricing : pricingPhasesList) {
                                                        String offerToken = pricing.getOfferToken();
                                                        List<ProductDetails.PricingPhase>  phases = pricing.getPricingPhases().getPricingPhaseList();
                                                        // Only offers whose first phase has recurrence mode
                                                        // 1 are read, and the phase count picks the layout.
                                                        // Three phases: phase 0 gives free days via
                                                        // formatFreeTrial, phase 1 the intro text
                                                        // "<price>##<period>", phase 2 the label and full
                                                        // price. Two phases: phase 0 is the intro, phase 1
                                                        // the label and price. One phase: label and price
                                                        // only. Each matching offer overwrites the last.
                                                        if (phases.size()>0){
                                                            if (phases.get(0).getRecurrenceMode()==1){
                                                                if (phases.size()==3){
                                                                    String isoDays = phases.get(0).getBillingPeriod();
                                                                    String freeTrial = formatFreeTrial(isoDays);
                                                                    String duration = phases.get(1).getBillingPeriod();
                                                                    String cnt = phases.get(1).getFormattedPrice();
                                                                    String name = phases.get(2).getBillingPeriod();
                                                                    String formatDuration = formatDuration(duration);
                                                                    tapjoyPrice.setFreeDays(freeTrial);
                                                                    tapjoyPrice.setCntNew(cnt+"##"+formatDuration);
                                                                    tapjoyPrice.setName(getPeriodLabel(name));
                                                                    tapjoyPrice.setOfferToken(offerToken);
                                                                    tapjoyPrice.setProductDetails(productDetails);
                                                                    tapjoyPrice.setId(productDetails.getProductId());
                                                                    tapjoyPrice.setPrice(phases.get(2).getFormattedPrice());
                                                                }else if (phases.size()==2){
                                                                    String isoDays = phases.get(0).getBillingPeriod();
                                                                    String cnt = phases.get(0).getFormattedPrice();
                                                                    String name = phases.get(1).getBillingPeriod();
                                                                    String formatDuration = formatDuration(isoDays);
                                                                    tapjoyPrice.setCntNew(cnt+"##"+formatDuration);
                                                                    tapjoyPrice.setName(getPeriodLabel(name));
                                                                    tapjoyPrice.setOfferToken(offerToken);
                                                                    tapjoyPrice.setProductDetails(productDetails);
                                                                    tapjoyPrice.setId(productDetails.getProductId());
                                                                    tapjoyPrice.setPrice(phases.get(1).getFormattedPrice());
                                                                }else if (phases.size()==1){
                                                                    String name = phases.get(0).getBillingPeriod();
                                                                    tapjoyPrice.setName(getPeriodLabel(name));
                                                                    tapjoyPrice.setOfferToken(offerToken);
                                                                    tapjoyPrice.setProductDetails(productDetails);
                                                                    tapjoyPrice.setId(productDetails.getProductId());
                                                                    tapjoyPrice.setPrice(phases.get(0).getFormattedPrice());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (callback != null) {
                                                callback.onSuccess(tapjoyPrice);
                                            }
                                        } else {
                                            // 价格获取失败
                                            if (callback != null) {
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }else {
                        // 价格获取失败
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // 价格获取失败
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }

    }

    //查询指定商品的价格
    public void querySingleOffer(final String productId,final PayCallback callback) {
        // Starts with only the requested id set, and as in queryPriceById the success callback
        // receives it even when no offer matched.
        PriceResponse.PriceData price = new PriceResponse.PriceData();
        price.setId(productId);
        if (billingClient!=null){
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    // The failure paths match queryPriceById: setup errors, an empty detail list
                    // and a dropped connection call onFailure(null), and a null client calls
                    // nothing.
                    if (billingResult.getResponseCode()==0){
                        // 构建 QueryProductDetailsParams对象
                        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType("subs")
                                        .build());
                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {

                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (productDetailsList != null && productDetailsList.size()>0) {
                                            for (ProductDetails productDetails : productDetailsList) {
                                                List<ProductDetails.SubscriptionOfferDetails> pricingPhasesList = productDetails.getSubscriptionOfferDetails();
                                                if (pricingPhasesList!=null){
                                                    for (ProductDetails.SubscriptionOfferDetails pricing : pricingPhasesList) {
                                                        String offerToken = pricing.getOfferToken();
                                                        List<ProductDetails.PricingPhase>  phases = pricing.getPricingPhases().getPricingPhaseList();
                                                        // Only offers whose first phase has recurrence mode
                                                        // 2, the library's finite-recurring mode, with
                                                        // exactly two phases and a first-phase display text
                                                        // equal to "Free" are used. Intro text and price
                                                        // both come from phase 0, so the price is set to
                                                        // "Free"; phase 1 supplies only the label. Free days
                                                        // and intro period both derive from phase 0's
                                                        // period.
                                                        if (phases.size()>0 && phases.get(0).getRecurrenceMode()==2){
                                                            if (phases.size()==2 && TextUtils.equals(phases.get(0).getFormattedPrice(),"Free")){
                                                                String isoDays = phases.get(0).getBillingPeriod();
                                                                String freeTrial = formatFreeTrial(isoDays);
                                                                String cnt = phases.get(0).getFormattedPrice();
                                                                String name = phases.get(1).getBillingPeriod();
                                                                String formatDuration = formatDuration(isoDays);
                                                                price.setFreeDays(freeTrial);
                                                                price.setCntNew(cnt+"##"+formatDuration);
                                                                price.setName(getPeriodLabel(name));
                                                                price.setOfferToken(offerToken);
                                                                price.setProductDetails(productDetails);
                                                                price.setId(productDetails.getProductId());
                                                                price.setPrice(cnt);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (callback != null) {
                                                callback.onSuccess(price);
                                            }
                                        } else {
                                            // 价格获取失败
                                            if (callback != null) {
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }else {
                        // 价格获取失败
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // 价格获取失败
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }

    }

    //带账户id发起购买
    public void purchaseWithAccount(Activity activity, String pType, Object plan, String aid, PayCallback callback){
        // Same flow as purchase, except the static accountId takes aid so handlePurchase sends it
        // to the server with the result; BillingManager is told a purchase started before
        // ProductDetails is checked.
        if (activity == null || activity.isFinishing()) return;
        BillingManager.getInstance().onPurchaseStarted();
        this.accountId = aid;
        String oldToken = BillingManager.getInstance().getOldPurchaseToken();//老的订阅token

        PriceResponse.PriceData priceData = (PriceResponse.PriceData) plan;
        if (priceData.getProductDetails() == null) return;

        // Replacement versus new purchase is decided by the stored old token exactly as in
        // purchase, and success again means only that the flow was launched.
        if (!TextUtils.isEmpty(oldToken)){
            //已有订阅，替换旧订阅
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList( ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(priceData.getProductDetails())
                                    .setOfferToken(priceData.getOfferToken()) // 传入所选优惠
                                    .build()
                    ))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldToken)
                            .setReplaceProrationMode(5)
                            .build())
                    .build();
            billingClient.launchBillingFlow(activity, params);
        } else {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList( ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(priceData.getProductDetails())
                                    .setOfferToken(priceData.getOfferToken()) // 传入所选优惠
                                    .build()
                    )).build();
            billingClient.launchBillingFlow(activity, params);
        }
        if (callback!=null){
            callback.onSuccess(true);
        }
    }

}
