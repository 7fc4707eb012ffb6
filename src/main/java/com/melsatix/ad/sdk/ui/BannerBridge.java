package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * Drives a banner through its Map: each action is the key, get without an argument, put with one.
 */
class BannerBridge {
    private final Map mapProxy;

    BannerBridge(Map mapProxy) {
        this.mapProxy = mapProxy;
    }

    void init(Activity activity, Map map) {
        // The activity and map go together as a two-element array, activity first.
        mapProxy.put("init", new Object[]{activity, map});
    }

    void show() {
        mapProxy.get("show");
    }

    void pause() {
        mapProxy.get("pause");
    }

    void resume() {
        mapProxy.get("resume");
    }

    void destroy() {
        mapProxy.get("destroy");
    }

    View getView() {
        // The reply is cast to View, so a reply of any other type throws ClassCastException.
        return (View) mapProxy.get("getView");
    }
}
