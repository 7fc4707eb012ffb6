/*
 * Mutable ad SDK settings with chainable setters, plus a nested builder that turns them into the
 * maps the factory consumes. buildInitParams serves factory setup and requires a non-empty app id.
 * buildAdParams serves video ads and requires a non-empty slot id and a video listener, which it
 * wraps in a VideoListenerBridge. Both builders reject a null context before reading any setting.
 */
package com.melsatix.ad.sdk.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class KsyunParams {
    /**
     * Off by default, and copied into both maps under the logSwitch key.
     */
    private boolean logSwitch = false;
    /**
     * Defaults to true and is read only by buildAdParams, as closeShow. Both setCloseShow and
     * setCloseViewShow write it.
     */
    private boolean closeShow = true;
    private VideoEventListener videoListener;
    private String appId;
    private String adSlotId;

    public KsyunParams() {
    }

    public KsyunParams(VideoEventListener videoEventListener, String mAppId, String mAdSlotId) {
        this.videoListener = videoEventListener;
        this.appId = mAppId;
        this.adSlotId = mAdSlotId;

    }

    public KsyunParams(String mAppId, String mAdSlotId) {
        this.appId = mAppId;
        this.adSlotId = mAdSlotId;
    }

    public KsyunParams setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoListener = videoEventListener;
        return this;
    }

    public KsyunParams setmAppId(String mAppId) {
        this.appId = mAppId;
        return this;
    }

    public KsyunParams setmAdSlotId(String mAdSlotId) {
        this.adSlotId = mAdSlotId;
        return this;
    }

    public KsyunParams setLogSwitch(boolean logOn) {
        this.logSwitch = logOn;
        return this;
    }

    @Deprecated
    public KsyunParams setCloseShow(boolean close) {
        this.closeShow = close;
        return this;
    }

    public KsyunParams setCloseViewShow(boolean close) {
        this.closeShow = close;
        return this;
    }

    /**
     * Package-private, and reads the KsyunParams fields directly rather than through getters.
     */
    static class ParamMapBuilder {
        public Map<String, Object> buildInitParams(final Context context, KsyunParams ksyunParams) throws Exception {
            if (context == null) {
                Logger.e("init sdk activity is null, please check!");
                throw new IllegalArgumentException("no activity");
            }
            Map<String, Object> paramMap = new HashMap<>();
            // logSwitch is added before the app-id check, but the map is discarded if that check
            // throws.
            paramMap.put("logSwitch", ksyunParams.logSwitch);
            // TextUtils.isEmpty is true for both null and an empty string, so either case throws
            // "no app id".
            if (ksyunParams.appId != null && !TextUtils.isEmpty(ksyunParams.appId)) {
                paramMap.put("appId", ksyunParams.appId);
                // initApplication is always true in any map this method returns.
                paramMap.put("initApplication", true);
            } else {
                throw new IllegalArgumentException("no app id");
            }
            return paramMap;
        }

        public Map<String, Object> buildAdParams(final Context context, KsyunParams ksyunParams) throws Exception {
            if (context == null) {
                Logger.e("init sdk activity is null, please check!");
                throw new IllegalArgumentException("no activity");
            }

            Map<String, Object> paramMap = new HashMap<>();
            String adSlotId = ksyunParams.adSlotId;
            // For example, a slot id of "" throws "no ad SlotId" before the listener is checked. A
            // valid slot id with a null listener throws the listener error instead.
            if (adSlotId != null && !TextUtils.isEmpty(adSlotId)) {
                paramMap.put("adSlotId", adSlotId);
                paramMap.put("logSwitch", ksyunParams.logSwitch);

                paramMap.put("closeShow", ksyunParams.closeShow);
                if (ksyunParams.videoListener == null) {
                    Logger.e("ad sdk listener is null, please check!");
                    throw new IllegalArgumentException("ad sdk listener is null, please check!");
                }
                // The caller's listener is wrapped, so the implementation receives a
                // VideoListenerBridge rather than the original object.
                VideoListenerBridge stListener = new VideoListenerBridge(ksyunParams.videoListener);
                paramMap.put("sdkListener", stListener);
            } else {
                throw new IllegalArgumentException("no ad SlotId");
            }
            return paramMap;
        }
    }

}
