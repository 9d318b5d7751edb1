/*
 * Checks the config screen's outgoing links: the brightness app button, the translation mail, the
 * changelog dialog and the remote-open button. Each test taps through click() and then reads what
 * the tap caused, either the next intent started from the activity, the latest dialog, or the last
 * entry in the watch's log. The brightness case installs the package in Robolectric's package
 * manager between two checks and cycles pause and resume so the screen re-reads whether it is
 * installed.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * Jobs 11 and 14: the brightness control app, the translation request, the changelog and the
 * remote-open button.
 */
public class LinksTest extends AppTestBase {

    @Test
    public void brightnessButtonDownloadsOrOpensTheApp() {
        // Built directly to keep the controller for the pause and resume below.
        ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        idle();
        ConfigActivity activity = controller.get();
        Button button = activity.findViewById(R.id.brightnessAppDownloadBtn);
        assertEquals(activity.getString(R.string.status_download), button.getText().toString());
        click(button);
        // With the package not installed, the button opens the store page for it as a market URI.
        assertEquals(Uri.parse("market://details?id=" + Const.BRIGHTNESS_CONTROL_PACKAGE), shadowOf(activity).getNextStartedActivity().getData());

        // Installed: the status says Open on the next resume, and the button launches it.
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Robolectric needs both an installed package and a launcher activity with a MAIN/LAUNCHER
        // filter before a launch intent for the package can resolve to that activity.
        PackageInfo info = new PackageInfo();
        info.packageName = Const.BRIGHTNESS_CONTROL_PACKAGE;
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(Const.BRIGHTNESS_CONTROL_PACKAGE, Const.BRIGHTNESS_CONTROL_PACKAGE + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        // The button's status is worked out on resume, so the label only changes after this pause
        // and resume.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.status_open), button.getText().toString());
        click(button);
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void translationChangelogAndRemoteOpen() {
        ConfigActivity activity = startConfig();
        click(activity.findViewById(R.id.translationMoreInfoBtn));
        // The translation request is a mailto intent addressed to Const.DEVELOPER_EMAIL.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + Const.DEVELOPER_EMAIL), mail.getData());

        click(activity.findViewById(R.id.openChangeLogBtn));
        // The changelog opens as a dialog whose message view holds the whats_new_text string.
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.whats_new_text), message.getText().toString());

        click(activity.findViewById(R.id.remote_open_button));
        // The remote-open tap counts as sent when the watch's last log entry ends with
        // PATH_OPEN_ON_PLAY.
        assertTrue(mWatch.getLog().get(mWatch.getLog().size() - 1).endsWith(Const.PATH_OPEN_ON_PLAY));
        TextView information = activity.findViewById(R.id.information_text_view);
        assertEquals(activity.getString(R.string.remote_open_done), information.getText().toString());
    }
}
