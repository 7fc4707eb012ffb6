/*
 * Passes each splash callback (present, dismissed, failed) unchanged to the wrapped listener. No
 * callback checks for null, so the listener must not be null.
 */
package com.melsatix.ad.sdk.ui;

import com.melsatix.ad.sdk.ui.inf.SplashAdListener;

/**
 * Passes the ad network's splash events on to the caller's listener.
 */
class SplashListenerBridge implements SplashAdListener {
    private final SplashAdListener listener;

    SplashListenerBridge(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdPresent() {
        listener.onAdPresent();
    }

    @Override
    public void onAdDismissed() {
        listener.onAdDismissed();
    }

    @Override
    public void onAdFailed(String error) {
        listener.onAdFailed(error);
    }
}
