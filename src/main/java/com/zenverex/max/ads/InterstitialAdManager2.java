/*
 * Keeps one shared AppLovin MAX interstitial and decides when it may be shown. initAd must run
 * first: it creates the ad with its listener and starts loading, and loadAd routes the first load
 * through an Amazon bid before MAX loads. tryShowAd gates each display on stored preferences,
 * purchase state, the rewarded ad's showing flag and two time spacings, then posts showAd to a
 * handler. The listener reloads after the ad is hidden or after a failure; both failure paths
 * share retryCount, which is reset to 0 whenever a fresh load cycle starts.
 */
package com.zenverex.max.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zenverex.max.R;
import com.zenverex.max.manager.LocalBroadcastHelper;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.event.PageEvent;
import com.zenverex.max.data.event.PlayListEvent;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.WeakContextHandler;

import java.util.Date;

public class InterstitialAdManager2 {
    private static InterstitialAdManager2 instance;

    /**
     * Set to true by reset, which runs when the ad is hidden, and back to false whenever tryShowAd
     * declines to show.
     */
    public static boolean dismissed = false;

    /**
     * Extra show condition read by tryShowAd; this class only assigns it true, on each declined
     * show.
     */
    public static boolean canShow = true;

    /**
     * Reference time for spacing shows: set to the show time plus 30 seconds, so with the default
     * 30000 ms delay an ad shown at t blocks the next one until after t + 60000.
     */
    public long lastShowTime;

    private MaxInterstitialAd interstitialAd;

    /**
     * Event that led to the most recent scheduled show; cleared by reset when the ad is hidden.
     */
    private PlayListEvent pendingEvent;

    private String tag = InterstitialAdManager2.class.getSimpleName();

    private boolean noAds;

    /**
     * Consecutive reload attempts after failed loads or displays.
     */
    private int retryCount = 0;

    private boolean fetchPending;

    /**
     * Result of the hour-interval check, recomputed on every tryShowAd call.
     */
    private boolean intervalElapsed = true;

    /**
     * True when the next load should go through the Amazon bid; cleared on the first load and set
     * again by destroyAd, so a newly created ad starts with a bid.
     */
    private boolean needsLoad = true;

    private InterstitialAdManager2() {
    }

    public static InterstitialAdManager2 getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager2.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager2();
                }
            }
        }
        return instance;
    }

    public void reset() {
        dismissed = true;
        pendingEvent = null;
    }

    /**
     * Releases the MAX ad and drops the reference, so the next initAd builds a new ad and listener
     * and bids again.
     */
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
            needsLoad = true;
        }
    }

    /**
     * Does nothing for users with any purchase or without an activity; the listener is attached
     * only when the ad is created, and later calls just start another load on the existing ad.
     */
    public void initAd(Activity activity) {
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            return;
        }

        if (activity == null) {
            return;
        }

        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(ConfigKeys.interstitialAdUnitId, activity);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Broadcasts readiness only if the SDK also reports the ad ready.
                    if (interstitialAd.isReady()) {
                        LocalBroadcastHelper.sendAction(ConfigKeys.interstitialReadyAction);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Reloads right away with a fresh retry budget so the next show has an ad
                    // waiting, then clears the pending event.
                    if (interstitialAd != null) {
                        retryCount = 0;
                        loadAd(interstitialAd);
                    }
                    reset();
                    EventBus.getInstance().post(new PageEvent(27));
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String s, MaxError error) {
                    // Retry loading after a pause, at most a few times in a row
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Counts 0 through 5 pass this check, so a run of failures triggers at
                            // most six reloads, six seconds apart; the count goes back to 0 only
                            // in onAdHidden or tryShowAd.
                            if (interstitialAd != null && retryCount <= 5) {
                                retryCount++;
                                loadAd(interstitialAd);
                            }
                        }
                    }, 6000);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Display failures draw on the same retry count as load failures.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null && retryCount <= 5) {
                                retryCount++;
                                loadAd(interstitialAd);
                            }
                        }
                    }, 6000);
                }
            });
        }
        loadAd(interstitialAd);
    }

    /**
     * The bid callbacks act on the instance passed in here, not on the field.
     */
    private void loadAd(MaxInterstitialAd interstitial) {
        // The first load goes through an Amazon bid request, later ones load directly
        if (needsLoad) {
            needsLoad = false;
            DTBAdRequest loader = new DTBAdRequest();
            // Requests a 320 by 480 video bid using the interstitial slot id from resources.
            loader.setSizes(new DTBAdSize.DTBVideo(320, 480, ResourceUtils.getString(R.string.amazon_InterstitialAdSlotId)));
            loader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull AdError e) {
                    // The bid error is still handed to MAX as a local extra parameter and the load
                    // proceeds, so a failed bid does not stop the interstitial from loading.
                    if (interstitial != null) {
                        interstitial.setLocalExtraParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        interstitial.loadAd();
                    }
                }

                @Override
                public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                    if (interstitial != null) {
                        // A successful bid response goes to MAX under the same parameter key
                        // before loading.
                        interstitial.setLocalExtraParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), dtbAdResponse);
                        interstitial.loadAd();
                    }
                }
            });
        } else {
            if (interstitial != null) {
                interstitial.loadAd();
            }
        }
    }

    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * Same hour-interval test as tryShowAd but without touching instance state: with the default 4
     * hours the window is 4 × 1000 × 60 × 60 = 14,400,000 ms, and a stored last-shown time of 0
     * counts as elapsed.
     */
    public static boolean isAdIntervalElapsed(Context context) {
        float interval = (float) SharedPrefsHelper.getPreference(context, StringConstants.adIntervalHoursKey, 4f);

        long lastShown = (long) SharedPrefsHelper.getPreference(context, StringConstants.lastShownKey, 0L);

        boolean result = false;
        if (lastShown == 0) {
            result = true;
        } else {
            long diffInMillisec = new Date().getTime() - lastShown;

            float diffInSec = interval * 1000 * 60 * 60;
            result = diffInMillisec >= diffInSec;
        }
        return result;
    }

    /**
     * Returns true only when a show was scheduled; showAd runs later on the handler, so
     * lastShowTime changes after this returns. A blocked context returns false before any
     * preference is read.
     */
    public boolean tryShowAd(Context context, final PlayListEvent event2) {
        if (ResourceUtils.isBlocked(context)) {
            return false;
        }

        noAds = SpUtil.getBoolean(context, StringConstants.noAdsKey, false);

        boolean showAds = SpUtil.getBoolean(context, StringConstants.adFreeKey, false);

        int delay = (int) SharedPrefsHelper.getPreference(context, StringConstants.adDelaySecondsKey, 0);

        float interval = (float) SharedPrefsHelper.getPreference(context, StringConstants.adIntervalHoursKey, 4f);
        long lastShown = (long) SharedPrefsHelper.getPreference(context, StringConstants.lastShownKey, 0L);

        boolean hasPurchase = SessionManager2.getInstance().hasAnyPurchase();

        // Minimum pause between two interstitials in milliseconds
        if (delay == 0) {
            // A stored 0 means unset and falls back to 30 seconds; otherwise the value is in
            // seconds, so 45 becomes 45000 ms.
            delay = 30000;
        } else {
            delay = delay * 1000;
        }

        if (lastShown != 0) {
            long diffInMillisec = new Date().getTime() - lastShown;
            float diffInSec = interval * 1000 * 60 * 60;
            intervalElapsed = diffInMillisec >= diffInSec;
        } else {
            intervalElapsed = true;
        }

        // A show requires either the userBuyKey flag or the adsDisabledKey preference to be true.
        boolean userBuy = SpUtil.getBoolean(context, StringConstants.userBuyKey, false) ||
                (boolean) SharedPrefsHelper.getPreference(context, StringConstants.adsDisabledKey, false);

        if (event2 == null) {
            if (RewardedAdManager.rewardedShowing) {
                return false;
            }

            // With no event, an ad that is not ready starts loading early, unless a rewarded ad is
            // on screen.
            if (interstitialAd != null && !isAdReady()) {
                retryCount = 0;
                loadAd(interstitialAd);
            }
        } else {
            int showtype = event2.getShowType();

            // Show type 15 opens an article whether or not the ad then shows.
            if (showtype == 15) {
                IntentRouter.openArticle(context, event2.getPath(), event2.gettitle(), "0");
            }
        }

        // Checked again because the event branch above does not test it.
        if (RewardedAdManager.rewardedShowing) {
            return false;
        }

        // All must hold: the flag above, the hour interval, more than delay ms since lastShowTime,
        // a ready ad, canShow, the ad-free flag off and no purchase.
        if (userBuy && intervalElapsed && System.currentTimeMillis() - lastShowTime > delay &&
                isAdReady() && canShow && !showAds && !hasPurchase) {
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    // Rechecked inside the runnable because destroyAd may clear the ad before the
                    // handler runs it.
                    if (interstitialAd != null) {
                        interstitialAd.showAd();
                        lastShowTime = System.currentTimeMillis() + 30000;
                    }
                }
            });

            pendingEvent = event2;
            return true;
        }
        // A declined show re-arms canShow, clears dismissed and restarts loading with a fresh
        // retry count if the ad is not ready.
        canShow = true;
        dismissed = false;

        if (interstitialAd != null && !isAdReady()) {
            retryCount = 0;
            loadAd(interstitialAd);
        }
        return false;
    }
}
