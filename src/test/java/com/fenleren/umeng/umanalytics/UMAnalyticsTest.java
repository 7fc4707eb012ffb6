/*
 * Robolectric tests for the UMeng analytics extension. Each test builds the extension, binds a
 * context to a test activity and calls its activate function. Through log lines, or through a
 * shadowed MobclickAgent, the tests check two things: set-up happens only once, and only the bound
 * activity's pause and resume reach the agent. The manager singleton and the recorded call list
 * are both static, so setUp resets them before each test.
 */
package com.fenleren.umeng.umanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UMAnalyticsTest {
    private ActivityController<Activity> main;

    @Before
    public void setUp() throws Exception {
        // Clears the manager singleton by reflection, so an earlier test's initialisation cannot
        // make this test skip its init.
        Field instance = UMAnalyticsManage.class.getDeclaredField("UMAnalyticsMgr");
        instance.setAccessible(true);
        instance.set(null, null);
        CountingGameAgent.calls.clear();
    }

    private void activate() {
        FREExtension extension = new MainExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(main.get());
        // The activate function is expected to return null, both on a first call and on a repeat.
        assertNull(context.getFunctions().get(UMAnalyticsActivate.NAME).call(context, new FREObject[0]));
    }

    private static List<String> logLines(String prefix) {
        List<String> lines = new ArrayList<>();
        // Keeps only lines logged under the extension's tag that start with the prefix, so other
        // logging does not change the counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MainExtension.LogTag)) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void initsOnceThenForwardsTheMainActivitysPauseAndResume() {
        main = Robolectric.buildActivity(Activity.class).setup();
        activate();
        // Activating twice must still log init once and the UMGameAgent.onResume call once.
        activate();
        assertEquals(1, logLines("Init UMConfigure").size());
        assertEquals(1, logLines("手动调用UMGameAgent.onResume").size());

        main.pause();
        assertEquals(1, logLines("onPaused call UMGameAgent.onPause").size());
        main.resume();
        assertEquals(1, logLines("onResumed call UMGameAgent.onResume").size());
    }

    @Test
    @Config(shadows = CountingGameAgent.class, instrumentedPackages = "com.umeng.analytics")
    public void resumeWithoutPauseAndOtherActivitiesCallNothing() {
        // Main is created and started but not resumed, so the activation's onResume is the only
        // call until main is paused.
        main = Robolectric.buildActivity(Activity.class).create().start();
        activate();
        // Resuming main with no pause before it, then pausing and resuming another activity, must
        // record nothing new; calls stays at a single onResume.
        main.resume();
        ActivityController<OtherActivity> other = Robolectric.buildActivity(OtherActivity.class).setup();
        other.pause().resume();
        assertEquals(List.of("onResume"), CountingGameAgent.calls);

        main.pause().resume();
        assertEquals(List.of("onResume", "onPause", "onResume"), CountingGameAgent.calls);
    }

    public static class OtherActivity extends Activity {
    }

    @Implements(MobclickAgent.class)
    public static class CountingGameAgent {
        /**
         * Static so that the shadow's static methods can append to it; setUp clears it between
         * tests.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onResume(Context context) {
            calls.add("onResume");
        }

        @Implementation
        protected static void onPause(Context context) {
            calls.add("onPause");
        }
    }
}
