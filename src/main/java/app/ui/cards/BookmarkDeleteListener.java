/*
 * Deletes one bookmark when its delete icon is tapped. It removes the matching row from the
 * activity's bookmark table, shows a toast, then asks FinalpdfActivity to reload its bookmark
 * list.
 */
package app.ui.cards;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import app.model.Bookmark;
import ncert.class1to12.books.creaticx.FinalpdfActivity;

public class BookmarkDeleteListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final Bookmark item;

    public BookmarkDeleteListener(BookmarkAdapter adapter, Bookmark item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        FinalpdfActivity activity = (FinalpdfActivity) adapter.context;
        int page = item.page;
        String pageno = Integer.toString(page);
        SQLiteOpenHelper helper = activity.dbHelper;
        String name = activity.pdfName;
        // A missing database helper ends the click with a NullPointerException before any row is
        // touched.
        if (helper == null) {
            throw null;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // The page goes in as its decimal string, so a bookmark on page 12 matches pageno '12' for
        // the activity's current pdfName.
        db.execSQL("DELETE FROM bookmark WHERE filename=? and pageno=?", new Object[]{name, pageno});
        Toast.makeText(activity, "Removed Page Pageno. " + pageno, Toast.LENGTH_SHORT).show();
        activity.reloadBookmarks();
    }
}
