package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import java.util.Map;

/**
 * The ad network's factory: each ad it makes is a Map that its bridge drives.
 */
public interface AdComponentFactory {
    void init(Context context, Map paramMap) throws Exception;

    /**
     * Each create method returns the ad as a Map for the matching bridge class to drive, and each
     * may throw.
     */
    Map createBannerAd(Activity activity, Map argsMap) throws Exception;

    Map createInterstitialAd(Activity activity, Map argsMap) throws Exception;

    Map createSplashAd(Activity activity, Map argsMap) throws Exception;

    Map createNativeAd(Activity activity, Map argsMap) throws Exception;

    Map createVideoAd(Context context, Map paramMap) throws Exception;

    /**
     * The returned proxy receives AdProxyService's lifecycle calls.
     */
    ServiceProxy createServiceProxy(Service service) throws Exception;
}
