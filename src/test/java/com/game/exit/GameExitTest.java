/*
 * Robolectric tests for the GameExit extension function. With an activity, it shows an alert
 * dialog whose confirm button ends the process. With a null activity, it shows no dialog. In both
 * cases it returns the same fixed string.
 */
package com.game.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Process;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameExitTest {
    /**
     * The fixed value GameExit is expected to return in both tests.
     */
    private static final String RESULT = "Ane\u5a34\u5b2d\u762f";

    private static FREObject callGameExit(Activity activity) {
        FREExtension extension = new MainExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        return context.getFunctions().get("GameExit").call(context, new FREObject[0]);
    }

    @Test
    public void showsTheExitDialogAndConfirmEndsTheProcess() {
        // A fully set-up activity is needed so the function has something to show the dialog on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(RESULT, callGameExit(activity).getAsString());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("确定要退出吗?", shadow.getMessage().toString());
        assertEquals("提示", shadow.getTitle().toString());
        assertEquals(android.R.drawable.ic_dialog_alert, shadow.getIconId());
        // The confirm label is on the negative button, and that is the button clicked below.
        assertEquals("确认", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Showing the dialog alone must not kill the process; only the click does.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted to the main looper, so the click's dismissal and kill happen before
        // the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void returnsTheStringWhenNoDialogCanBeShown() {
        // With a null activity no dialog appears, yet the same string is returned.
        assertEquals(RESULT, callGameExit(null).getAsString());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
