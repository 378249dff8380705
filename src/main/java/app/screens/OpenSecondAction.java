/*
 * Action for AdManager.showInterstitial that opens SecondActivity for a chosen list position.
 */
package app.screens;

import android.content.Intent;

import app.ads.AdManager;

import ncert.class1to12.books.creaticx.SecondActivity;
import ncert.class1to12.books.creaticx.SubjectActivity;

public class OpenSecondAction implements AdManager.ActionCallback {
    public final SubjectActivity activity;
    public final int position;

    public OpenSecondAction(SubjectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void perform() {
        Intent i = new Intent(activity, SecondActivity.class);
        // The position is sent under "class", and the subject is read from the activity's
        // preferences at perform time rather than when the action was built.
        i.putExtra("class", position);
        i.putExtra("subject", activity.sessionPrefs.getString("subject", ""));
        activity.startActivity(i);
    }
}
