/*
 * Keeps AppOpenManager's app-open ad state in step with the ad's full-screen events. The shared
 * static isShowingAd flag is raised when the ad appears and cleared on dismissal, when the used ad
 * is dropped and a new one is requested.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import ncert.class1to12.books.creaticx.Ads.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager=appOpenManager;
    }

    // the ad was dismissed: drop it and load another
    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every AppOpenManager instance sees it until the dismiss handler
        // clears it.
        AppOpenManager.isShowingAd = true;
    }
}
