/*
 * Broadcast receiver that switches the SDK's debug and staging modes on or off depending on the
 * intent action, after logging the action. For staging changes it also passes the new flag to
 * callback.c.
 */
package com.xiaomi.ad.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class b extends BroadcastReceiver {

    final a_2 callback;

    b(a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents are ignored, and any action that matches no branch changes nothing.
        if (intent != null) {
            String action = intent.getAction();
            com.miui.zeus.a.a_2.d("Debugger", "action = " + action);
            if ("".equals(action)) {
                c.setDebugOn(true);
            } else if ("".equals(action)) {
                c.setDebugOn(false);
            } else if ("".equals(action)) {
                c.setStagingOn(true);
                callback.c(true);
            } else if ("".equals(action)) {
                c.setStagingOn(false);
                callback.c(false);
            }
        }
    }

}
