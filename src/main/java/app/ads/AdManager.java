/*
 * Picks between AdMob and Facebook Audience Network for banner, interstitial and native ads. The
 * "type" value in the "mysession" preferences names the primary network, and the other network is
 * the fallback. All state is static: the constructor must run first to open the preferences, and
 * both interstitial fields must be filled by their load methods before showInterstitial uses them.
 * showInterstitial counts calls per session key and shows a ready interstitial on the counted
 * call; it stores the caller's action so the dismiss listener can run it, or runs the action at
 * once when no ad is shown. Closing an interstitial starts a one-second AdCooldownTimer that keeps
 * canInitiateNewAction false, then reloads the network that was shown.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import ncert.class1to12.books.creaticx.R;
import ncert.class1to12.books.creaticx.utils.MyApplication;

public class AdManager {

    /**
     * Opened by the constructor and read for the ad unit ids, the primary network "type", the
     * "adcounter" interval and the per-key call counters.
     */
    public static SharedPreferences sessionPrefs;
    /**
     * Writes the per-key counters; each write uses apply, so it is saved asynchronously.
     */
    public static SharedPreferences.Editor sessionPrefsEditor;
    /**
     * The action to run after an interstitial is closed,
     * or right away when no interstitial is shown.
     */
    public static ActionCallback pendingClickAction;
    /**
     * False during the short cooldown after an interstitial was closed;
     * while false, actions run without showing an ad.
     */
    public static boolean canInitiateNewAction = true;

    /**
     * Only one cooldown runs at a time, because each dismiss listener cancels the previous timer
     * before replacing it.
     */
    public static CountDownTimer adCooldownTimer;

    /**
     * Replaced by a new instance on every load call; showInterstitial always reads whichever
     * instance is current.
     */
    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Last AdMob native ad shown; it is destroyed when a newer one arrives, so only one holds
     * resources.
     */
    public static UnifiedNativeAd nativeAd;
    /**
     * Placeholder frame that the AdMob native view was added to; reassigned on every successful
     * load.
     */
    public static FrameLayout nativeAdContainer;
    /**
     * The native_ad_unified view most recently put into nativeAdContainer.
     */
    public static UnifiedNativeAdView admobNativeContainerView;

    /**
     * Must run before any public static method, because each of them reads sessionPrefs. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public AdManager(Activity activity) {
        sessionPrefs = activity.getSharedPreferences("mysession", 0);
        sessionPrefsEditor = sessionPrefs.edit();
    }

    /**
     * Shows an interstitial every "adcounter" calls per session key, then runs the callback.
     */
    public static void showInterstitial(Activity activity, ActionCallback callback, String sessionKey) {
        // Stored before any branch, so the dismiss listener of a shown interstitial can run this
        // action later.
        pendingClickAction = callback;
        // During the cooldown the else branch runs the action directly and leaves the counter
        // untouched.
        if (canInitiateNewAction) {
            pendingClickAction = callback;
            // Counter rule with the default adcounter of 2: an unused key reads 0 here, so the
            // else branch stores 1+1=2. The next call matches 2, shows an ad and resets the key to
            // 1. The call after that stores 2 again, so an ad is tried on every second call.
            if (sessionPrefs.getInt(sessionKey, 0) == sessionPrefs.getInt("adcounter", 2)) {
                // AdMob goes first only for "admob"; any other stored value puts Facebook first.
                if (sessionPrefs.getString("type", "admob").equals("admob")) {
                    if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                        // Resetting to 1 restarts the count. The action is not run here because
                        // the AdMob close listener performs it.
                        sessionPrefsEditor.putInt(sessionKey, 1);
                        sessionPrefsEditor.apply();
                        return;
                    }
                    if (facebookInterstitial.isAdLoaded()) {
                        // AdMob was not ready, so a fresh AdMob request starts for the next turn
                        // while the Facebook fallback is shown.
                        loadAdmobInterstitial(sessionKey);
                        facebookInterstitial.show();
                        sessionPrefsEditor.putInt(sessionKey, 1);
                        sessionPrefsEditor.apply();
                        return;
                    }
                } else {
                    if (facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                        sessionPrefsEditor.putInt(sessionKey, 1);
                        sessionPrefsEditor.apply();
                        return;
                    }
                    if (adMobInterstitial.isLoaded()) {
                        // Mirror of the AdMob-first case: Facebook is refreshed for next time
                        // while AdMob is shown.
                        loadFacebookInterstitial(sessionKey);
                        adMobInterstitial.show();
                        sessionPrefsEditor.putInt(sessionKey, 1);
                        sessionPrefsEditor.apply();
                        return;
                    }
                }
                // Neither ad is ready: request both again
                loadAdmobInterstitial(sessionKey);
                loadFacebookInterstitial(sessionKey);
            } else {
                sessionPrefsEditor.putInt(sessionKey, sessionPrefs.getInt(sessionKey, 1) + 1);
                sessionPrefsEditor.apply();
            }
            // Reached only when no ad was shown, either because the count did not match or because
            // neither ad was loaded. In the second case the counter keeps its matched value, so
            // the next call tries to show an ad again.
            pendingClickAction.perform();
        } else {
            callback.perform();
        }
    }

    /**
     * Facebook Banner Ad
     */
    public static void loadFacebookBanner(final Activity activity, RelativeLayout adContainer) {
        // Placement id comes from "fbanner". The view joins the container before loading, so
        // onError can remove it.
        AdView adView = new AdView(activity, sessionPrefs.getString("fbanner", ""), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The AdMob fallback loads only when Facebook is primary. If Facebook was already
                // the fallback, a failure here ends the chain instead of bouncing back.
                adContainer.removeAllViews();
                if (sessionPrefs.getString("type", "admob").equals("facebook")) {
                    //load admob add if facebook add failed to load
                    loadAdmobBanner(activity, adContainer);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        // The listener is attached through the load config, so errors from this request reach
        // onError above.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }

    /**
     * Admob Banner Ad
     */
    public static void loadAdmobBanner(final Activity activity, final RelativeLayout adContainer) {

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        // Size and unit id are set before loadAd, as the AdMob view requires.
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(sessionPrefs.getString("abanner", ""));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("ADMOB", "onAdFailedToLoad:" + error.toString());
                // Removes the failed view; the Facebook fallback runs only when AdMob is primary,
                // so the switch happens at most once.
                adContainer.removeAllViews();
                if (sessionPrefs.getString("type", "admob").equals("admob")) {
                    //load facebook add if admob fails to load
                    loadFacebookBanner(activity, adContainer);
                }
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * An interface to generate call back action by implementing the perform method
     * Example => will be used to perform click action action after an ad has been closed
     */
    public interface ActionCallback {
        /**
         * Runs either directly from showInterstitial or from an interstitial's close listener
         * after the ad is dismissed.
         */
        void perform();
    }


    /**
     * Builds a new Facebook interstitial in the application context and starts loading it;
     * sessionKey is carried only so the dismiss listener can reload with it.
     */
    public static void loadFacebookInterstitial(final String sessionKey) {
        facebookInterstitial = new InterstitialAd(MyApplication.getAppContext(), sessionPrefs.getString("finterstial", ""));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FbInter", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FbInter", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FbInter", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing opens a one-second window in which showInterstitial skips ads: the flag
                // is cleared here and AdCooldownTimer sets it back on finish. The earlier timer is
                // cancelled so that its onFinish cannot end the new window early.
                Log.e("FbInter", "Interstitial ad dismissed.");
                if (adCooldownTimer != null) {
                    adCooldownTimer.cancel();
                }
                canInitiateNewAction = false;

                adCooldownTimer = new AdCooldownTimer(1000, 1000);
                adCooldownTimer.start();

                // Reloads so that a fresh ad is ready for the next counted call; the instance just
                // shown is replaced in facebookInterstitial.
                loadFacebookInterstitial(sessionKey);

                // Runs the action that showInterstitial stored before it showed this ad.
                pendingClickAction.perform();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
                Log.d("FbInter", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
                Log.d("FbInter", "Interstitial ad impression logged!");
            }
        };

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");

        // load the ad
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public static void loadAdmobInterstitial(final String sessionKey) {
        // A new instance per call; the close listener calls this again, so each shown AdMob ad is
        // followed by a fresh request.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(MyApplication.getAppContext());
        adMobInterstitial.setAdUnitId(sessionPrefs.getString("ainterstial", ""));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Same sequence as the Facebook dismiss listener: cancel the old timer, clear the
                // flag, start a one-second timer, reload, then run the stored action.
                if (adCooldownTimer != null) {
                    adCooldownTimer.cancel();
                }
                canInitiateNewAction = false;

                adCooldownTimer = new AdCooldownTimer(1000, 1000);
                adCooldownTimer.start();

                loadAdmobInterstitial(sessionKey);

                pendingClickAction.perform();
            }

            @Override
            public void onAdOpened() {
            }
        });
    }


    /**
     * Admob Native Ad
     */
    public static void loadAdmobNative(final Activity activity, final LinearLayout adContainer) {

        // Unit id from "anative"; the listeners below capture activity and adContainer from this
        // call.
        String adItemId = sessionPrefs.getString("anative", "");

        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adItemId);

        AdLoader adLoader = null;

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // An ad that arrives while the screen is going away is destroyed and never
                // attached.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        unifiedNativeAd.destroy();
                    } catch (RemoteException e) {
                        Log.e("ADMOB", "", e);
                    }
                    return;
                }

                // Destroy any existing ads' resources
                if (nativeAd != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        nativeAd.destroy();
                    } catch (RemoteException e) {
                        Log.e("ADMOB", "", e);
                    }
                }

                // Kept in the static field so the next load can destroy it.
                nativeAd = unifiedNativeAd;

                // A null adContainer, as passed by loadNativeAd, makes the lookup search the whole
                // activity; otherwise only the given container is searched.
                nativeAdContainer = adContainer == null ? (FrameLayout) activity.findViewById(R.id.native_ad_placeholder) : (FrameLayout) adContainer.findViewById(R.id.native_ad_placeholder);
                // Inflated without a parent and attached below once its assets are filled.
                admobNativeContainerView = (UnifiedNativeAdView)  activity.getLayoutInflater().inflate(R.layout.native_ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, admobNativeContainerView);
                // Clears any earlier ad view so that the placeholder holds just this one.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(admobNativeContainerView);
            }

            // Each asset view is registered on the UnifiedNativeAdView first, because the getters
            // used below return the views registered here.
            private void populateUnifiedNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
                // Set the media view.
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                adView.setMediaView(mediaView);

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                // Headline text
                String headline;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    headline = unifiedNativeAd.getHeadline();
                } catch (RemoteException e) {
                    Log.e("ADMOB", "", e);
                    headline = null;
                }
                ((TextView) adView.getHeadlineView()).setText(headline);

                // Media content
                MediaContent mediaContent = null;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Media content stays null when the ad has none, and that null is passed to
                    // the media view.
                    if (unifiedNativeAd.getMediaContent() != null) {
                        mediaContent = unifiedNativeAd.getMediaContent();
                    }
                } catch (RemoteException e) {
                    Log.e("ADMOB", "", e);
                }
                adView.getMediaView().setMediaContent(mediaContent);

                // Optional assets are hidden when missing.
                if (unifiedNativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }

                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }

                // Unlike the other assets, a missing icon uses GONE, so it frees its space instead
                // of leaving a blank gap.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // getStarRating returns a Double; floatValue converts it for the RatingBar.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Register the populated view with the ad.
                adView.setNativeAd(unifiedNativeAd);
            }
        };

        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Registers the listener that receives loaded ads; it has to be on the builder before
            // build is called.
            loaderBuilder.forUnifiedNativeAd(nativeAdListener);
        } catch (RemoteException e) {
            Log.e("ADMOB", "Failed to add google native ad listener", e);
        }

        // Falls back to Facebook native only when AdMob is primary, and passes the same container
        // so the Facebook layout is looked up in the same place.
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("ADMOB", "onAdFailedToLoad:" + error.toString());
                if (sessionPrefs.getString("type", "admob").equals("admob")) {
                    //load facebook add if admob fails to load
                    loadFacebookNative(activity, adContainer);
                }
            }
        };

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.e("ADMOB", "Failed to set AdListener.", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = loaderBuilder.build();
        } catch (RemoteException e) {
            Log.e("ADMOB", "Failed to build AdLoader.", e);
        }

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Load Native AD according to the preferred network into the activity's placeholder
     */

    public static void loadNativeAd(Activity activity, LinearLayout adContainer) {
        //if App manager define fb as primary network call Facebook AD.
        if (sessionPrefs.getString("type","admob").equals("admob")) {
            // Passes null so each loader searches the activity for its placeholder; the fallback
            // calls inside the loaders keep that null.
            loadAdmobNative(activity,null);
        }
        else{
            loadFacebookNative(activity,null);
        }
    }

    /**
     * facebook native
     * @param activity
     * @param adContainer
     */
    public static void loadFacebookNative(final Activity activity, LinearLayout adContainer) {
        // This local Facebook ad shadows the static nativeAd field, which holds only AdMob ads.
        NativeAd nativeAd = new NativeAd(activity, sessionPrefs.getString("fnativebanner", ""));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("FbNative", "Native ad is loaded and ready to be displayed!");
                // Ignore results that belong to a different ad
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Passes the captured ad together with the original container, which may be null.
                inflateAd(nativeAd,adContainer,activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FbNative", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FbNative", "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("FbNative", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FbNative", "Native ad failed to load: " + adError.getErrorMessage());
                // Switches to AdMob only when Facebook is primary. If AdMob was primary, this was
                // already the fallback and the chain ends here.
                if (sessionPrefs.getString("type", "admob").equals("facebook")) {
                    //load admob add if facebook add failed to load
                    loadAdmobNative(activity,adContainer);
                }
            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Adds a filled fbads_native_ad_layout view to the native_ad_container found in adContainer
     * or, when that is null, in the activity, and registers it with the ad.
     */
    private static void inflateAd(NativeAd nativeAd,LinearLayout adContainer,Activity activity) {


        // Unregister last ad
        nativeAd.unregisterView();


        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = adContainer != null ? (NativeAdLayout) adContainer.findViewById(R.id.native_ad_container) : (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fbads_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Cleared first so that the container holds only this ad's AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button is hidden but keeps its space when the ad has no call to action; its text is
        // still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }



}
