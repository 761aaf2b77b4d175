/*
 * Stand-in for PRDownloader (not served here): a real HTTP(S) download on a background thread
 * into dirPath/fileName, with start, progress and the end reported on the main thread.
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
