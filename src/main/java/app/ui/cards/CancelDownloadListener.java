/*
 * Cancels a row's download and puts the row back to its idle look, with the download button
 * visible and the progress view hidden.
 */
package app.ui.cards;

import android.view.View;

import com.downloader.PRDownloader;

import java.util.concurrent.Future;

public class CancelDownloadListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final int position;
    public final FileAdapter.FileViewHolder holder;

    public CancelDownloadListener(FileAdapter adapter, int position, FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id comes from the adapter's shared downloadIds slot for this position, which
        // DownloadClickListener fills when it starts a request.
        int downloadId = adapter.downloadIds[position];
        PRDownloader.cancel(downloadId);
        holder.downloadButton.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.GONE);
    }
}
