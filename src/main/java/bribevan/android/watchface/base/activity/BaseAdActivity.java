/*
 * Adds a banner ad to BaseFitActivity screens and keeps the content clear of it. The enabled flag
 * is read from the KEY_ADS_ARE_ENABLED preference, defaulting to true, and is forced off for paid
 * apps. Subclasses call initAds with their content container once their views exist, supplying the
 * banner through getAdView. handleAdView shows or hides the banner and adjusts the container's
 * bottom margin to match. The snackbar overrides hide the banner while a message is shown and
 * bring it back after a delay, and the banner is paused, resumed and destroyed along with the
 * activity.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pixplicity.easyprefs.library.Prefs;

public abstract class BaseAdActivity extends BaseFitActivity  {

    /**
     * Ad
     */
    private AdView mAdView;
    private boolean mAdsAreEnabled;
    /**
     * Becomes true only in onAdLoaded; margins for the banner and showAdView both wait for it.
     */
    private boolean mAdLoaded;
    private View mContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdsAreEnabled = Prefs.getBoolean("KEY_ADS_ARE_ENABLED",true);

        if(isPaidApp()){
            mAdsAreEnabled = false;
        }
    }

    //**************** ADS

    protected void setAdsState(boolean adsAreEnabled) {
        mAdsAreEnabled = adsAreEnabled;
        // The requested value is stored even for a paid app; only the in-memory flag is forced
        // off.
        Prefs.putBoolean("KEY_ADS_ARE_ENABLED", adsAreEnabled);

        if(isPaidApp()){
            mAdsAreEnabled = false;
        }

        handleAdView();

    }

    /**
     * Enabled and loaded gives a margin of banner height + 8 dp (a 600 dp screen gives 50 + 8 =
     * 58). Disabled gives 16. Enabled but not yet loaded leaves the margin unchanged until
     * onAdLoaded.
     */
    private void handleAdView() {
        Log.d(BaseActivity.TAG, "handleAdView: mAdsAreEnabled:" + mAdsAreEnabled);
       if (mAdView != null) {
            if (mAdsAreEnabled) {
                mAdView.setVisibility(View.VISIBLE);
                if (mAdLoaded && mContainer != null) {
                    setMarginBottom(getAdViewHeightInDP() + 8, mContainer);
                }
            } else {
                mAdView.setVisibility(View.GONE);
                if (mContainer != null) {
                    setMarginBottom(16, mContainer);
                }
            }
        }
    }

    protected void initAds(View container){
        // Reset so no banner margin is applied until this new request loads.
        mAdLoaded = false;
        mContainer = container;
        MobileAds.initialize(this);
        mAdView = getAdView();
        AdRequest adRequest = new AdRequest.Builder().build();

        Log.d(BaseActivity.TAG, "initAds: mAdsAreEnabled:" + mAdsAreEnabled);

        if (mAdView != null) {
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Rechecked because ads may have been switched off between the request and the
                    // load.
                    if (mAdsAreEnabled) {
                        setMarginBottom(getAdViewHeightInDP() + 8, mContainer);
                    }
                    mAdLoaded = true;
                }
            });

            // When ads are disabled no request is sent, so mAdLoaded stays false and showAdView
            // does nothing.
            if (mAdsAreEnabled) {
                try {
                    mAdView.loadAd(adRequest);
                } catch (Exception e) {
                    Log.e(BaseActivity.TAG, "Chyba pri nahravani reklamy e:" + e.getMessage());
                }
            }

            handleAdView();
        }
    }

    protected abstract AdView getAdView();

    protected void showAdView(boolean show) {
        // INVISIBLE rather than GONE keeps the banner's space, so the content margin stays valid
        // while a snackbar covers the area.
        if (mAdView!=null && mAdLoaded && mAdsAreEnabled) {
            mAdView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void showSnackBarMessage(String message) {
        showAdView(false);
        super.showSnackBarMessage(message);
        // 2750 ms plus the extra 1000 ms added below brings the banner back 3750 ms after the
        // message.
        showAddAfterSnackBarIsDismissed(2750L);
    }

    @Override
    protected void showSnackBarError(String errorMessage, String buttonTitle, Runnable errorRunnable) {
        showAdView(false);
        super.showSnackBarError(errorMessage, buttonTitle, errorRunnable);
        showAddAfterSnackBarIsDismissed(2750L);
    }

    protected void showAddAfterSnackBarIsDismissed(long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdView(true);
            }
        },delay+1000L);

    }

    @Override
    protected void showSnackBarDialog(String message) {
        showAdView(false);
        super.showSnackBarDialog(message);
    }

    @Override
    protected void showSnackBarDialog(String message, String buttonTitle, Runnable runnable) {
        showAdView(false);
        super.showSnackBarDialog(message, buttonTitle, runnable);
    }

    @Override
    protected void hideSnackBarDialog() {
        // Only hiding the dialog schedules the banner's return, after 0 + 1000 = 1000 ms; the
        // dialog variants just hide it.
        showAddAfterSnackBarIsDismissed(0L);
        super.hideSnackBarDialog();
    }

    @Override
    protected void onPause() {
       // The banner is paused and destroyed before super runs, but resumed only after
       // super.onResume.
       if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    // Ad banner height in dp, chosen by screen height
    private int getAdViewHeightInDP(){
        // Boundaries: 399 dp gives 32, 400 and 720 give 50, and 721 gives 90.
        int h = getScreenHeightInDP();

        if (h < 400){
            return 32;
        }else if (h>=400 && h <= 720){
            return 50;
        }else{
            return 90;
        }
    }

}
