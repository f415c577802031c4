/*
 * Downloads one fixed-size block of a file over HTTP with a Range request and writes it into the
 * shared target file at the block's offset. Threads are numbered from 1, and block n covers bytes
 * blockSize*(n-1) to blockSize*n-1. The downloaded count lets a thread resume partway through its
 * block, and each chunk written is reported to DownloadTask.updateProgress. The outcome of run is
 * exposed through isFinished, isFailed and getDownloaded.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {
    private DownloadTask task;
    private URL url;
    private File file;
    private boolean failed;
    private boolean running;
    private int blockSize;
    /**
     * Bytes of this block already on disk; set to -1 when the attempt fails.
     */
    private int downloaded;
    private int threadId;
    private boolean finished;
    private boolean paused;

    public DownloadThread(DownloadTask task_, URL url_, File file_, int blockSize_, int downloaded_, int threadId_) {
        this.threadId = -1;
        this.finished = false;
        this.failed = false;
        this.running = false;
        this.paused = false;
        this.url = url_;
        this.file = file_;
        this.blockSize = blockSize_;
        this.task = task_;
        this.threadId = threadId_;
        this.downloaded = downloaded_;
    }

    public final boolean isFailed() {
        return this.failed;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final long getDownloaded() {
        return this.downloaded;
    }

    @Override
    public final void run() {
        Logger.logInfo("DownloadThread", "Thread " + this.threadId + " isPause: " + this.paused + " isRunint: " + this.running + " downloadLength: " + this.downloaded + " block: " + this.blockSize);
        // When paused, already running, or at or past the end of its block, the thread skips the
        // request but still reports finished.
        if (this.paused || this.running || (this.downloaded >= this.blockSize)) {
            Logger.logInfo("DownloadThread", "Thread " + this.threadId + " want start");
            this.finished = true;
            this.paused = false;
        } else {
            Logger.logInfo("DownloadThread", "Thread " + this.threadId + " start");
            this.failed = false;
            this.running = true;
            HttpURLConnection httpUrlConnection = null;
            InputStream inputStream = null;
            RandomAccessFile threadFile = null;
            try {
                httpUrlConnection = (HttpURLConnection) this.url.openConnection();
                httpUrlConnection.setConnectTimeout(5 * 1000);
                httpUrlConnection.setRequestMethod("GET");
                httpUrlConnection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
                httpUrlConnection.setRequestProperty("Accept-Language", "zh-CN");
                httpUrlConnection.setRequestProperty("Referer", this.url.toString());
                httpUrlConnection.setRequestProperty("Charset", "UTF-8");
                httpUrlConnection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
                httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
                // Example: blockSize 1000, threadId 2 and downloaded 300 give startPos 1300 and
                // endPos 1999, so only the remaining 700 bytes are requested.
                int startPos = this.blockSize * (this.threadId - 1) + this.downloaded;
                int endPos = this.blockSize * this.threadId - 1;
                httpUrlConnection.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);

                // Partial (206) responses are accepted, and full (200) responses only when reading
                // from the start of the file.
                if (httpUrlConnection.getResponseCode() == 206 || (httpUrlConnection.getResponseCode() == 200 && startPos == 0)) {
                    // A length of zero, or -1 when the length is unknown as with chunked
                    // responses, is treated as a failure.
                    if (httpUrlConnection.getContentLength() > 0) {
                        inputStream = httpUrlConnection.getInputStream();
                        byte[] buffer = new byte[4096];
                        int len;
                        Logger.printInfo("Thread " + threadId + " start download from position " + startPos);
                        // Mode "rwd" makes each write reach the storage device before returning,
                        // and the seek places this block's bytes at its own offset, so threads can
                        // write the same file in parallel.
                        threadFile = new RandomAccessFile(this.file, "rwd");
                        threadFile.seek(startPos);
                        // Each read asks for at most the bytes left in the block, so a full 200
                        // response from offset 0 still stops at blockSize; the loop also ends on
                        // end of stream, or when running is cleared or paused is set.
                        while (this.downloaded < this.blockSize && (len = inputStream.read(buffer, 0, Math.min(buffer.length, this.blockSize - this.downloaded))) != -1 && running && !paused) {
                            threadFile.write(buffer, 0, len);
                            this.downloaded += len;
                            // Passes the running total and the size of this chunk, e.g. after
                            // chunks of 4096 and 1000 bytes it passes 5096 and 1000.
                            this.task.updateProgress(this.threadId, this.downloaded, len);
                        }
                        threadFile.close();
                        inputStream.close();
                    } else {
                        throw new Exception();
                    }
                } else {
                    throw new Exception();
                }
                Logger.printInfo("Thread " + this.threadId + " download finish");
                // finished is set even when the stream ended early, so it does not by itself mean
                // the block is complete; compare getDownloaded with the block size.
                this.finished = true;
            } catch (Exception e) {
                Logger.printInfo("Thread " + this.threadId + ": downLength:" + this.downloaded);
                try {
                    if (threadFile != null) {
                        threadFile.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception closeError) {
                }
                // Any exception, including the ones thrown above for a rejected status or an empty
                // body, ends with failed and finished both true and downloaded at -1.
                this.failed = true;
                this.finished = true;
                this.downloaded = -1;
                Logger.printInfo("Thread " + this.threadId + ":" + e);
            } finally {
                // Cleared on every exit, so the guard at the top of run does not skip a later
                // attempt.
                this.running = false;
                this.paused = false;
            }
        }
    }
}
