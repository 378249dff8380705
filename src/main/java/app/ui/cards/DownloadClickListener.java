/*
 * Drives a chapter download from its row's download button. A click first checks storage
 * permission. It then pauses a running download, resumes a paused one, or starts a new
 * PRDownloader request whose id is stored in the adapter's downloadIds slot for this position; the
 * cancel and pause listeners later read that id. Callbacks look the row up again through
 * adapter.shown(position) and update it only when a holder comes back, because the holder captured
 * at bind time can be recycled for another item.
 */
package app.ui.cards;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.downloader.DownloadRequest;
import com.downloader.DownloadRequestBuilder;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.model.Book;
import ncert.class1to12.books.creaticx.R;
import ncert.class1to12.books.creaticx.SecondActivity;

public class DownloadClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final FileAdapter.FileViewHolder holder;
    public final int position;
    public final Book chapter;

    public DownloadClickListener(FileAdapter adapter, FileAdapter.FileViewHolder holder, int position, Book chapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        // Without read permission no download starts. On API 23 and later both read and write
        // permission are requested with request code 100, and on older versions the click simply
        // returns. Either way the user has to tap again after granting.
        if (androidx.core.content.ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = (SecondActivity) adapter.context;
            if (activity == null) {
                throw null;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                return;
            }
            return;
        }

        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
        // mkdir makes only this last folder; the request below writes into the same path, with a
        // trailing slash.
        File dir = new File(dirPath + "/NCERTCLASS1TO12");
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The row switches to its progress view before the status check, so it shows progress for
        // a pause, a resume and a new start alike.
        this.holder.downloadButton.setVisibility(View.GONE);
        this.holder.progressLayout.setVisibility(View.VISIBLE);

        // A tap while the download is running pauses it and returns, leaving the progress view
        // showing.
        if (Status.RUNNING == PRDownloader.getStatus(adapter.downloadIds[position])) {
            PRDownloader.pause(adapter.downloadIds[position]);
            return;
        }

        // The bar stays indeterminate, tinted green, until the start-or-resume callback switches
        // it to showing a percentage.
        this.holder.progressBar.setIndeterminate(true);
        this.holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);

        if (Status.PAUSED == PRDownloader.getStatus(adapter.downloadIds[position])) {
            PRDownloader.resume(adapter.downloadIds[position]);
            return;
        }

        // The URL joins the MAIN_URL, u1 and u2 string resources with File.separator, then
        // 'admin/files/' and the chapter file name. That file name is also the name of the saved
        // file.
        DownloadRequestBuilder requestBuilder = PRDownloader.download(
                adapter.context.getResources().getString(R.string.MAIN_URL)
                        + adapter.context.getResources().getString(R.string.u1)
                        + File.separator
                        + adapter.context.getResources().getString(R.string.u2)
                        + File.separator
                        + "admin/files/"
                        + this.chapter.fileName,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/NCERTCLASS1TO12/",
                this.chapter.fileName);

        DownloadRequest downloadTask = requestBuilder.build();
        downloadTask.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                FileAdapter.FileViewHolder row = adapter.shown(position);
                if (row != null) {
                    row.progressBar.setIndeterminate(false);
                }
            }
        });
        downloadTask.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        downloadTask.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        downloadTask.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Multiplying the long byte count by 100 before dividing keeps the percent whole:
                // 512 of 2048 bytes gives 51200 / 2048 = 25.
                int percent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                FileAdapter.FileViewHolder row = adapter.shown(position);
                if (row != null) {
                    row.progressBar.setProgress(percent);
                    row.percentText.setText(percent + "%");
                }
            }
        });
        // start returns the new request's id, which replaces whatever id this position held
        // before.
        adapter.downloadIds[this.position] = downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                FileAdapter.FileViewHolder row = adapter.shown(position);
                if (row != null) {
                    row.progressLayout.setVisibility(View.GONE);
                    row.readButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Error error) {
                FileAdapter.FileViewHolder row = adapter.shown(position);
                if (row != null) {
                    row.progressLayout.setVisibility(View.GONE);
                    row.downloadButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
