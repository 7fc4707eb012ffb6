/*
 * Callbacks for video-ad events. KsyunParams wraps the listener in a VideoListenerBridge before
 * passing it to the implementation.
 */
package com.melsatix.ad.sdk.ui;

public interface VideoEventListener {

    void onAdExist(boolean ext, long firstCachedDuration);//广告存在回调

    void onVideoCached(boolean cached);

    void onVideoStart();

    void onVideoCompletion(boolean playOver);

    void onDownloadStart();

    void onNetRequestError(String code);

    void onVideoError(String code);

    void onVideoClose(int duration);

    void onLandingPageClose(boolean show);

}
