/*
 * Computes the lowercase hex MD5 of a file's contents through one shared MessageDigest. The file
 * is streamed in 1 KB blocks, and the 16-byte digest becomes 32 hex characters.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5 {
	protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/**
	 * Created once in the static block; it stays null if the platform lacks MD5.
	 */
	protected static MessageDigest digest = null;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException nsaex) {
			System.err.println(FileMd5.class.getName()
					+ "初始化失败，MessageDigest不支持MD5Util。");
			nsaex.printStackTrace();
		}
	}

	public static String md5File(File file) throws IOException {
		int len = 0;
		InputStream in = new FileInputStream(file);
		byte buffer[] = new byte[1024];
		while ((len = in.read(buffer)) > 0) {
			digest.update(buffer, 0, len);
		}
		in.close();
		// digest() also resets the shared instance, so the next md5File call starts from an empty
		// state.
		byte[] md = digest.digest();
		return toHex(md, md.length);
	}

	private static String toHex(byte[] b, int len) {
		StringBuffer sb = new StringBuffer(len * 2);
		for (int i = 0; i < (0 + len); i++) {
			// Masking before shifting keeps negative bytes in range: 0xA7 gives high 10 and low 7,
			// written as "a7".
			int high = (b[i] & 0xf0) >> 4;
			int low = b[i] & 0x0f;
			sb.append(hexDigits[high]);
			sb.append(hexDigits[low]);
		}
		return sb.toString();
	}
}
