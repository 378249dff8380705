/*
 * Volley string request that posts the current class and subject of SecondActivity as form
 * parameters.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import ncert.class1to12.books.creaticx.SecondActivity;

public class SubjectRequest extends StringRequest {
    public final SecondActivity activity;

    public SubjectRequest(SecondActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley reads getParams for POST and PUT bodies; std is classNumber plus one, so
        // classNumber 0 is sent as "1".
        params.put("std", "" + (activity.classNumber + 1));
        params.put("subject", activity.subject);
        return params;
    }
}
