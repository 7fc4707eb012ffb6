/*
 * Stand-in for the Xiaomi Mimo ad plugin's load listener.
 */
package com.xiaomi.ad.api;

import android.view.View;

public interface IPluginMimoNativeAdListener {
    void onBannerViewLoaded(View view);

    void onAdLoadFailed(String error);
}
