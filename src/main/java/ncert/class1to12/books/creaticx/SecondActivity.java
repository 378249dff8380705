/*
 * Lists the book files for one subject and class. onCreate reads the subject and class number from
 * the launching intent and titles the toolbar with the subject in capitals. It then shows a
 * progress loader, requests a native ad and sends a Volley request for all books to an address
 * built from string resources. The response goes to SubjectsResponseListener and errors go to
 * NoOpErrorListener.
 */
package ncert.class1to12.books.creaticx;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.screens.NoOpErrorListener;
import app.screens.SubjectRequest;
import app.screens.SubjectsResponseListener;
import app.ui.cards.FileAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class SecondActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String subject;
    public int classNumber;
    public RecyclerView fileRecycler;
    public java.util.ArrayList<app.model.Book> books;
    public FileAdapter fileAdapter;
    public  AdManager adsManager;
    public android.widget.ProgressBar loader;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        prefs=this.getSharedPreferences("mysession", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor ed=prefs.edit();
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        fileRecycler=findViewById(R.id.filerecycle);
        fileRecycler.setLayoutManager(new GridLayoutManager(this,1));
        fileRecycler.setHasFixedSize(true);
        loader=findViewById(R.id.loader);
        books=new java.util.ArrayList<>();
        // Extras are required: a launch without them throws NullPointerException on the next line.
        // Missing keys fall back to "maths" and class 0.
        Bundle data=getIntent().getExtras();
        subject=data.getString("subject", "maths");
        classNumber=data.getInt("class",0);

        toolbar.setTitle(subject.toUpperCase());

        adsManager=new AdManager(this);
        AdManager.loadNativeAd(SecondActivity.this, null);
        loader.setVisibility(View.VISIBLE);
        com.android.volley.RequestQueue requestQueue =com.android.volley.toolbox.Volley.newRequestQueue(SecondActivity.this);
        // The address joins MAIN_URL, u1 and u2 with File.separator, which is "/" on Android,
        // followed by getallbooks.php.
        SubjectRequest mreq=new SubjectRequest(this, 1,getResources().getString(R.string.MAIN_URL)+getResources().getString(R.string.u1)+java.io.File.separator+getResources().getString(R.string.u2)+java.io.File.separator+"getallbooks.php",new SubjectsResponseListener(this), new NoOpErrorListener(this));
        // Sets a 5-second initial timeout and one retry. Volley adds the timeout times the
        // multiplier 1 before retrying, so the second attempt waits up to 10 seconds.
        mreq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000,1,1f));
        requestQueue.add(mreq);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow behaves like the back button.
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
