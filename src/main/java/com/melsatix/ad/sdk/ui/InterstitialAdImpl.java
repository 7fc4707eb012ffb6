/*
 * Implements InterstitialBridge by turning each call into an operation on the ad network's Map.
 * init puts the activity and its arguments under the "init" key, and every other action is a get
 * of that action's name.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * Drives an interstitial through its Map, with the same protocol as BannerBridge.
 */
class InterstitialAdImpl implements InterstitialBridge {
    private final Map mapProxy;

    InterstitialAdImpl(Map mapProxy) {
        this.mapProxy = mapProxy;
    }

    @Override
    public void init(Activity activity, Map map) {
        mapProxy.put("init", new Object[]{activity, map});
    }

    @Override
    public void load() {
        mapProxy.get("load");
    }

    @Override
    public boolean isReady() {
        // The get result is unboxed to boolean, so the ad's Map must return a Boolean for this
        // key; a null here throws a NullPointerException.
        return (Boolean) mapProxy.get("isReady");
    }

    @Override
    public void show() {
        mapProxy.get("show");
    }

    @Override
    public void hide() {
        mapProxy.get("hide");
    }

    @Override
    public boolean isClosed() {
        return (Boolean) mapProxy.get("isClosed");
    }

    @Override
    public void destroy() {
        mapProxy.get("destroy");
    }
}
