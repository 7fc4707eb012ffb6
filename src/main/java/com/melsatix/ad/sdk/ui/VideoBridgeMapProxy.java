/*
 * Maps named video-ad operations onto integer action codes of a VideoBridge. Operations that need
 * an activity go through invokeActivityAction, and the rest go through invokeAction.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

public class VideoBridgeMapProxy {
    private final VideoBridge bridge;

    public VideoBridgeMapProxy(Map mapProxy) {
        this.bridge = new VideoBridge(mapProxy);
    }

    public void onPause() {
        bridge.invokeAction(3);
    }

    public void onResume() {
        bridge.invokeAction(4);
    }

    public void release() {
        bridge.invokeAction(2);
    }

    public int getAdStatus(Activity activity) {
        // VideoAd.getStatus returns this value unchanged, so callers compare it with the
        // VideoStatus constants.
        return (int) bridge.invokeActivityAction(6, activity);
    }

    public void showVideo(Activity activity) {
        bridge.invokeActivityAction(5, activity);
    }

    public void load(Activity activity) {
        bridge.invokeActivityAction(1, activity);
    }
}
