/*
 * Process-wide holder of the single ad component factory used by every ad wrapper and by the proxy
 * service. The factory is built reflectively from InternalValues.FACTORY_PROXY in one of two ways.
 * init builds it with an app-id parameter map, and getSTFactory builds it lazily with a null map.
 * Whichever runs first wins, and later calls reuse the same static factory. If an ad is created
 * before init, the factory is set up without the app id and init afterwards does nothing.
 */
package com.melsatix.ad.sdk.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.util.Map;

public class KsyunApplication {
    /**
     * Static and set once. getSTFactory and init are synchronized on the singleton, which
     * serialises creation through those two entry points.
     */
    private static AdComponentFactory factory;
    private static KsyunApplication instance = null;

    private KsyunApplication() {
    }

    public static KsyunApplication getInstance() {
        if (instance == null) {
            synchronized (KsyunApplication.class) {
                // The check is repeated inside the lock so that two threads racing past the first
                // check create only one instance.
                if (instance == null) {
                    instance = new KsyunApplication();
                }
            }
        }
        return instance;
    }

    protected synchronized AdComponentFactory getSTFactory(Context context) throws Exception {
        if (factory == null) {
            factory = createFactory(context, null);
        }
        return factory;
    }

    private static AdComponentFactory createFactory(Context context, Map paramMap) throws Exception {
        // The factory class must have a public constructor taking a Context, or getConstructor
        // throws NoSuchMethodException.
        Constructor constructor = InternalValues.FACTORY_PROXY.getConstructor(Context.class);
        AdComponentFactory proxy = (AdComponentFactory) constructor.newInstance(context);
        // paramMap is null when called from getSTFactory.
        proxy.init(context, paramMap);
        return proxy;
    }

    public synchronized void init(Context activity, String appId, boolean logSwitch) {
        KsyunParams initParam = new KsyunParams();
        initParam.setLogSwitch(logSwitch);
        initParam.setmAppId(appId);
        initFactory(activity, initParam);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    void initFactory(final Context context, final KsyunParams ksyunParams) {
        if (factory == null) {
            try {
                Map<String, Object> paramMap = new KsyunParams.ParamMapBuilder().buildInitParams(context, ksyunParams);
                factory = createFactory(context, paramMap);
            } catch (Throwable e) {
                Logger.e("sdk init error:" + e.getMessage(), e);
            }
        }
    }
}
