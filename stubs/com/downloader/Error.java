// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here), see README.
package com.downloader;

/** Why a download failed: the server's answer (responseCode, serverError) or the connection's. */
public class Error {
    public final boolean serverError;
    public final int responseCode;
    public final String message;

    public Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }
}
