package app.ui.cards;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.model.Book;
import ncert.class1to12.books.creaticx.R;
import ncert.class1to12.books.creaticx.SecondActivity;

public class DownloadClickListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadViewHolder holder;
    public final int position;
    public final Book chapter;

    public DownloadClickListener(DownloadAdapter adapter, DownloadAdapter.DownloadViewHolder holder, int position, Book chapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        if (b.h.e.a_2.a(adapter.context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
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
        File dir = new File(dirPath + "/NCERTCLASS1TO12");
        if (!dir.exists()) {
            dir.mkdir();
        }

        this.holder.downloadButton.setVisibility(View.GONE);
        this.holder.progressLayout.setVisibility(View.VISIBLE);

        if (c.b.i.RUNNING == a.a.a.a.a_2.P(adapter.progress[position])) {
            a.a.a.a.a_2.n0(adapter.progress[position]);
            return;
        }

        this.holder.progressBar.setIndeterminate(true);
        this.holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);

        if (c.b.i.PAUSED == a.a.a.a.a_2.P(adapter.progress[position])) {
            a.a.a.a.a_2.q0(adapter.progress[position]);
            return;
        }

        c.b.o.e requestBuilder = new c.b.o.e(
                adapter.context.getResources().getString(R.string.MAIN_URL)
                        + adapter.context.getResources().getString(R.string.u1)
                        + File.separator
                        + adapter.context.getResources().getString(R.string.u2)
                        + File.separator
                        + "admin/files/"
                        + this.chapter.fileName,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/NCERTCLASS1TO12/",
                this.chapter.fileName);

        c.b.o.a_2 downloadTask = new c.b.o.a_2(requestBuilder);
        downloadTask.n = new c.b.f() {};
        downloadTask.o = new c.b.d_2() {};
        downloadTask.p = new c.b.b_2() {};
        downloadTask.l = new c.b.e() {};
        downloadTask.m = new c.b.c_2() {};

        // the download id is the hash of the hex MD5 of "url/dir/file"
        String key = c.a.a.a.a_2.d(downloadTask.b).append(File.separator).append(downloadTask.c_4)
                .append(File.separator).append(downloadTask.d).toString();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        downloadTask.q = hex.toString().hashCode();

        c.b.n.b_2 queue = c.b.n.b_2.a();
        queue.a.put(downloadTask.q, downloadTask);
        downloadTask.s = c.b.i.QUEUED;
        downloadTask.e = queue.b.incrementAndGet();
        downloadTask.f = ((c.b.j.b_2) c.b.j.a_2.a().a).a.submit(new c.b.n.c_2(downloadTask));
        adapter.progress[this.position] = downloadTask.q;
    }
}
