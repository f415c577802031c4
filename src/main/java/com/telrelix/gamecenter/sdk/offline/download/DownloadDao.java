/*
 * Persists resumable download state in SQLite, with one row per URL in t_download_info and one row
 * per worker thread in t_threads_info holding how many bytes that thread has written. All
 * instances share one static DownloadDbHelper, and every method locks on it, so database access is
 * serialized across instances and threads. Each method opens the database and closes it before
 * returning. save seeds the thread rows at zero, updateThreads overwrites them as bytes arrive,
 * find rebuilds the progress with the summed total, and delete drops both tables' rows for a URL.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DownloadDao extends DownloadStore {
    /**
     * Created by the first constructed instance and reused by all later ones, which also makes it
     * the shared lock object.
     */
    private static DownloadDbHelper dbHelper = null;
	private Context context;
    private static final String[] downloadColumns = { "id", "file_name", "thread_num", "file_size", "save_path", "download_url", "block", "md5" };
    private static final String[] threadColumns = { "thread_id", "length", "download_url" };

    public DownloadDao(Context context) {
        this.context = context;
        if (dbHelper == null) {
            dbHelper = new DownloadDbHelper(this, this.context);
        }
    }

    /**
     * Returns null when no row matches the URL; otherwise only the first matching row is read.
     */
    @Override
    public final DownloadProgress find(String url_) {
        synchronized (dbHelper) {
            DownloadProgress progress = null;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.query("t_download_info", downloadColumns, "download_url=?", new String[] { String.valueOf(url_) }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    progress = new DownloadProgress();
                    progress.id = cursor.getInt(cursor.getColumnIndex("id"));
                    progress.downloadUrl = cursor.getString(cursor.getColumnIndex("download_url"));
                    progress.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
                    progress.savePath = cursor.getString(cursor.getColumnIndex("save_path"));
                    progress.threadNum = cursor.getInt(cursor.getColumnIndex("thread_num"));
                    progress.fileSize = cursor.getInt(cursor.getColumnIndex("file_size"));
                    progress.block = cursor.getInt(cursor.getColumnIndex("block"));
                    progress.md5 = cursor.getString(cursor.getColumnIndex("md5"));

                    // The cursor and database are closed here because queryThreadLengths reopens
                    // and closes the database itself; the monitor on dbHelper is reentrant, so the
                    // nested lock does not block.
                    cursor.close();
                    db.close();

                    progress.threadLengths = queryThreadLengths(progress.downloadUrl);
                    // downloadedLength is the sum of all thread lengths, e.g. rows {1: 400, 2:
                    // 250} give 650.
                    int downloaded = 0;
                    if (progress.threadLengths != null) {
                        Map tempInfo = progress.threadLengths;
                        Iterator it = tempInfo.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            downloaded += (((Integer) entry.getValue()).intValue());
                        }
                    }
                    progress.downloadedLength = downloaded;
                } else {
                    cursor.close();
                    db.close();
                }
            } else {
                db.close();
            }
            return progress;
        }
    }

    /**
     * Thread ids start at 1 to match DownloadThread's 1-based block numbering; e.g. threadNum 3
     * seeds (1,0), (2,0), (3,0).
     */
    @Override
    public final void save(DownloadProgress downloadProgress_) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("file_size", downloadProgress_.fileSize);
            values.put("file_name", downloadProgress_.fileName);
            values.put("save_path", downloadProgress_.savePath);
            values.put("thread_num", downloadProgress_.threadNum);
            values.put("download_url", downloadProgress_.downloadUrl);
            values.put("block", downloadProgress_.block);
            values.put("md5", downloadProgress_.md5);
            db.insert("t_download_info", null, values);
            // The database is closed before updateThreads, which opens its own handle under the
            // same reentrant lock.
            db.close();
            Map threadInfo = new ConcurrentHashMap();
            for (int i = 1; i <= downloadProgress_.threadNum; ++i) {
                threadInfo.put(i, 0);
            }
            updateThreads(downloadProgress_.downloadUrl, threadInfo);
        }
    }

    /**
     * Upserts each entry as thread_id to length: it updates the matching row and inserts one only
     * when no row was changed. All writes run in one transaction; any exception is logged, and
     * because setTransactionSuccessful is then skipped, endTransaction rolls every entry back.
     */
    @Override
    public final void updateThreads(String url_, Map downloadInfo_) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                Iterator it = downloadInfo_.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ContentValues values = new ContentValues();
                    // Keys and values must be Integer, or the casts throw and the whole batch is
                    // rolled back.
                    values.put("length", (Integer) entry.getValue());
                    int updateRows = db.update("t_threads_info", values, "download_url=? and thread_id=" + entry.getKey(), new String[] { String.valueOf(url_) });
                    if (updateRows <= 0) {
                        values.put("thread_id", (Integer) entry.getKey());
                        values.put("length", (Integer) entry.getValue());
                        values.put("download_url", url_);
                        db.insert("t_threads_info", null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.i("debug", "database error " + e.toString());
            } finally {
                db.endTransaction();
            }
            db.close();
        }
    }

    /**
     * Removes the download row and all its thread rows, so a later find for the URL returns null.
     */
    @Override
    public final void delete(String url_) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("t_download_info", "download_url=?", new String[] { String.valueOf(url_) });
            db.delete("t_threads_info", "download_url=?", new String[] { String.valueOf(url_) });
            db.close();
        }
    }

    /**
     * Maps thread_id to bytes written for the URL; returns an empty map, not null, when there are
     * no rows.
     */
    private static ConcurrentHashMap queryThreadLengths(String url_) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.query("t_threads_info", threadColumns, "download_url=?", new String[] { String.valueOf(url_) }, null, null, null);
            ConcurrentHashMap threadInfo = new ConcurrentHashMap();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int threadId = cursor.getInt(cursor.getColumnIndex("thread_id"));
                    int downloaded = cursor.getInt(cursor.getColumnIndex("length"));
                    threadInfo.put(threadId, downloaded);
                }
                cursor.close();
            }
            db.close();
            return threadInfo;
        }
    }
}
