/*
 * Toggles a row's download between paused and running with the pause icon. It tints that icon to
 * show the new state: yellow after pausing, green after resuming.
 */
package app.ui.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.downloader.PRDownloader;
import com.downloader.Status;

import ncert.class1to12.books.creaticx.R;

public class PauseResumeListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final int position;
    public final FileAdapter.FileViewHolder holder;

    public PauseResumeListener(FileAdapter adapter, int position, FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ImageView button = holder.pauseButton;
        Resources resources;
        int colorId;

        // Any status other than RUNNING, not just PAUSED, takes the resume path.
        if (Status.RUNNING == PRDownloader.getStatus(adapter.downloadIds[position])) {
            PRDownloader.pause(adapter.downloadIds[position]);
            resources = adapter.context.getResources();
            colorId = R.color.yellow;
        } else {
            PRDownloader.resume(adapter.downloadIds[position]);
            resources = adapter.context.getResources();
            colorId = R.color.green;
        }
        // getColorStateList reads the chosen color resource as a tint list for the icon.
        button.setImageTintList(resources.getColorStateList(colorId));
    }
}
