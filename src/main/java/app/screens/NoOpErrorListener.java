/*
 * Receives Volley request failures and ignores them, since onErrorResponse has an empty body; it
 * keeps the activity it was created for.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ncert.class1to12.books.creaticx.SecondActivity;

public class NoOpErrorListener implements Response.ErrorListener {
    public final SecondActivity activity;

    public NoOpErrorListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
