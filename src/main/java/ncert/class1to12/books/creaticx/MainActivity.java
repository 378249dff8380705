/*
 * Home screen with two two-column grids: class names from the classes string array, and four tool
 * cards. On start it asks for storage permission when reading is not granted, and it shows a
 * non-dismissable update dialog unless the session preferences hold the expected version string.
 * It also requests a native ad and wires the policy button to an address taken from the
 * preferences.
 */
package ncert.class1to12.books.creaticx;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.cards.ClassAdapter;
import app.ui.cards.OtherCardAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    public RecyclerView mainRecycler;
    public String[] classNames;
    public RecyclerView toolsRecycler;
    public ClassAdapter mainAdapter;
    public OtherCardAdapter toolsAdapter;
    /**
     * Parallel to toolTitles and in the order of OtherCardClickListener's options: position 0 is
     * Telegram, 1 share, 2 rate and 3 more apps.
     */
    public int[] toolIcons={R.drawable.jointelegram,R.drawable.share,R.drawable.rateus,R.drawable.moreapps};
    public String[] toolTitles={"Join Telegram","Share","Rate Us","More apps"};
    public android.widget.ImageView policyButton;
    public  AdManager adsManager;

    /**
     * Session preferences; OtherCardClickListener reads the channel name from this field through
     * the adapter's context.
     */
    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs=this.getSharedPreferences("mysession", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        mainRecycler=findViewById(R.id.mainrecycler);
        mainRecycler.setLayoutManager(new GridLayoutManager(this,2));
        mainRecycler.setHasFixedSize(true);
        toolsRecycler=findViewById(R.id.toolsrecycle);
        toolsRecycler.setLayoutManager(new GridLayoutManager(this,2));
        toolsRecycler.setHasFixedSize(true);
        policyButton=findViewById(R.id.policy);
        classNames=getResources().getStringArray(R.array.classes);

        //Runtime permission
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from Android 6.0 (API 23); on older versions
            // nothing is asked. Both read and write are requested under code 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 100);

            }
        }
        mainAdapter=new ClassAdapter(this, classNames);
        mainRecycler.setAdapter(mainAdapter);
        toolsAdapter=new OtherCardAdapter(this,toolTitles,toolIcons);
        toolsRecycler.setAdapter(toolsAdapter);



                 // The expected version string is fixed in code. Any other value, including a
                 // missing preference that reads as the empty default, shows the dialog.
                 String serverVersion =prefs.getString("newversion","");

                 if(serverVersion.equals("1.5.CXEdu")){
                     Log.d("Version_Check","Already Updated..");
                 }else{
                     AlertDialog.Builder builder = new AlertDialog.Builder(this);

                     builder.setTitle("Update Available!!");
                     // Example: a stored value of 2.0 gives "Version_2.0 Available.Please update
                     // the application."
                     String msg = "Version_"+prefs.getString("newversion", "")+ " Available.Please update the application.";
                     builder.setMessage(msg);
                     // The dialog cannot be cancelled and has only a positive button, so it stays
                     // until Update is pressed.
                     builder.setCancelable(false);

                     builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             // Opens the store page for this app's package, then closes the
                             // dialog.
                             Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                             startActivity(browserIntent);
                             dialog.cancel();

                         }


                     });
                     AlertDialog alertDialog = builder.create();
                     alertDialog.show();
                 }






        adsManager=new AdManager(this);



                        AdManager.loadNativeAd(MainActivity.this, null);



        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent( Intent.ACTION_VIEW,
                        Uri.parse(prefs.getString("policy","https://policy.example/home")));
                startActivity(browserIntent);
            }
        });




    }



}
