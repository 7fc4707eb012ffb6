/*
 * Stand-in for the Xiaomi Mimo ad SDK's entry point (an ad service, not rebuilt): keeps the
 * application context, sets the SDK's config up and reports the result.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.utils.b_2;
import com.xiaomi.ad.common.c;

public class MimoSdk {
    public static void init(Context context, String appId, String appKey, String appToken,
                            IMimoSdkListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onSdkInitFailed();
            return;
        }
        b_2.setApplicationContext(context.getApplicationContext());
        c.a(false, appId, appKey, appToken);
        listener.onSdkInitSuccess();
    }
}
