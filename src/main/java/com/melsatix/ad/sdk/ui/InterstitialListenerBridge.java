/*
 * Passes each interstitial callback unchanged to the wrapped listener, in the order the ad network
 * fires them.
 */
package com.melsatix.ad.sdk.ui;

import com.melsatix.ad.sdk.ui.inf.InterstitialAdListener;

/**
 * Passes the ad network's interstitial events on to the caller's listener.
 */
class InterstitialListenerBridge implements InterstitialAdListener {
    /**
     * Set once in the constructor, and used in every callback with no null check, so it must not
     * be null.
     */
    private final InterstitialAdListener listener;

    InterstitialListenerBridge(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        listener.onAdReady();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdClose() {
        listener.onAdClose();
    }

    @Override
    public void onAdFailed(String error) {
        listener.onAdFailed(error);
    }
}
