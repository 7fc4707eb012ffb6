package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * Drives a splash ad through its Map, with the same protocol as BannerBridge.
 */
class SplashBridge {
    private final Map mapProxy;

    SplashBridge(Map mapProxy) {
        this.mapProxy = mapProxy;
    }

    void init(Activity activity, Map map) {
        // The init array matches BannerBridge's: activity first, then map.
        mapProxy.put("init", new Object[]{activity, map});
    }

    void destroy() {
        mapProxy.get("destroy");
    }
}
