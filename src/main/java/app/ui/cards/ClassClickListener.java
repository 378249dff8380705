/*
 * On a tap, wraps the clicked class position in an OpenSubjectAction and passes it to
 * AdManager.showInterstitial with the 'mainpref' key. The adapter context must be MainActivity.
 */
package app.ui.cards;

import android.view.View;

import app.screens.OpenSubjectAction;
import ncert.class1to12.books.creaticx.MainActivity;
import app.ads.AdManager;

public class ClassClickListener implements View.OnClickListener {

    public final ClassAdapter adapter;
    public final int position;

    public ClassClickListener(ClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) adapter.context;
        int position = this.position;
        // A null context ends the click with NullPointerException.
        if (activity == null) {
            throw null;
        }
        AdManager.showInterstitial(activity, new OpenSubjectAction(activity, position), "mainpref");
    }
}
