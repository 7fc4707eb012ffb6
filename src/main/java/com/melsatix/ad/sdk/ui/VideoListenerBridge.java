/*
 * Passes each of the nine video callbacks unchanged to the wrapped listener, with every argument
 * as given.
 */
package com.melsatix.ad.sdk.ui;

/**
 * Passes the ad network's video events on to the caller's listener.
 */
class VideoListenerBridge implements VideoEventListener {
    /**
     * Set once in the constructor and used in every callback with no null check, so it must not be
     * null.
     */
    private final VideoEventListener listener;

    VideoListenerBridge(VideoEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdExist(boolean ext, long firstCachedDuration) {
        // The flag and the first cached duration both go through untouched; the bridge neither
        // reads nor changes them.
        listener.onAdExist(ext, firstCachedDuration);
    }

    @Override
    public void onVideoCached(boolean cached) {
        listener.onVideoCached(cached);
    }

    @Override
    public void onVideoStart() {
        listener.onVideoStart();
    }

    @Override
    public void onVideoCompletion(boolean playOver) {
        listener.onVideoCompletion(playOver);
    }

    @Override
    public void onDownloadStart() {
        listener.onDownloadStart();
    }

    @Override
    public void onNetRequestError(String code) {
        listener.onNetRequestError(code);
    }

    @Override
    public void onVideoError(String code) {
        listener.onVideoError(code);
    }

    /**
     * The close duration is passed on as the int it arrives as, with no unit change.
     */
    @Override
    public void onVideoClose(int duration) {
        listener.onVideoClose(duration);
    }

    @Override
    public void onLandingPageClose(boolean show) {
        listener.onLandingPageClose(show);
    }
}
