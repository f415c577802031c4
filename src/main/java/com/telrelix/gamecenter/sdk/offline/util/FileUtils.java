/*
 * File-system helpers: creating directories, copying files, extracting zip archives from assets or
 * from disk, and taking a file name from a URL. Both unzip methods pass each entry name through
 * checkedEntryFile, which throws for paths that resolve outside the target directory. The caller
 * catches that exception, so extraction stops at that entry and logs it.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class FileUtils {
	private static int cachedValue = -1;

	public static void prepareDir(Context context, String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
			if (context != null) {
				String absolutePath = context.getFilesDir().getAbsolutePath();
				// Only directories under getFilesDir trigger the permission pass, and it covers
				// that whole files tree, not only the new directory.
				if (path.startsWith(absolutePath)) {
					chmodRecursive(new File[] { new File(absolutePath) });
				}
			}
		}
	}

	public static void unzipAssets(Context context, String assetFile, String targetDir) {
		try {
			File targetDirFile = new File(targetDir);
			if (!targetDirFile.exists()) {
				targetDirFile.mkdirs();
			}
			InputStream assetStream = context.getAssets().open(assetFile);
			ZipInputStream zipStream = new ZipInputStream(assetStream);
			ZipEntry entry = zipStream.getNextEntry();
			// Each entry is streamed through this 1 MB buffer until read returns -1 at the entry's
			// end.
			byte[] buffer = new byte[1048576];
			while (entry != null) {
				if (!entry.isDirectory()) {
					File extractedFile = checkedEntryFile(targetDir, entry.getName());
					if (!extractedFile.getParentFile().exists()) {
						extractedFile.getParentFile().mkdirs();
					}
					extractedFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(extractedFile);
					int bytesRead = zipStream.read(buffer);
					while (bytesRead > 0) {
						fos.write(buffer, 0, bytesRead);
						bytesRead = zipStream.read(buffer);
					}
					fos.close();
				} else {
					checkedEntryFile(targetDir, entry.getName()).mkdir();
				}
				entry = zipStream.getNextEntry();
			}
			zipStream.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public static void copyFile(File src, File dst) {
		try {
			FileInputStream in = new FileInputStream(src);
			if (!dst.exists()) {
				dst.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(dst);
			// copyStream closes both streams itself when it finishes.
			copyStream(in, out);
			in.close();
			out.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private static void copyStream(InputStream in, OutputStream out) {
		try {
			byte[] buffer = new byte[1024];
			while (true) {
				int len = in.read(buffer);
				if (len == -1) {
					break;
				}
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public static void makeDirs(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Reads the archive by random access with ZipFile, where unzipAssets streams it; file entries
	 * get their parent folders created first.
	 */
	public static void unzipFile(String zipFile, String targetDir) {
		byte[] buffer = new byte[4096];
		try {
			ZipFile zip = new ZipFile(zipFile);
			Enumeration<?> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				File targetFile = checkedEntryFile(targetDir, entry.getName());
				if (entry.isDirectory()) {
					targetFile.mkdirs();
				} else {
					File parentFile = targetFile.getParentFile();
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
					InputStream is = zip.getInputStream(entry);
					FileOutputStream fos = new FileOutputStream(targetFile);
					int bytesRead = is.read(buffer);
					while (bytesRead > 0) {
						fos.write(buffer, 0, bytesRead);
						bytesRead = is.read(buffer);
					}
					fos.close();
					is.close();
				}
			}
			zip.close();
		} catch (IOException e) {
			Logger.logException(e);
		}
	}

	private static File checkedEntryFile(String targetDir, String entryName) throws IOException {
		File file = new File(targetDir + File.separator + entryName);
		// Canonical paths resolve ".." and links: with target "/sdcard/out", the entry "../x.apk"
		// resolves to "/sdcard/x.apk", lacks the "/sdcard/out/" prefix, and is rejected.
		String base = new File(targetDir + File.separator).getCanonicalPath();
		String path = file.getCanonicalPath();
		// The trailing separator stops a sibling such as "/sdcard/outside" from passing the prefix
		// test.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!path.equals(base) && !path.startsWith(prefix)) {
			throw new IOException("Zip entry outside target directory: " + entryName);
		}
		return file;
	}

	private static void chmodRecursive(File[] files) {
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			// Each permission is cleared for everyone and then granted to the owner, which leaves
			// owner-only read, write and execute; directories are walked recursively.
			file.setReadable(false, false);
			file.setReadable(true, true);
			file.setWritable(false, false);
			file.setWritable(true, true);
			file.setExecutable(false, false);
			file.setExecutable(true, true);
			if (file.isDirectory()) {
				chmodRecursive(file.listFiles());
			}
		}
	}

	public static String getFileName(String url) {
		String result = url;
		int index = url.lastIndexOf("/");
		result = result.substring(index + 1);
		return result.trim().equals("") ? null : result;
	}
	
}
