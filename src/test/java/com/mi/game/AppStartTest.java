/*
 * Robolectric tests of what the app class does at start-up and afterwards, read through the log
 * lines it writes under app.TAG and app.TAGVIDEO. At start-up both SDK inits must log success, a
 * reward video worker must be stored in the static app.mRewardVideoAd, and the first video load
 * must run after exactly 5000 ms of main-looper time. The other tests fire the worker's completion
 * callback by reflection, or clear the worker, and check which loads follow.
 */
package com.mi.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Gathers the messages logged under one tag, in order. Tests use contains(), or compare the
     * whole list when no extra line may appear.
     */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void initsTheSdksAndLoadsTheRewardVideoFiveSecondsLater() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof app);
        assertTrue(log(app.TAG).contains("小米广告初始化成功=========================="));
        assertTrue(log(app.TAG).contains("小米单机初始化成功=========================="));
        assertNotNull(app.mRewardVideoAd);

        // Idling 4999 ms and then 1 ms pins the delay at 5000 ms: the load must not have run at
        // 4999 and must have run by 5000.
        ShadowLooper.idleMainLooper(4999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(!log(app.TAGVIDEO).contains("onAdLoaded : 1"));

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(log(app.TAGVIDEO).contains("onAdLoaded : 1"));
        assertTrue(log(app.TAGVIDEO).contains("加载小米激励视频===="));
    }

    @Test
    public void loadsTheNextRewardVideoWhenOneCompletes() throws Exception {
        // The worker's listener is private, so it is read by reflection. This relies on the
        // worker's class declaring a field named "listener".
        Field listener = app.mRewardVideoAd.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((MimoRewardVideoListener) listener.get(app.mRewardVideoAd)).onVideoComplete();
        // No looper time passes here, so the load line must come from the load that
        // onVideoComplete starts itself, not from the 5-second delayed load.
        assertTrue(log(app.TAGVIDEO).contains("onAdLoaded : 1"));
    }

    @Test
    public void loadsNothingWithoutAWorker() {
        app.mRewardVideoAd = null;
        ((app) RuntimeEnvironment.getApplication()).LoadXiaoMiVideoAD();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // Even after 5 s, during which the delayed start-up load also comes due, the only line is
        // the entry line, so no load runs while the worker is null.
        assertEquals(List.of("进入小米激励视频初始化======"), log(app.TAGVIDEO));
    }
}
