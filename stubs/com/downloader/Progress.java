/*
 * Stand-in for PRDownloader (not served here): a real HTTP(S) download on a background thread
 * into dirPath/fileName, with start, progress and the end reported on the main thread.
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
