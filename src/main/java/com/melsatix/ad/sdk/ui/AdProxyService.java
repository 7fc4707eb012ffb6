/*
 * Android service that forwards each lifecycle callback to a ServiceProxy obtained from the shared
 * ad component factory. The proxy is created in onCreate, and every other callback checks it for
 * null. If creation failed, the service falls back to base Service behaviour: a null binder and
 * the default start and unbind results. Any Throwable from the proxy is logged and swallowed, so
 * it does not propagate out of the service callback.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdProxyService extends Service {
    /**
     * Assigned in onCreate. If createServiceProxy throws, this stays null. If only proxy.onCreate
     * throws, it stays set and later callbacks still reach it.
     */
    private ServiceProxy proxy;

    public AdProxyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (proxy != null) {
            try {
                return proxy.onBind(intent);
            } catch (Throwable e) {
                Logger.e("STService onBind error.", e);
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        Logger.i("Service onCreate.");
        try {
            // getSTFactory builds the factory with a null parameter map if init has not run yet.
            proxy = KsyunApplication.getInstance().getSTFactory(this).createServiceProxy(this);
            proxy.onCreate();
        } catch (Throwable e) {
            Logger.e("STService onCreate error.", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (proxy != null) {
            try {
                // If the proxy throws, control falls through to the base implementation's start
                // result instead of the proxy's.
                return proxy.onStartCommand(intent, flags, startId);
            } catch (Throwable e) {
                Logger.e("STService onStartCommand error.", e);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.i("Service onDestroy.");
        if (proxy != null) {
            try {
                proxy.onDestroy();
            } catch (Throwable e) {
                Logger.e("STService onDestroy error.", e);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (proxy != null) {
            try {
                // On failure the base onUnbind result is used, as it is when no proxy exists.
                return proxy.onUnbind(intent);
            } catch (Throwable e) {
                Logger.e("STService onUnbind error.", e);
            }
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        if (proxy != null) {
            try {
                proxy.onRebind(intent);
            } catch (Throwable e) {
                Logger.e("STService onRebind error.", e);
            }
        }
    }
}
