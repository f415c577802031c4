/*
 * Holds the SDK's storage directory paths, all derived from rootDir. init picks the root from the
 * storage state and rebuilds the derived paths, so it must run before any path is read.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.os.Environment;

public final class StoragePaths {
	public static String rootDir;
	public static String gameCenterDir;
	public static String downloadDir;
	public static String cacheDir;
	public static String appDir;
	public static String iconDir;
	public static String recordDir;
	public static String verUpdateDir;
	public static String bannerDir;
	public static String avatarDir;
	public static Context appContext;

	static {
		appContext = null;
		// rootDir has no value yet, so these paths begin with "null" until init replaces them.
		gameCenterDir = rootDir + "/gamecenter";
		downloadDir = gameCenterDir + "/download";
		cacheDir = downloadDir + "/cache";
		appDir = downloadDir + "/app";
		iconDir = downloadDir + "/icon";
		recordDir = downloadDir + "/record";
		verUpdateDir = rootDir + "/ver_update";
		bannerDir = downloadDir + "/banner";
		avatarDir = downloadDir + "/avatar";
	}

	public static void init(Context context) {
		appContext = context;
		String state = Environment.getExternalStorageState();
		// "mounted" is Environment.MEDIA_MOUNTED; the root then becomes the hidden ".telrelix"
		// folder on external storage.
		if (state.equalsIgnoreCase("mounted")) {
			rootDir = Environment.getExternalStorageDirectory().getPath()
					+ "/.telrelix";
			gameCenterDir = rootDir + "/gamecenter";
			downloadDir = gameCenterDir + "/download";
			cacheDir = downloadDir + "/cache";
			appDir = downloadDir + "/app";
			iconDir = downloadDir + "/icon";
			recordDir = downloadDir + "/record";
			verUpdateDir = rootDir + "/ver_update";
			bannerDir = downloadDir + "/banner";
			avatarDir = downloadDir + "/avatar";
		} else {
			// Without external storage, the root is the app's data directory and the download tree
			// sits directly under it; gameCenterDir is not reassigned in this branch.
			rootDir = "/data/data/" + context.getPackageName();
			downloadDir = rootDir + "/download";
			cacheDir = downloadDir + "/cache";
			appDir = downloadDir + "/app";
			iconDir = downloadDir + "/icon";
			recordDir = downloadDir + "/record";
			verUpdateDir = rootDir + "/ver_update";
			bannerDir = downloadDir + "/banner";
			avatarDir = downloadDir + "/avatar";
		}
	}
}
