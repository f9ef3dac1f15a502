/*
 * Manages the rewarded ad for one AppLovin MAX ad unit, which most methods look up by ad-unit id
 * through MaxRewardedAd.getInstance. preloadAd, or reload, starts a load when the ad is not ready;
 * the first load through loadRewardedAd sends an Amazon bid and then loads, later ones load
 * directly. setAdListener installs the caller's listener or a default one. isAdReady and showAd2
 * refuse when the user has a purchase or the ad-free flag is set, and showAd2 raises
 * rewardedShowing, which the interstitial manager reads to hold back its own ad.
 */
package com.zenverex.max.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.data.event.PageEvent;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.WeakContextHandler;

import java.lang.ref.WeakReference;

public class RewardedAdManager {

    private static RewardedAdManager instance;
    private MaxRewardedAd rewardedAd;
    private String tag = RewardedAdManager.class.getSimpleName();

    /**
     * Set true by showAd2 just before posting the show; InterstitialAdManager2.tryShowAd returns
     * false while it is true.
     */
    public static boolean rewardedShowing;

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The field doubles as a first-load marker: while it is null the ad is fetched and a bid is
     * requested before loading.
     */
    private void loadRewardedAd(Activity activity) {
        // The first load goes through an Amazon bid request, later ones load directly
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activity);
            DTBAdRequest loader = new DTBAdRequest();
            // Requests a 320 by 480 video bid with the rewarded slot id from resources.
            loader.setSizes(new DTBAdSize.DTBVideo(320, 480, ResourceUtils.getString(R.string.amazon_RewardedAdSlotId)));
            loader.loadAd(new DTBAdCallback() {

                @Override
                public void onFailure(@NonNull AdError e) {
                    // Checks the field, so if destroyAd cleared it before the bid returned, no
                    // load starts; the error is otherwise passed to MAX and loading goes ahead.
                    if (rewardedAd != null) {
                        rewardedAd.setLocalExtraParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        rewardedAd.loadAd();
                    }
                }

                @Override
                public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                    // A successful bid response goes to MAX under the same parameter key before
                    // loading.
                    if (rewardedAd != null) {
                        rewardedAd.setLocalExtraParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), dtbAdResponse);
                        rewardedAd.loadAd();
                    }
                }
            });
        } else {
            rewardedAd.loadAd();
        }
    }

    /**
     * Clearing the field makes the next preload request a bid again before loading.
     */
    public void destroyAd(Activity activity) {
        rewardedAd = null;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activityRef.get()).destroy();
    }

    public String getTag() {
        return tag;
    }

    /**
     * A null listener is replaced by a default that only posts page event 28 when the ad is
     * hidden; otherwise the caller's listener is set and the method returns early.
     */
    public void setAdListener(MaxRewardedAdListener listener, Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (listener == null) {
            listener = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    EventBus.getInstance().post(new PageEvent(28));
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }
            };
        } else {
            WeakReference<MaxRewardedAdListener> listenerRef = new WeakReference<>(listener);
            MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activityRef.get()).setListener(listenerRef.get());
            return;
        }
        MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activityRef.get()).setListener(listener);
    }

    /**
     * Reports false without asking the SDK when any purchase exists or the ad-free flag is set.
     */
    public boolean isAdReady(Activity activity) {
        boolean hasPurchase = SessionManager2.getInstance().hasAnyPurchase();

        boolean showAds = SpUtil.getBoolean(ResourceUtils.getContext(), StringConstants.adFreeKey, false);

        if (!hasPurchase && !showAds) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            return MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activityRef.get()).isReady();
        }
        return false;
    }

    /**
     * Only loads when the ad is not ready, so repeated calls do not restart a load that already
     * succeeded.
     */
    public void preloadAd(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (!MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activityRef.get()).isReady()) {
            loadRewardedAd(activityRef.get());
        }
    }

    public void reload(Activity activity) {
        preloadAd(activity);
    }

    /**
     * Does nothing unless isAdReady passes; the show itself runs later on the handler, after
     * rewardedShowing is already true.
     */
    public void showAd2(Activity activity) {
        boolean hasPurchase = SessionManager2.getInstance().hasAnyPurchase();

        boolean showAds = SpUtil.getBoolean(ResourceUtils.getContext(), StringConstants.adFreeKey, false);

        if (!hasPurchase && !showAds) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            if (this.isAdReady(activityRef.get())) {
                rewardedShowing = true;

                WeakContextHandler.getInstance(ResourceUtils.getContext()).post(new Runnable() {
                    @Override
                    public void run() {
                        MaxRewardedAd.getInstance(ConfigKeys.rewardedAdUnitId, activityRef.get()).showAd();
                    }
                });
            }
        }
    }
}
