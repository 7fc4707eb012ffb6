/*
 * Stand-in for the Xiaomi Mimo ad SDK's worker factory (an ad service, not rebuilt): its reward-
 * video worker loads one ad for a non-empty ad id.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, final String adId, AdType type) {
        return new IRewardVideoAdWorker() {
            private MimoRewardVideoListener listener;

            @Override
            public void setListener(MimoRewardVideoListener listener) {
                this.listener = listener;
            }

            @Override
            public void load() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onAdFailed("no ad id");
                } else {
                    listener.onAdLoaded(1);
                }
            }
        };
    }
}
