// Stand-in for Google Mobile Ads 19.x (play-services-ads, not served here): never fills, see README.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() { }
    public void onAdFailedToLoad(LoadAdError error) { }
    public void onAdLeftApplication() { }
    public void onAdLoaded() { }
    public void onAdOpened() { }
    public void onAdClicked() { }
}
