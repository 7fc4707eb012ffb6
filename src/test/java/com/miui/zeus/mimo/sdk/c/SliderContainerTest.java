/*
 * Robolectric tests of SliderContainer's banner rotation. Each period has two steps: a refresh on
 * the background looper of f_2.d(), then the view swap and slide on the main looper. The tests
 * step both loopers one period at a time. They put RecordingPluginAd objects straight into
 * currentAd and nextAd to see which plugin ads get destroyed as banners slide in, are cancelled or
 * are recycled.
 */
package com.miui.zeus.mimo.sdk.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.api.IMimoNativeAd;
import com.miui.zeus.mimo.sdk.api.IMimoNativeAdListener;
import com.miui.zeus.utils.f_2;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.api.IPluginMimoNativeAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SliderContainerTest {
    /**
     * Refresh period returned by the fake ad. refresh() advances the background looper by exactly
     * this, so each call falls due for one refresh.
     */
    private static final long INTERVAL = 1000;

    private Activity activity;
    private FrameLayout parent;
    private View first;

    @Before
    public void setUp() {
        // Pausing the background looper before any container exists keeps its tasks queued until
        // refresh() idles it, so no rotation happens on its own.
        shadowOf(f_2.d().getLooper()).pause();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        first = new TextView(activity);
    }

    /**
     * The container starts with `first` as its only view. The fake ad's rotation cap is
     * `rotations`. Idling the main looper after adding the view lets work posted on attach run
     * before the test starts stepping.
     */
    private SliderContainer attach(final int rotations) {
        SliderContainer container = new SliderContainer("up-1", "key", first, new IMimoNativeAdListener() {
            @Override
            public void onAdLoadFailed(IMimoNativeAd ad) {
            }
        }, new IMimoNativeAd() {
            @Override
            public long getGlobalRefreshInterval() {
                return INTERVAL;
            }

            @Override
            public int getCirculationMaxTime(String upId) {
                return rotations;
            }
        });
        parent.addView(container);
        ShadowLooper.idleMainLooper();
        return container;
    }

    /** One refresh period: the background refresh, then the UI update and its animation. */
    private static void refresh() {
        shadowOf(f_2.d().getLooper()).idleFor(Duration.ofMillis(INTERVAL));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void slidesANewBannerInEachIntervalUntilTheRotationsAreUsed() {
        // Trace with a cap of 2. The 1st refresh replaces `first` with the second banner and the
        // 2nd replaces that with the third. The 3rd and 4th leave the third in place, so the cap
        // counts new banners, not refreshes.
        SliderContainer container = attach(2);
        RecordingPluginAd older = new RecordingPluginAd();
        // A recorder put in as the shown ad shows whether the slide destroys the ad it replaces.
        container.currentAd = older;

        refresh();
        assertEquals(1, container.getChildCount());
        View second = container.getChildAt(0);
        assertEquals("up-1", ((TextView) second).getText().toString());
        assertSame(second, container.currentView);
        // A translation of 0 means the slide animation ran to its end within the 500 ms step.
        assertEquals(0f, second.getTranslationX(), 0f);
        assertTrue(older.destroyed);
        assertNotNull(container.currentAd);
        // The incoming ad has moved into currentAd, so nothing waits in nextAd between slides.
        assertNull(container.nextAd);

        refresh();
        assertEquals(1, container.getChildCount());
        View third = container.getChildAt(0);
        assertTrue(third != second);

        refresh();
        refresh();
        assertSame(third, container.getChildAt(0));
        assertNull(container.nextAd);
    }

    @Test
    public void aCancelledSlideSwapsTheAdsOnce() {
        SliderContainer container = attach(3);
        RecordingPluginAd shown = new RecordingPluginAd();
        RecordingPluginAd next = new RecordingPluginAd();
        container.currentAd = shown;
        container.nextAd = next;
        View second = new TextView(activity);
        container.addView(second);

        // A hand-built slide is cancelled right after it starts. AnimatorSet.cancel() reports both
        // a cancel and an end to the SlideListener. If both swapped the ads, `next` would become
        // current and then be destroyed. `next` surviving shows the swap runs once.
        AnimatorSet slide = new AnimatorSet();
        slide.play(ObjectAnimator.ofFloat(second, "translationX", 100, 0));
        slide.addListener(new SlideListener(container, second));
        slide.start();
        slide.cancel();

        // The container held `first` and `second`; one child left means the cancelled slide still
        // removed the old view.
        assertEquals(1, container.getChildCount());
        assertSame(second, container.getChildAt(0));
        assertSame(second, container.currentView);
        assertTrue(shown.destroyed);
        assertFalse(next.destroyed);
        assertSame(next, container.currentAd);
        assertNull(container.nextAd);
    }

    @Test
    public void requestsNothingWhileTheScreenIsOffAParentIsHiddenOrDetached() {
        // Each block leaves one condition that stops the refresh: the screen off, then the parent
        // invisible, then the container detached. In each case `first` stays the shown view.
        SliderContainer container = attach(3);
        PowerManager power = (PowerManager) container.getContext().getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsScreenOn(false);
        refresh();
        assertSame(first, container.getChildAt(0));
        assertNull(container.nextAd);

        shadowOf(power).setIsScreenOn(true);
        // The screen is back on, so only the hidden parent blocks this refresh.
        parent.setVisibility(View.INVISIBLE);
        refresh();
        assertSame(first, container.getChildAt(0));

        parent.setVisibility(View.VISIBLE);
        // Visibility is restored, so only the detachment blocks this refresh.
        parent.removeView(container);
        refresh();
        assertSame(first, container.getChildAt(0));
        assertNull(container.nextAd);
    }

    @Test
    public void recycleDestroysBothPluginAdsAndRemovesTheViews() {
        SliderContainer container = attach(3);
        RecordingPluginAd shown = new RecordingPluginAd();
        RecordingPluginAd next = new RecordingPluginAd();
        container.currentAd = shown;
        container.nextAd = next;

        container.recycle();

        assertTrue(shown.destroyed);
        assertTrue(next.destroyed);
        assertEquals(0, container.getChildCount());
        // A refresh after recycle adds no view, so recycle also ends further rotations.
        refresh();
        assertEquals(0, container.getChildCount());
    }

    /**
     * Only destroy leaves a trace, read through `destroyed`; init and load do nothing.
     */
    private static class RecordingPluginAd implements IPluginMimoNativeAd {
        boolean destroyed;

        @Override
        public void init(String upId, String key, IPluginMimoNativeAdListener listener) {
        }

        @Override
        public void load(String request) {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
