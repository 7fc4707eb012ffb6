/*
 * Banner-ad handle. The constructor packs the ad id and a listener bridge into an argument map and
 * asks the shared factory for an implementation map. It wraps that map in a BannerBridge and
 * initialises it with the same arguments. The other methods only delegate to that bridge.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.view.View;

import com.melsatix.ad.sdk.ui.inf.BannerAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner wrapper; all public calls are no-ops when creation failed, and getBannerView returns null.
 */
public class BannerAd {
    /**
     * Null if getSTFactory or createBannerAd threw. If only bridge.init threw, it remains set.
     */
    BannerBridge bridge;

    public BannerAd(Activity activity, String adId, BannerAdListener listener) {
        Map<String, Object> argsMap = new HashMap<>();
        // A null activity is thrown to the caller, unlike the later setup failures, which are
        // caught and logged.
        if (activity == null) {
            Logger.e("BannerAd activity is null, please check!");
            throw new IllegalArgumentException("no activity");
        }
        BannerListenerBridge bannerListener = new BannerListenerBridge(listener);
        argsMap.put("banner_adId", adId);
        argsMap.put("banner_sdkListener", bannerListener);
        if (bridge == null) {
            try {
                // The same argsMap goes both to the factory and, on the next lines, to init.
                Map mapProxy = KsyunApplication.getInstance().getSTFactory(activity).createBannerAd(activity, argsMap);
                bridge = new BannerBridge(mapProxy);
                bridge.init(activity, argsMap);
            } catch (Exception e) {
                Logger.e(String.format("BannerAd init error %s, please check!", e.getMessage()));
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

    public void pauseAd() {
        if (bridge != null) {
            bridge.pause();
        }
    }

    public void resumeAd() {
        if (bridge != null) {
            bridge.resume();
        }
    }

    public void showAd() {
        if (bridge != null) {
            bridge.show();
        }
    }

    public View getBannerView() {
        return bridge != null ? bridge.getView() : null;
    }

}
