/*
 * Fetches one app's details by posting the base parameters plus app_id to the app detail URL and
 * building a GameApp from the JSON reply.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class AppDetailApi extends BaseRequest
{
    public AppDetailApi(final Context context) {
        super(context);
    }
    
    public final GameApp getAppDetail(final int appId) {
        final List<NameValuePair> baseParams = this.getBaseParams();
        baseParams.add(new BasicNameValuePair("app_id", String.valueOf(appId)));
        GameApp gameApp;
        try {
            // Any failure in the request or in the GameApp constructor is logged and becomes a
            // null return, so callers must check for null before use.
            final JSONObject request = HttpClient.request(AdKeyUtil.APP_DETAIL_URL, baseParams);
            gameApp = new GameApp(request);
        }
        catch (Exception ex) {
            Logger.logException(ex);
            gameApp = null;
        }
        return gameApp;
    }
}
