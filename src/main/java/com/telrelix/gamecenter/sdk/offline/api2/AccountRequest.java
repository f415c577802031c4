/*
 * Sends two account requests to the server. One reads account data as raw JSON text. The other
 * posts a data string with a token taken from the current account and reports whether the server's
 * status was positive. Both start from the shared device parameter list built by the base class,
 * and both log failures instead of throwing them.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class AccountRequest extends BaseRequest {

  public AccountRequest(Context context) {
    super(context);
  }

  /**
   * Returns the whole response as JSON text. If the post or the conversion throws, the catch block
   * sets the result back to null.
   */
  public final String fetchAccountData() {
    String result = null;
    ArrayList<BasicNameValuePair> params = getBaseParams();
    try {
      JSONObject response = HttpClient.post(AdKeyUtil.accountDataUrl, params);
      if (response != null) {
        response.has("status");
      }
      result = response.toString();
    }
    catch (Exception ex) {
      Logger.logException(ex);
      result = null;
    }
    return result;
  }

  /**
   * Returns true only when the response has a "status" above zero. A missing status, a null
   * response or any exception all yield false.
   */
  public final boolean submitData(String data) {
    boolean bRet = false;
    List<BasicNameValuePair> params = getBaseParams();
    try {
      params.add(new BasicNameValuePair("data", data));
      UserInfo userInfo = AccountAPI.getCurrentAccount();
      // The token is sent empty when there is no current account or when reading its download path
      // throws.
      String token = "";
      if (userInfo != null) {
        try {
          token = userInfo.download.path;
        }
        catch (Exception e) {
          // token stays empty
        }
      }
      params.add(new BasicNameValuePair("token", token));
      JSONObject response = HttpClient.post(AdKeyUtil.accountTokenUrl, params);
      if (response != null && response.has("status")) {
        int status = response.getInt("status");
        bRet = status > 0;
      }

    }
    catch (Exception ex) {
      Logger.logException(ex);
    }
    return bRet;
  }
}
