/*
 * Keeps a static handle on the running Application and, at process start, creates the app-open ad
 * manager, sets itself as that manager's listener and registers the manager for both activity and
 * process lifecycle events. Its ad callbacks only write debug logs under the AppOpenManager tag,
 * which AdsTest reads back.
 */
package ncert.class1to12.books.creaticx.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdEventCallbacks;

import ncert.class1to12.books.creaticx.Ads.AppOpenManager;

public class MyApplication extends Application implements AdEventCallbacks {

    /**
     * Set only in onCreate, so getAppContext throws if it is called before the application is
     * created.
     */
    public static MyApplication instance;
    public AppOpenManager appOpenManager;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager();
        appOpenManager.adListener = this;
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    @Override
    public void onAdOpened() {
        Log.d("AppOpenManager", "onAdOpened");
    }

    @Override
    public void onAdClosed() {
        Log.d("AppOpenManager", "onAdClosed");
    }

    @Override
    public void onAdFailedToLoad() {
        Log.d("AppOpenManager", "onAdFailedToLoad");
    }
}
