/*
 * Stand-in for the Xiaomi Mimo ad SDK's reward-video listener.
 */
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener {
    void onAdPresent();

    void onAdLoaded(int size);

    void onAdFailed(String message);

    void onAdClick();

    void onAdDismissed();

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onStimulateSuccess();
}
