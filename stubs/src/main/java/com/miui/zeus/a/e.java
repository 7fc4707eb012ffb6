/*
 * Stand-in for the Xiaomi Mimo ad SDK's logger; debug lines only while the debug switch is on.
 */
package com.miui.zeus.a;

import android.util.Log;

public class e {
    public static void a(String tag, String msg) {
        Log.i(a_2.tag(tag), msg);
    }

    public static void b(String tag, String msg) {
        Log.e(a_2.tag(tag), msg);
    }

    public static void b(String tag, String msg, Throwable t) {
        Log.e(a_2.tag(tag), msg, t);
    }

    public static void d(String tag, String msg) {
        a_2.d(tag, msg);
    }
}
