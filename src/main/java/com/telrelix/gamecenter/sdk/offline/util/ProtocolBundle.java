/*
 * Packs a token and two ids into a Bundle as one JSON string under "protocol", with type set to
 * 102. For example, ("t", 5, 7) gives an object holding type 102, token "t", uid 5 and fid 7.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtocolBundle {
    public static Bundle buildTokenBundle(String token, int uid, int fid) {
        Bundle bundle = new Bundle();
        JSONObject protocol0ToJson = new JSONObject();
        try {
            protocol0ToJson.put("type", 102);
            protocol0ToJson.put("token", token);
            protocol0ToJson.put("uid", uid);
            protocol0ToJson.put("fid", fid);
        } catch (JSONException e) {
        }
        bundle.putString("protocol", protocol0ToJson.toString());
        return bundle;
    }
}
