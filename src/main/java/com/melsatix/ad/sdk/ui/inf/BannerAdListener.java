package com.melsatix.ad.sdk.ui.inf;

/**
 * Banner ad events, passed through a BannerListenerBridge.
 */
public interface BannerAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClose();

    /**
     * error is message text; for example, "no ad id" when the id is empty.
     */
    void onAdFailed(String error);
}
