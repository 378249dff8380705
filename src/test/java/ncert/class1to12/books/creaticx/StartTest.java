/*
 * Tests the launch. Normally the splash screen loads settings from the local server into the
 * mysession preferences and opens MainActivity with its 12 classes. With no network, or with
 * settings that fail to load or lack a line, it shows a dialog instead. Its retry button, pressed
 * once the cause is gone, continues to MainActivity, and a Wi-Fi-only device must start too.
 */
package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The start: also the README's start command, which prints each screen it reaches. */
public class StartTest extends AppTest {

    @Test
    public void startLoadsSettingsAndShowsTheClasses() {
        MainActivity main = launch();
        System.out.println("Screen: SplashActivity, settings loaded from " + app().getString(R.string.MAIN_URL));
        System.out.println("Screen: MainActivity \"" + main.getTitle() + "\": " + texts(main.mainRecycler, R.id.subjectname)
                + " " + texts(main.toolsRecycler, R.id.octitle));

        SharedPreferences prefs = app().getSharedPreferences("mysession", Context.MODE_PRIVATE);
        // These values come from the server's settings: the ad network type, an ad counter of 2
        // and the app-open ad unit.
        assertEquals("admob", prefs.getString("type", null));
        assertEquals(2, prefs.getInt("adcounter", 0));
        assertEquals("admob-app-open", prefs.getString("opid", null));
        assertEquals(12, main.mainAdapter.getItemCount());
    }

    @Test
    public void withoutNetworkAsksToTryAgain() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are the mobile and Wi-Fi connections, and both are marked disconnected.
        for (int type = 0; type < 2; type++) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false));
        }
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The dialog is up as soon as setup returns, with no waiting.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Mobile is connected again before retrying, so the retry succeeds.
        shadowOf(manager).setNetworkInfo(0, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 0, 0, true, true));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(splash::isFinishing);
        assertFalse(dialog.isShowing());
        next(splash, MainActivity.class);
    }

    @Test
    public void aWifiOnlyTabletStarts() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no mobile network info at all, as on a device without a mobile radio.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));
        assertEquals(12, launch().mainAdapter.getItemCount());
    }

    @Test
    public void settingsNotLoadedAskToTryAgain() throws IOException {
        Path settings = SERVER.toPath().resolve("settings.txt");
        List<String> all = Files.readAllLines(settings);
        // no answer (the server fails), then an answer without the last setting
        for (List<String> answer : new List[]{null, all.subList(0, all.size() - 1)}) {
            if (answer == null) {
                Files.delete(settings);
            } else {
                Files.write(settings, answer);
            }
            // Clearing the dialogs makes the wait see this round's dialog rather than the one left
            // from the previous round.
            ShadowDialog.reset();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Could not load the app's settings."));
            // The splash stays open while the dialog waits for a retry.
            assertFalse(splash.isFinishing());

            // The full file is restored before the retry so that the reload succeeds.
            Files.write(settings, all);
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            waitFor(splash::isFinishing);
            next(splash, MainActivity.class);
        }
    }
}
