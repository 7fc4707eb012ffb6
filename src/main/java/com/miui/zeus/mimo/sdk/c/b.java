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
final class b implements IPluginMimoNativeAdListener {
    private SliderContainer a_4;
    private IPluginMimoNativeAd b;

    b(SliderContainer container, IPluginMimoNativeAd ad) {
        a_4 = container;
        b = ad;
    }

    @Override
    public final void onBannerViewLoaded(View view) {
        a_4.d = b;
        a_4.f.a(view);
        f_2.c().post(a_4.f);
    }

    @Override
    public final void onAdLoadFailed(String error) {
        e.b("SliderContainer", "load banner failed: " + error);
    }
}
