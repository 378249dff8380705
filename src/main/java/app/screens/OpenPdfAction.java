/*
 * Action passed to AdManager.showInterstitial that opens FinalpdfActivity for one PDF. It runs
 * after the interstitial closes, or at once when no ad is shown.
 */
package app.screens;

import android.content.Intent;

import app.ads.AdManager;

import ncert.class1to12.books.creaticx.FinalpdfActivity;
import ncert.class1to12.books.creaticx.SecondActivity;

public class OpenPdfAction implements AdManager.ActionCallback {
    public final SecondActivity activity;
    public final String pdfName;
    public final String fileName;

    public OpenPdfAction(SecondActivity activity, String pdfName, String fileName) {
        this.activity = activity;
        this.pdfName = pdfName;
        this.fileName = fileName;
    }

    @Override
    public void perform() {
        Intent intent = new Intent(activity, FinalpdfActivity.class);
        // Both values are copied as extras under "pdfname" and "filename" for the next screen to
        // read.
        intent.putExtra("pdfname", pdfName);
        intent.putExtra("filename", fileName);
        activity.startActivity(intent);
    }
}
