/*
 * Common base for the app's activities. On creation it sets up a main-thread handler, the
 * SimpleTracker and Firebase Analytics, increments the shared app start counter, configures the
 * rate-this-app prompt and registers a notification channel. Subclasses supply a page name, which
 * is reported to the tracker on each resume. They also call the tracking helpers, which forward
 * each event to whichever analytics back ends exist. Small helpers wrap delayed posting, service
 * starts, alpha changes and dp conversion.
 */
package bribevan.android.watchface.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.SimpleTracker;
import bribevan.android.watchface.shared.util.Util;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared log tag; BaseAdActivity logs under it as well.
     */
    protected static final String TAG           = "H_WF";

    /**
     * Handler for ui stuff
     */
    protected Handler mHandler;


    /**
     * GA
     */
    private SimpleTracker mSimpleTracker;
    /**
     * FirebaseAnalytics
     */
    protected FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper so posted runnables run on the UI thread; until this runs,
        // postDelayed silently drops work.
        mHandler = new Handler(Looper.getMainLooper());
        App.getInstance();
        Context context = getApplicationContext();
        mSimpleTracker = new SimpleTracker("UA-00000000-0", context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Runs on each onCreate of any subclass, including recreation after a configuration
        // change.
        App.getInstance().incrementAppStartCounter();

        initAppRatings();
        Util.createNotificationChannel(getApplicationContext(), getString(R.string.notification_channel));

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSimpleTracker != null) {
            // The page name is requested again on every resume, so it may change between resumes.
            mSimpleTracker.trackPage(getGAPageName());
        }
    }

    protected abstract String getGAPageName();

    /**
     * Subclasses return true to mark a paid build; BaseAdActivity then forces ads off.
     */
    protected boolean isPaidApp() {
        return false;
    }

    //**************** TRACKING

    public void trackClickedOn(String itemName, String itemValue) {
        // Both click and config events send a fixed value of 0.
        trackEvent("CLICKED_ON", itemName, itemValue, 0L);
    }

    public void trackConfigChanged(final String configKey, String configValue) {
        trackEvent("CONFIG_CHANGED", configKey, configValue, 0L);
    }

    /**
     * Each back end is used only if it exists. Firebase receives action as my_item_name and label
     * as my_value under the category event name, and val goes only to SimpleTracker. For example,
     * trackClickedOn("theme", "dark") logs Firebase event CLICKED_ON with my_item_name=theme and
     * my_value=dark.
     */
    protected void trackEvent(String category, String action, String label, long val) {
        if (mSimpleTracker != null) {
            mSimpleTracker.trackEvent(category, action, label, val);
        }

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("my_item_name",action);
            bundle.putString("my_value",label);
            mFirebaseAnalytics.logEvent(category, bundle);
        }
    }

    //**************** APP RATINGS

    protected int getAppStartedCounter(){
        Log.d(TAG, "getAppStartCounter: " + App.getInstance().getAppStartCounter());
        return App.getInstance().getAppStartCounter();
    }

    //**************** START SERVICE

    protected void startServiceWrapper(Intent intent) {
        // Any exception, such as the IllegalStateException newer Android versions throw for
        // background service starts, is logged and swallowed, so callers cannot tell that the
        // start failed.
        try {
            startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "startServiceWrapper failed - ex:" + e.getMessage());
        }
    }

    //**************** HANDLER

    protected void postDelayed(Runnable runnable, long delayMillis) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }


    //**************** PLATFORM DEPEND

    public void setAlpha(View view, float alpha) {
        // View.setAlpha does not exist before Honeycomb, so a zero-length animation with fillAfter
        // holds the alpha instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        } else {
            view.setAlpha(alpha);
        }
    }

    protected float convertDpToPixel(float dp) {
        // Uses the system display density with 160 dpi as the 1:1 baseline. For example, 8 dp at
        // 320 dpi gives 8 × 2 = 16 px, rounded and returned as a float.
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    protected void initAppRatings(){
        // The prompt waits for at least 1 day since install and 3 launches, and reminds 2 days
        // after Later. It cannot be dismissed by cancelling, and its button callback does nothing.
        AppRate.with(this)
                .setInstallDays(1)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setCancelable(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
    }

}
