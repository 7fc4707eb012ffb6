/*
 * Interstitial-ad handle. createAd builds an argument map holding the ad id, size and an optional
 * listener bridge. It obtains an implementation map from the shared factory, wraps it in
 * InterstitialAdImpl and initialises it. Show, hide, load, destroy and the two status queries each
 * guard on the bridge and delegate to it.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import com.melsatix.ad.sdk.ui.inf.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd {
    /**
     * Public and mutable. The constructor reads these at call time, so changing them affects only
     * interstitials created afterwards.
     */
    public static int INTERSTITIAL_DEFAULT_WIDTH = 600;
    public static int INTERSTITIAL_DEFAULT_HEIGHT = 500;

    /**
     * Null if getSTFactory or createInterstitialAd threw. If only init threw, it stays set.
     */
    InterstitialBridge bridge;


    public InterstitialAd(Activity activity, String adId, InterstitialAdListener listener) {
        createAd(activity, adId, listener, INTERSTITIAL_DEFAULT_WIDTH, INTERSTITIAL_DEFAULT_HEIGHT);
    }

    /**
     * The width and height are stored as boxed Integers under inter_width and inter_height, for
     * example 600 and 500 with the defaults.
     */
    private void createAd(Activity activity, String adId, InterstitialAdListener listener, int adWid, int adHeight) {
        Map<String, Object> argsMap = new HashMap<>();
        if (activity == null) {
            Logger.e("InterstitialAd activity is null, please check!");
            throw new IllegalArgumentException("no activity");
        }
        // With a null listener, the inter_sdkListener key is absent from the map rather than
        // mapped to null.
        if (listener != null) {
            InterstitialListenerBridge sdkListener = new InterstitialListenerBridge(listener);
            argsMap.put("inter_sdkListener", sdkListener);
        }
        argsMap.put("inter_adId", adId);
        argsMap.put("inter_width", adWid);
        argsMap.put("inter_height", adHeight);

        if (bridge == null) {
            try {
                Map mapProxy = KsyunApplication.getInstance().getSTFactory(activity).createInterstitialAd(activity, argsMap);
                bridge = new InterstitialAdImpl(mapProxy);
                bridge.init(activity, argsMap);
            } catch (Exception e) {
                // The failure is logged only, and the caller still receives a constructed object.
                Logger.e(String.format("InterstitialAd init error %s, please check!", e.getMessage()));
            }
        } else {
            bridge.init(activity, argsMap);
        }
    }

    public void destroy() {
        if (bridge != null) {
            bridge.destroy();
        }
    }

    public void hideAd() {
        if (bridge != null) {
            bridge.hide();
        }
    }

    public void showAd() {
        if (bridge != null) {
            bridge.show();
        }
    }

    /**
     * isAdClosed and isAdReady answer false, and loadAd does nothing, if creation failed.
     */
    public boolean isAdClosed() {
        return bridge != null && bridge.isClosed();
    }

    public boolean isAdReady() {
        return bridge != null && bridge.isReady();
    }

    public void loadAd() {
        if (bridge != null) {
            bridge.load();
        }
    }
}
