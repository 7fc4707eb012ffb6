package com.miui.zeus.mimo.sdk.c;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
 * Holds one banner view and, every l ms, may slide a newer one in. k counts how many more
 * rotations are allowed.
 */
public final class SliderContainer extends FrameLayout {
    private static final String TAG = "SliderContainer";
    View m;
    BackgroundUpdateRunnable e_3;
    UpdateUiRunnable f;
    IPluginMimoNativeAd d;
    IPluginMimoNativeAd c;
    long l;
    Handler b;
    IMimoNativeAd j;
    IMimoNativeAdListener i;
    private String g;
    private String h;
    private boolean n;
    private int k;


    public SliderContainer(String upId, String key, View view,
                           IMimoNativeAdListener adListener, IMimoNativeAd nativeAd) {
        super(f_2.a());
        // -1 is MATCH_PARENT for both the width and the height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        b = f_2.d();
        e_3 = new BackgroundUpdateRunnable();
        f = new UpdateUiRunnable();
        l = nativeAd.getGlobalRefreshInterval();
        k = nativeAd.getCirculationMaxTime(upId);
        this.g = upId;
        this.h = key;
        this.i = adListener;
        this.j = nativeAd;
        m = view;
        addView(m);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        n = true;
        // Removing pending callbacks first means attaching twice never queues two refresh loops.
        b.removeCallbacks(e_3);
        f_2.c().removeCallbacks(f);
        // Only exactly zero disables refresh, so a negative k still schedules.
        if (k == 0 || l == 0) {
            return;
        }
        b.postDelayed(e_3, l);
    }

    public final void recycle() {
        // All steps share one try block. If c.destroy throws, d is not destroyed and neither
        // callback is removed.
        try {
            if (c != null) {
                c.destroy();
            }
            if (d != null) {
                d.destroy();
            }
            f_2.c().removeCallbacks(f);
            b.removeCallbacks(e_3);
            removeAllViews();
        } catch (Exception ex) {
            e.b("SliderContainer", "recycle exception:", ex);
        }
    }

    public final void b() {
        b.removeCallbacks(e_3);
        f_2.c().removeCallbacks(f);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing n stops BackgroundUpdateRunnable from rescheduling itself, even if it is
        // already queued.
        n = false;
        f_2.c().removeCallbacks(f);
        b.removeCallbacks(e_3);
    }

    private void c() {
        b.removeCallbacks(e_3);
        f_2.c().removeCallbacks(f);
        if (k == 0 || l == 0) {
            return;
        }
        b.postDelayed(e_3, l);
    }

    private void requestBannerAd() {
        try {
            IPluginMimoNativeAd pluginMimoNativeAd = PluginHelper.getInstance().createPluginMimoNativeAdProxyBlocked();
            e.d(TAG, "proxy build");
            if (pluginMimoNativeAd == null) {
                e.b(TAG, "Load plugin failed!");
                // When the proxy is null the failure is reported through the listener with j, and
                // nothing is loaded.
                i.onAdLoadFailed(j);
            } else {
                IPluginMimoNativeAd ad = pluginMimoNativeAd;
                ad.init(g, h, new b(this, pluginMimoNativeAd));
                AdRequest adRequest = h();
                ad.load(adRequest.toString());
            }
        } catch (Exception ex) {
            e.b(TAG, "requestBannerAd exception:", ex);
        }
    }

    private void b(final View view) {
        // The first view is only stored and is not animated.
        if (m == null) {
            m = view;
            return;
        }
        int screenWidth = com.miui.zeus.utils.b.a.o(getContext());
        // With screenWidth 1080, the old view moves from its current offset to -1080 while the new
        // view moves from 1080 to 0, both at the same time.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(m, "translationX",
                m.getTranslationX(), -screenWidth);
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(view, "translationX", screenWidth, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnimator, inAnimator);
        animatorSet.addListener(new c(this, view));
        animatorSet.start();
    }

    private void switchAd() {
        try {
            if (c != null) {
                c.destroy();
            }

            c = d;
            d = null;
        } catch (Exception ex) {
            e.b("SliderContainer", "switchAd exception:", ex);
        }
    }

    public final void a(View view) {
        removeView(view);
        if (view instanceof ViewGroup) {
            ((ViewGroup) m).removeAllViews();
        }
    }

    private boolean f() {
        if (getParent() == null || !(getParent() instanceof ViewGroup)) {
            e.d(TAG, "parent is " + getParent() + ", but it supposed to be a view group");
            return true;
        }
        // The walk climbs ancestors while each parent is a ViewGroup. Any ancestor that is not
        // VISIBLE or not attached makes the result true.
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
        boolean visible = false;

        try {
            e.d(TAG, "checkVisibility in");

            // "power" is Context.POWER_SERVICE. A dark screen always counts as invisible.
            if (!((PowerManager) getContext().getSystemService("power")).isScreenOn()) {
                e.d(TAG, "screen is closed");
                return false;
            }
            int[] location = new int[2];
            getLocationOnScreen(location);
            int width = getWidth();
            int height = getHeight();

            // A view counts as fully off the left edge when x is below zero and at least width
            // away. With width 600, x=-600 is hidden and x=-599 still shows one pixel.
            if ((location[0] < 0 && Math.abs(location[0]) >= width)
                    || (location[1] < 0 && Math.abs(location[1]) >= height)
                    || location[0] > com.miui.zeus.utils.b.a.o(getContext())
                    || location[1] > com.miui.zeus.utils.b.a.p(getContext())) {
                e.a(TAG, String.format("invisible : location:x=%s, y=%s", location[0], location[1]));
                return false;
            }

            if (f()) {
                e.a(TAG, "banner is covered by other view");
                return false;
            }

            // visible is set only here, so any exception above returns false.
            visible = true;
        } catch (Exception ex) {
            e.b(TAG, "checkVisibility e : ", ex);
        }

        return visible;
    }

    private AdRequest h() {
        AdRequest adRequest = new AdRequest();
        adRequest.upId = g;
        // Each request asks for exactly one ad for upId g.
        adRequest.adCount = 1;
        return adRequest;
    }
    
    final class BackgroundUpdateRunnable implements Runnable {
        private SliderContainer a_4 = SliderContainer.this;

        private BackgroundUpdateRunnable() {
        }

        @Override
        final public void run() {
            try {
                com.miui.zeus.utils.b.a.b();
                e.d(TAG, "BackgroundUpdateRunnable in");
                if (a_4.k == 0) {
                    return;
                }
                if (a_4.checkVisibility()) {
                    // A request is sent only when visible, but polling continues every l ms while
                    // the view stays attached and rotations remain.
                    a_4.requestBannerAd();
                }

                // Removing before posting keeps at most one queued copy of this runnable.
                a_4.b.removeCallbacks(this);
                if (a_4.n) {
                    a_4.b.postDelayed(this, a_4.l);
                } else {
                    e.a(TAG, "View is detached, remove callback");
                }
            } catch (Exception ex) {
            }
        }
    }

    final class UpdateUiRunnable implements Runnable {
        private View a_4;
        private SliderContainer b;

        public UpdateUiRunnable() {
            b = SliderContainer.this;
        }

        /**
         * This must be called before run. Otherwise a_4 is null, and the exception is caught and
         * logged.
         */
        public final void a(View a_4) {
            this.a_4 = a_4;
        }

        @Override
        public final void run() {
            try {
                e.d(TAG, "UpdateUiRunnable in");

                if (com.miui.zeus.utils.b.a.d()) {
                    a_4.setTranslationX(com.miui.zeus.utils.b.a.o(b.getContext()));
                    b.addView(a_4);
                    e.d(TAG, "Has window focus : " + a_4.hasWindowFocus());
                    b.b(a_4);
                    // Each shown view uses up one rotation. With k=3, at most three views are slid
                    // in by this path.
                    b.k--;
                }
            } catch (Exception ex) {
                e.b(TAG, "Update ui exception : ", ex);
            } finally {
                // This runs even when the branch was skipped or threw. It stops once k reaches
                // zero.
                if (b.k > 0) {
                    b.b.postDelayed(b.e_3, b.l);
                }
            }
        }
    }
}
