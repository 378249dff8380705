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

import b.b.k.h;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;

public class FinalpdfActivity extends h {
    public PDFView pdfView;
    public Toolbar toolbar;
    public String pdfName;
    public String fileName;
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
        s(toolbar);
        p().m(true);
        p().n(true);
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


        android.os.Bundle data=getIntent().getExtras();
        pdfName=data.getString("pdfname","sample.pdf");
        fileName=data.getString("filename","English");

        toolbar.setTitle(fileName);

        adsManager=new AdManager(this);
        android.widget.RelativeLayout ll=findViewById(R.id.bannerAds);
        AdManager.prefs = this.getSharedPreferences("mysession",
                android.content.Context.MODE_PRIVATE);

        AdManager.prefsEditor = AdManager.prefs.edit();
        if (AdManager.prefs.getString("type", "admob").equals("admob")) {
            AdManager.loadAdmobBanner(FinalpdfActivity.this, ll);

        } else {

            AdManager.loadFacebookBanner(FinalpdfActivity.this, ll);
        }




        File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS);
        File file=new File(path+"/NCERTCLASS1TO12/"+pdfName);
        if(file.exists()) {
            Uri uri=null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                uri = FileProvider.a(this, "ncert.class1to12.books.creaticx.fileprovider").b(file);
            } else {
                uri = Uri.fromFile(file);
            }
            // set up the viewer's configurator and load the document into the view
            PDFView.Configurator configurator = pdfView.new Configurator(new c.c.a.a.m.a_2(uri), null);
            configurator.g = 0;
            configurator.i = true;
            configurator.k = new c.c.a.a.l.a_2(this);
            String pass=prefs.getString("pdfpassword","");
            configurator.j = pass;
            configurator.m = 10;
            pdfView.z();
            PDFView.a(pdfView, null);
            PDFView.e(pdfView, null);
            PDFView.g(pdfView, null);
            PDFView.h(pdfView, null);
            PDFView.i(pdfView, null);
            PDFView.j(pdfView, null);
            PDFView.k(pdfView, null);
            PDFView pv=pdfView;
            boolean handle= configurator.c;
            c.c.a.a.d_2 f2=pv.h;
            f2.f=handle;
            GestureDetector gd;
            if (configurator.d) {
                gd = f2.d;
            } else {
                gd = f2.d;
                f2 = null;
            }
            gd.setOnDoubleTapListener(f2);
            PDFView.l(pdfView, configurator.g);
            pdfView.setSwipeVertical(!configurator.h);
            PDFView pdfView1=pdfView;
            pdfView1.T = configurator.i;
            PDFView.m(pdfView1, configurator.k);
            PDFView pdfView2=pdfView;
            pdfView2.V=configurator.l;
            PDFView.b(pdfView2,configurator.m);
            PDFView.c(pdfView, configurator.n);
            PDFView pv2=pdfView;
            Runnable load=null;
            if (pv2.h == null) {
                throw null;
            }
            load = new c.c.a.a.e(configurator);
            pv2.post(load);
        }else{
            Toast.makeText(this,"First Download file",Toast.LENGTH_SHORT).show();
            finish();
        }
        reloadBookmarks();
        closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              bottomSheet.K(BottomSheetBehavior.STATE_COLLAPSED);
          }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
           }
        if(item.getItemId()==R.id.bookmark){


            String fname=pdfName;
           int pageNo=pdfView.getCurrentPage();




           Cursor bookmarks=dbHelper.getBookmarks(fname);
           while(bookmarks.moveToNext()){
               if(bookmarks.getInt(1)==(pageNo+1)){
               bookmarkFound=1;
               }
           }
           if(bookmarkFound==0){
           String qry="INSERT INTO bookmark VALUES(?,?)";
               Log.d("qry",qry);
               dbHelper.getWritableDatabase().execSQL(qry,new Object[]{fname,String.valueOf(pageNo+1)});
               Log.d("msg","inserted...");
               Toast.makeText(this,"Add To Favourites.", Toast.LENGTH_SHORT).show();
               reloadBookmarks();
           }else if(bookmarkFound==1){
               Toast.makeText(this,"Already Bookmarked.", Toast.LENGTH_SHORT).show();
               bookmarkFound=0;
           }
        }
        if(item.getItemId()==R.id.showbookmark){

            bottomSheet.K(BottomSheetBehavior.STATE_EXPANDED);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdftool,menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void reloadBookmarks(){
        bookmarks.clear();
        Cursor cursor=dbHelper.getBookmarks(pdfName);
        while(cursor.moveToNext()){
            Bookmark book=new Bookmark();
            cursor.getString(0);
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
