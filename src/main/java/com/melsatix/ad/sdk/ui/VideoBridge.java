package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * Drives a video ad through its Map, keyed by the action codes that VideoBridgeMapProxy lists.
 */
class VideoBridge {
    private final Map mapProxy;

    VideoBridge(Map mapProxy) {
        this.mapProxy = mapProxy;
    }

    Object invokeAction(int action) {
        // The int action is boxed to an Integer key, so the Map must key its actions by Integer.
        return mapProxy.get(action);
    }

    Object invokeActivityAction(int action, Activity activity) {
        return mapProxy.put(action, activity);
    }
}
