/*
 * Encrypts a score string with DesEncryptor under a fixed key, logs the input and output, and
 * returns null if encryption throws.
 */
package com.telrelix.gamecenter.sdk.offline.util;

public final class ScoreHelper {
	public static String encode(String data) {
		String result = null;
		DesEncryptor encryptor = new DesEncryptor("hijoygames");
		try {
			Logger.logError("score", data + "==" + encryptor.encrypt(data));
			result = encryptor.encrypt(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
