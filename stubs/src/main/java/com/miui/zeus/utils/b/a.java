/*
 * Stand-in for the Xiaomi Mimo ad SDK's device and thread checks.
 */
package com.miui.zeus.utils.b;

import android.content.Context;
import android.os.Looper;

/**
 * b throws when d finds the main thread; o and p give display size in pixels.
 */
public class a {
    public static void b() {
        if (d()) {
            throw new IllegalStateException("background work on the main thread");
        }
    }

    public static boolean d() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static int o(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int p(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
