// Stand-in for Google Mobile Ads 19.x (play-services-ads, not served here): never fills, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Skips the SDK's check that size and unit id are set.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(() -> adListener);
    }
}
