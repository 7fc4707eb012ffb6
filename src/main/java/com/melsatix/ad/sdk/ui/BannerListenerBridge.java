/*
 * Passes each banner callback unchanged to the wrapped listener. No callback checks for null, so
 * the listener given to the constructor must not be null.
 */
package com.melsatix.ad.sdk.ui;

import com.melsatix.ad.sdk.ui.inf.BannerAdListener;

/**
 * Passes the ad network's banner events on to the caller's listener.
 */
class BannerListenerBridge implements BannerAdListener {
    private final BannerAdListener listener;

    BannerListenerBridge(BannerAdListener listener) {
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
