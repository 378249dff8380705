/*
 * Runs one of four actions for a tool card, chosen by the option number fixed at construction.
 * Option 0 opens a Telegram channel link whose name comes from the activity's session preferences,
 * and 1 offers a share chooser with a store link to this app. Option 2 opens the app's store page,
 * and 3 opens a developer listing page. Each case casts the adapter's context to MainActivity, so
 * the listener works only when the adapter was created with that activity. Any other option number
 * does nothing.
 */
package app.ui.cards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ncert.class1to12.books.creaticx.MainActivity;

public class OtherCardClickListener implements android.view.View.OnClickListener {
    public final OtherCardAdapter adapter;
    public final int option;
    public OtherCardClickListener(OtherCardAdapter adapter, int option) {
        this.adapter=adapter;
        this.option=option;
    }
    @Override
    public void onClick(View view) {
        int i=option;
        switch(i){
            case 0:{
                MainActivity activity = (MainActivity) adapter.context;
                if(activity==null)throw null;
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/"+activity.prefs.getString("channel","")));
                activity.startActivity(intent);
            }
            break;
            case 1:{
                MainActivity activity = (MainActivity) adapter.context;
                if(activity==null)throw null;
                try{
                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The package name makes the link point to this app's own listing.
                    String shareBody = "NCERT BOOKS CLASS (I TO XII)\n\nALL Books Free Download\n\nYou Can easily Download and Offline Read NCERT Books\n\n"+"https://play.google.com/store/apps/details?id="+activity.getPackageName()+"\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT,shareBody);
                    // createChooser is static but is called through the instance here. Any
                    // exception while starting it is caught and ignored, so the tap then has no
                    // effect.
                    activity.startActivity(intent.createChooser(intent,"choose one"));
                }catch(Exception e){}
            }
            break;
            case 2:{
                MainActivity activity = (MainActivity) adapter.context;
                if(activity==null)throw null;
                Intent intent=new Intent(Intent.ACTION_VIEW);
                // The market: scheme asks for an installed store app; the catch below handles
                // devices that have none.
                intent.setData(Uri.parse("market://details?id="+activity.getPackageName()));
                try{
                    activity.startActivity(intent);
                }catch(ActivityNotFoundException e){
                    // no app store: its page in the browser
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+activity.getPackageName()));
                    activity.startActivity(intent);
                }
            }break;
            case 3:{
                MainActivity activity = (MainActivity) adapter.context;
                if(activity==null)throw null;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(android.net.Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                activity.startActivity(intent);
            }break;
        }
    }
}
