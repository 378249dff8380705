/*
 * Loads and shows a full-screen app-open ad, keeping at most one loaded ad at a time in appOpenAd.
 * loadAd requests an ad with the unit id held in SplashActivity.adUnitId, and the load callback
 * stores the ad with its load time. showAdIfAvailable shows that ad on the activity most recently
 * started or resumed, which the activity callbacks track, and it runs whenever an observed
 * lifecycle reaches ON_START. When the ad is dismissed the slot is cleared, a new load starts and
 * adListener.onAdClosed is called. isShowingAd is static, so every instance sees the same flag.
 */
package ncert.class1to12.books.creaticx.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads.AdEventCallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ncert.class1to12.books.creaticx.SplashActivity;
import ncert.class1to12.books.creaticx.utils.MyApplication;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd appOpenAd = null;
    /**
     * Shared by all instances; it becomes true only when the SDK reports the ad on screen and
     * false again on dismissal, so a second show cannot start over a visible ad.
     */
    public static boolean isShowingAd = false;
    /**
     * When this is 1 at load time, the freshly loaded ad is shown at once and the flag is reset to
     * 0; any other value leaves the ad waiting for the next showAdIfAvailable call.
     */
    public int showOnLoad = 0;


    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds when appOpenAd arrived; isAdAvailable measures the ad's age from it.
     */
    public long loadTime = 0;
    /**
     * Target for show(); it becomes null whenever any activity is destroyed, not only the one
     * stored here.
     */
    public Activity currentActivity;

    public AdEventCallbacks adListener;

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load an ad if an unused one is still available.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // The timestamp is taken at load completion, not at request time, so the
                        // four-hour window starts when the ad is actually usable.
                        AppOpenManager.this.loadTime = (new Date()).getTime();

                        // This is a one-shot request: it is cleared before showing so a later load
                        // does not also auto-show.
                        if (showOnLoad == 1) {
                            showOnLoad = 0;
                            showAdIfAvailable();
                        }

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the failure is reported; appOpenAd keeps its previous value, so a
                        // later call may load again.
                        adListener.onAdFailedToLoad();
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                MyApplication.getAppContext(), SplashActivity.adUnitId, request,
                1, loadCallback);
    }

    /**
     * Check if an ad is loaded and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000; an ad loaded at time t is usable until just before t
        // + 4 h, because the comparison is strict.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }


    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dropping the used ad makes isAdAvailable false, so the loadAd call
                            // that follows is not cut short by the early return.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Preloads the next ad right after dismissal, so one is ready by the
                            // next ON_START.
                            loadAd();

                            adListener.onAdClosed();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // Shows on whichever activity was last started or resumed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Whenever nothing can be shown, a load is started; loadAd returns at once if a fresh
            // ad is already held, for example while another ad is on screen.
            loadAd();
        }
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starting and resuming both record the activity, so the stored value follows the
        // foreground screen.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
