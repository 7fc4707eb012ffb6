/*
 * Stand-in for the Xiaomi Mimo ad SDK's global state: the application context that MimoSdk.init
 * keeps, and the debug and staging switches.
 */
package com.miui.zeus.utils;

import android.content.Context;

public class b_2 {
    private static Context sContext;
    private static boolean sDebugOn;
    private static boolean sStagingOn;

    public static Context getApplicationContext() {
        return sContext;
    }

    public static void setApplicationContext(Context context) {
        sContext = context;
    }

    public static void setDebugOn(boolean on) {
        sDebugOn = on;
    }

    public static void setStagingOn(boolean on) {
        sStagingOn = on;
    }

    public static boolean w() {
        return sStagingOn;
    }
}
