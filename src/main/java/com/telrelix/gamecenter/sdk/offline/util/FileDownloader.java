package com.telrelix.gamecenter.sdk.offline.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one file (image, avatar, page zip) into a folder, on the calling thread. A failure is
 * logged and leaves no file behind.
 */
public final class FileDownloader {
    private final String name;
    private final String url;
    private final String dir;

    public FileDownloader(String name, String url, String dir) {
        this.name = name;
        this.url = url;
        this.dir = dir;
    }

    public final void download() {
        File target = new File(this.dir, this.name);
        File temp = new File(this.dir, this.name + ".tmp");
        HttpURLConnection connection = null;
        try {
            FileUtils.makeDirs(this.dir);
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " for " + this.url);
            }
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(temp);
            HttpClient.copy(in, out);
            out.close();
            in.close();
            if (!temp.renameTo(target)) {
                throw new Exception("cannot write " + target);
            }
        } catch (Exception e) {
            temp.delete();
            Logger.logException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
