/*
 * Drives ConfigActivity under Robolectric and checks, for each setting, the widget state shown,
 * the value written to Prefs and, where there is one, the live preview; one case also reads the
 * config the watch received. Values are put into Prefs before startConfig when a test checks
 * restoring, and read back from Prefs after a click or selection when it checks saving. Small
 * helpers map ids to views, colour resources to ints and spinner positions to a selection followed
 * by idle().
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import bribevan.android.watchface.base.activity.ConfigActivity;

/**
 * The config screen (issue 4): settings restored on open, colours, switches, spinners, the night
 * mode picker and the brightness +/- buttons, each through ConfigActivity as the app builds it.
 * The phone is in 12-hour mode.
 */
public class ConfigScreenTest extends AppTestBase {

    @Before
    public void twelveHourClock() {
        // Set before any activity starts, so time labels are formatted with AM/PM from creation
        // on.
        ShadowSettings.set24HourTimeFormat(false);
    }

    @Test
    public void opensWithStoredSettingsRestored() {
        int theme3 = color(R.color.theme_3);
        // All stored values are written before startConfig, so the activity restores them while it
        // is created.
        Prefs.putInt("CONFIG_ACCENT_COLOR", theme3);
        Prefs.putBoolean("KEY_CONFIG_LOST_CONN_ENABLED", true);
        Prefs.putInt("KEY_CONFIG_DATE_FORMAT", 5);
        // 81000000 ms is 22 h 30 min after midnight (22 × 3600000 + 30 × 60000), shown below as
        // 10:30 PM; 300000 ms is 5 minutes, shown as 12:05 AM.
        Prefs.putLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 81000000L);
        Prefs.putLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 300000L);
        ConfigActivity activity = startConfig();

        assertTrue(activity.findViewById(R.id.theme3Icon).isSelected());
        assertFalse(activity.findViewById(R.id.theme1Icon).isSelected());
        assertEquals(theme3, text(activity, R.id.timeTv).getCurrentTextColor());
        assertEquals(theme3, text(activity, R.id.dayTv).getCurrentTextColor());
        assertTrue(((Switch) activity.findViewById(R.id.enableLostConnSwitch)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lostConnSettingsLayout).getVisibility());
        // Date format id 5 sits at spinner position 4; positions are ids minus one, as the later
        // pick at position 1 storing id 2 also shows.
        assertEquals(4, ((Spinner) activity.findViewById(R.id.dateFormatSpinner)).getSelectedItemPosition());
        // The day label uses the restored format and is compared in upper case, matching what
        // today() produces.
        assertEquals(today("dd.MM.yyyy"), text(activity, R.id.dayTv).getText().toString());
        assertEquals("10:30 PM", text(activity, R.id.nightModeFromBtn).getText().toString());
        assertEquals("12:05 AM", text(activity, R.id.nightModeToBtn).getText().toString());
    }

    @Test
    public void storedColourValuesAreConvertedOrFallBackToTheFirst() {
        // The bottom bar is stored here as a colour int, and the screen turns it into the matching
        // selection, bb3 and its placeholder drawable.
        Prefs.putInt("KEY_CONFIG_BOTTOM_BAR_COLOR", color(R.color.placeholder_3));
        // This accent value matches none of the theme colours, so the screen falls back to the
        // first theme.
        Prefs.putInt("CONFIG_ACCENT_COLOR", 0x12345678);
        ConfigActivity activity = startConfig();

        assertTrue(activity.findViewById(R.id.bb3Icon).isSelected());
        assertFalse(activity.findViewById(R.id.bb1Icon).isSelected());
        assertEquals(R.drawable.ic_placeholder_3, drawableRes(activity, R.id.placeholderIv));
        assertTrue(activity.findViewById(R.id.theme1Icon).isSelected());
        assertEquals(color(R.color.theme_1), text(activity, R.id.timeTv).getCurrentTextColor());
    }

    @Test
    public void tappedColourUpdatesPreviewAndIsStored() {
        ConfigActivity activity = startConfig();
        // click() idles after the tap, so selection, preview, Prefs and the watch update are all
        // done before the checks.
        click(activity.findViewById(R.id.theme2Icon));

        assertTrue(activity.findViewById(R.id.theme2Icon).isSelected());
        assertFalse(activity.findViewById(R.id.theme1Icon).isSelected());
        assertEquals(color(R.color.theme_2), text(activity, R.id.timeTv).getCurrentTextColor());
        assertEquals(R.drawable.theme2_selector, drawableRes(activity, R.id.previewImage));
        // The accent is saved twice, as the colour int and as its resource name, and only the name
        // is checked on the watch side.
        assertEquals(color(R.color.theme_2), Prefs.getInt("CONFIG_ACCENT_COLOR", 0));
        assertEquals("theme_2", Prefs.getString("CONFIG_ACCENT_COLOR_NAME", null));
        assertEquals("theme_2", mWatch.getConfig().get("CONFIG_ACCENT_COLOR_NAME"));

        click(activity.findViewById(R.id.bb2Icon));
        assertTrue(activity.findViewById(R.id.bb2Icon).isSelected());
        assertFalse(activity.findViewById(R.id.bb1Icon).isSelected());
        assertEquals(R.drawable.ic_placeholder_2, drawableRes(activity, R.id.placeholderIv));
        // A tapped bottom bar is stored as the index 2, not as a colour int like the value the
        // previous test restored.
        assertEquals(2, Prefs.getInt("KEY_CONFIG_BOTTOM_BAR_COLOR", 0));
    }

    @Test
    public void switchesAndRadioButtonsSaveAndShowTheirRows() {
        ConfigActivity activity = startConfig();
        View fullHour = activity.findViewById(R.id.enableFullHourSwitch);
        // Clicking the switch twice turns it on and back off, so the test leaves it as it started,
        // with its row hidden again.
        click(fullHour);
        assertTrue(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fullHourSettingsLayout).getVisibility());
        click(fullHour);
        assertFalse(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", true));
        assertEquals(View.GONE, activity.findViewById(R.id.fullHourSettingsLayout).getVisibility());

        View grayScale = activity.findViewById(R.id.showGrayScaleColorBgSwitch);
        // The notice is visible at start, so this switch starts on; the first click stores false
        // and hides the notice.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noticeGrayScaleColorTv).getVisibility());
        click(grayScale);
        assertFalse(Prefs.getBoolean("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", true));
        assertEquals(View.GONE, activity.findViewById(R.id.noticeGrayScaleColorTv).getVisibility());
        click(grayScale);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noticeGrayScaleColorTv).getVisibility());

        click(activity.findViewById(R.id.fahrenheitRadioButton));
        assertFalse(Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", true));
        click(activity.findViewById(R.id.celsiusRadioButton));
        assertTrue(Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", false));
    }

    @Test
    public void spinnerPicksAndTheTimeZoneLabelAreSaved() {
        ConfigActivity activity = startConfig();
        select(activity, R.id.dateFormatSpinner, 1);
        assertEquals(2, Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 0));
        assertEquals(today("dd MMMM"), text(activity, R.id.dayTv).getText().toString());

        // ids 6 and 19 share the abbreviation CST: the id is what tells them apart
        select(activity, R.id.timezoneSpinner, 18);
        // Spinner position 18 maps to id 19, the same ids-minus-one rule as the date format.
        assertEquals(19, Prefs.getInt("KEY_CONFIG_TIMEZONE_SELECTED", 0));
        assertEquals("CST", Prefs.getString("KEY_CONFIG_TIMEZONE_LABEL_VALUE", null));
        assertEquals("CST", text(activity, R.id.timezoneTv).getText().toString());

        TextView label = text(activity, R.id.timezoneLabelEdt);
        // No idle() between setText and the checks: saving and the label update happen
        // synchronously in the text listener.
        label.setText("Home");
        assertEquals("Home", Prefs.getString("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE", null));
        assertEquals("Home", text(activity, R.id.timezoneTv).getText().toString());
        // Clearing the label stores an empty string rather than removing the key.
        label.setText("");
        assertEquals("", Prefs.getString("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE", null));

        // interval_array: 30 min, 1 hour, 2 hours, 4 hours, 6 hours, 12 hours
        select(activity, R.id.intervalSpinner, 1);
        // Position 1 is one hour, 3600000 ms, and the interval alert is shown for it.
        assertEquals(3600000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0L));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.weatherIntervalAlert).getVisibility());
        select(activity, R.id.intervalSpinner, 3);
        // Position 3 is four hours, 14400000 ms; the alert becomes INVISIBLE, so it keeps its
        // layout space.
        assertEquals(14400000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0L));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.weatherIntervalAlert).getVisibility());
    }

    @Test
    public void timePickedForNightModeStartIsStoredInMs() {
        ConfigActivity activity = startConfig();
        click(activity.findViewById(R.id.nightModeFromBtn));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 22:30 should be stored as 81000000 ms, the same value the restore test reads back as
        // 10:30 PM.
        dialog.updateTime(22, 30);
        // The dialog button is clicked directly, not through click(), so idle() follows by hand.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(81000000L, Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 0L));
        assertEquals("10:30 PM", text(activity, R.id.nightModeFromBtn).getText().toString());
    }

    @Test
    public void brightnessPlusMinusStopAtTheEndsAndSaveTheLevel() {
        // The stored level is the seek bar progress plus one: 10 restores progress 9, plus moves
        // it to 10 and stores 11, and plus then disables, so 10 is the top.
        Prefs.putInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 10);
        ConfigActivity activity = startConfig();
        View plus = activity.findViewById(R.id.brightnessPlusAmbientIv);
        View minus = activity.findViewById(R.id.brightnessMinusAmbientIv);
        assertTrue(plus.isEnabled());

        click(plus);
        assertEquals(10, ((SeekBar) activity.findViewById(R.id.ambientBrightnessSeekBar)).getProgress());
        assertEquals(11, Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 0));
        assertFalse(plus.isEnabled());
        assertTrue(minus.isEnabled());

        ((SeekBar) activity.findViewById(R.id.ambientBrightnessSeekBar)).setProgress(1);
        // From progress 1, minus moves to 0 and stores level 1, and minus then disables at that
        // end.
        click(minus);
        assertEquals(1, Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 0));
        assertFalse(minus.isEnabled());
        assertTrue(plus.isEnabled());
    }

    /**
     * App classes are not instrumented, so they read the real clock: SystemClock.setCurrentTimeMillis
     * does not reach them. The phone's 12/24-hour setting, read on each tick, shows the redraw.
     */
    @Test
    public void previewTimeFollowsTheClockOnlyWhileResumed() {
        // Built directly rather than through startConfig so the controller stays at hand for
        // pause().
        ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        idle();
        View amPm = controller.get().findViewById(R.id.amPmTv);
        assertEquals(View.VISIBLE, amPm.getVisibility());

        // Switching to 24-hour and sending a tick forces a redraw, which hides the AM/PM label and
        // formats the time as HH:mm.
        ShadowSettings.set24HourTimeFormat(true);
        controller.get().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(View.GONE, amPm.getVisibility());
        assertTrue(text(controller.get(), R.id.timeTv).getText().toString().matches("\\d\\d:\\d\\d"));

        // After pause(), a tick in 12-hour mode leaves the AM/PM label hidden, showing the screen
        // stops redrawing on ticks once paused.
        controller.pause();
        ShadowSettings.set24HourTimeFormat(false);
        controller.get().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(View.GONE, amPm.getVisibility());
    }

    private static TextView text(ConfigActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static int color(int res) {
        return ContextCompat.getColor(App.getInstance(), res);
    }

    private static int drawableRes(ConfigActivity activity, int imageViewId) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from,
        // which lets the test compare drawables by id.
        return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    private static String today(String pattern) {
        // Locale.ENGLISH fixes month names and upper-casing matches the day label; like the app,
        // it reads the real clock.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date()).toUpperCase();
    }

    private static void select(ConfigActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // setSelection only queues the selection callback; idle() runs it so the save happens
        // before the test checks.
        idle();
    }
}
