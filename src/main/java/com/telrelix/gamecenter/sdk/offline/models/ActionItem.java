/*
 * Holds one action entry built from JSON: the caller supplies the id, and type, image, value and
 * package name are copied from the keys "type", "image", "value" and "pkname" when each is
 * present.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import org.json.JSONObject;

public final class ActionItem {
	private int id;// object id
	private int type;
	private String image;
	private String value;
	private String pkgName;//package name

	public ActionItem() {

	}

	/**
	 * Missing keys leave fields at their defaults (0 or null); a key holding the wrong type stops
	 * parsing there, keeping the fields already set, and prints the stack trace.
	 */
	public ActionItem(int id, JSONObject json) {
		try {
			this.id = id;
			if (json.has("type"))
				this.type = json.getInt("type");
			if (json.has("image"))
				this.image = json.getString("image");
			if (json.has("value")){
				this.value = json.getString("value");
			}
			if (json.has("pkname"))
				this.pkgName = json.getString("pkname");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final int getId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final String getImage() {
		return image;
	}

	public final String getValue() {
		return value;
	}

	public final String getPkgName() {
		return pkgName;
	}

}
