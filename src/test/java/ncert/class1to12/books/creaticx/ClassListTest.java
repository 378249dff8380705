/*
 * Tests MainActivity on its own, without the splash screen: the update dialog, the storage
 * permission request, the privacy policy button and the four tool cards. main() writes the
 * version, policy address and channel into the mysession preferences, in place of the server, and
 * then builds and sets up a fresh MainActivity. This lets each test control what the server said.
 */
package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ClassListTest extends AppTest {

    static MainActivity main(String serverVersion) {
        app().getSharedPreferences("mysession", Context.MODE_PRIVATE).edit().putString("newversion", serverVersion)
                .putString("policy", "https://ncertbooks.example/privacy-policy").putString("channel", "ncertbooks").apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void updateDialogOnlyWhenTheServerHasAnotherVersion() {
        // With 1.5.CXEdu stored, no dialog appears, so the test treats that string as the
        // installed version.
        main("1.5.CXEdu");
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity main = main("1.6.CXEdu");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update Available!!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Version_1.6.CXEdu Available."));
        // The positive button opens this package's Play Store web page.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=ncert.class1to12.books.creaticx",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void asksForStorageUntilGrantedAndOpensThePolicy() {
        MainActivity main = main("1.5.CXEdu");
        // Without the permission, the screen requests it with request code 100.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        grantStorage();
        // Once the permission is granted, a newly built screen requests nothing.
        assertNull(shadowOf(main("1.5.CXEdu")).getLastRequestedPermission());

        // The policy button opens exactly the address stored under policy.
        main.policyButton.performClick();
        assertEquals("https://ncertbooks.example/privacy-policy", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void toolCardsOpenTelegramShareRatingAndMoreApps() {
        MainActivity main = main("1.5.CXEdu");
        // The expected data for each card: the Telegram channel built from the channel setting,
        // none for share, the market link for rating, and the developer page for more apps.
        String[] expected = {"https://t.me/ncertbooks", null, "market://details?id=ncert.class1to12.books.creaticx",
                "https://play.google.com/store/apps/developer?id=Sample+Studio"};
        for (int i = 0; i < 4; i++) {
            row(main.toolsRecycler, i).itemView.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(main.toolTitles[i], expected[i], intent.getDataString());
            // Sharing goes through a chooser whose wrapped intent carries the store link in its
            // text.
            if (i == 1) {
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=ncert.class1to12.books.creaticx"));
            }
        }
    }

    @Test
    public void rateUsWithoutAnAppStoreOpensTheStoresPage() {
        MainActivity main = main("1.5.CXEdu");
        // With activity checks on, an intent that no activity resolves cannot start. Only a
        // browser is registered for the web page, so the market link fails and the rate card must
        // fall back to the page.
        shadowOf(app()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ncert.class1to12.books.creaticx"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(page, browser);

        row(main.toolsRecycler, 2).itemView.performClick();
        assertEquals(page.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
