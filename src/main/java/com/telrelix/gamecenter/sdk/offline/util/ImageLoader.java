/*
 * Returns bitmaps for remote images and icons through a disk cache. Each method uses external
 * storage when it is mounted and the app's data directory otherwise, and names the file after the
 * URL's last path segment. A cached file is decoded directly; a missing one is first fetched with
 * FileDownloader. Any exception is logged and yields null.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.config.AppConstants;

import java.io.File;

public final class ImageLoader {
	private Context context = null;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public final Bitmap loadImage(String url) {
		Bitmap bitmap = null;
		try {
			String imageDir = AppConstants.picDir;
			Context context = this.context;
			boolean externalMounted = AppUtils.isExternalStorageMounted();
			if (externalMounted) {
				imageDir = Environment.getExternalStorageDirectory().getPath()
						+ "/" + imageDir;
			} else {
				imageDir = "/data/data/" + this.context.getPackageName() + "/"
						+ imageDir;
			}
			FileUtils.makeDirs(imageDir);
			String imageName = FileUtils.getFileName(url);
			// Directory and name are joined with no separator, so the configured picDir must end
			// with one for the file to land inside it.
			String imagePath = imageDir + imageName;
			File imageFile = new File(imagePath);
			if (imageFile.exists()) {
				bitmap = BitmapFactory.decodeFile(imagePath);
			} else {
				FileDownloader downloader = new FileDownloader(imageName, url,
						imageDir);
				downloader.download();
				Logger.logInfo("HttpClientUtil", "download " + imageName
						+ " success");
				// If the download left no decodable file, decodeFile returns null.
				bitmap = BitmapFactory.decodeFile(imagePath);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return bitmap;
	}

	/**
	 * Same flow as loadImage, but rooted at AppConstants.iconDir and without the success log.
	 */
	public final Bitmap loadIcon(String url) {
		Bitmap bitmap = null;
		try {
			String iconDir = AppConstants.iconDir;
			Context context = this.context;
			boolean externalMounted = AppUtils.isExternalStorageMounted();
			if (externalMounted) {
				iconDir = Environment.getExternalStorageDirectory().getPath()
						+ "/" + iconDir;
			} else {
				iconDir = "/data/data/" + this.context.getPackageName() + "/"
						+ iconDir;
			}
			FileUtils.makeDirs(iconDir);
			String iconName = FileUtils.getFileName(url);
			String iconPath = iconDir + iconName;
			File iconFile = new File(iconPath);
			if (iconFile.exists()) {
				bitmap = BitmapFactory.decodeFile(iconPath);
			} else {
				FileDownloader downloader = new FileDownloader(iconName, url,
						iconDir);
				downloader.download();
				bitmap = BitmapFactory.decodeFile(iconPath);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return bitmap;
	}
}
