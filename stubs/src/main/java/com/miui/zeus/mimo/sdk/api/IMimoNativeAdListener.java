/*
 * Stand-in for the Xiaomi Mimo ad SDK's native ad listener.
 */
package com.miui.zeus.mimo.sdk.api;

public interface IMimoNativeAdListener {
    void onAdLoadFailed(IMimoNativeAd ad);
}
