/*
 * Rotates banner ads inside a FrameLayout. A background handler polls every refreshInterval ms,
 * and each time the container is on screen, the screen is on and no ancestor is hidden or
 * detached, it requests one ad through a plugin proxy with BannerLoadListener as the callback.
 * UpdateUiRunnable, once given a view through setView, adds that view off to the side and slides
 * it in. SlideListener then removes the old view, destroys currentAd and promotes nextAd. The
 * fields are package-private so these helper classes can read and change them.
 */
package com.miui.zeus.mimo.sdk.c;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.a.e;
import com.miui.zeus.mimo.sdk.api.IMimoNativeAd;
import com.miui.zeus.mimo.sdk.api.IMimoNativeAdListener;
import com.miui.zeus.utils.f_2;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

/**
 * Holds one banner view and, every refreshInterval ms, may slide a newer one in. rotationsLeft
 * counts how many more rotations are allowed.
 */
public final class SliderContainer extends FrameLayout {
    private static final String TAG = "SliderContainer";
    /**
     * slideIn moves this view out, and SlideListener replaces it with the incoming view when the
     * slide ends.
     */
    View currentView;
    BackgroundUpdateRunnable backgroundUpdateRunnable;
    UpdateUiRunnable updateUiRunnable;
    /**
     * The ad paired with the incoming view. After the slide it becomes currentAd and this field is
     * set to null. recycle destroys it if it is still pending.
     */
    IPluginMimoNativeAd nextAd;
    IPluginMimoNativeAd currentAd;
    /**
     * Delay in ms for every postDelayed of the poll. When it is zero, onAttachedToWindow and
     * restartRefresh schedule nothing.
     */
    long refreshInterval;
    Handler backgroundHandler;
    IMimoNativeAd nativeAd;
    IMimoNativeAdListener adListener;
    private String upId;
    private String key;
    private boolean attached;
    /**
     * Initialised from getCirculationMaxTime(upId) and decremented only in UpdateUiRunnable.
     */
    private int rotationsLeft;


    public SliderContainer(String upId, String key, View view,
                           IMimoNativeAdListener adListener, IMimoNativeAd nativeAd) {
        // The FrameLayout's context comes from f_2.a(), not from the supplied view.
        super(f_2.a());
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundHandler = f_2.d();
        backgroundUpdateRunnable = new BackgroundUpdateRunnable();
        updateUiRunnable = new UpdateUiRunnable();
        refreshInterval = nativeAd.getGlobalRefreshInterval();
        rotationsLeft = nativeAd.getCirculationMaxTime(upId);
        this.upId = upId;
        this.key = key;
        this.adListener = adListener;
        this.nativeAd = nativeAd;
        currentView = view;
        addView(currentView);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Clearing both runnables first means a second attach without a detach cannot leave two
        // polls queued.
        backgroundHandler.removeCallbacks(backgroundUpdateRunnable);
        f_2.c().removeCallbacks(updateUiRunnable);
        // Only exactly zero disables refresh, so a negative rotationsLeft still schedules.
        if (rotationsLeft == 0 || refreshInterval == 0) {
            return;
        }
        backgroundHandler.postDelayed(backgroundUpdateRunnable, refreshInterval);
    }

    public final void recycle() {
        // All steps share one try block. If currentAd.destroy throws, nextAd is not destroyed and
        // neither callback is removed.
        try {
            if (currentAd != null) {
                currentAd.destroy();
            }
            if (nextAd != null) {
                nextAd.destroy();
            }
            f_2.c().removeCallbacks(updateUiRunnable);
            backgroundHandler.removeCallbacks(backgroundUpdateRunnable);
            removeAllViews();
        } catch (Exception ex) {
            e.b(TAG, "recycle exception:", ex);
        }
    }

    /**
     * Pauses rotation without destroying ads or views, and leaves attached unchanged. Polling
     * resumes only when backgroundUpdateRunnable is posted again, for example by a new attach.
     */
    public final void b() {
        backgroundHandler.removeCallbacks(backgroundUpdateRunnable);
        f_2.c().removeCallbacks(updateUiRunnable);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing attached stops BackgroundUpdateRunnable from rescheduling itself, even if it is
        // already queued.
        attached = false;
        f_2.c().removeCallbacks(updateUiRunnable);
        backgroundHandler.removeCallbacks(backgroundUpdateRunnable);
    }

    /**
     * Does the same reset and schedule as onAttachedToWindow but leaves attached untouched, so the
     * poll keeps reposting itself only while the view is attached.
     */
    private void restartRefresh() {
        backgroundHandler.removeCallbacks(backgroundUpdateRunnable);
        f_2.c().removeCallbacks(updateUiRunnable);
        if (rotationsLeft == 0 || refreshInterval == 0) {
            return;
        }
        backgroundHandler.postDelayed(backgroundUpdateRunnable, refreshInterval);
    }

    private void requestBannerAd() {
        try {
            // This runs on backgroundHandler's thread, because requestBannerAd is called only from
            // BackgroundUpdateRunnable.
            IPluginMimoNativeAd pluginMimoNativeAd = PluginHelper.getInstance().createPluginMimoNativeAdProxyBlocked();
            e.d(TAG, "proxy build");
            if (pluginMimoNativeAd == null) {
                e.b(TAG, "Load plugin failed!");
                // When the proxy is null the failure is reported through the listener with
                // nativeAd, and nothing is loaded.
                adListener.onAdLoadFailed(nativeAd);
            } else {
                // init comes before load so the callback is registered before the request is sent.
                // That request is an AdRequest for upId with adCount 1.
                pluginMimoNativeAd.init(upId, key, new BannerLoadListener(this, pluginMimoNativeAd));
                pluginMimoNativeAd.load(buildAdRequest().toString());
            }
        } catch (Exception ex) {
            e.b(TAG, "requestBannerAd exception:", ex);
        }
    }

    /**
     * With no current view, the new one is just recorded without animation. Otherwise both views
     * move together: the old one from its translationX to minus o(...), and the new one from
     * o(...) to 0. If o returns 1080, the new view starts at 1080. SlideListener swaps the views
     * and ads when the set ends or is cancelled.
     */
    private void slideIn(final View view) {
        if (currentView == null) {
            currentView = view;
            return;
        }
        int screenWidth = com.miui.zeus.utils.b.a.o(getContext());
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(currentView, "translationX",
                currentView.getTranslationX(), -screenWidth);
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(view, "translationX", screenWidth, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnimator, inAnimator);
        animatorSet.addListener(new SlideListener(this, view));
        animatorSet.start();
    }

    private void switchAd() {
        try {
            if (currentAd != null) {
                currentAd.destroy();
            }

            currentAd = nextAd;
            nextAd = null;
        } catch (Exception ex) {
            e.b(TAG, "switchAd exception:", ex);
        }
    }

    /**
     * Removes the given view, then, if it is a ViewGroup, clears the children of currentView.
     * SlideListener passes currentView, so the view that slid out is emptied.
     */
    public final void a(View view) {
        removeView(view);
        if (view instanceof ViewGroup) {
            ((ViewGroup) currentView).removeAllViews();
        }
    }

    /**
     * Walks up the parent chain. Returns true when the direct parent is missing or not a
     * ViewGroup, or when any ancestor ViewGroup is not VISIBLE or not attached to a window.
     */
    private boolean isCovered() {
        if (getParent() == null || !(getParent() instanceof ViewGroup)) {
            e.d(TAG, "parent is " + getParent() + ", but it supposed to be a view group");
            return true;
        }
        for (View parent = this; parent.getParent() instanceof ViewGroup; parent = (ViewGroup) parent
                .getParent()) {
            ViewGroup group = (ViewGroup) parent.getParent();
            if (group.getVisibility() != View.VISIBLE || !group.isAttachedToWindow()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkVisibility() {
        // Starts false so that an exception in any of the checks below counts as invisible.
        boolean visible = false;

        try {
            e.d(TAG, "checkVisibility in");

            // A dark screen always counts as invisible.
            if (!((PowerManager) getContext().getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
                e.d(TAG, "screen is closed");
                return false;
            }
            int[] location = new int[2];
            getLocationOnScreen(location);
            int width = getWidth();
            int height = getHeight();

            // Invisible when the container is scrolled fully past the left or top edge, or when
            // its top-left corner lies beyond the o(...) or p(...) bound. With width 720, x = -720
            // counts as invisible, while x = -719 still has one pixel showing.
            if ((location[0] < 0 && Math.abs(location[0]) >= width)
                    || (location[1] < 0 && Math.abs(location[1]) >= height)
                    || location[0] > com.miui.zeus.utils.b.a.o(getContext())
                    || location[1] > com.miui.zeus.utils.b.a.p(getContext())) {
                e.a(TAG, String.format("invisible : location:x=%s, y=%s", location[0], location[1]));
                return false;
            }

            if (isCovered()) {
                e.a(TAG, "banner is covered by other view");
                return false;
            }

            visible = true;
        } catch (Exception ex) {
            e.b(TAG, "checkVisibility e : ", ex);
        }

        return visible;
    }

    private AdRequest buildAdRequest() {
        AdRequest adRequest = new AdRequest();
        adRequest.upId = upId;
        // Each request asks for exactly one ad for upId.
        adRequest.adCount = 1;
        return adRequest;
    }
    
    final class BackgroundUpdateRunnable implements Runnable {
        private BackgroundUpdateRunnable() {
        }

        @Override
        final public void run() {
            try {
                com.miui.zeus.utils.b.a.b();
                e.d(TAG, "BackgroundUpdateRunnable in");
                // Once no rotations are left, this returns before reposting, so the poll stops
                // here.
                if (rotationsLeft == 0) {
                    return;
                }
                if (checkVisibility()) {
                    // A request is sent only when visible, but polling continues every
                    // refreshInterval ms while the view stays attached and rotations remain.
                    requestBannerAd();
                }

                // Removing first keeps at most one queued copy of this runnable, since
                // UpdateUiRunnable's finally can also post it.
                backgroundHandler.removeCallbacks(this);
                if (attached) {
                    backgroundHandler.postDelayed(this, refreshInterval);
                } else {
                    e.a(TAG, "View is detached, remove callback");
                }
            } catch (Exception ex) {
            }
        }
    }

    final class UpdateUiRunnable implements Runnable {
        private View view;

        public UpdateUiRunnable() {
        }

        /**
         * This must be called before run. Otherwise view is null, and the exception is caught and
         * logged.
         */
        public final void setView(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            try {
                e.d(TAG, "UpdateUiRunnable in");

                // When a.d() is false, the view is not added and rotationsLeft is not decremented.
                // The finally still reposts the poll.
                if (com.miui.zeus.utils.b.a.d()) {
                    // The new view is placed at the same offset the slide starts from, so it does
                    // not flash at x = 0 before the animation begins.
                    view.setTranslationX(com.miui.zeus.utils.b.a.o(getContext()));
                    addView(view);
                    e.d(TAG, "Has window focus : " + view.hasWindowFocus());
                    slideIn(view);
                    // Each shown view uses up one rotation. With rotationsLeft=3, at most three views
                    // are slid in by this path.
                    rotationsLeft--;
                }
            } catch (Exception ex) {
                e.b(TAG, "Update ui exception : ", ex);
            } finally {
                // This runs even when the branch was skipped or threw. It stops once rotationsLeft
                // reaches zero.
                if (rotationsLeft > 0) {
                    backgroundHandler.postDelayed(backgroundUpdateRunnable, refreshInterval);
                }
            }
        }
    }
}
