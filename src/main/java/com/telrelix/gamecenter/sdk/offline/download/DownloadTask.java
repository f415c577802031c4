/*
 * execute looks up the download record by URL. If none exists, it asks the server for the size,
 * preallocates the file, saves a new record and builds per-block counters; otherwise it resumes
 * from the stored record. It then starts one DownloadThread per block with that block's resume
 * offset and joins them all. The threads report each chunk through the synchronized
 * updateProgress, which updates the shared record, persists it and notifies the callback. At the
 * end the task removes itself from DownloadManager and deletes the record only on success.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.util.FileUtils;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One download, split into blocks that DownloadThreads fetch at once. Progress is kept in the
 * download record (DownloadStore), so a broken download resumes where each block stopped.
 */
public final class DownloadTask {
    /**
     * The block count for a new download; a resumed download uses the threadNum stored in its
     * record.
     */
    private static final int THREAD_NUM = 3;

    private final Context context;
    private final String url;
    private final String savePath;
    private final DownloadCallback callback;
    private final DownloadStore store;
    private DownloadProgress progress;
    /**
     * This flag stays set for the whole of execute, and an execute call made while it is set
     * returns at once.
     */
    private volatile boolean downloading = false;

    public DownloadTask(Context context, String url, String savePath, DownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.savePath = savePath;
        this.callback = callback;
        this.store = DownloadStoreFactory.createStore(context);
    }

    public final boolean isDownloading() {
        return this.downloading;
    }

    /** Called by a thread after each chunk: its running total and the chunk's size. */
    public final synchronized void updateProgress(int threadId, int downloaded, int len) {
        // threadLengths holds each block's running total, so put replaces it, while
        // downloadedLength adds only this chunk's size.
        this.progress.threadLengths.put(threadId, downloaded);
        this.progress.downloadedLength += len;
        // Persisting after every chunk is what lets a broken download resume from the last chunk
        // written.
        this.store.updateThreads(this.url, this.progress.threadLengths);
        if (this.callback != null) {
            this.callback.onUpdate(this.progress);
        }
    }

    /** Runs the download on the calling thread until every block is done or one fails. */
    public final void execute() {
        if (this.downloading) {
            return;
        }
        this.downloading = true;
        boolean failed = false;
        try {
            if (this.callback != null) {
                this.callback.onStart();
            }
            FileUtils.makeDirs(this.savePath);
            // The lookup is by URL; a record left by an earlier failed run means this run resumes.
            this.progress = this.store.find(this.url);
            File file;
            if (this.progress == null) {
                this.progress = new DownloadProgress();
                this.progress.downloadUrl = this.url;
                this.progress.fileName = FileUtils.getFileName(this.url);
                this.progress.savePath = this.savePath;
                this.progress.threadNum = THREAD_NUM;
                this.progress.fileSize = fetchFileSize();
                // Ceiling division makes the blocks cover the whole file: a fileSize of 10 with 3
                // threads gives block 4, so the blocks are 4, 4 and 2 bytes.
                this.progress.block = (this.progress.fileSize + THREAD_NUM - 1) / THREAD_NUM;
                file = new File(this.savePath, this.progress.fileName);
                // The file is preallocated at full length so each thread can write its block at
                // its own offset; mode "rwd" writes content through synchronously.
                RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                raf.setLength(this.progress.fileSize);
                raf.close();
                this.store.save(this.progress);
                this.progress.threadLengths = new ConcurrentHashMap();
                // Thread ids start at 1, matching the thread loop below.
                for (int i = 1; i <= THREAD_NUM; i++) {
                    this.progress.threadLengths.put(i, 0);
                }
            } else {
                // A resumed download reopens the file at the record's savePath and name, not the
                // savePath passed to this task.
                file = new File(this.progress.savePath, this.progress.fileName);
            }
            URL fileUrl = new URL(this.url);
            DownloadThread[] threads = new DownloadThread[this.progress.threadNum];
            for (int i = 1; i <= threads.length; i++) {
                Integer done = (Integer) this.progress.threadLengths.get(i);
                // The last block is shorter: with fileSize 10 and block 4, thread 3 gets min(4, 10
                // - 8) = 2.
                int blockLength = Math.min(this.progress.block, this.progress.fileSize - this.progress.block * (i - 1));
                // A block that is already complete gets an offset past its end, which the thread skips.
                int downloaded = done == null ? 0 : (done.intValue() >= blockLength ? this.progress.block + 1 : done.intValue());
                // Each thread receives the full block size, its resume offset and its id.
                threads[i - 1] = new DownloadThread(this, fileUrl, file, this.progress.block, downloaded, i);
                threads[i - 1].start();
            }
            // join waits for every thread before the result is judged, and any thread's failure
            // fails the task.
            for (DownloadThread thread : threads) {
                thread.join();
                failed |= thread.isFailed();
            }
            // The download also fails when no thread failed but the running total falls short of
            // the file size.
            failed |= this.progress.downloadedLength < this.progress.fileSize;
        } catch (Exception e) {
            Logger.logException(e);
            failed = true;
        }
        this.downloading = false;
        // This runs on both outcomes, so the manager no longer lists this URL afterwards.
        DownloadManager.getInstance(this.context).removeTask(this.url);
        if (failed) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } else {
            // Only a complete download deletes the record; after an error the record stays, so the
            // next execute resumes.
            this.store.delete(this.url);
            if (this.callback != null) {
                this.callback.onFinish();
            }
        }
    }

    private int fetchFileSize() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        // The connect timeout is 5 seconds.
        connection.setConnectTimeout(5 * 1000);
        connection.setRequestMethod("GET");
        int size = connection.getContentLength();
        connection.disconnect();
        // A missing Content-Length (-1) or zero is rejected, so a new record never gets a zero
        // file size or block.
        if (size <= 0) {
            throw new Exception("no file size for " + this.url);
        }
        return size;
    }
}
