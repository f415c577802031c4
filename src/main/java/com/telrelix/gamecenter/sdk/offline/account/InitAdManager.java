package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.models.ActionItem;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton holding the init-ad list, with the raw JSON cached in shared preferences.
 */
public final class InitAdManager {
    private static InitAdManager instance = null;

    private ArrayList adList = null;

    private Context context = null;
    private ImageLoader adManager = null;
    private SharedPreferences prefs = null;

    private InitAdManager(final Context context1) {
        context = context1;
        prefs = context.getSharedPreferences("init_ad_file", Context.MODE_PRIVATE);
    }

    public static InitAdManager getInstance(final Context context) {
        if (instance == null)
            instance = new InitAdManager(context);
        return instance;
    }

    private void setupAdManager() {
        adManager = new ImageLoader(context);
        for (final ActionItem item : (ArrayList<ActionItem>) adList)
            adManager.loadImage(item.getImage());
    }

	/**
	 * An empty or failed fetch also clears the cache, so a later loadCachedAds yields null.
	 */
	public final void fetchAdConfig() {
        try {
            final JSONArray jsonData = new DataApi(context).getDataArray();
            if (jsonData != null && jsonData.length() > 0)
                adList = new ArrayList();
            else {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString("init_ad", "");
                editor.commit();
                adList = null;
                return;
            }
            if (jsonData != null && jsonData.length() > 0) {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString("init_ad", jsonData.toString());
                editor.commit();
                for (int i = 0; i < jsonData.length(); i++) {
                    final JSONObject jsonObject = jsonData.getJSONObject(i);
                    final ActionItem actionItem = new ActionItem(i, jsonObject);
                    adList.add(actionItem);
                }
                // Images are preloaded only when at least one ad was parsed.
                if (adList.size() > 0)
                    setupAdManager();
            }
        }
        catch (final Exception e) {
        	e.printStackTrace();
            adList = null;
        }
    }

    public final ArrayList getAdList() {
        return adList;
    }

    /**
     * Restores the list from the cache; an empty or broken cache leaves adList null.
     */
    public final void loadCachedAds() {
        try {
            final String value = prefs.getString("init_ad", "");
            if ("".equals(value)) {
                adList = null;
                return;
            }

            final JSONArray jsonArray = new JSONArray(value);
            // An empty array returns early and leaves any earlier adList in place.
            if (jsonArray.length() > 0)
                adList = new ArrayList();
            else
                return;

            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final ActionItem item = new ActionItem(i, jsonObject);
                adList.add(item);
            }
        }
        catch (final Exception e) {
        	e.printStackTrace();
            adList = null;
        }
    }
}
