/*
 * Robolectric tests for the ad library's public ad classes: banner, interstitial, splash, native
 * and video. Each test drives an ad through its public calls and checks the order of events
 * through a Recorder listener. It also checks states: readiness, dialogs, children of the view
 * group, and video status. The factory lives in a static field reached by reflection, and setUp
 * clears it so an earlier test's init cannot leak in. A factory whose methods all throw shows that
 * an ad whose creation failed turns into a no-op.
 */
package com.melsatix.ad.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mi.game.app;
import com.melsatix.ad.sdk.ui.inf.AdNativeNetworkListener;
import com.melsatix.ad.sdk.ui.inf.BannerAdListener;
import com.melsatix.ad.sdk.ui.inf.InterstitialAdListener;
import com.melsatix.ad.sdk.ui.inf.SplashAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /**
     * One listener records every event as a string, so a test can check the order of events with a
     * single list compare.
     */
    private final Recorder recorder = new Recorder();
    private Application application;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Resets the static factory so each test starts without one.
        setFactory(null);
        // Logging starts on; the init test checks whether init turns it off.
        Logger.sdkSwitch = true;
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Field factoryField() throws Exception {
        Field field = KsyunApplication.class.getDeclaredField("factory");
        field.setAccessible(true);
        return field;
    }

    /**
     * Package-private and static so that AdComponentsTest can clear the factory as well.
     */
    static void setFactory(AdComponentFactory factory) throws Exception {
        factoryField().set(null, factory);
    }

    private static AdComponentFactory factory() throws Exception {
        return (AdComponentFactory) factoryField().get(null);
    }

    @Test
    public void initBuildsTheFactoryOnceWithTheLogSwitch() throws Exception {
        // An empty app id, and then a null context, must each leave the factory unset.
        KsyunApplication.getInstance().init(application, "", false);
        assertNull(factory());
        KsyunApplication.getInstance().init(null, "app-1", false);
        assertNull(factory());

        // The first valid init builds an AdComponentFactoryImpl and copies its log flag, false
        // here, into Logger.sdkSwitch.
        KsyunApplication.getInstance().init(application, "app-1", false);
        AdComponentFactory first = factory();
        assertTrue(first instanceof AdComponentFactoryImpl);
        assertFalse(Logger.sdkSwitch);

        // A second init with another id and the flag true keeps the first factory and leaves the
        // switch false, so both are set only by the first successful init.
        KsyunApplication.getInstance().init(application, "app-2", true);
        assertSame(first, factory());
        assertFalse(Logger.sdkSwitch);
    }

    @Test
    public void bannerIsReadyShownAndClosed() {
        BannerAd banner = new BannerAd(activity, "banner-1", recorder);
        // The banner's view is expected to be a TextView that shows the ad id.
        assertEquals("banner-1", ((TextView) banner.getBannerView()).getText().toString());
        // Pause and resume add no events; the list holds only ready, show and close.
        banner.pauseAd();
        banner.resumeAd();
        banner.showAd();
        banner.destroy();
        assertEquals(List.of("onAdReady", "onAdShow", "onAdClose"), recorder.events);

        // An empty id makes the constructor report onAdFailed with "no ad id" instead of throwing.
        new BannerAd(activity, "", recorder);
        assertEquals("onAdFailed no ad id", recorder.last());
    }

    @Test
    public void interstitialLoadsShowsInADialogAndHides() {
        InterstitialAd interstitial = new InterstitialAd(activity, "inter-1", recorder);
        // Before loadAd the ad is not ready, and showAd opens no dialog.
        assertFalse(interstitial.isAdReady());
        interstitial.showAd();
        assertNull(ShadowDialog.getLatestDialog());

        interstitial.loadAd();
        assertTrue(interstitial.isAdReady());
        // After loading, show opens a dialog and the ad is not yet closed; hideAd then dismisses
        // the dialog and marks the ad closed.
        interstitial.showAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(interstitial.isAdClosed());

        interstitial.hideAd();
        assertFalse(dialog.isShowing());
        assertTrue(interstitial.isAdClosed());
        interstitial.destroy();
        assertEquals(List.of("onAdReady", "onAdShow", "onAdClose"), recorder.events);

        // A null listener must not stop loading from making the ad ready.
        InterstitialAd silent = new InterstitialAd(activity, "inter-2", null);
        silent.loadAd();
        assertTrue(silent.isAdReady());
    }

    @Test
    public void adsWhoseCreationFailedDoNothing() throws Exception {
        // Every factory method throws, as a factory would for a bad app id.
        setFactory((AdComponentFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AdComponentFactory.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("bad app id");
                }));
        InterstitialAd interstitial = new InterstitialAd(activity, "inter-1", recorder);
        // The ad absorbs the failed creation: load does nothing, both states read false, and the
        // banner has no view.
        interstitial.loadAd();
        assertFalse(interstitial.isAdReady());
        assertFalse(interstitial.isAdClosed());
        assertNull(new BannerAd(activity, "banner-1", recorder).getBannerView());
    }

    @Test
    public void splashPresentsInItsGroupAndDismissesAfterTheCountdown() {
        FrameLayout group = new FrameLayout(activity);
        // The countdown of 3 is in seconds; the view is added at once with onAdPresent and removed
        // at 3000 ms.
        new SplashAd(activity, group, "splash-1", 3, recorder);
        assertEquals(1, group.getChildCount());
        assertEquals(List.of("onAdPresent"), recorder.events);

        // At 2999 ms the view is still in the group; one more millisecond removes it and reports
        // onAdDismissed.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertEquals(1, group.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(0, group.getChildCount());
        assertEquals(List.of("onAdPresent", "onAdDismissed"), recorder.events);

        recorder.events.clear();
        // Destroying right after creation still ends, three seconds later, with an empty group and
        // the same two events.
        new SplashAd(activity, group, "splash-2", 3, recorder).destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, group.getChildCount());
        assertEquals(List.of("onAdPresent", "onAdDismissed"), recorder.events);
    }

    @Test
    public void nativeRequestLoadsOneAdForItsId() {
        new Native(activity, "native-1", recorder).loadNativeAd();
        // One ad comes back, a Map whose adId is the requested id; onNativeLoad keeps the list
        // rather than recording an event.
        assertEquals(1, recorder.ads.size());
        assertEquals("native-1", ((Map) recorder.ads.get(0)).get("adId"));

        // An empty id reports onNativeFail with "no ad id".
        new Native(activity, "", recorder).loadNativeAd();
        assertEquals("onNativeFail no ad id", recorder.last());

        // A null listener must not throw on load.
        new Native(activity, "native-2", null).loadNativeAd();
    }

    @Test
    public void videoLoadsShowsAndReportsEachEvent() {
        // Init runs with logging on before the video ad is built; the ad takes its app and slot
        // ids from KsyunParams.
        KsyunApplication.getInstance().init(application, "app-1", true);
        VideoAd video = new VideoAd(application, new KsyunParams(recorder, "app-1", "slot-1"));
        // Status is NO_AD until load. After load it reports a cached ad, though a null activity
        // still gives NO_AD.
        assertEquals(VideoStatus.NO_AD, video.getStatus(activity));

        video.load(activity);
        assertEquals(VideoStatus.HAVE_AD_AND_LOCAL_CACHE, video.getStatus(activity));
        assertEquals(VideoStatus.NO_AD, video.getStatus(null));
        video.onPause();
        video.onResume();
        // Showing plays the loaded ad through. The recorded events are exist, cached, start,
        // completion not played over, and close at 15000. Afterwards the status is back to NO_AD.
        video.showVideo(activity);
        assertEquals(VideoStatus.NO_AD, video.getStatus(activity));
        assertEquals(List.of("onAdExist true", "onVideoCached true", "onVideoStart",
                "onVideoCompletion false", "onVideoClose 15000"), recorder.events);

        // A second show with nothing loaded reports onVideoError with "no ad loaded".
        video.showVideo(activity);
        assertEquals("onVideoError no ad loaded", recorder.last());
        video.load(activity);
        // onDestory after a load drops the ad, so the status returns to NO_AD.
        video.onDestory();
        assertEquals(VideoStatus.NO_AD, video.getStatus(activity));
    }

    @Test
    public void videoWithoutSlotIdOrListenerHasNoAd() {
        ((app) application).loadvideoad();
        // The app's own video ad, built by loadvideoad, is expected to have no ad even after load.
        app.videoAd.load(activity);
        assertEquals(VideoStatus.NO_AD, app.videoAd.getStatus(activity));

        // The two-argument KsyunParams carries no listener; load, show and destroy must still run
        // without throwing and leave the status at NO_AD.
        VideoAd noListener = new VideoAd(application, new KsyunParams("app-1", "slot-1"));
        noListener.load(activity);
        noListener.showVideo(activity);
        noListener.onDestory();
        assertEquals(VideoStatus.NO_AD, noListener.getStatus(activity));
    }

    @Test
    public void everyAdNeedsAnActivity() {
        // Each ad constructor rejects a null activity, or a null context for VideoAd, with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new BannerAd(null, "id", recorder));
        assertThrows(IllegalArgumentException.class, () -> new InterstitialAd(null, "id", recorder));
        assertThrows(IllegalArgumentException.class, () -> new SplashAd(null, new FrameLayout(activity), "id", 3, recorder));
        assertThrows(IllegalArgumentException.class, () -> new Native(null, "id", recorder));
        assertThrows(IllegalArgumentException.class, () -> new VideoAd(null, new KsyunParams(recorder, "app", "slot")));
    }

    /**
     * Implements every listener interface so one instance serves all ad types. Each event becomes
     * one string, with its argument appended where it has one.
     */
    static class Recorder implements BannerAdListener, InterstitialAdListener, SplashAdListener,
            AdNativeNetworkListener, VideoEventListener {
        final List<String> events = new ArrayList<>();
        /**
         * Replaced by onNativeLoad rather than appended to, so it holds the last list that was
         * loaded.
         */
        List ads = new ArrayList();

        String last() {
            return events.get(events.size() - 1);
        }

        public void onAdReady() { events.add("onAdReady"); }
        public void onAdShow() { events.add("onAdShow"); }
        public void onAdClose() { events.add("onAdClose"); }
        public void onAdFailed(String error) { events.add("onAdFailed " + error); }
        public void onAdPresent() { events.add("onAdPresent"); }
        public void onAdDismissed() { events.add("onAdDismissed"); }
        public void onNativeLoad(List ads) { this.ads = ads; }
        public void onNativeFail(String error) { events.add("onNativeFail " + error); }
        /**
         * Only whether an ad exists is recorded; the duration is dropped.
         */
        public void onAdExist(boolean ext, long duration) { events.add("onAdExist " + ext); }
        public void onVideoCached(boolean cached) { events.add("onVideoCached " + cached); }
        public void onVideoStart() { events.add("onVideoStart"); }
        public void onVideoCompletion(boolean playOver) { events.add("onVideoCompletion " + playOver); }
        public void onDownloadStart() { events.add("onDownloadStart"); }
        public void onNetRequestError(String code) { events.add("onNetRequestError " + code); }
        public void onVideoError(String code) { events.add("onVideoError " + code); }
        public void onVideoClose(int duration) { events.add("onVideoClose " + duration); }
        public void onLandingPageClose(boolean show) { events.add("onLandingPageClose " + show); }
    }
}
