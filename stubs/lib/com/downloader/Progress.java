package com.downloader;

/** Stand-in for PRDownloader's progress (see PRDownloader): bytes written so far, of the total (-1 if unknown). */
public class Progress {

    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
