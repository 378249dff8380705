/*
 * Action for AdManager.showInterstitial that opens SubjectActivity for a chosen class. classIndex
 * is passed unchanged under the "class" extra, so the next screen receives the same value.
 */
package app.screens;

import android.content.Intent;

import app.ads.AdManager;

import ncert.class1to12.books.creaticx.MainActivity;
import ncert.class1to12.books.creaticx.SubjectActivity;

public class OpenSubjectAction implements AdManager.ActionCallback {
    public final MainActivity activity;
    public final int classIndex;

    public OpenSubjectAction(MainActivity activity, int classIndex) {
        this.activity = activity;
        this.classIndex = classIndex;
    }

    @Override
    public void perform() {
        Intent i = new Intent(activity, SubjectActivity.class);
        i.putExtra("class", classIndex);
        activity.startActivity(i);
    }
}
