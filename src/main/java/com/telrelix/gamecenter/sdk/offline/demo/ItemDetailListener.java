/*
 * On click, opens the SDK item detail page with a JSON string holding money 800 and level 1 and a
 * null second argument.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

import org.json.JSONException;
import org.json.JSONObject;

final class ItemDetailListener implements View.OnClickListener {
	final MainTest activity;

	ItemDetailListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		JSONObject params = new JSONObject();
		try {
			params.put("money", 800);
			params.put("level", 1);
			SingleAPI.showItemDetailPage(params.toString(), null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
