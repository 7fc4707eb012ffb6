/*
 * Stand-in for the Xiaomi Mimo ad SDK's debugger: registers the debug receiver b.
 */
package com.xiaomi.ad.common;

import android.content.Context;
import android.content.IntentFilter;

import com.miui.zeus.a.e;

/**
 * H returns one shared instance, resetting its context each call; ai registers b with that
 * context.
 */
public class a_2 {
    private static a_2 sInstance;
    private Context context;

    public static synchronized a_2 H(Context context) {
        if (sInstance == null) {
            sInstance = new a_2();
        }
        sInstance.context = context;
        return sInstance;
    }

    public void ai() {
        context.registerReceiver(new b(this), new IntentFilter(""), Context.RECEIVER_EXPORTED);
    }

    public void c(boolean stagingOn) {
        e.a("Debugger", "staging " + (stagingOn ? "on" : "off"));
    }
}
