/*
 * Holds one ad read from a JSON object: package name, image URL, link URL and display time in
 * seconds.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

import org.json.JSONObject;

final class AdInfo {
	String packageName;
	String imageUrl;
	String url;
	int showTime;

	public AdInfo() {
	}

	/**
	 * Each key is optional, and an absent one leaves its field null, or 0 for showtime. Any
	 * exception while reading, such as a non-numeric showtime or a null argument, is logged and
	 * yields null instead of a partial object.
	 */
	public static AdInfo parse(final JSONObject jsonObject) {
		AdInfo adInfo;
		try {
			adInfo = new AdInfo();
			if (jsonObject.has("package")) {
				adInfo.packageName = jsonObject.getString("package");
			}
			if (jsonObject.has("image")) {
				adInfo.imageUrl = jsonObject.getString("image");
			}
			if (jsonObject.has("url")) {
				adInfo.url = jsonObject.getString("url");
			}
			if (jsonObject.has("showtime")) {
				adInfo.showTime = jsonObject.getInt("showtime");
			}
		} catch (Exception ex) {
			adInfo = null;
			Logger.printInfo(ex.toString());
		}
		return adInfo;
	}
}
