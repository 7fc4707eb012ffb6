/*
 * Video-ad handle configured by KsyunParams. The constructor validates the params through
 * ParamMapBuilder.buildAdParams, asks the shared factory for a video implementation map and wraps
 * it in VideoBridgeMapProxy. Each later call forwards to that proxy. The calls that take an
 * activity also skip a null activity.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class VideoAd {
    /**
     * Null when any constructor step threw, including a missing slot id or listener.
     */
    VideoBridgeMapProxy proxy;

    public VideoAd(Context context, KsyunParams ksyunParams) {
        if (context == null) {
            Logger.e("splashAd activity is null, please check!");
            throw new IllegalArgumentException("no activity");
        }
        // Throwable is caught, so the IllegalArgumentException from buildAdParams is only logged
        // and never reaches the caller.
        try {
            Map<String, Object> paramMap = new KsyunParams.ParamMapBuilder().buildAdParams(context, ksyunParams);
            Map mapProxy = KsyunApplication.getInstance().getSTFactory(context).createVideoAd(context, paramMap);
            proxy = new VideoBridgeMapProxy(mapProxy);
        } catch (Throwable e) {
            Logger.e("sdk init error:" + e.getMessage(), e);
        }

    }

    public int getStatus(Activity activity) {
        // A failed setup and a null activity both report VideoStatus.NO_AD instead of throwing.
        if (proxy != null && activity != null) {
            return proxy.getAdStatus(activity);
        } else {
            return VideoStatus.NO_AD;
        }
    }

    public void load(Activity activity) {
        if (proxy != null && activity != null) {
            proxy.load(activity);
        }
    }

    public void showVideo(Activity activity) {
        if (proxy != null && activity != null) {
            proxy.showVideo(activity);
        }
    }

    public void onPause() {
        if (proxy != null) {
            proxy.onPause();
        }
    }

    public void onResume() {
        if (proxy != null) {
            proxy.onResume();
        }
    }

    /**
     * Forwards to the proxy's release action.
     */
    public void onDestory() {
        if (proxy != null) {
            proxy.release();
        }
    }
}
