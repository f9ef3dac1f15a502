/*
 * A process-wide singleton keeps session state in two places: plain fields in memory, and
 * membership flags, counters, a type code and cached JSON configs in preferences through SpUtil
 * and SharedPrefsHelper. Membership queries such as hasAnyPurchase and isMember read the stored
 * flags on every call and combine them with login state from AccountSyncManager, so they never go
 * stale in memory. Each setter that grants a flag (reward, VIP, purchase, SVIP) also calls
 * resetCounters, and setVipFlag also posts an event on EventBus. verifyLogin can start an
 * asynchronous server check whose listener may later activate VIP and broadcast a UI refresh.
 */
package com.zenverex.max.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.EigConfigBean;
import com.zenverex.max.data.bean.PromoInfo;
import com.zenverex.max.data.bean.ListBean;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.data.bean.ResolutionResponse;
import com.zenverex.max.data.bean.SettingsBean;
import com.zenverex.max.data.bean.TabConfigBean;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.List;

/**
 * 会话状态单例：保存会员标记、计数器以及本地缓存的配置数据。
 */
public class SessionManager2 {
    public boolean debug = false;
    private boolean hasLaunched = false;
    /**
     * Compared with verifyCode in verifyLogin; both must match before the local branch can
     * activate VIP.
     */
    public String expectedCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Counterpart of expectedCode, compared with verifyCodeAlt in verifyAltCode.
     */
    public String expectedCodeAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the resolution the server returns in checkResolution, and written to
     * preferences on a match.
     */
    public String expectedResolution = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean checked = false;
    private int activityCount = 0;
    private int fragmentCount = 0;
    /**
     * Created lazily by getInstance; the private constructor means every caller shares this one
     * object.
     */
    private static SessionManager2 instance;
    /**
     * paid, adEnabled and vipActive live only in memory, so they start as false in each new
     * process.
     */
    private boolean paid = false;
    private boolean adEnabled = false;
    private boolean vipActive = false;
    public long lastLoginTime;
    public String phoneNumber;
    public String verifyCode;
    public String verifyCodeAlt;
    public String status = "0";
    public boolean enabled = true;
    public List<String> ids;
    public List<String> names;
    public SettingsBean settings;
    public String url;
    public long lastTimeMillis;
    public String accountId;
    public String name;
    public PromoInfo config;
    public String[] options;
    public List<ListBean.DataBean2> items;
    public PromoInfo profile;
    public int count;
    public long maxIdleSeconds = 900L;
    public long refreshSeconds = 180L;
    public int pollCount = 0;
    public int pageSize = 10;
    public int limit = 10;
    public int retryCount = 0;
    public int cacheSeconds = 360;
    public int maxCount = 3;
    /**
     * Compared with the stored type code; getType defaults to "-1", which matches none of these
     * three, so with nothing stored every type check is false.
     */
    public String typeCodeOne = "1";
    public String typeCodeTwo = "2";
    public String typeCodeZero = "0";
    public boolean autoRefresh = true;
    public EigConfigBean.EigBean eigConfig;
    public TabConfigBean.DataBean.Tab9Bean currentTab;
    public List<List<String>> tabLists;
    private long pauseTime;
    private long resumeTime;
    private String tag = SessionManager2.class.getSimpleName();
    public static String cachedKey = "";
    public int state = 0;
    public int mode = 0;
    public String statusText = "0";
    public boolean showDialog = true;
    public boolean forceUpdate = false;
    public boolean guideShown = false;
    public String guideStyle;
    public int level;

    private SessionManager2() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each building an instance.
     */
    public static SessionManager2 getInstance() {
        if (instance == null) {
            synchronized (SessionManager2.class) {
                if (instance == null) {
                    instance = new SessionManager2();
                }
            }
        }
        return instance;
    }

    // 向服务器校验，返回的resolution与预期一致时激活会员并广播刷新界面
    private void checkResolution(String encodeText, Activity activity) {
        // The response arrives asynchronously, after verifyLogin has already returned, so its
        // outcome never changes that method's result.
        ApiRequests.postSingleField(encodeText, new StatusListener() {
            @Override
            public void onNotice(int event, String body) {
                // The chained null and empty checks let a body that fails to parse, or that lacks
                // data or resolution, fall through without changing any state.
                ResolutionResponse resolutionBean = JsonParser.fromJson(body, ResolutionResponse.class);
                if (resolutionBean != null && resolutionBean.data != null && !TextUtils.isEmpty(resolutionBean.data.resolution) && TextUtils.equals(resolutionBean.data.resolution, expectedResolution)) {
                    // On a match, four writes happen: the resolution and verified flag go through
                    // SpUtil, the in-memory flag is set, and vipActiveKey goes through
                    // SharedPrefsHelper.
                    SpUtil.putString(ResourceUtils.getContext(), StringConstants.resolutionKey, expectedResolution);
                    SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.verifiedKey, true);
                    getInstance().setVipActive(true);
                    SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.vipActiveKey, Boolean.TRUE);
                    Intent intent = new Intent();
                    intent.setAction(MainActivity.Refresh_UI);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    // The broadcast goes through the activity captured at call time, as an
                    // ordinary broadcast, so receivers registered through LocalBroadcastHelper
                    // will not see it.
                    activity.sendBroadcast(intent);
                }
            }

            // Errors are dropped, so a failed request leaves every flag as it was.
            @Override
            public void onEvent(int event, String msg) {
            }
        });
    }

    /**
     * Stores wall-clock milliseconds; a null activity leaves the earlier timestamp in place.
     */
    private void recordResume(Activity a) {
        if (a == null) return;
        resumeTime = System.currentTimeMillis();
    }

    private void recordPause(Activity a) {
        if (a == null) return;
        pauseTime = System.currentTimeMillis();
    }

    private String getType() {
        // Returns "-1" when no type has been stored; the cast assumes setTypeCode is the only
        // writer of this key.
        String type = (String) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.typeKey, "-1");
        return type;
    }

    // 没有缓存价格数据时，模式"2"退回为"1"
    public String getPayMode() {
        // Pay mode defaults to "2" when nothing is stored. For example, a stored "2" stays "2"
        // only when cached price JSON parses. Any other stored value, such as "1" or "3", is
        // returned unchanged whether or not price data exists.
        String payMode = SpUtil.getString(ResourceUtils.getContext(), StringConstants.payModeKey, "2");
        PriceResponse.PriceData2 priceData = SessionManager2.getInstance().getSavedPrice();
        if (TextUtils.equals(payMode, "2") && priceData != null) {
            return payMode;
        } else if (TextUtils.equals(payMode, "2") && priceData == null) {
            return "1";
        }
        return payMode;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isTypeTwo() {
        if (TextUtils.equals(getType(), typeCodeTwo)) {
            return true;
        }
        return false;
    }

    public boolean isTypeCodeTwo() {
        return isTypeTwo();
    }

    /**
     * Delegates to hasAnyPurchase, so the in-memory vipActive flag set by verifyLogin and
     * verifyAltCode has no effect on this result.
     */
    public boolean isVip() {
        return hasAnyPurchase();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the flag written through setChecked or its alias setSyncFlag.
     */
    public boolean isValid() {
        return checked;
    }

    public void setSyncFlag(boolean flag) {
        setChecked(flag);
    }

    public String getSessionInfo() {
        return getSavedPhone();
    }

    public ChannelBean getChannelInfo() {
        return getSavedConfig();
    }

    /**
     * Delegates to the BillingManager singleton for whatever purchase it currently holds.
     */
    public com.android.billingclient.api.Purchase getBillingPurchase() {
        return com.zenverex.max.ads.callback.BillingManager.getInstance().getCurrentPurchase();
    }

    public boolean isMember() {
        // True when any purchase flag is set, or when the stored type is "1" or "2". A type of "0"
        // or the unset "-1" gives false unless a purchase flag is set. Each getType call reads
        // preferences again.
        if (SessionManager2.getInstance().hasAnyPurchase() || TextUtils.equals(SessionManager2.getInstance().getType(), typeCodeOne) || TextUtils.equals(SessionManager2.getInstance().getType(), typeCodeTwo)) {
            return true;
        }
        return false;
    }

    /**
     * 是否有过购买记录；已登录时同时参考VIP和购买标记
     */
    public boolean hasAnyPurchase() {
        // Example: with only VIP stored true, the result is true when logged in and false when
        // logged out. Only SVIP and reward count in both states. Reward is read through SpUtil,
        // while the other three are read through SharedPrefsHelper.
        Boolean SVIP = (Boolean) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.svipKey, Boolean.FALSE);
        Boolean VIP = (Boolean) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.vipKey, Boolean.FALSE);
        Boolean purchase_flag = (Boolean) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.purchaseKey, Boolean.FALSE);

        boolean reward = SpUtil.getBoolean(ResourceUtils.getContext(), StringConstants.rewardKey, false);
        if (AccountSyncManager.isLoggedIn()) {
            return SVIP || VIP || purchase_flag || reward;
        }
        return SVIP || reward;
    }

    public boolean isPurchaseFlag() {
        // Only a stored Integer 1 counts; 0, the default, and any other number give false.
        int i = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.purchaseFlagKey, 0);
        if (i == 1) {
            return true;
        }
        return false;
    }

    public void onActivityResume(Activity activity) {
        // Resume clears activityCount and pause clears fragmentCount. Each also stamps its time.
        activityCount = 0;
        recordResume(activity);
    }

    public void onActivityPause(Activity activity) {
        fragmentCount = 0;
        recordPause(activity);
    }

    /**
     * Start stamps resumeTime as well, so a start followed by a resume overwrites it twice.
     */
    public void onActivityStart(Activity activity) {
        if (activity == null) return;
        recordResume(activity);
    }

    public boolean isHasLaunched() {
        return hasLaunched;
    }

    public void setHasLaunched(boolean has) {
        this.hasLaunched = has;
    }

    /**
     * Written through the application context and read back by getSavedPhone and getSessionInfo.
     */
    public void saveSessionKey(String savePhone) {
        SpUtil.putString(App.getAppContext(), StringConstants.savedPhoneKey, savePhone);
    }

    public String getSavedPhone() {
        String phone = SpUtil.getString(App.getAppContext(), StringConstants.savedPhoneKey, "");
        return phone;
    }

    public boolean isTypeOne() {
        if (TextUtils.equals(getType(), typeCodeOne)) {
            return true;
        }
        return false;
    }

    public boolean isTypeZero() {
        if (TextUtils.equals(getType(), typeCodeZero)) {
            return true;
        }
        return false;
    }

    /**
     * Only a true value resets the counters; setting false leaves them as they are.
     */
    public void setRewardFlag(boolean reward) {
        SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.rewardKey, reward);
        if (reward == true) {
            resetCounters();
        }
    }

    /**
     * Unlike the other flag setters, this one posts vipChangedEvent on every call, for both true
     * and false.
     */
    public void setVipFlag(boolean paid) {
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.vipKey, paid);
        if (paid == true) {
            resetCounters();
        }
        EventBus.getInstance().post(ConfigKeys.vipChangedEvent);
    }

    public boolean isSvipFlag() {
        Boolean svip = (Boolean) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.svipKey, Boolean.FALSE);
        return svip;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setVipActive(boolean vipActive) {
        this.vipActive = vipActive;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPurchased(boolean purchased) {
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.purchaseKey, purchased);
        if (purchased == true) {
            resetCounters();
        }
    }

    public void setTypeCode(String type) {
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.typeKey, type);
    }

    public void setSvipFlag(boolean svip) {
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.svipKey, svip);
        if (svip == true) {
            resetCounters();
        }
    }

    /**
     * 传入activity时先向服务器校验；本地验证码与手机号匹配时直接激活会员
     */
    public boolean verifyLogin(String verify, Activity activity) {
        // The server check only starts when an activity is given. The return value comes from the
        // local comparison below.
        if (activity != null) {
            checkResolution(verify, activity);
        }
        // The same verify string is sent to the server above and compared with phoneNumber here.
        // Both this equality and verifyCode matching expectedCode must hold.
        if (TextUtils.equals(verifyCode, expectedCode) && TextUtils.equals(phoneNumber, verify)) {
            SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.verifiedKey, true);
            getInstance().setVipActive(true);
            SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.vipActiveKey, Boolean.TRUE);
            // Login mode "2" is recorded only on this local success path, which the server path
            // never does.
            SpUtil.putString(activity, StringConstants.loginModeKey, "2");
            return true;
        }
        return false;
    }

    public boolean verifyAltCode(String verify) {
        // Unlike verifyLogin, this makes no server call and writes neither the verified flag nor
        // the login mode.
        if (TextUtils.equals(verifyCodeAlt, expectedCodeAlt) && TextUtils.equals(phoneNumber, verify)) {
            getInstance().setVipActive(true);
            SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.vipActiveKey, Boolean.TRUE);
            return true;
        }
        return false;
    }

    public void setCurrentTab(TabConfigBean.DataBean.Tab9Bean currentMark) {
        // The in-memory tab is always replaced, even with null. Preferences change only when
        // morder is non-empty, and torder is saved alongside it even if torder itself is empty.
        this.currentTab = currentMark;
        if (currentMark != null && TextUtils.isEmpty(currentMark.morder) == false) {
            SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.morderKey, currentMark.morder);
            SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.torderKey, currentMark.torder);
        }
    }

    public TabConfigBean.DataBean.Tab9Bean getCurrentTab() {
        return currentTab;
    }

    public void saveHomeTab(String homeTab) {
        SpUtil.putString(App.getAppContext(), StringConstants.homeTabKey, homeTab);
    }

    public String getSavedHomeTab() {
        // Returns "0" when no home tab has been saved.
        String tab = SpUtil.getString(App.getAppContext(), StringConstants.homeTabKey, "0");
        return tab;
    }

    public void setTabLists(List<List<String>> tabLists) {
        this.tabLists = tabLists;
    }

    public List<List<String>> getTabLists() {
        return this.tabLists;
    }

    public void incrementShowCount() {
        int defaultVal = 0;
        // This is a read then a write. With nothing stored, 0 becomes 1; right after
        // resetCounters, 3 becomes 4.
        int show_count = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.showCountKey, defaultVal);
        show_count = show_count + 1;
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.showCountKey, show_count);
    }

    public int getShowCount() {
        int defaultVal = 0;
        int show_count = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.showCountKey, defaultVal);
        return show_count;
    }

    public void incrementClickCount() {
        int defaultVal = 0;
        int click_count = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.clickCountKey, defaultVal);
        click_count = click_count + 1;
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.clickCountKey, click_count);
    }

    public int getClickCount() {
        int defaultVal = 0;
        int click_count = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.clickCountKey, defaultVal);
        return click_count;
    }

    // 三个计数器统一设为3
    public void resetCounters() {
        // Every flag setter that grants membership calls this, so after a grant the next increment
        // of any of the three counters yields 4.
        int defaultVal = 3;
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.launchCountKey, defaultVal);
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.showCountKey, defaultVal);
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.clickCountKey, defaultVal);
    }

    public void incrementLaunchCount() {
        int defaultVal = 0;
        // Same read-then-write pattern as the show and click counters, on the launch counter key.
        int launch_count = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.launchCountKey, defaultVal);
        launch_count = launch_count + 1;
        SharedPrefsHelper.putPreference(ResourceUtils.getContext(), StringConstants.launchCountKey, launch_count);
    }

    public int getLaunchCount() {
        int defaultVal = 0;
        int launch_count = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.launchCountKey, defaultVal);
        return launch_count;
    }

    public ChannelBean getSavedConfig() {
        // Returns null both for a missing entry and for JSON that fails to parse, so callers
        // cannot tell absent from corrupt.
        String json = SpUtil.getString(App.getAppContext(), StringConstants.channelConfigKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.fromJson(json, ChannelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public PriceResponse.ToolGuideData6 getSavedGuide() {
        // Same missing-or-corrupt-returns-null pattern, for the cached guide JSON.
        String json = SpUtil.getString(App.getAppContext(), StringConstants.toolGuideKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.fromJson(json, PriceResponse.ToolGuideData6.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isVipActive() {
        return vipActive;
    }

    public boolean isLegacyMode() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    public boolean isLaunchFlag() {
        // Reads the same rewardKey that setRewardFlag writes, so it mirrors the reward flag.
        boolean launchFlag = SpUtil.getBoolean(ResourceUtils.getContext(), StringConstants.rewardKey, false);
        return launchFlag;
    }

    public PriceResponse.PriceData2 getSavedPrice() {
        // Parsed afresh on every call; getPayMode relies on a null here to fall back from mode
        // "2".
        String json = SpUtil.getString(App.getAppContext(), StringConstants.priceDataKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.fromJson(json, PriceResponse.PriceData2.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
