/*
 * Moves the open PDF to a bookmarked page when its row is tapped.
 */
package app.ui.cards;

import android.view.View;

import app.model.Bookmark;
import ncert.class1to12.books.creaticx.FinalpdfActivity;

public class BookmarkOpenListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final Bookmark item;

    public BookmarkOpenListener(BookmarkAdapter adapter, Bookmark item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        FinalpdfActivity activity = (FinalpdfActivity) adapter.context;
        int page = item.page;
        // The bookmark's page is one higher than the index given to jumpTo, so page 5 opens index
        // 4.
        activity.pdfView.jumpTo(page - 1, false);
    }
}
