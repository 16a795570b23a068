package com.downloader;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the PRDownloader library (com.downloader), which no registry serves: it downloads a
 * URL into a folder over OkHttp, with only the members that the app calls.
 */
public class PRDownloader {

    private static final OkHttpClient client = new OkHttpClient();

    /** Nothing to set up: the stand-in keeps no database (see PRDownloaderConfig). */
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    /** A download of url into dirPath/fileName, to be built and started. */
    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(client, url, dirPath, fileName);
    }
}
