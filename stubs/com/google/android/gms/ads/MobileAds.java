/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): only what the app
 * calls, because the real SDK needs Google Play services and the ad network, which are not
 * available here.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Entry point of the ads SDK. The stand-in AdView needs no set-up, so initialize has nothing to
 * do.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
