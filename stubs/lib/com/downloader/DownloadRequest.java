/*
 * Fetches the URL with OkHttp on a new thread into dirPath/fileName, posting progress for each
 * buffer read and the outcome to the main looper.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for PRDownloader's download request (see PRDownloader): start() fetches the URL on a
 * worker thread into dirPath/fileName and reports progress and the outcome on the main thread.
 */
public class DownloadRequest {

    private final OkHttpClient client;
    private final String url;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;

    private DownloadRequest(Builder builder) {
        this.client = builder.client;
        this.url = builder.url;
        this.file = new File(builder.dirPath, builder.fileName);
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /**
     * Returns nothing, while PRDownloader's start returns an int download id.
     */
    public void start(OnDownloadListener listener) {
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> listener.onError(new Error(response.code())));
                    return;
                }
                write(response.body());
                mainHandler.post(listener::onDownloadComplete);
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> listener.onError(new Error(0)));
            }
        }, "download").start();
    }

    private void write(ResponseBody body) throws IOException {
        long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (onProgressListener != null) {
                    Progress progress = new Progress(written, total);
                    mainHandler.post(() -> onProgressListener.onProgress(progress));
                }
            }
        }
    }

    public static class Builder {

        private final OkHttpClient client;
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(OkHttpClient client, String url, String dirPath, String fileName) {
            this.client = client;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
