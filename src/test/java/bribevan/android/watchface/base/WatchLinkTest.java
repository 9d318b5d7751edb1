/*
 * Exercises the config screen's link with the watch held in mWatch: connection state and
 * reconnect, watch-app pickers, settings sent to the watch, rows that depend on the watch's SDK,
 * and the log email. Tests that need a missing watch call setConnected(false) before startConfig
 * and turn it back on before clicking reconnectButton; mWatch.getConfig and mWatch.getLog then
 * show what reached the watch. text and logHas are small readers for a TextView's text and for a
 * path in the watch log.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import org.junit.Test;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * The watch link (issue 5) through the screen, against the stand-in watch.
 */
public class WatchLinkTest extends AppTestBase {

    @Test
    public void connectedShowsTheWatchAndFillsQuickActionsFromItsApps() {
        ConfigActivity activity = startConfig();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connectedContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notConnectedContainer).getVisibility());
        // The label joins fixed text with the name the watch reports.
        assertEquals("Connected to Stand-in Watch", text(activity, R.id.connectedToTv));

        Spinner qa1 = activity.findViewById(R.id.qaSpinner1);
        // The quick-action list holds the Const.WATCH_ACTIONS entries plus two more; the last,
        // index length + 1, is the watch's timer app.
        assertEquals(Const.WATCH_ACTIONS.length + 2, qa1.getAdapter().getCount());
        qa1.setSelection(Const.WATCH_ACTIONS.length + 1);
        // idle runs the posted selection handling before the stored key is read.
        idle();
        assertEquals("com.example.watch.timer", Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", null));
    }

    @Test
    public void disconnectedShowsReconnectAndRefusesRequestsUntilReconnected() {
        // Disconnected before the screen starts, so the screen first sees no watch.
        mWatch.setConnected(false);
        ConfigActivity activity = startConfig();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notConnectedContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.connectedContainer).getVisibility());
        click(activity.findViewById(R.id.lostConnTestBtn));
        assertEquals(activity.getString(R.string.watch_not_connected), snackbarText(activity));
        // An empty watch log shows the refused request was never sent.
        assertTrue(mWatch.getLog().isEmpty());

        mWatch.setConnected(true);
        // The watch is back before reconnect is pressed; the screen switches containers and label
        // on that click.
        click(activity.findViewById(R.id.reconnectButton));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connectedContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notConnectedContainer).getVisibility());
        assertEquals("Connected to Stand-in Watch", text(activity, R.id.connectedToTv));
    }

    /**
     * Opened while the watch is away: the stored picks of a watch app are not in the lists until
     * the watch answers, and must not be overwritten meanwhile.
     */
    @Test
    public void storedWatchAppPicksSurviveOpeningBeforeTheWatchAnswers() {
        String timer = "com.example.watch.timer";
        // One key for each of the three picker kinds: quick action, indicator and launch bar.
        String[] keys = {"KEY_CONFIG_QA_SHORTCUT_2", "KEY_CONFIG_INDICATOR_SHORTCUT_MID", "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT"};
        for (String key : keys) {
            Prefs.putString(key, timer);
        }
        mWatch.setConnected(false);
        // The screen opens with no watch, so its pickers hold no watch apps and cannot show the
        // stored timer yet.
        ConfigActivity activity = startConfig();
        mWatch.setConnected(true);
        click(activity.findViewById(R.id.reconnectButton));
        for (String key : keys) {
            // After reconnect each key still holds the timer on the phone and has reached the
            // watch, and each spinner selects it by identifier.
            assertEquals(timer, Prefs.getString(key, null));
            assertEquals(timer, mWatch.getConfig().get(key));
        }
        for (int id : new int[]{R.id.qaSpinner2, R.id.midIndicatorSpinner, R.id.leftTopLbSpinner}) {
            assertEquals(timer, ((AssetItem) ((Spinner) activity.findViewById(id)).getSelectedItem()).identifier);
        }
    }

    @Test
    public void settingSavedWhileTheWatchIsAwayReachesItOnConnect() {
        mWatch.setConnected(false);
        ConfigActivity activity = startConfig();
        // The change is made while disconnected; the watch holds it only after reconnect.
        click(activity.findViewById(R.id.showTouchFeedbackSwitch));
        mWatch.setConnected(true);
        click(activity.findViewById(R.id.reconnectButton));
        assertEquals(Boolean.FALSE, mWatch.getConfig().get("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK"));
    }

    @Test
    public void deviceInfoFromAw2WatchShowsUninstallSwitchAndHidesOldRows() {
        ConfigActivity activity = startConfig();
        // The default watch gets the uninstall switch, while the peek card and brightness rows are
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appInfoUninstallSwitch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.peekCardLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.brightnessControlLayout).getVisibility());
    }

    @Test
    public void deviceInfoFromOldWatchOpensBrightnessDialogAndKeepsPeekCard() {
        // SDK 23 makes the screen open a brightness dialog at start and keep the peek card.
        mWatch.setSdk(23);
        ConfigActivity activity = startConfig();
        assertTrue(latestDialog() != null && latestDialog().isShowing());
        assertEquals(activity.getString(R.string.brightness_dialog_message),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.peekCardLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.appInfoUninstallSwitch).getVisibility());
    }

    @Test
    public void savedSettingAndTestRequestReachTheWatch() {
        ConfigActivity activity = startConfig();
        click(activity.findViewById(R.id.showTouchFeedbackSwitch));
        // While connected, a saved setting reaches the watch at once.
        assertEquals(Boolean.FALSE, mWatch.getConfig().get("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK"));

        click(activity.findViewById(R.id.lostConnTestBtn));
        // The test button sends Const.PATH_LOST_CONN_TEST, which shows in the watch log, followed
        // by a done snackbar.
        assertTrue(logHas(Const.PATH_LOST_CONN_TEST));
        assertEquals(activity.getString(R.string.watch_request_done), snackbarText(activity));
    }

    @Test
    public void sendLogMailsTheWatchLogAndShowsTheTag() {
        ConfigActivity activity = startConfig();
        click(activity.findViewById(R.id.sendLogBtn));
        // Sending the log starts a chooser around an ACTION_SEND intent whose text is the watch
        // log lines joined by newlines, including the package request sent at start.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(TextUtils.join("\n", mWatch.getLog()), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Const.PATH_REQUEST_PACKAGES));

        // The tag shown on screen must not be empty and must also appear in the mail subject.
        String tag = text(activity, R.id.logTag);
        assertFalse(tag.isEmpty());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(tag));
    }

    /**
     * True when any watch log line contains the path anywhere in it.
     */
    private boolean logHas(String path) {
        for (String line : mWatch.getLog()) {
            if (line.contains(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a view's text as a String; the id has to belong to a TextView or the cast fails.
     */
    private static String text(ConfigActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
