package app.ui.cards;

import android.view.View;

import java.util.concurrent.Future;

public class CancelDownloadListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final int position;
    public final DownloadAdapter.DownloadViewHolder holder;

    public CancelDownloadListener(DownloadAdapter adapter, int position, DownloadAdapter.DownloadViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int downloadId = adapter.progress[position];
        c.b.n.b_2 queue = c.b.n.b_2.a();
        c.b.o.a_2 task = queue.a.get(downloadId);
        if (task != null) {
            task.s = c.b.i.CANCELLED;
            Future future = task.f;
            if (future != null) {
                future.cancel(true);
            }
            ((c.b.j.b_2) c.b.j.a_2.a().a).c.execute(new c.b.o.d_2(task));
            String tempPath = a.a.a.a.a_2.R(task.c_4, task.d);
            int taskId = task.q;
            ((c.b.j.b_2) c.b.j.a_2.a().a).b.execute(new c.b.p.a_2(taskId, tempPath));
            queue.a.remove(Integer.valueOf(task.q));
        }
        holder.downloadButton.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.GONE);
    }
}
