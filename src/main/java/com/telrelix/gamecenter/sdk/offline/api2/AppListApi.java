/*
 * Fetches the app list by posting the base parameters and turning each object in the reply's data
 * array into an AdInfo.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.AdInfo;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppListApi extends BaseRequest
{
    public AppListApi(final Context context) {
        super(context);
    }
    
    /**
     * Returns a list and never null. An empty list means there was no data array or the request
     * failed. If an exception strikes partway through, the entries parsed before it are kept.
     */
    public final ArrayList<AdInfo> getDeviceUuid() {
        final ArrayList<AdInfo> list = new ArrayList<AdInfo>();
        try {
            JSONObject jsonObject;
            final JSONObject request = HttpClient.request(AdKeyUtil.APP_LIST_URL, this.getBaseParams());
            if ((request != null) && (request.has("data"))) {
                final JSONArray jsonArray = request.getJSONArray("data");
                if (jsonArray != null) {
                    for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                        jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            final AdInfo parse = AdInfo.parse(jsonObject);
                            // Null array items and objects for which AdInfo.parse returns null are
                            // skipped, so the list can be shorter than the array.
                            if (parse != null) {
                                list.add(parse);
                            }
                        }
                    }
                }
            }
            return list;
        }
        catch (Exception ex) {
            Logger.printInfo(ex.toString());
            return list;
        }
    }
}
