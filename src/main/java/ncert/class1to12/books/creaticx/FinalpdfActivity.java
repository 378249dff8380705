/*
 * Shows one downloaded PDF from Documents/NCERTCLASS1TO12 and keeps page bookmarks for each file
 * in BookmarkDbHelper's table. onCreate reads the file name and title from the launching intent's
 * extras and loads a banner ad of the kind named in the session preferences. It then opens the
 * document, or shows a message and finishes if the file is absent. The toolbar menu adds the
 * current page as a bookmark, refusing duplicates, and can expand a bottom sheet listing the
 * file's bookmarks. reloadBookmarks rebuilds that list from the database at start and after each
 * insert.
 */
package ncert.class1to12.books.creaticx;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.db.BookmarkDbHelper;
import app.model.Bookmark;
import app.ui.cards.BookmarkAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;

public class FinalpdfActivity extends AppCompatActivity {
    public PDFView pdfView;
    public Toolbar toolbar;
    public String pdfName;
    public String fileName;
    /**
     * Links the duplicate scan to its message: it becomes 1 once a matching row is seen and
     * returns to 0 after the duplicate message, so the next tap starts clear.
     */
    public int bookmarkFound;

    public RecyclerView bookmarkList;
    public CoordinatorLayout bookmarkLayout;
    public  AdManager adsManager;
    public ImageView closeButton;
    public BottomSheetBehavior bottomSheet;
    public BookmarkDbHelper dbHelper;
    public ArrayList<Bookmark> bookmarks;
    public BookmarkAdapter bookmarkAdapter;
    public TextView emptyText;


    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalpdf);
        prefs=this.getSharedPreferences("mysession", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor ed=prefs.edit();
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        pdfView=findViewById(R.id.pdfView);
        dbHelper=new BookmarkDbHelper(this);
        bookmarks=new ArrayList<>();
        bookmarkLayout=findViewById(R.id.bookmarklay);
        bottomSheet= BottomSheetBehavior.from(bookmarkLayout);
        bookmarkList=findViewById(R.id.bookmarklist);
        bookmarkList.setLayoutManager(new GridLayoutManager(this,4));
        bookmarkList.setHasFixedSize(true);
        closeButton=findViewById(R.id.bsclose);
        emptyText=findViewById(R.id.emptytext);


        // The launching intent must carry extras; without them getExtras() returns null and the
        // next line throws NullPointerException.
        android.os.Bundle data=getIntent().getExtras();
        pdfName=data.getString("pdfname","sample.pdf");
        fileName=data.getString("filename","English");

        toolbar.setTitle(fileName);

        adsManager=new AdManager(this);
        android.widget.RelativeLayout ll=findViewById(R.id.bannerAds);
        AdManager.sessionPrefs = this.getSharedPreferences("mysession",
                android.content.Context.MODE_PRIVATE);

        AdManager.sessionPrefsEditor = AdManager.sessionPrefs.edit();
        // The banner type comes from the shared session preferences and defaults to admob; any
        // other stored value selects the Facebook banner.
        if (AdManager.sessionPrefs.getString("type", "admob").equals("admob")) {
            AdManager.loadAdmobBanner(FinalpdfActivity.this, ll);

        } else {

            AdManager.loadFacebookBanner(FinalpdfActivity.this, ll);
        }




        File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS);
        File file=new File(path+"/NCERTCLASS1TO12/"+pdfName);
        if(file.exists()) {
            Uri uri=null;
            // From Android 7.0 (API 24) the file is wrapped as a content URI through the app's
            // FileProvider authority; older versions get a plain file URI.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "ncert.class1to12.books.creaticx.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // set up the viewer's configurator and load the document into the view
            String pass=prefs.getString("pdfpassword","");
            // Opens at the first page with a spacing of 10 between pages and passes the stored
            // "pdfpassword" preference as the password.
            pdfView.fromUri(uri).defaultPage(0).enableAnnotationRendering(true).linkHandler(new DefaultLinkHandler(pdfView)).password(pass).spacing(10).load();
        }else{
            Toast.makeText(this,"First Download file",Toast.LENGTH_SHORT).show();
            finish();
        }
        // Fills the bookmark sheet once at start, so it shows rows saved in earlier sessions.
        reloadBookmarks();
        closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
          }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
           }
        // The checks are not chained: each tests the item id on its own, and all of them end at
        // the super call.
        if(item.getItemId()==R.id.bookmark){


            String fname=pdfName;
           // getCurrentPage() is zero-based while stored pages are one-based, so viewer page index
           // 4 is saved and compared as 5.
           int pageNo=pdfView.getCurrentPage();




           Cursor bookmarks=dbHelper.getBookmarks(fname);
           // Scans every stored row for this file; any pageno in column 1 equal to the current
           // page marks it as already saved.
           while(bookmarks.moveToNext()){
               if(bookmarks.getInt(1)==(pageNo+1)){
               bookmarkFound=1;
               }
           }
           if(bookmarkFound==0){
           String qry="INSERT INTO bookmark VALUES(?,?)";
               Log.d("qry",qry);
               // The page is passed as text. The column's INT affinity makes SQLite store it as an
               // integer, which getInt reads back.
               dbHelper.getWritableDatabase().execSQL(qry,new Object[]{fname,String.valueOf(pageNo+1)});
               Log.d("msg","inserted...");
               Toast.makeText(this,"Add To Favourites.", Toast.LENGTH_SHORT).show();
               // Refreshes the sheet so the new page appears without reopening the screen.
               reloadBookmarks();
           }else if(bookmarkFound==1){
               Toast.makeText(this,"Already Bookmarked.", Toast.LENGTH_SHORT).show();
               bookmarkFound=0;
           }
        }
        if(item.getItemId()==R.id.showbookmark){

            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdftool,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Rebuilds the in-memory list from the database rows for pdfName, then switches between the
     * empty message and the grid. A fresh adapter is attached each time the list is non-empty;
     * when it is empty, the previous adapter stays attached but hidden.
     */
    public void reloadBookmarks(){
        bookmarks.clear();
        Cursor cursor=dbHelper.getBookmarks(pdfName);
        while(cursor.moveToNext()){
            Bookmark book=new Bookmark();
            cursor.getString(0);
            // Only the page column is kept, since the file name is already known from pdfName.
            book.page=cursor.getInt(1);
            bookmarks.add(book);
        }
        if(bookmarks.isEmpty()){
            emptyText.setVisibility(View.VISIBLE);
            bookmarkList.setVisibility(View.GONE);
        }else{
            bookmarkList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            bookmarkAdapter=new BookmarkAdapter(this,bookmarks);
            bookmarkList.setAdapter(bookmarkAdapter);
        }
    }
}
