package com.melsatix.ad.sdk.ui.inf;

/**
 * Interstitial ad events, passed through an InterstitialListenerBridge.
 */
public interface InterstitialAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClose();

    /**
     * error carries the ad network's message text.
     */
    void onAdFailed(String error);
}
