/*
 * Each listed extension is built by reflection, initialised and given a context with type "". The
 * context gets the test activity, then the named function is called with no arguments and its
 * string result is printed. Five seconds of main-looper time then let delayed work run, such as
 * the app's 5-second reward video load, before the log lines under the app's tags and "ane_debug"
 * are printed.
 */
package example;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.mi.game.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Plays the AIR runtime's part: the app starts from the manifest, then each native extension is
 * created from its class name and its function called on the main thread with the app's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {
    /**
     * Each pair holds an extension class name and the name of the function to call on its context.
     * Each class needs a no-argument constructor that reflection can reach.
     */
    private static final String[][] EXTENSIONS = {
            {"com.game.exit.MainExtension", "GameExit"},
            {"com.fenleren.umeng.umanalytics.MainExtension", "UMAnalyticsActivate"},
    };

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String[] extension : EXTENSIONS) {
            FREExtension ext = (FREExtension) Class.forName(extension[0]).getDeclaredConstructor().newInstance();
            ext.initialize();
            FREContext context = ext.createContext("");
            // The activity must be set before the call, because the context only returns what
            // setActivity stored.
            context.setActivity(activity);
            // A function name missing from the context's map gives null here and the call throws.
            FREObject result = context.getFunctions().get(extension[1]).call(context, new FREObject[0]);
            System.out.println(extension[1] + " returned: " + (result == null ? null : result.getAsString()));
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(app.TAG) || item.tag.equals(app.TAGVIDEO) || item.tag.equals("ane_debug")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
