/*
 * Keeps one DownloadTask per URL in a process-wide singleton, so repeated requests for the same
 * URL share the same task. Tasks stay in the map until removeTask is called.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.HashMap;

/**
 * 下载任务管理器（单例）
 */
public final class DownloadManager {
	private HashMap<String, DownloadTask> tasks = new HashMap<String, DownloadTask>(); // 管理所有下载任务的容器
	private Context context;
	private static DownloadManager instance = null;

	private DownloadManager(Context context) {
		this.context = context;
	}

	/**
	 * The first caller's context is kept; contexts passed on later calls are ignored.
	 */
	public static DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager(context);
		}
		return instance;
	}

	/**
	 * 获取下载任务，不存在时创建并装入任务管理器
	 *
	 * @param url
	 * @return
	 */
	public final DownloadTask obtainTask(String url, String savePath,DownloadCallback callback) {
		// When a task for the URL already exists it is returned as is, and the savePath and
		// callback given here are not applied.
		synchronized (this.tasks) {
			DownloadTask downloadTask = tasks.get(url);
			if (downloadTask == null) {
				downloadTask = new DownloadTask(this.context, url, savePath,callback);
				tasks.put(url, downloadTask);
				Logger.logInfo("debug", "create ont at "
						+ System.currentTimeMillis());
			}
			return downloadTask;
		}
	}

	/**
	 * 判断下载状态
	 *
	 * @param url
	 * @return true 正在下载 false 未执行下载
	 */
	public final boolean isTaskRunning(String url) {
		DownloadTask downloadTask = tasks.get(url);
		if (downloadTask != null) {
			if (downloadTask.isDownloading()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 移除下载任务
	 *
	 * @param url
	 */
	public final void removeTask(String url) {
		// Only drops the map entry; the task object itself is not stopped or changed here.
		DownloadTask downloadTask = tasks.get(url);
		if (downloadTask != null) {
			tasks.remove(url);
		}
	}
}
