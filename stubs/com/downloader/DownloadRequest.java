/*
 * Stand-in for PRDownloader (not served here): a real HTTP(S) download on a background thread
 * into dirPath/fileName, with start, progress and the end reported on the main thread.
 */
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

/**
 * Writes to fileName.temp first and renames it when the whole body has arrived, so a failed
 * download leaves no file under the name.
 */
public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * Nothing pauses or cancels a download here.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Returns nothing, unlike PRDownloader, whose start gives back a download id that pause,
     * resume and cancel take.
     */
    public void start(final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File temp = new File(dirPath, fileName + ".temp");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(PRDownloader.config.connectTimeout);
                    connection.setReadTimeout(PRDownloader.config.readTimeout);
                    // FileOutputStream truncates any earlier .temp file, so nothing resumes,
                    // whereas PRDownloader carries on a partial file with a range request.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
                            }
                        });
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            current += read;
                            final Progress progress = new Progress(current, connection.getContentLengthLong());
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (onProgressListener != null) onProgressListener.onProgress(progress);
                                }
                            });
                        }
                    }
                    if (!temp.renameTo(new File(dirPath, fileName))) throw new IOException("cannot rename " + temp);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (IOException e) {
                    temp.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // This Error holds no detail of the cause, unlike PRDownloader's,
                            // which tells a server error from a connection error.
                            listener.onError(new Error());
                        }
                    });
                }
            }
        }).start();
    }
}
