package com.miui.zeus.mimo.sdk.c;

import android.animation.Animator;
import android.view.View;

import com.miui.zeus.a.e;

final class c implements Animator.AnimatorListener {
    private View a_4;
    private SliderContainer b;
    private boolean switched;

    c(SliderContainer container, View view) {
        b = container;
        a_4 = view;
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
        b.a(b.m);
        b.m = a_4;
        // If destroy throws, the assignments below are skipped and c and d keep their old values.
        try {
            if (b.c != null) {
                b.c.destroy();
            }

            // The old ad in c is destroyed before c is overwritten, so no live reference is lost.
            b.c = b.d;
            b.d = null;
        } catch (Exception ex) {
            e.b("SliderContainer", "switchAd exception:", ex);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (switched) {
            return;
        }
        switched = true;
        b.a(b.m);
        b.m = a_4;
        try {
            if (b.c != null) {
                b.c.destroy();
            }

            b.c = b.d;
            b.d = null;
        } catch (Exception ex) {
            e.b("SliderContainer", "switchAd exception:", ex);
        }
    }
}
