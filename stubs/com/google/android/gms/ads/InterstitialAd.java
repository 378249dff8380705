// Stand-in for Google Mobile Ads 19.x (play-services-ads, not served here): never fills, see README.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public boolean isLoaded() { return false; }
    public void show() { }

    /**
     * Skips the SDK's check that a unit id is set.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(() -> adListener);
    }
}
