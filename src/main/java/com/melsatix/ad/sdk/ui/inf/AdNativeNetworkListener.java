package com.melsatix.ad.sdk.ui.inf;

import java.util.List;

/**
 * Native ad events, passed through a NativeListenerBridge.
 */
public interface AdNativeNetworkListener {
    /**
     * The list is raw; in the tests each element is a Map.
     */
    void onNativeLoad(List ads);

    void onNativeFail(String error);
}
