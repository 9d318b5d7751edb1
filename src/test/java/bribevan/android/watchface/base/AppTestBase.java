/*
 * Robolectric base for the app's screen tests: before each test it starts LocalServer, writes the
 * analytics collect URL and the location search URL into Prefs so both point at that server, and
 * takes a new StandInWatch; after each test it stops the server. Subclasses open screens and act
 * on views through static helpers that run the main looper until idle after each step, so posted
 * work and view updates are done before a test asserts.
 */
package bribevan.android.watchface.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;
import standin.LocalServer;
import standin.StandInWatch;

/**
 * Each test gets the local stand-in server (analytics and place search point at it) and a new
 * stand-in watch, connected.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected LocalServer mServer;
    protected StandInWatch mWatch;

    @Before
    public void startStandIns() throws Exception {
        // Both URLs below are built from baseUrl(), so they follow whatever address the server
        // reports for port argument 0.
        mServer = LocalServer.start(0);
        // These Prefs writes come before any activity is built, so a screen reads the server's
        // endpoints when it starts.
        Prefs.putString("KEY_ANALYTICS_COLLECT_URL", mServer.baseUrl() + "/collect");
        Prefs.putString(Const.KEY_LOCATION_SEARCH_URL, mServer.baseUrl() + "/searchJSON");
        // Tests read this watch's config and log to see what the phone sent.
        mWatch = StandInWatch.reset();
    }

    @After
    public void stopStandIns() {
        mServer.stop();
    }

    protected ConfigActivity startConfig() {
        // setup() runs the lifecycle through create, start and resume; idle() then drains anything
        // those callbacks posted to the main looper.
        ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so posted UI work happens before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks through butterknife's debounce, which re-enables clicks in a posted runnable.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Idles the main looper until the condition holds or 5 s pass (for work off the main thread).
     */
    protected static boolean await(Callable<Boolean> condition) throws Exception {
        // Polls about every 20 ms for up to 5000 ms, roughly 250 rounds; it returns false on
        // timeout instead of throwing, so callers must assert the result.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    protected static String snackbarText(ConfigActivity activity) {
        // The id is the Material library's snackbar text view; null means no snackbar is on
        // screen.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text != null ? text.getText().toString() : null;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static EditText editTextIn(View view) {
        // Depth-first search that returns the first EditText met, the view itself first, then each
        // child in order; null when the tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
