package app.ui.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import ncert.class1to12.books.creaticx.R;

public class PauseResumeListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public final DownloadAdapter.DownloadViewHolder holder;

    public PauseResumeListener(DownloadAdapter adapter, int position, DownloadAdapter.DownloadViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ImageView button = holder.pauseButton;
        Resources resources;
        int colorId;

        if (c.b.i.RUNNING == a.a.a.a.a_2.P(adapter.progress[position])) {
            a.a.a.a.a_2.n0(adapter.progress[position]);
            resources = adapter.context.getResources();
            colorId = R.color.yellow;
        } else {
            a.a.a.a.a_2.q0(adapter.progress[position]);
            resources = adapter.context.getResources();
            colorId = R.color.green;
        }
        button.setImageTintList(resources.getColorStateList(colorId));
    }
}
