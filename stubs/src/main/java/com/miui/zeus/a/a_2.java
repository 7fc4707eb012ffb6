/*
 * Stand-in for the Xiaomi Mimo ad SDK's log settings: the tag prefix and the debug switch that
 * gates debug lines.
 */
package com.miui.zeus.a;

import android.util.Log;

public class a_2 {
    private static String sPrefix = "";
    private static boolean sDebugOn;

    public static void a(String prefix) {
        sPrefix = prefix;
    }

    public static void setDebugOn(boolean on) {
        sDebugOn = on;
    }

    public static void d(String tag, String msg) {
        if (sDebugOn) {
            Log.d(tag(tag), msg);
        }
    }

    static String tag(String tag) {
        return sPrefix + tag;
    }
}
