/*
 * Supplies the intro screens and the hand-off that follows them: showAppIntro registers eight
 * slides, each built only from a layout resource, and runMainActivity opens ConfigActivity and
 * closes the intro.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.fragment.AppIntroFragment;

public class AppIntroActivity extends BaseAppIntroActivity {


    @Override
    protected void runMainActivity() {
        final Intent intent =  new Intent(getApplicationContext(),ConfigActivity.class);
        // CLEAR_TOP removes any activities above an existing ConfigActivity in the task, and
        // finish() drops the intro so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void showAppIntro() {
        // Slides are shown in the order they are added here.
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_first_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_bg_colo_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_aw2_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_qa_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_languages_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_five_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_flash_light_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_night_mode_intro));

    }

}
