package com.zenverex.max.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.zenverex.max.config.SessionManager2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The banner and MREC ad slots of the app's screens. Each slot remembers its container; showing a slot
 * requests an ad for it, and resuming a slot requests again. Users with Premium get no ads (the container
 * is hidden). The ad SDK in this build has no banner network, so every request ends without an ad: the
 * container stays hidden and a listener hears the load failure.
 */
public class BannerAdManager {

    private static final String BANNER = "banner";
    private static final String SECONDARY_BANNER = "secondary_banner";
    private static final String MREC = "mrec";
    private static final String MREC_ALT = "mrec_alt";

    private static final MaxError NO_FILL = new MaxError() {
        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return null;
        }

        @Override
        public String getAdLoadFailureInfo() {
            return "No fill: no banner network is available";
        }
    };

    private static BannerAdManager instance;
    private final Map<String, Slot> slots = new HashMap<>();

    /** Hears that the ad of an MREC row was removed. */
    public interface LoadCallback {
        void onRemove();
    }

    private static class Slot {
        WeakReference<ViewGroup> container;
        MaxAdViewAdListener listener;
        boolean paused;
    }

    public static synchronized BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    private void show(String name, ViewGroup container, MaxAdViewAdListener listener) {
        if (container == null) {
            return;
        }
        Slot slot = new Slot();
        slot.container = new WeakReference<>(container);
        slot.listener = listener;
        slots.put(name, slot);
        request(name, slot);
    }

    private void request(String name, Slot slot) {
        ViewGroup container = slot.container.get();
        if (container == null) {
            slots.remove(name);
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            return;
        }
        if (slot.listener != null) {
            slot.listener.onAdLoadFailed(name, NO_FILL);
        }
    }

    private void pause(String name) {
        Slot slot = slots.get(name);
        if (slot != null) {
            slot.paused = true;
        }
    }

    private void resume(String name) {
        Slot slot = slots.get(name);
        if (slot != null && slot.paused) {
            slot.paused = false;
            request(name, slot);
        }
    }

    private void destroy(String name) {
        Slot slot = slots.remove(name);
        if (slot != null && slot.container.get() != null) {
            slot.container.get().removeAllViews();
        }
    }

    public void showBanner(ViewGroup container, Activity activity) {
        show(BANNER, container, null);
    }

    public void pauseBanner() {
        pause(BANNER);
    }

    public void showSecondaryBanner(ViewGroup container, Activity activity, MaxAdViewAdListener listener) {
        show(SECONDARY_BANNER, container, listener);
    }

    public void pauseSecondaryBanner() {
        pause(SECONDARY_BANNER);
    }

    public void resumeSecondaryBanner() {
        resume(SECONDARY_BANNER);
    }

    public void destroySecondaryBanner() {
        destroy(SECONDARY_BANNER);
    }

    /** The secondary banner is the one shown with a listener. */
    public void pauseListenedBanner() {
        pause(SECONDARY_BANNER);
    }

    public void resumeListenedBanner() {
        resume(SECONDARY_BANNER);
    }

    public void destroyListenedBanner() {
        destroy(SECONDARY_BANNER);
    }

    public void showMrec(ViewGroup container, Activity activity, MaxAdViewAdListener listener) {
        show(MREC, container, listener);
    }

    public void pauseMrec() {
        pause(MREC);
    }

    public void resumeMrec() {
        resume(MREC);
    }

    public void destroyMrec() {
        destroy(MREC);
    }

    public void showMrecAlt(ViewGroup container, Activity activity, MaxAdViewAdListener listener) {
        show(MREC_ALT, container, listener);
    }

    public void pauseMrecAlt() {
        pause(MREC_ALT);
    }

    /** An MREC in a list row; the row's callback hears when its ad is removed. */
    public void showMrecWithCallback(ViewGroup container, LoadCallback callback, Activity activity) {
        show(MREC, container, null);
    }
}
