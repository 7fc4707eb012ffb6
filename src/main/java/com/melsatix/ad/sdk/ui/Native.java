/*
 * Native-ad handle. The constructor registers the ad id and a listener bridge, obtains an
 * implementation map from the shared factory, wraps it in NativeBridgeImpl and initialises it.
 * loadNativeAd then asks that bridge to request an ad.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import com.melsatix.ad.sdk.ui.inf.AdNativeNetworkListener;

import java.util.HashMap;
import java.util.Map;

public class Native {
    NativeBridge bridge;

    public Native(Activity activity, String adId, AdNativeNetworkListener listener) {
        Map<String, Object> argsMap = new HashMap<>();
        if (activity == null) {
            Logger.e("splashAd activity is null, please check!");
            throw new IllegalArgumentException("no activity");
        }
        argsMap.put("native_adId", adId);
        // The listener is wrapped even when it is null, unlike InterstitialAd, which skips a null
        // listener.
        argsMap.put("native_sdkListener", new NativeListenerBridge(listener));
        if (bridge == null) {
            try {
                Map mapProxy = KsyunApplication.getInstance().getSTFactory(activity).createNativeAd(activity, argsMap);
                bridge = new NativeBridgeImpl(mapProxy);
                bridge.init(activity, argsMap);
            } catch (Exception e) {
                Logger.e(String.format("SplashAd init error %s, please check!", e.getMessage()));
            }
        }
    }

    public void loadNativeAd() {
        if (bridge != null) {
            bridge.request();
        } else {
            Logger.e("Native init error");
        }
    }
}
