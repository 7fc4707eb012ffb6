/*
 * Stand-in for the Xiaomi Mimo ad SDK's plugin loader (an ad service, not rebuilt): its native ad
 * answers a request with a plain banner view for the request's upId.
 */
package com.xiaomi.ad.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.miui.zeus.utils.f_2;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.api.IPluginMimoNativeAdListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single instance's native ad reads upId from the JSON request; a missing upId or bad JSON
 * calls onAdLoadFailed, otherwise a TextView showing the upId is loaded.
 */
public class PluginHelper {
    private static final PluginHelper sInstance = new PluginHelper();

    public static PluginHelper getInstance() {
        return sInstance;
    }

    public IPluginMimoNativeAd createPluginMimoNativeAdProxyBlocked() {
        return new IPluginMimoNativeAd() {
            private IPluginMimoNativeAdListener listener;

            @Override
            public void init(String upId, String key, IPluginMimoNativeAdListener listener) {
                this.listener = listener;
            }

            @Override
            public void load(String request) {
                String upId;
                try {
                    upId = new JSONObject(request).optString("upId");
                } catch (JSONException ex) {
                    upId = null;
                }
                if (TextUtils.isEmpty(upId)) {
                    listener.onAdLoadFailed("no upId in request");
                    return;
                }
                TextView banner = new TextView(f_2.a());
                banner.setText(upId);
                listener.onBannerViewLoaded(banner);
            }

            @Override
            public void destroy() {
                listener = null;
            }
        };
    }
}
