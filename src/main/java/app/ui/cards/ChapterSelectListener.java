/*
 * Handles a tap on a chapter row by passing an OpenPdfAction, built from the chapter's file name
 * and title, to AdManager.showInterstitial under the 'secondpref' key.
 */
package app.ui.cards;

import android.view.View;

import app.ads.AdManager;
import app.model.Book;
import app.screens.OpenPdfAction;
import ncert.class1to12.books.creaticx.SecondActivity;

public class ChapterSelectListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final Book item;

    public ChapterSelectListener(FileAdapter adapter, Book item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be SecondActivity, or this cast fails with
        // ClassCastException.
        SecondActivity activity = (SecondActivity) adapter.context;
        String fileName = item.fileName;
        String title = item.title;
        if (activity == null) {
            throw null;
        }
        AdManager.showInterstitial(activity, new OpenPdfAction(activity, fileName, title), "secondpref");
    }
}
