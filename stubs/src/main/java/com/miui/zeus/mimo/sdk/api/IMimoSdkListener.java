/*
 * Stand-in for the Xiaomi Mimo ad SDK's init listener.
 */
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitFailed();

    void onSdkInitSuccess();
}
