/*
 * Tests the stub SDK's config holder c and manager d, after the app's start-up has run their
 * setup. They check the app key, token and version; the staging switch, which changes the update
 * URL in both c.aj() and d.al().updaterInfo; the refresh task e; the broadcast that turns debug
 * logging on; and the plugin context's toast. The switches are set through static calls, so @After
 * turns them off after each test.
 */
package com.xiaomi.ad.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.mi.game.app;
import com.miui.zeus.b.a.f;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MimoConfigTest {
    private static final String PRODUCTION_URL = "https://zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
    private static final String TEST_URL = "https://test.zeus.ad.xiaomi.com/client/upgrade/mimo/v1";

    @After
    public void switchesOff() {
        c.setDebugOn(false);
        c.setStagingOn(false);
    }

    @Test
    public void appStartConfiguresTheSdkAndStagingSwitchesTheUpdateServer() {
        assertEquals(app.AD_APP_KEY, c.getAppKey());
        assertEquals(app.AD_APP_TOKEN, c.getAppToken());
        assertEquals("2.1.1", c.ak());
        assertEquals(PRODUCTION_URL, c.aj().updateUrl);
        assertEquals("mimo", c.aj().name);

        // After this one call, the test expects both the config's URL and the manager's stored
        // updaterInfo to point at the test server.
        c.setStagingOn(true);

        assertEquals(TEST_URL, c.aj().updateUrl);
        assertEquals(TEST_URL, d.al().updaterInfo.updateUrl);
    }

    @Test
    public void refreshTaskRunsTheManagersRefresh() {
        // updaterInfo is cleared first, so the assertion shows it was e's run that rebuilt it.
        // Staging is off here, so the rebuilt URL is the production one.
        d.al().updaterInfo = null;
        new e(d.al(), "refresh", "test").run();
        assertEquals(PRODUCTION_URL, d.al().updaterInfo.updateUrl);
    }

    @Test
    public void debugBroadcastTurnsDebugLoggingOn() {
        // While debug is off this line is dropped. Only "after" reaches the log, at DEBUG level
        // under the "mimo-sdk-" prefix.
        com.miui.zeus.a.a_2.d("Probe", "before");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(""));
        ShadowLooper.idleMainLooper();
        com.miui.zeus.a.a_2.d("Probe", "after");

        assertTrue(d.al().debugOn);
        assertEquals(1, ShadowLog.getLogsForTag("mimo-sdk-Probe").size());
        assertEquals("after", ShadowLog.getLogsForTag("mimo-sdk-Probe").get(0).msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("mimo-sdk-Probe").get(0).type);
    }

    @Test
    public void pluginContextShowsAMessageAsALongToast() {
        Application application = RuntimeEnvironment.getApplication();
        // f.a posts the message to the main looper, so the toast exists only after the looper is
        // idled.
        new f(application).a("message");
        ShadowLooper.idleMainLooper();

        assertEquals("message", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
