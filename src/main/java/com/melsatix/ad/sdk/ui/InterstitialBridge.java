package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * The calls that InterstitialAd makes on its ad.
 */
interface InterstitialBridge {
    void init(Activity activity, Map map);

    void load();

    boolean isReady();

    void show();

    void hide();

    /**
     * Only isReady and isClosed return state; the other calls just act.
     */
    boolean isClosed();

    void destroy();
}
