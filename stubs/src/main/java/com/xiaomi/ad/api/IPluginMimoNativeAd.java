/*
 * Stand-in for the Xiaomi Mimo ad plugin's native ad.
 */
package com.xiaomi.ad.api;

public interface IPluginMimoNativeAd {
    void init(String upId, String key, IPluginMimoNativeAdListener listener);

    void load(String request);

    void destroy();
}
