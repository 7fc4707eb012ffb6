/*
 * Robolectric tests for the ad library's Android components. They check that AdProxyService
 * forwards its lifecycle to the factory's ServiceProxy and falls back to defaults when no proxy
 * can be built. They also check which paths the file provider will serve. Lifecycle order is read
 * from the messages logged under the library's tag.
 */
package com.melsatix.ad.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdComponentsTest {
    private static final String AUTHORITY = "air.com.inline.android.Bread.mi.fileprovider";

    @Before
    public void setUp() throws Exception {
        // Clears any factory that AdLibraryTest left behind, and turns library logging on so the
        // log checks below see the messages.
        AdLibraryTest.setFactory(null);
        Logger.sdkSwitch = true;
    }

    private static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        // Collects every message under the library's tag, in logging order, so whole sequences can
        // be compared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("__AY")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void serviceForwardsItsLifecycleToTheProxy() {
        Intent intent = new Intent();
        // Only create goes through the controller here; start, bind and unbind are called directly
        // so their return values can be checked.
        ServiceController<AdProxyService> controller = Robolectric.buildService(AdProxyService.class, intent).create();
        AdProxyService service = controller.get();

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        assertNotNull(service.onBind(intent));
        assertTrue(service.onUnbind(intent));
        // The expected log holds only the create, rebind and destroy pairs; onStartCommand, onBind
        // and onUnbind add no line.
        controller.rebind().destroy();

        assertEquals(List.of("Service onCreate.", "ServiceProxy onCreate", "ServiceProxy onRebind",
                "Service onDestroy.", "ServiceProxy onDestroy"), adLog());
    }

    @Test
    public void serviceFallsBackToDefaultsWithoutAProxy() {
        Class factoryClass = InternalValues.FACTORY_PROXY;
        // Pointing the factory class at Object makes the proxy fail to build. The service must
        // then fall back: a null binder, START_STICKY, and an error line from onCreate.
        InternalValues.FACTORY_PROXY = Object.class;
        try {
            Intent intent = new Intent();
            AdProxyService service = Robolectric.buildService(AdProxyService.class, intent).create().get();
            assertNull(service.onBind(intent));
            assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1));
            assertTrue(adLog().contains("STService onCreate error."));
        } finally {
            // Restored in finally because the field is static and later tests need the real
            // factory class.
            InternalValues.FACTORY_PROXY = factoryClass;
        }
    }

    @Test
    public void fileProviderServesFilesUnderTheConfiguredFolder() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A file in the app's files directory lies under the provider's configured path.
        File file = new File(application.getFilesDir(), "ad.txt");
        Files.write(file.toPath(), "ad contents".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileProvider.getUriForFile(application, AUTHORITY, file);
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());
        // Reading the content URI back through the resolver must return the bytes written above.
        try (InputStream in = application.getContentResolver().openInputStream(uri)) {
            assertEquals("ad contents", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        File outside = new File(application.getCacheDir(), "other.txt");
        // The cache directory is outside that path, so getUriForFile rejects the file with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(application, AUTHORITY, outside));
    }
}
