package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * Drives a native ad through its Map, with the same protocol as BannerBridge.
 */
class NativeBridgeImpl implements NativeBridge {
    private final Map mapProxy;

    NativeBridgeImpl(Map mapProxy) {
        this.mapProxy = mapProxy;
    }

    @Override
    public void init(Activity activity, Map map) {
        // init is the only put; request, like the other actions, is a plain get.
        mapProxy.put("init", new Object[]{activity, map});
    }

    @Override
    public void request() {
        mapProxy.get("request");
    }
}
