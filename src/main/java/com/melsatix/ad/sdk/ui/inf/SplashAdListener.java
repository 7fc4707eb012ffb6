package com.melsatix.ad.sdk.ui.inf;

/**
 * Splash ad events, passed through a SplashListenerBridge.
 */
public interface SplashAdListener {
    void onAdPresent();

    /**
     * In the tests this follows onAdPresent once the splash countdown has run out.
     */
    void onAdDismissed();

    void onAdFailed(String error);
}
