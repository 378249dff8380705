/*
 * Shows the subjects of one school class as a two-column grid. The zero-based "class" extra
 * selects a string array of subject names and a matching icon array, and both are passed with the
 * index to SubjectAdapter. An AdManager is created and asked for a native ad, and the toolbar's up
 * button behaves like back.
 */
package ncert.class1to12.books.creaticx;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.cards.SubjectAdapter;
import app.ads.AdManager;

public class SubjectActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public String[] subjectNames;
    public RecyclerView subjectRecycler;
    public SubjectAdapter subjectAdapter;
    /**
     * Points at one of the classNIcons arrays, chosen in the same branch as subjectNames so the
     * two lists belong to the same class.
     */
    public int subjectIcons[];
    /**
     * Zero-based: 0 means class 1 and 11 means class 12.
     */
    public int classIndex;
    //Ads
    public AdManager cacheHelper;

    /**
     * Each array holds the drawables for one class in the order the adapter receives them. Lengths
     * are 3 for classes 1–2, 4 for classes 3–5, 6 for classes 6–8 and 10, 8 for class 9, 24 for
     * class 11 and 18 for class 12.
     */
    public int class1Icons[] = {R.drawable.english,
            R.drawable.maths,R.drawable.hindi};

    public int class2Icons[] = {R.drawable.english,
            R.drawable.maths,R.drawable.hindi};

    public int class3Icons[] = {R.drawable.environmental,R.drawable.english,
            R.drawable.maths,R.drawable.hindi};

    public int class4Icons[] = {R.drawable.environmental,R.drawable.english,
            R.drawable.maths,R.drawable.hindi};

    public int class5Icons[] = {R.drawable.environmental,R.drawable.english,
            R.drawable.maths,R.drawable.hindi};

    public int class6Icons[] = {R.drawable.science, R.drawable.english,
            R.drawable.maths,R.drawable.hindi,R.drawable.socialstudies, R.drawable.sanskrit};

    public int class7Icons[] = {R.drawable.science, R.drawable.english,
            R.drawable.maths,R.drawable.hindi,R.drawable.socialstudies, R.drawable.sanskrit};

    public int class8Icons[] = {R.drawable.science,R.drawable.english,
            R.drawable.maths,R.drawable.hindi,R.drawable.socialstudies,R.drawable.sanskrit};

    public int class9Icons[] = {R.drawable.science,R.drawable.english,
            R.drawable.maths,R.drawable.hindi,R.drawable.socialstudies,R.drawable.sanskrit,
            R.drawable.informationtechnology,R.drawable.physicaleducation};

    public int class10Icons[] = {R.drawable.science,R.drawable.english,
            R.drawable.maths,R.drawable.hindi,R.drawable.socialstudies,R.drawable.sanskrit};

    /**
     * Class 11 has 24 icons, while class 12 below has 18, since it has no statistics, CCT,
     * creative writing, fine arts, informatics or computer science entries.
     */
    public int class11Icons[] = {R.drawable.chemistry,R.drawable.physics,
            R.drawable.biology, R.drawable.sanskrit, R.drawable.accountancy,R.drawable.maths,R.drawable.statistics,
            R.drawable.psychology,R.drawable.geography,R.drawable.hindi,R.drawable.sociology,R.drawable.english,R.drawable.politicalscience,
            R.drawable.history,R.drawable.economics,R.drawable.business_studies,R.drawable.heritagecrafts,R.drawable.graphicdesign,
            R.drawable.cct,R.drawable.homescience,R.drawable.creativewriting,R.drawable.finearts,R.drawable.informationpractices,
            R.drawable.computersciences};

    public int class12Icons[] = {R.drawable.chemistry,R.drawable.physics,
            R.drawable.biology, R.drawable.sanskrit, R.drawable.accountancy,R.drawable.maths,
            R.drawable.psychology,R.drawable.geography,R.drawable.hindi,R.drawable.sociology,R.drawable.english,R.drawable.politicalscience,
            R.drawable.history,R.drawable.economics,R.drawable.business_studies,R.drawable.heritagecrafts,R.drawable.graphicdesign,R.drawable.homescience};

    //Session
    public SharedPreferences sessionPrefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);

        sessionPrefs = getSharedPreferences("mysession", MODE_PRIVATE);
        SharedPreferences.Editor mysession = sessionPrefs.edit();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        subjectRecycler = findViewById(R.id.subjectrecycler);
        // Two columns; each subject becomes one grid cell.
        subjectRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        subjectRecycler.setHasFixedSize(true);

        // The launching intent must carry extras, or getExtras() is null; if the "class" key is
        // absent, the index defaults to 0 (class 1).
        classIndex=getIntent().getExtras().getInt("class", 0);
        // The title adds one to the index; for example, 10 gives "Class 11 Subjects".
        toolbar.setTitle(("Class "+(classIndex+1)+" Subjects"));
        // Indexes 0–11 map one-to-one onto subjects1–subjects12 and class1Icons–class12Icons.
        if (classIndex == 0) {
            subjectNames = getResources().getStringArray(R.array.subjects1);
            subjectIcons = class1Icons;

        } else if (classIndex == 1) {
            subjectNames = getResources().getStringArray(R.array.subjects2);
            subjectIcons = class2Icons;

        } else if (classIndex == 2) {
            subjectNames = getResources().getStringArray(R.array.subjects3);
            subjectIcons = class3Icons;

        } else if (classIndex == 3) {
            subjectNames = getResources().getStringArray(R.array.subjects4);
            subjectIcons = class4Icons;

        } else if (classIndex == 4) {
            subjectNames = getResources().getStringArray(R.array.subjects5);
            subjectIcons = class5Icons;

        } else if (classIndex == 5) {
            subjectNames = getResources().getStringArray(R.array.subjects6);
            subjectIcons = class6Icons;

        } else if (classIndex == 6) {
            subjectNames = getResources().getStringArray(R.array.subjects7);
            subjectIcons = class7Icons;

        } else if (classIndex == 7) {
            subjectNames = getResources().getStringArray(R.array.subjects8);
            subjectIcons = class8Icons;

        } else if (classIndex == 8) {
            subjectNames = getResources().getStringArray(R.array.subjects9);
            subjectIcons = class9Icons;

        } else if (classIndex == 9) {
            subjectNames = getResources().getStringArray(R.array.subjects10);
            subjectIcons = class10Icons;

        } else if (classIndex == 10) {
            subjectNames = getResources().getStringArray(R.array.subjects11);
            subjectIcons = class11Icons;

        } else if (classIndex == 11) {
            subjectNames = getResources().getStringArray(R.array.subjects12);
            subjectIcons = class12Icons;

        } else {
            // Any other index shows class 1's subjects, while the title still shows the raw
            // number; for example, 15 gives "Class 16 Subjects".
            subjectNames = getResources().getStringArray(R.array.subjects1);
            subjectIcons = class1Icons;

        }

        cacheHelper = new AdManager(this);
        cacheHelper.loadNativeAd(this, null);



        // The class index is passed along with the two lists, so the adapter knows which class was
        // opened.
        subjectAdapter = new SubjectAdapter(this, subjectNames, subjectIcons, classIndex);
        subjectRecycler.setAdapter(subjectAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow is handled as a back press; the call still falls through to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
