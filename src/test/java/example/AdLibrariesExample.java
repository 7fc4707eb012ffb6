/*
 * Drives each library in turn and prints what happens rather than asserting. It initialises the ad
 * wrapper, then loads and shows a video ad, printing its status before load, after load and after
 * show. It adds a banner's view to the screen and shows it. Finally it steps a SliderContainer
 * through one refresh period before recycling it and destroying the banner.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsatix.ad.sdk.ui.BannerAd;
import com.melsatix.ad.sdk.ui.KsyunApplication;
import com.melsatix.ad.sdk.ui.KsyunParams;
import com.melsatix.ad.sdk.ui.VideoAd;
import com.melsatix.ad.sdk.ui.VideoEventListener;
import com.melsatix.ad.sdk.ui.inf.BannerAdListener;
import com.miui.zeus.mimo.sdk.api.IMimoNativeAd;
import com.miui.zeus.mimo.sdk.api.IMimoNativeAdListener;
import com.miui.zeus.mimo.sdk.c.SliderContainer;
import com.miui.zeus.utils.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A short use of the ad libraries: the ad wrapper's init, a video ad and a banner, then a Mimo
 * banner slider rotating once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLibrariesExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);

        // The wrapper is initialised before any ad object is built, with the application rather
        // than the activity.
        KsyunApplication.getInstance().init(activity.getApplication(), "example-app", true);
        System.out.println("ad SDK initialised");

        // The listener rides in on the KsyunParams builder, so every video callback prints a line.
        VideoAd video = new VideoAd(activity, new KsyunParams("example-app", "example-slot")
                .setVideoEventListener(new PrintingVideoListener()));
        // Status is read at three points so the output shows how load and showVideo each change
        // it.
        System.out.println("video status before load: " + video.getStatus(activity));
        video.load(activity);
        System.out.println("video status after load: " + video.getStatus(activity));
        video.showVideo(activity);
        System.out.println("video status after show: " + video.getStatus(activity));

        BannerAd banner = new BannerAd(activity, "example-banner", new BannerAdListener() {
            public void onAdReady() { System.out.println("banner ready"); }
            public void onAdShow() { System.out.println("banner shown"); }
            public void onAdClose() { System.out.println("banner closed"); }
            public void onAdFailed(String error) { System.out.println("banner failed: " + error); }
        });
        screen.addView(banner.getBannerView());
        banner.showAd();
        // The cast assumes the banner's view is a TextView and the first child added to the
        // screen.
        System.out.println("banner view in the activity: " + ((TextView) screen.getChildAt(0)).getText());

        // The refresh period is 1000 ms and the rotation cap 1, so a single period is enough to
        // see one new banner.
        SliderContainer slider = new SliderContainer("example-up", "key", new TextView(activity),
                new IMimoNativeAdListener() {
                    public void onAdLoadFailed(IMimoNativeAd ad) { System.out.println("slider load failed"); }
                }, new IMimoNativeAd() {
                    public long getGlobalRefreshInterval() { return 1000; }
                    public int getCirculationMaxTime(String upId) { return 1; }
                });
        screen.addView(slider);
        // One period, as in SliderContainerTest: 1000 ms on the background looper for the refresh,
        // then 500 ms on the main looper for the swap and slide.
        shadowOf(f_2.d().getLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the one rotation, the slider's only child is the newly loaded banner, not the
        // starting TextView.
        System.out.println("slider now shows: " + ((TextView) slider.getChildAt(0)).getText());
        slider.recycle();
        banner.destroy();
    }

    /**
     * Turns every video callback into a printed line so the run's output shows their order.
     */
    private static class PrintingVideoListener implements VideoEventListener {
        public void onAdExist(boolean exists, long duration) { System.out.println("video ad exists: " + exists); }
        public void onVideoCached(boolean cached) { System.out.println("video cached: " + cached); }
        public void onVideoStart() { System.out.println("video started"); }
        public void onVideoCompletion(boolean playOver) { System.out.println("video completed"); }
        public void onDownloadStart() { System.out.println("download started"); }
        public void onNetRequestError(String code) { System.out.println("request error: " + code); }
        public void onVideoError(String code) { System.out.println("video error: " + code); }
        public void onVideoClose(int duration) { System.out.println("video closed after " + duration + " ms"); }
        public void onLandingPageClose(boolean show) { System.out.println("landing page closed"); }
    }
}
