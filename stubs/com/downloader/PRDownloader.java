// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here), see README.
// Downloads over HTTP for real: one background thread a download, into dirPath/fileName.temp,
// resumed with a Range request, renamed to fileName when complete; listeners run on the main thread.
package com.downloader;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PRDownloader {
    public static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    /** The downloads it knows, by id: queued, running, paused, failed. */
    public static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The context is ignored and downloads live only in memory, so none survive a restart, unlike
     * the library with its database enabled.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }

    /** Forgets the downloads not touched for the given days, and deletes their temp files. */
    public static void cleanUp(int days) {
        long limit = System.currentTimeMillis() - days * 86400000L;
        for (DownloadRequest request : requests.values()) {
            if (config.databaseEnabled && request.status != Status.RUNNING && request.lastModified < limit) {
                requests.remove(request.id);
                new File(request.tempPath()).delete();
            }
        }
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && (request.status == Status.RUNNING || request.status == Status.QUEUED)) {
            request.status = Status.PAUSED;
            request.post(() -> request.onPauseListener.onPause(), request.onPauseListener);
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && request.status == Status.PAUSED) {
            request.submit();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request != null) {
            request.status = Status.CANCELLED;
            if (request.future != null) {
                request.future.cancel(true);
            }
            new File(request.tempPath()).delete();
            request.post(() -> request.onCancelListener.onCancel(), request.onCancelListener);
        }
    }
}
