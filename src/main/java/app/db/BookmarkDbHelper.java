/*
 * Opens a version-1 SQLite database with one table of (filename, pageno) rows, created on first
 * open. It returns the rows for a given file name as a cursor.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookmarkDbHelper extends SQLiteOpenHelper {
    public BookmarkDbHelper(Context context) {
        super(context, "ncertbook1to12",null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmark (filename TEXT,pageno INT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The name is bound as a query argument and matched exactly. In the returned cursor, column 0
     * is filename and column 1 is pageno, and a file with no rows gives an empty cursor.
     */
    public Cursor getBookmarks(String fileName){
        String qry="SELECT * FROM bookmark WHERE filename=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(qry,new String[]{String.valueOf(fileName)});
        return cursor;
    }
}
