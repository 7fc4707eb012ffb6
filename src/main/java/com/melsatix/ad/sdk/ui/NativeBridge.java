package com.melsatix.ad.sdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * Contract: init is called once with the argument map before request.
 */
public interface NativeBridge {
    public abstract void init(final Activity activity, final Map map);

    public abstract void request();
}
