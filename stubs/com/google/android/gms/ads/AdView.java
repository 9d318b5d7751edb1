/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): a plain view showing
 * the word "Ad" on a grey background, because the real SDK needs Google Play services and the ad
 * network, which are not available here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner placeholder. loadAd "loads" at once: the listener's onAdLoaded is posted to the main
 * thread.
 */
public class AdView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;

    private final Runnable mLoadedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        }
    };

    public AdView(Context context) {
        super(context);
        init();
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * As high as a smart banner: 32 dp on a screen under 400 dp high, 50 dp up to 720 dp, 90 dp
     * above.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenDp = (int) (metrics.heightPixels / metrics.density);
        int bannerDp = screenDp < 400 ? 32 : screenDp <= 720 ? 50 : 90;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.round(bannerDp * metrics.density), MeasureSpec.EXACTLY));
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mHandler.post(mLoadedRunnable);
    }

    /**
     * Nothing refreshes here, so there is nothing to pause.
     */
    public void pause() {
    }

    public void resume() {
    }

    /**
     * Drops a load that has not been reported yet, and the listener.
     */
    public void destroy() {
        mHandler.removeCallbacks(mLoadedRunnable);
        mAdListener = null;
    }
}
