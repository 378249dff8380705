/*
 * Turns the server's JSON array response into Book entries for SecondActivity and shows them in
 * its file list. Each element must carry "std", "subject", "filename" and "name" strings.
 */
package app.screens;

import android.view.View;

import com.android.volley.Response;

import app.model.Book;
import app.ui.cards.FileAdapter;

import ncert.class1to12.books.creaticx.SecondActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectsResponseListener implements Response.Listener<String> {
    public final SecondActivity activity;

    public SubjectsResponseListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        try {
            // Cleared before parsing, so a body that is not a JSON array leaves the list empty and
            // the loader still visible, because the exception skips the rest.
            activity.books.clear();
            JSONArray jsonArray = new JSONArray(s);
            activity.loader.setVisibility(View.GONE);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Book book = new Book();
                // Read only so that a missing key throws JSONException; the values are discarded.
                jsonObject.getString("std");
                jsonObject.getString("subject");
                book.fileName = jsonObject.getString("filename");
                book.title = jsonObject.getString("name");

                activity.books.add(book);
            }
            // Reached only if every element parsed; after an exception the recycler keeps its old
            // adapter while books may hold a partial list.
            activity.fileAdapter = new FileAdapter(activity, activity.books);
            activity.fileRecycler.setAdapter(activity.fileAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
