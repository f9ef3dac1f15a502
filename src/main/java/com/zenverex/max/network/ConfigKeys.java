/*
 * Gathers the app's fixed configuration: a server base address, id strings, event names, web page
 * addresses and cfg keys, plus six static methods that each return a fixed literal. Every field is
 * a compile-time constant, so javac copies its value into each class that reads it, and a change
 * here reaches those classes only when they are recompiled.
 */
package com.zenverex.max.network;

/** App configuration: ids, event names and page links; each value is made from its own name. */
public class ConfigKeys {
    /** The API server; a setting pointing at this machine. ApiClient.getServerUrl() prefers the stored KEY_SERVER_URL. */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8765/";

    /**
     * The only int here, inlined into callers like the strings.
     */
    public static final int CHANNEL_ID = 1;
    public static final String DEFAULT_TYPE = "DEFAULT_TYPE";
    /**
     * APP_ID and appId are different strings, as are the other look-alike pairs below, so a reader
     * must use exactly the constant the writer used.
     */
    public static final String APP_ID = "APP_ID";
    public static final String appId = "appId";
    public static final String trackerAppId = "trackerAppId";
    public static final String clientTag = "clientTag";
    public static final String eventPrefix = "eventPrefix";

    public static final String interstitialAdUnitId = "interstitialAdUnitId";
    public static final String rewardedAdUnitId = "rewardedAdUnitId";
    public static final String interstitialReadyAction = "interstitialReadyAction";

    /**
     * Event names overlap in meaning but not in value: EVENT_LOGIN, LOGIN_EVENT and loginEvent are
     * three distinct strings, and a match on one never matches the others.
     */
    public static final String EVENT_ACCOUNT_UPDATE = "EVENT_ACCOUNT_UPDATE";
    public static final String EVENT_GUIDE_LOGIN_SUCCESS = "EVENT_GUIDE_LOGIN_SUCCESS";
    public static final String EVENT_LOGIN = "EVENT_LOGIN";
    public static final String EVENT_LOGIN_SUCCESS = "EVENT_LOGIN_SUCCESS";
    public static final String EVENT_LOGOUT = "EVENT_LOGOUT";
    public static final String EVENT_PURCHASE_UPDATE = "EVENT_PURCHASE_UPDATE";
    public static final String EVENT_SUBSCRIBE_UPDATE = "EVENT_SUBSCRIBE_UPDATE";
    public static final String EVENT_USER_INFO = "EVENT_USER_INFO";
    public static final String LOGIN_EVENT = "LOGIN_EVENT";
    public static final String LOGIN_FINISHED = "LOGIN_FINISHED";
    public static final String LOGIN_FINISHED_TYPE_3 = "LOGIN_FINISHED_TYPE_3";
    public static final String LOGIN_STATE = "LOGIN_STATE";
    public static final String LOGIN_STATE_EXTRA = "LOGIN_STATE_EXTRA";
    public static final String USER_INFO_UPDATED = "USER_INFO_UPDATED";
    public static final String accountChanged = "accountChanged";
    public static final String loginChanged = "loginChanged";
    public static final String purchaseChanged = "purchaseChanged";
    public static final String loginEvent = "loginEvent";
    public static final String profileEvent = "profileEvent";
    public static final String loginRefresh = "loginRefresh";
    public static final String loginSuccess = "loginSuccess";
    public static final String vipChangedEvent = "vipChangedEvent";

    /** Web pages are served by the API server. */
    public static final String PAGE_URL = DEFAULT_SERVER_URL + "web/PAGE_URL";
    /**
     * Each address is DEFAULT_SERVER_URL, then web/ and a name. The base already ends in a slash,
     * so the suffix starts without one, and the result is fixed at compile time whatever server
     * address is used at runtime.
     */
    public static final String POLICY_URL = DEFAULT_SERVER_URL + "web/POLICY_URL";
    public static final String PRIVACY_POLICY_URL = DEFAULT_SERVER_URL + "web/PRIVACY_POLICY_URL";
    public static final String PRIVACY_URL = DEFAULT_SERVER_URL + "web/PRIVACY_URL";
    public static final String SERVICE_URL = DEFAULT_SERVER_URL + "web/SERVICE_URL";
    public static final String TERMS_URL = DEFAULT_SERVER_URL + "web/TERMS_URL";
    public static final String webPageUrl = DEFAULT_SERVER_URL + "web/webPageUrl";

    public static final String cfgLowerM = "cfgLowerM";
    public static final String cfgLowerN = "cfgLowerN";
    public static final String cfgP = "cfgP";
    public static final String cfgQ = "cfgQ";
    public static final String cfgR = "cfgR";
    public static final String cfgSmall = "cfgSmall";
    public static final String cfgUpperD = "cfgUpperD";
    public static final String cfgUpperE = "cfgUpperE";
    public static final String cfgUpperF = "cfgUpperF";
    public static final String cfgUpperG = "cfgUpperG";
    public static final String cfgUpperH = "cfgUpperH";

    /**
     * Returns the same literal on each call, but as a method its value is read at runtime instead
     * of being inlined into the caller.
     */
    public static String buildDefault() {
        return "buildDefault";
    }

    /** Subscription product ids (month, offer, week, year). */
    public static String getFirstValue() {
        // Each getter in this group returns its own fixed literal and reads no stored state, so
        // results never vary between calls.
        return "firstValue";
    }

    public static String getSecondValue() {
        return "secondValue";
    }

    public static String getThirdValue() {
        return "thirdValue";
    }

    public static String getFourthValue() {
        return "fourthValue";
    }

    public static String getOfferId() {
        return "offerId";
    }
}
