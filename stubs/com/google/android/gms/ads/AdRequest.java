/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): only what the app
 * calls, because the real SDK needs Google Play services and the ad network, which are not
 * available here.
 */
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries no targeting.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
