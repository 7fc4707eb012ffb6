/*
 * Splash-ad handle. The constructor puts the ad id, listener bridge, target ViewGroup and
 * countdown value into an argument map. It gets an implementation map from the shared factory,
 * wraps it in SplashBridge and initialises it. destroy forwards to the bridge when one exists.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.melsatix.ad.sdk.ui.inf.SplashAdListener;

import java.util.HashMap;
import java.util.Map;

public class SplashAd {
    SplashBridge bridge;

    public SplashAd(Activity activity, ViewGroup adView, String adId, int countDown, SplashAdListener listener) {
        Map<String, Object> argsMap = new HashMap<>();
        if (activity == null) {
            Logger.e("splashAd activity is null, please check!");
            throw new IllegalArgumentException("no activity");
        }
        argsMap.put("splash_adId", adId);
        argsMap.put("splash_sdkListener", new SplashListenerBridge(listener));
        // The container view and countdown are passed through unchecked, so a null ViewGroup
        // reaches the implementation as is.
        argsMap.put("splash_viewgroup", adView);
        argsMap.put("splash_countDown", countDown);
        if (bridge == null) {
            try {
                Map mapProxy = KsyunApplication.getInstance().getSTFactory(activity).createSplashAd(activity, argsMap);
                bridge = new SplashBridge(mapProxy);
                bridge.init(activity, argsMap);
            } catch (Exception e) {
                // After a caught failure, the object has no working bridge and destroy changes
                // nothing.
                Logger.e(String.format("SplashAd init error %s, please check!", e.getMessage()));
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
}
