/*
 * Checks the app's ads by driving real screens: when interstitials are tried as classes and
 * subjects are opened, how banners and native ads fall back from the preferred network to the
 * other, and whether an app-open ad is requested at launch. The preferred network and the counters
 * live in the mysession preferences, which prefs() reads. Interstitial loads are detected by
 * identity: AdManager's static interstitial fields are compared before and after a click, and a
 * new object means a new load.
 */
package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ncert.class1to12.books.creaticx.utils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {

    static SharedPreferences prefs() {
        return app().getSharedPreferences("mysession", Context.MODE_PRIVATE);
    }

    @Test
    public void interstitialsAreTriedAtTheCounterOfEachScreenWhichOpensEveryTime() {
        MainActivity main = launch();
        Object admob = AdManager.adMobInterstitial;
        Object facebook = AdManager.facebookInterstitial;

        row(main.mainRecycler, 0).itemView.performClick();
        SubjectActivity subjects = next(main, SubjectActivity.class);
        // After the first class opens, the stored counter reads 2 and the AdMob interstitial is
        // still the same object, so nothing has been tried yet.
        assertEquals(2, prefs().getInt("mainpref", 0));
        assertSame(admob, AdManager.adMobInterstitial);

        // Opening the same class again must replace the interstitials of both networks.
        row(main.mainRecycler, 0).itemView.performClick();
        next(main, SubjectActivity.class);
        assertNotSame(admob, AdManager.adMobInterstitial);
        assertNotSame(facebook, AdManager.facebookInterstitial);
        // The new object becomes the reference for checking the subject screen's own counter.
        admob = AdManager.adMobInterstitial;

        row(subjects.subjectRecycler, 0).itemView.performClick();
        next(subjects, SecondActivity.class);
        assertEquals(2, prefs().getInt("subjectpref", 0));
        assertSame(admob, AdManager.adMobInterstitial);
    }

    /** The networks whose banners were put into the container, in order. */
    static List<String> banners(String type) {
        // The type setting picks which network is tried first.
        prefs().edit().putString("type", type).apply();
        // The activity is created but not set up, because it only serves as a Context.
        FinalpdfActivity reader = Robolectric.buildActivity(FinalpdfActivity.class).get();
        new AdManager(reader);
        RelativeLayout container = new RelativeLayout(reader);
        List<String> added = new ArrayList<>();
        // Each child added is recorded by its class's package, so the list shows which network's
        // view went in, and in what order.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child.getClass().getPackage().getName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        if (type.equals("admob")) {
            AdManager.loadAdmobBanner(reader, container);
        } else {
            AdManager.loadFacebookBanner(reader, container);
        }
        // Idling runs the queued load results. The container must then be empty again, so the list
        // records attempts rather than what stays on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        return added;
    }

    @Test
    public void bannersFallBackToTheOtherNetworkOnce() {
        // Each network is tried exactly once, the preferred one first, and the fallback does not
        // loop back.
        assertEquals(Arrays.asList("com.google.android.gms.ads", "com.facebook.ads"), banners("admob"));
        assertEquals(Arrays.asList("com.facebook.ads", "com.google.android.gms.ads"), banners("facebook"));
    }

    @Test
    public void nativeAdsFallBackToTheOtherNetworkOnce() {
        for (String type : new String[]{"admob", "facebook"}) {
            // Logs are cleared so that each round counts only its own attempts, one per network.
            ShadowLog.clear();
            prefs().edit().putString("type", type).apply();
            Robolectric.buildActivity(SubjectActivity.class, new Intent().putExtra("class", 0)).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type, 1, ShadowLog.getLogsForTag("ADMOB").size());
            assertEquals(type, 1, ShadowLog.getLogsForTag("FbNative").size());
        }
    }

    @Test
    public void theAppOpenAdIsAskedOnStartAndItsNoFillHandled() {
        launch();
        MyApplication application = (MyApplication) app();
        assertEquals("admob-app-open", SplashActivity.adUnitId);
        assertSame(application, application.appOpenManager.adListener);
        // No ad is held, yet a load callback exists and the failure reached MyApplication's log,
        // so a request went out and its no-fill was handled.
        assertNull(application.appOpenManager.appOpenAd);
        assertNotNull(application.appOpenManager.loadCallback);
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("onAdFailedToLoad")));
    }
}
