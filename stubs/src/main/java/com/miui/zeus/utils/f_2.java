/*
 * Stand-in for the Xiaomi Mimo ad SDK's thread helpers: the SDK's application context, a handler on
 * the main thread and one on the SDK's background thread.
 */
package com.miui.zeus.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class f_2 {
    private static Handler sMainHandler;
    private static Handler sBackgroundHandler;

    public static Context a() {
        return b_2.getApplicationContext();
    }

    public static synchronized Handler c() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static synchronized Handler d() {
        if (sBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("mimo-sdk-background");
            thread.start();
            sBackgroundHandler = new Handler(thread.getLooper());
        }
        return sBackgroundHandler;
    }
}
