/*
 * Contract for native-ad implementations: init with an activity and an argument map, then request
 * to fetch an ad.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

public interface NativeBridge {
    void init(Activity activity, Map map);

    void request();
}
