/*
 * Stand-in for the Xiaomi Mimo ad SDK's native ad, as the banner slider reads it.
 */
package com.miui.zeus.mimo.sdk.api;

public interface IMimoNativeAd {
    long getGlobalRefreshInterval();

    int getCirculationMaxTime(String upId);
}
