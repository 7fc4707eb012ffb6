/*
 * Holds the ad SDK's static configuration. a stores the verify flag, the app id and the key/token
 * pair. The debug and staging switches pass each flag on to several modules. aj builds the plugin
 * update descriptor from VERSION, the API version and an update URL chosen by getUpdateUrl.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.pm.manager.PluginUpdaterInfo;
import com.miui.zeus.utils.b_2;
import com.miui.zeus.utils.k;
import com.xiaomi.ad.api.JoinerAPIConfig;

/**
 * 创建SDK的配置类
 */
public final class c {

    /**
     * Version 2.1.1, returned as a string by ak and passed into the update descriptor by aj.
     */
    private static final k VERSION = new k(2, 1, 1);

    public static boolean bh = false;
    public static boolean DEBUG = false;

    public static boolean bi = false;
    private static String sAppId;
    private static String sAppKey;
    private static String sAppToken;

    public static void a(boolean isVerify, String appId, String appKey, String appToken) {
        bi = isVerify;
        sAppId = appId;
        // Runs after sAppId is set and before the key/token pair is stored.
        a_2.H(b_2.getApplicationContext()).ai();
        com.miui.zeus.a.a_2.a("mimo-sdk-");
        setValidatePair(appKey, appToken);
    }

    public static PluginUpdaterInfo aj() {
        return new PluginUpdaterInfo("mimo", VERSION, JoinerAPIConfig.API_VERSION, getUpdateUrl(), "mimo_update", "", "", false);
    }

    /**
     * The debug flag goes to three places, which are switched together.
     */
    public static void setDebugOn(boolean on) {
        com.miui.zeus.a.a_2.setDebugOn(on);
        b_2.setDebugOn(on);
        d.al().d(on);
    }

    public static void setStagingOn(boolean on) {
        b_2.setStagingOn(on);
        d.al().e(on);
    }

    public static String ak() {
        return VERSION.toString();
    }

    private static void setValidatePair(String appKey, String appToken) {
        c.sAppKey = appKey;
        c.sAppToken = appToken;
    }

    private static String getUpdateUrl() {
        // Uses the test update host when b_2.w() is true and the production host otherwise.
        if (b_2.w()) {
            return "https://test.zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
        }

        return "https://zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getAppToken() {
        return sAppToken;
    }
}
