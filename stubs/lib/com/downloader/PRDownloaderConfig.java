package com.downloader;

/**
 * Stand-in for PRDownloader's settings (see PRDownloader). The database would let a download resume;
 * this stand-in always downloads from the start, so the setting changes nothing.
 */
public class PRDownloaderConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
