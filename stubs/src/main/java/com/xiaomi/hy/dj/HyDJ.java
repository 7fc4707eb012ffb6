/*
 * Stand-in for the Xiaomi HyDJ payment SDK (a billing service, not rebuilt): init only, which
 * completes for a non-empty app id and key.
 */
package com.xiaomi.hy.dj;

import android.app.Application;
import android.text.TextUtils;

public class HyDJ {
    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callback.onInitFail("no app id or app key");
        } else {
            callback.onInitCompleted();
        }
    }
}
