package com.downloader;

/** Stand-in for PRDownloader's progress listener (see PRDownloader): called on the main thread. */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
