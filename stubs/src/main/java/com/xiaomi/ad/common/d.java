/*
 * Stand-in for the Xiaomi Mimo ad SDK's manager: the debug and staging switches, and the refresh
 * that takes the update info for the current server.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.pm.manager.PluginUpdaterInfo;

public class d {
    private static final d sInstance = new d();
    boolean debugOn;
    PluginUpdaterInfo updaterInfo;

    public static d al() {
        return sInstance;
    }

    public void d(boolean on) {
        debugOn = on;
    }

    public void e(boolean stagingOn) {
        new e(this, "refresh", stagingOn ? "staging" : "production").run();
    }

    void an() {
        updaterInfo = c.aj();
        com.miui.zeus.a.e.a("Manager", "update from " + updaterInfo.updateUrl);
    }
}
