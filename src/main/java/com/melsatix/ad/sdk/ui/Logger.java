/*
 * Static logging helper that sends debug, info, warning and error messages to Android Log under
 * one fixed tag. Every method is gated by the public sdkSwitch flag.
 */
package com.melsatix.ad.sdk.ui;

import android.util.Log;

public class Logger {
    /**
     * 日志的开关。
     */
    public static boolean sdkSwitch = true;

    /**
     * Read on every call, so changing sdkSwitch takes effect immediately for all methods here.
     */
    private static boolean isEnabled() {
        return sdkSwitch;
    }

    public static void d(final String msg) {
        if (isEnabled()) {
            Log.d("__AY", msg);
        }
    }

    public static void i(final String msg) {
        if (isEnabled()) {
            Log.i("__AY", msg);
        }
    }

    public static void w(final String msg) {
        if (isEnabled()) {
            Log.w("__AY", msg);
        }
    }

    public static void w(final String msg, final Throwable t) {
        if (isEnabled()) {
            Log.w("__AY", msg, t);
        }
    }

    public static void e(final String msg) {
        if (isEnabled()) {
            Log.e("__AY", msg);
        }
    }

    public static void e(final String msg, final Throwable t) {
        if (isEnabled()) {
            Log.e("__AY", msg, t);
        }
    }

}
