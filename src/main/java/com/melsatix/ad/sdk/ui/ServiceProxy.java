package com.melsatix.ad.sdk.ui;

import android.content.Intent;
import android.os.IBinder;

/**
 * The factory's side of AdProxyService: receives each of the service's lifecycle calls.
 */
public interface ServiceProxy {
    /**
     * The signatures match android.app.Service's, so each call can be passed on unchanged.
     */
    IBinder onBind(Intent intent);

    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();

    boolean onUnbind(Intent intent);

    void onRebind(Intent intent);
}
