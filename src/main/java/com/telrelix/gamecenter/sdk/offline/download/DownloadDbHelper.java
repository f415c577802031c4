/*
 * Creates and versions the SQLite file "down_record.db" holding the two download tables read and
 * written by DownloadDao.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DownloadDbHelper extends SQLiteOpenHelper {
    final DownloadDao dao;

    public DownloadDbHelper(DownloadDao downloadDao_, Context context_) {
        super(context_, "down_record.db", null, 1);
        this.dao = downloadDao_;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table t_download_info(id INTEGER PRIMARY KEY autoincrement,file_name varchar(100),thread_num INTEGER,file_size INTEGER,block INTEGER,save_path varchar(100),download_url varchar(256),md5 varchar(256))");
        // This table has no key; one row per URL and thread id is kept only by
        // DownloadDao.updateThreads updating before it inserts.
        db.execSQL("create table t_threads_info(thread_id INTEGER,length INTEGER,download_url VARCHAR(256))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists t_threads_info");
        db.execSQL("drop table if exists t_download_info");
        onCreate(db);
    }
}
