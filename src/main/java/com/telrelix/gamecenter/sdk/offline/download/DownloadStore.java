/*
 * Declares the URL-keyed operations for saving, reading, updating and deleting download progress
 * records.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import java.util.Map;

/**
 * 存取下载记录的存储池
 */
abstract class DownloadStore {
    public abstract DownloadProgress find(String url_);
    public abstract void save(DownloadProgress progress_);
    public abstract void updateThreads(String url_, Map threadInfoMap_);
    public abstract void delete(String url_);
}
