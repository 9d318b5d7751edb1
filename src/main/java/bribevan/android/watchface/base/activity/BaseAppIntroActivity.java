package bribevan.android.watchface.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

/**
 * Base for the intro: the subclass adds its slides in showAppIntro, and both Done and Skip run
 * runMainActivity.
 */
public abstract class BaseAppIntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAppIntro();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        runMainActivity();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        runMainActivity();
    }

    protected abstract void runMainActivity();

    protected abstract void showAppIntro();
}
