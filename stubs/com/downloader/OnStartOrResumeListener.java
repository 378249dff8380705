// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here), see README.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
