/*
 * Opens AppIntroActivity under Robolectric and checks its slides and its two exit buttons. The
 * slide check moves the pager to each position in turn and compares that slide's title, read as
 * the first child of its root view, with the string at the same index in TITLES. The exit check
 * presses Done and Skip, each on a fresh activity, and expects an intent for ConfigActivity and
 * the intro finishing.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import bribevan.android.watchface.base.activity.AppIntroActivity;
import bribevan.android.watchface.base.activity.ConfigActivity;

/**
 * Job 1: the launcher intro shows its slides in order, and Done or Skip opens the config screen.
 */
public class IntroTest extends AppTestBase {

    /**
     * The array order is the expected slide order, and its length is the expected slide count.
     */
    private static final int[] TITLES = {R.string.intro_first_title, R.string.intro_bg_colo_title,
            R.string.intro_aw2_title, R.string.intro_qa_title, R.string.intro_languages_title,
            R.string.intro_five_title, R.string.intro_flash_light_title, R.string.intro_night_mode_title};

    @Test
    public void showsTheEightSlidesInOrder() {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        idle();
        assertEquals(TITLES.length, intro.getSlides().size());
        for (int i = 0; i < TITLES.length; i++) {
            // Each slide is shown before its title is read, so its view exists by then.
            intro.getPager().setCurrentItem(i);
            idle();
            TextView title = (TextView) ((ViewGroup) intro.getSlides().get(i).getView()).getChildAt(0);
            assertEquals("slide " + i, intro.getString(TITLES[i]), title.getText().toString());
        }
    }

    @Test
    public void doneAndSkipOpenConfigAndFinish() {
        for (int button : new int[]{com.github.paolorotolo.appintro.R.id.done, com.github.paolorotolo.appintro.R.id.skip}) {
            // A new activity each round, since the previous button finished the last one.
            AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
            idle();
            intro.findViewById(button).performClick();
            idle();
            Intent started = shadowOf(intro).getNextStartedActivity();
            assertEquals(ConfigActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(intro.isFinishing());
        }
    }
}
