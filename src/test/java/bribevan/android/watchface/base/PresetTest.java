/*
 * Covers saving, applying and resetting presets, and that the phone's preferences and the watch's
 * config agree afterwards. The preset controls are premium, so each test first runs unlockPremium,
 * which hands a Const.SKU_PREMIUM purchase to onPurchasesUpdated. savePreset and the reset steps
 * act through the dialog latestDialog returns, then idle so posted work runs before the checks.
 * assertApplied compares the place label, the marked theme icon and every KEY_CONFIG_ or CONFIG_
 * preference with the watch's config in both directions.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONException;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * Presets (issue 7): save, apply, reset; the preset block is premium, so each test buys it.
 */
public class PresetTest extends AppTestBase {

    /**
     * Preference key behind the touch feedback switch, read directly through Prefs.
     */
    private static final String TOUCH_FEEDBACK = "KEY_CONFIG_ENABLE_TOUCH_FEEDBACK";

    @Test
    public void savedPresetBringsBackAChangedSetting() throws Exception {
        ConfigActivity activity = startConfig();
        // Before the purchase the save button is disabled.
        assertFalse(activity.findViewById(R.id.savePresetButton).isEnabled());
        unlockPremium(activity);
        assertTrue(activity.findViewById(R.id.savePresetButton).isEnabled());

        savePreset(activity, "Mine");
        LinearLayout presets = activity.findViewById(R.id.presetListLayout);
        assertEquals(1, presets.getChildCount());
        assertEquals("Mine", ((Button) presets.getChildAt(0)).getText().toString());

        Switch touchFeedback = activity.findViewById(R.id.showTouchFeedbackSwitch);
        click(touchFeedback);
        // The fallback is true, so this only passes if false is really stored.
        assertFalse(Prefs.getBoolean(TOUCH_FEEDBACK, true));

        // Applying the preset, its button in the list, must restore the value on the phone, on the
        // switch and on the watch.
        click(presets.getChildAt(0));
        // Here the fallback is false, so true must really have been written back.
        assertTrue(Prefs.getBoolean(TOUCH_FEEDBACK, false));
        assertTrue(touchFeedback.isChecked());
        assertEquals(Boolean.TRUE, mWatch.getConfig().get(TOUCH_FEEDBACK));
    }

    /**
     * A preset gives exactly its settings back, also those still at their default when it was
     * saved; the watch drops what goes back to default; the place label and the marks follow.
     */
    @Test
    public void applyAndResetLeavePhoneScreenAndWatchAgreeing() throws Exception {
        ConfigActivity activity = startConfig();
        unlockPremium(activity);
        savePreset(activity, "Plain");
        click(activity.findViewById(R.id.theme3Icon));
        Prefs.putString("KEY_CONFIG_LOCATION_NAME", "Oslo, Norway");
        // Evening, saved last, ends up as child 0 and Plain as child 1, as the assertions below
        // show.
        savePreset(activity, "Evening");
        // Theme 7 and the touch switch change after saving, so applying Evening has to undo both.
        click(activity.findViewById(R.id.theme7Icon));
        click(activity.findViewById(R.id.showTouchFeedbackSwitch));

        LinearLayout presets = activity.findViewById(R.id.presetListLayout);
        click(presets.getChildAt(0));
        assertApplied(activity, "Oslo, Norway", R.id.theme3Icon);
        // Applying the same preset twice must leave the same state.
        click(presets.getChildAt(0));
        assertApplied(activity, "Oslo, Norway", R.id.theme3Icon);
        // Plain was saved with everything at its default, yet applying it still clears the place
        // to location_none and moves the mark back to theme 1.
        click(presets.getChildAt(1));
        assertApplied(activity, activity.getString(R.string.location_none), R.id.theme1Icon);
        // Back at its default, the accent colour key is removed from the watch's config rather
        // than sent with a default value.
        assertFalse(mWatch.getConfig().containsKey("CONFIG_ACCENT_COLOR"));

        click(presets.getChildAt(0));
        // Reset asks for confirmation, and its positive button performs it.
        click(activity.findViewById(R.id.resetPresetButton));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertApplied(activity, activity.getString(R.string.location_none), R.id.theme1Icon);
        assertFalse(mWatch.getConfig().containsKey("KEY_CONFIG_LOCATION_NAME"));
    }

    /**
     * Exactly markedThemeId among the three icons is selected. Each config-prefixed phone
     * preference must equal the watch's value as text, and each watch key must exist on the phone,
     * so the watch holds nothing extra.
     */
    private void assertApplied(ConfigActivity activity, String place, int markedThemeId) {
        assertEquals(place, ((TextView) activity.findViewById(R.id.locationTv)).getText().toString());
        for (int id : new int[]{R.id.theme1Icon, R.id.theme3Icon, R.id.theme7Icon}) {
            assertEquals(id == markedThemeId, activity.findViewById(id).isSelected());
        }
        Map<String, ?> phone = Prefs.getAll();
        Map<String, Object> watch = mWatch.getConfig();
        for (String key : phone.keySet()) {
            if (key.startsWith("KEY_CONFIG_") || key.startsWith("CONFIG_")) {
                // String.valueOf lets a Boolean and its stored form compare equal, and a missing
                // watch value becomes null, which fails.
                assertEquals(key, String.valueOf(phone.get(key)), String.valueOf(watch.get(key)));
            }
        }
        for (String key : watch.keySet()) {
            assertTrue(key, phone.containsKey(key));
        }
    }

    @Test
    public void emptyNameSavesNothing() throws Exception {
        ConfigActivity activity = startConfig();
        unlockPremium(activity);
        // A name of only spaces is refused: no button, no KEY_PRESETS preference and a
        // preset_name_empty snackbar.
        savePreset(activity, "   ");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.presetListLayout)).getChildCount());
        assertFalse(Prefs.contains("KEY_PRESETS"));
        assertEquals(activity.getString(R.string.preset_name_empty), snackbarText(activity));
    }

    @Test
    public void resetBringsBackTheDefault() throws Exception {
        ConfigActivity activity = startConfig();
        unlockPremium(activity);
        Switch touchFeedback = activity.findViewById(R.id.showTouchFeedbackSwitch);
        // Turning touch feedback off first gives reset a change to undo.
        click(touchFeedback);
        assertFalse(touchFeedback.isChecked());

        click(activity.findViewById(R.id.resetPresetButton));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Const.DEFAULT_ENABLE_TOUCH_FEEDBACK, touchFeedback.isChecked());
        // The fallback is the opposite of the default, so this passes only if the default value is
        // actually stored.
        assertEquals(Const.DEFAULT_ENABLE_TOUCH_FEEDBACK, Prefs.getBoolean(TOUCH_FEEDBACK, !Const.DEFAULT_ENABLE_TOUCH_FEEDBACK));
    }

    private static void unlockPremium(ConfigActivity activity) throws JSONException {
        // Feeds an OK purchase of Const.SKU_PREMIUM to onPurchasesUpdated and runs the posted
        // work, which enables the preset controls.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"" + Const.SKU_PREMIUM + "\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "sig")));
        idle();
    }

    private static void savePreset(ConfigActivity activity, String name) {
        // Opens the save dialog, puts the name into its text field and confirms; idle then runs
        // what the confirmation posted.
        click(activity.findViewById(R.id.savePresetButton));
        AlertDialog dialog = (AlertDialog) latestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
