package com.miui.zeus.mimo.sdk.c;

import android.animation.Animator;
import android.view.View;

import com.miui.zeus.a.e;

/**
 * Finishes one slide: the slid-in view becomes current, the old ad is destroyed and nextAd moves
 * up to currentAd.
 */
final class SlideListener implements Animator.AnimatorListener {
    private View view;
    private SliderContainer container;
    /**
     * Makes the swap run only once per slide, whichever of cancel and end comes first.
     */
    private boolean switched;

    SlideListener(SliderContainer container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel; the views and ads switch only once.
        if (switched) {
            return;
        }
        switched = true;
        // The view swap happens before the try block, so it holds even if destroy throws.
        container.a(container.currentView);
        container.currentView = view;
        // If destroy throws, the assignments below are skipped and currentAd and nextAd keep
        // their old values.
        try {
            if (container.currentAd != null) {
                container.currentAd.destroy();
            }

            // The old ad in currentAd is destroyed before currentAd is overwritten, so no live
            // reference is lost.
            container.currentAd = container.nextAd;
            container.nextAd = null;
        } catch (Exception ex) {
            e.b("SliderContainer", "switchAd exception:", ex);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // This guard and swap match onAnimationCancel, so any change to the swap must be made in
        // both methods.
        if (switched) {
            return;
        }
        switched = true;
        // container.a gets the old view before currentView is overwritten with the slid-in one.
        container.a(container.currentView);
        container.currentView = view;
        try {
            if (container.currentAd != null) {
                container.currentAd.destroy();
            }

            container.currentAd = container.nextAd;
            container.nextAd = null;
        } catch (Exception ex) {
            e.b("SliderContainer", "switchAd exception:", ex);
        }
    }
}
