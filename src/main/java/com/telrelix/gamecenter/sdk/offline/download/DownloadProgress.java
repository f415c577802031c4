package com.telrelix.gamecenter.sdk.offline.download;

import java.util.Map;

/**
 * The record of one download: the file, its split into blocks, and the bytes each thread has
 * written (threadLengths, keyed by thread id from 1).
 */
public final class DownloadProgress {
    public int id;
    public int threadNum;
    public int fileSize;
    /**
     * block is each thread's share in bytes, rounded up, so the last share may be shorter.
     */
    public int block;
    public int downloadedLength;
    public String downloadUrl;
    public String fileName;
    public String savePath;
    public String md5;
    /**
     * Raw map from thread id (Integer) to the bytes written in that thread's block (Integer).
     */
    public Map threadLengths;
}
