// Stand-in for Google Mobile Ads 19.x (play-services-ads, not served here): never fills, see README.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

/**
 * Lacks some SDK members, such as getImages and getVideoController.
 */
public abstract class UnifiedNativeAd {
    public abstract String getAdvertiser();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getPrice();
    public abstract Double getStarRating();
    public abstract String getStore();
    public abstract String getHeadline();
    public abstract MediaContent getMediaContent();
    public abstract NativeAd.Image getIcon();
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
