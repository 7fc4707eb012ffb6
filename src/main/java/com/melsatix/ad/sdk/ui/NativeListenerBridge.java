package com.melsatix.ad.sdk.ui;

import com.melsatix.ad.sdk.ui.inf.AdNativeNetworkListener;

import java.util.List;

/**
 * Passes the ad network's native events on to the caller's listener, if there is one.
 */
class NativeListenerBridge implements AdNativeNetworkListener {
    private final AdNativeNetworkListener listener;

    /**
     * The listener may be null; events are then dropped instead of throwing, unlike the other
     * listener bridges.
     */
    NativeListenerBridge(AdNativeNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeLoad(List ads) {
        if (listener != null) {
            listener.onNativeLoad(ads);
        }
    }

    @Override
    public void onNativeFail(String error) {
        if (listener != null) {
            listener.onNativeFail(error);
        }
    }
}
