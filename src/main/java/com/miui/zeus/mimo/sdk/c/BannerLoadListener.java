package com.miui.zeus.mimo.sdk.c;

import android.view.View;

import com.miui.zeus.a.e;
import com.miui.zeus.utils.f_2;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.api.IPluginMimoNativeAdListener;

/**
 * Load listener of one plugin ad: a loaded banner becomes the container's next ad and is slid in on
 * the UI thread.
 */
final class BannerLoadListener implements IPluginMimoNativeAdListener {
    private SliderContainer container;
    private IPluginMimoNativeAd ad;

    BannerLoadListener(SliderContainer container, IPluginMimoNativeAd ad) {
        this.container = container;
        this.ad = ad;
    }

    @Override
    public final void onBannerViewLoaded(View view) {
        // nextAd is set before the update is posted, so the slide that follows finds the new ad
        // ready to promote.
        container.nextAd = ad;
        container.updateUiRunnable.setView(view);
        // View work must run on the UI thread, so the view is handed over through the container's
        // runnable and posted.
        f_2.c().post(container.updateUiRunnable);
    }

    @Override
    public final void onAdLoadFailed(String error) {
        // A failed load changes nothing, so the banner already shown stays in place.
        e.b("SliderContainer", "load banner failed: " + error);
    }
}
