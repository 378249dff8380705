// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here), see README.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;

/**
 * Downloads one file: start derives the id and files the request in PRDownloader.requests, submit
 * queues a run behind the previous one, and run writes the .temp file and renames it once
 * complete, with status, polled between reads, as the only signal for pause and cancel. Unlike the
 * library with its database enabled, this state lives only in memory, so downloads known before a
 * process restart are lost and can continue only through a .temp file left on disk, picked up by a
 * new start.
 */
public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public int id;
    public volatile Status status = Status.UNKNOWN;
    public volatile long lastModified = System.currentTimeMillis();
    public Future<?> future;

    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;
    public OnProgressListener onProgressListener;
    public OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id: the hash of the hex MD5 of "url/dir/file". */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest((url + File.separator + dirPath + File.separator + fileName).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            hex.append(String.format("%02x", value & 0xff));
        }
        id = hex.toString().hashCode();
        PRDownloader.requests.put(id, this);
        submit();
        return id;
    }

    public String tempPath() {
        return dirPath + File.separator + fileName + ".temp";
    }

    /** Queues the transfer, after the previous one of this request (paused, it stops at its next read). */
    void submit() {
        final Future<?> previous = future;
        status = Status.QUEUED;
        future = PRDownloader.executor.submit(() -> {
            try {
                if (previous != null) {
                    previous.get();
                }
            } catch (Exception stopped) {
                // it ended one way or another
            }
            run();
        });
    }

    void post(Runnable call, Object listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    void run() {
        if (status != Status.QUEUED) {
            return;
        }
        status = Status.RUNNING;
        lastModified = System.currentTimeMillis();
        post(() -> onStartOrResumeListener.onStartOrResume(), onStartOrResumeListener);
        File temp = new File(tempPath());
        HttpURLConnection connection = null;
        try {
            new File(dirPath).mkdirs();
            long done = temp.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(new Error(true, code, connection.getResponseMessage()));
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (status == Status.RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    lastModified = System.currentTimeMillis();
                    final Progress progress = new Progress(done, total);
                    post(() -> onProgressListener.onProgress(progress), onProgressListener);
                }
            }
            if (status == Status.RUNNING) {
                File file = new File(dirPath, fileName);
                if (!temp.renameTo(file)) {
                    throw new IOException("Could not rename " + temp + " to " + file);
                }
                status = Status.COMPLETED;
                PRDownloader.requests.remove(id);
                post(() -> onDownloadListener.onDownloadComplete(), onDownloadListener);
            }
        } catch (IOException e) {
            if (status == Status.RUNNING) {
                fail(new Error(false, 0, e.toString()));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (status == Status.CANCELLED) {
                temp.delete();
            }
        }
    }

    void fail(Error error) {
        status = Status.FAILED;
        PRDownloader.requests.remove(id);
        post(() -> onDownloadListener.onError(error), onDownloadListener);
    }
}
