/*
 * Startup screen that first loads remote app settings and then opens MainActivity. onCreate opens
 * the "mysession" preferences and an AdManager, and then checks connectivity. If mobile or Wi-Fi
 * is connected, it POSTs to a URL built from string resources and parses the JSON array reply into
 * preferences. It then publishes the "opid" value as the app-open ad unit id, starts interstitial
 * loads, and moves on. An offline device, a failed request or a reply that does not parse leads to
 * a non-cancelable dialog whose button runs the connection check again.
 */
package ncert.class1to12.books.creaticx;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static, so AppOpenManager.loadAd can read it; it stays null until a settings reply has been
     * parsed.
     */
    public static String adUnitId;


    //Session
    public SharedPreferences prefs;
    /**
     * Created in onCreate and used later from the network callback, so it must exist before
     * checkInternetConnection runs.
     */
    public SharedPreferences.Editor prefsEditor;

    public AdManager cacheHelper;


    public void checkInternetConnection() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // One connected network is enough to go ahead.
        if (state(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED || state(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {
            loadAppConfig();
        } else if (state(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED || state(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Internet Connection");
            alertDialogBuilder.setMessage("Internet connection Required for Books and pdf download.\n\n" +
                    "Please check your internet connection!!");
            // Cannot be dismissed by back or an outside tap, so the only way out is the retry
            // button.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    // The check runs again; if the device is still offline, it builds and shows a
                    // fresh dialog.
                    checkInternetConnection();
                    dialogInterface.cancel();
                }

            });

            final AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();

        }
    }

    /** The state of a network; one the device lacks (a wifi-only tablet has no mobile network) counts as disconnected. */
    public static NetworkInfo.State state(NetworkInfo info) {
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    /** The settings could not be loaded (no answer, or not the settings): says so and lets the user try again. */
    public void showTryAgain() {
        new AlertDialog.Builder(this)
                .setTitle("Internet Connection")
                .setMessage("Could not load the app's settings.\n\nPlease check your internet connection!!")
                .setCancelable(false)
                .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The whole check runs again rather than only the request, so a device
                        // that has gone offline gets the connection dialog instead.
                        checkInternetConnection();
                    }

                }).show();
    }

    public void loadAppConfig() {
        // A new request queue is created on every call, including each retry from the dialogs.
        RequestQueue queue = Volley.newRequestQueue(this);

        // The URL is MAIN_URL followed by u1 and u2 joined with File.separator, which is "/" on
        // Android, and then the fixed php file name.
        StringRequest request = new StringRequest(Request.Method.POST,
                getResources().getString(R.string.MAIN_URL) + getResources().getString(R.string.u1) + File.separator + getResources().getString(R.string.u2) + File.separator + "ncertclass1to12" + ".php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            // The reply must be a JSON array of at least 14 objects in a fixed
                            // order, where object i holds only its own key; a short array, a
                            // missing key or a non-numeric adcounter throws JSONException, which
                            // leads to the retry dialog.
                            JSONArray obj = new JSONArray(response);

                            prefsEditor.putString("aapp", obj.getJSONObject(0).getString("aapp"));
                            prefsEditor.putString("abanner", obj.getJSONObject(1).getString("abanner"));
                            prefsEditor.putString("ainterstial", obj.getJSONObject(2).getString("ainterstial"));
                            prefsEditor.putString("anative", obj.getJSONObject(3).getString("anative"));
                            prefsEditor.putString("fbanner", obj.getJSONObject(4).getString("fbanner"));
                            prefsEditor.putString("finterstial", obj.getJSONObject(5).getString("finterstial"));
                            prefsEditor.putString("fnativebanner", obj.getJSONObject(6).getString("fnativebanner"));
                            prefsEditor.putString("type", obj.getJSONObject(7).getString("type"));
                            prefsEditor.putString("newversion", obj.getJSONObject(8).getString("newversion"));
                            prefsEditor.putInt("adcounter", obj.getJSONObject(9).getInt("adcounter"));
                            prefsEditor.putString("policy", obj.getJSONObject(10).getString("policy"));
                            prefsEditor.putString("pdfpassword", obj.getJSONObject(11).getString("pdfpassword"));
                            prefsEditor.putString("channel", obj.getJSONObject(12).getString("channel"));
                            prefsEditor.putString("opid", obj.getJSONObject(13).getString("opid"));
                            // apply updates the in-memory preferences immediately, which is why
                            // the read on the next line already sees the new "opid".
                            prefsEditor.apply();
                            adUnitId = prefs.getString("opid", "");

                            // Both interstitial networks are warmed up before MainActivity opens.
                            cacheHelper.loadAdmobInterstitial("splashpref");
                            cacheHelper.loadFacebookInterstitial("splashpref");

                            ProgressBar p = findViewById(R.id.progress);
                            p.setVisibility(View.GONE);
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            // Finishing removes the splash screen from the back stack, so back
                            // from MainActivity does not return here.
                            finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showTryAgain();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showTryAgain();
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                // The POST carries no form parameters.
                Map<String, String> map = new HashMap<String, String>();
                return map;
            }
        };
        // The timeout is 5000 ms with one retry and a backoff multiplier of 1.0, so Volley waits 5
        // s and then 10 s (5000 + 5000 × 1.0) before onErrorResponse shows the retry dialog.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        queue.add(request);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.white));

        //Session read
        prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        // The editor is created before the connection check because the settings reply writes
        // through it.
        prefsEditor = prefs.edit();


        cacheHelper = new AdManager(this);

        // All later steps, the request, the ad setup and navigation, start from this call.
        checkInternetConnection();

    }
}
