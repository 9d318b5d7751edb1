/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): only what the app
 * calls, because the real SDK needs Google Play services and the ad network, which are not
 * available here.
 */
package com.google.android.gms.ads;

/**
 * Told when the stand-in AdView has "loaded" its ad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
