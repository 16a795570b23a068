package com.downloader;

/**
 * Stand-in for PRDownloader's error (see PRDownloader): the HTTP status of a refused download, or 0
 * when the connection or the file failed.
 */
public class Error {

    private final int responseCode;

    Error(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
