/*
 * Stand-in for the Xiaomi Mimo ad SDK's plugin context: shows a message by posting g on the main
 * looper.
 */
package com.miui.zeus.b.a;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

public class f extends ContextWrapper {
    public f(Context base) {
        super(base);
    }

    public void a(String message) {
        new Handler(Looper.getMainLooper()).post(new g(this, message));
    }
}
