// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here), see README.
package com.downloader;

/**
 * Unlike the library's builder, offers no header, tag, priority or timeout setters.
 */
public class DownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
