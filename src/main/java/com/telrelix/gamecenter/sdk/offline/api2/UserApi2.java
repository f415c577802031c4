/*
 * Asks the server about the user's session and about whether an app is registered to it. Both
 * calls start from getBaseParams and add the token only when it is non-null.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.models.AppResponse;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;

public final class UserApi2 extends BaseRequest {
	private Context context3 = null;

	public UserApi2(Context context) {
		super(context);
		context3 = context;
	}

	/**
	 * 检查应用是否在用户session里注册
	 * 
	 * @param token
	 *            会话ID
	 * @return 应用信息
	 */
	public final AppResponse getUserSession(String token) {
		AppResponse invokeResponse = null;
		ArrayList<NameValuePair> params = getBaseParams();
		if (null != token) {
			params.add(new BasicNameValuePair("token", token));
		}
		try {
			JSONObject result = HttpClient.requestJson(AdKeyUtil.URL_USER_SESSION, params);
			// A reply counts only when status is greater than zero; status 0, a missing status, a
			// null reply or an exception leaves the result null.
			if (result != null && result.has("status") && result.getInt("status") > 0) {
				invokeResponse = new AppResponse(result);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		// An AppResponse whose app field came back null is also discarded, so callers see null for
		// every failed lookup.
		if (invokeResponse != null && invokeResponse.app == null) {
			invokeResponse = null;
		}
		return invokeResponse;
	}

	/**
	 * 检查一个应用是否已经注册到session
	 * 
	 * @param token
	 *            session的key
	 * @param reappid
	 *            待检查的应用app_id
	 * @return check结果
	 */
	public final ErrorInfo checkAppRegister(String token, int reappid) {
		String message = null;
		ErrorInfo errorInfo = new ErrorInfo();
		ArrayList<NameValuePair> params = getBaseParams();
		if (null != token) {
			params.add(new BasicNameValuePair("token", token));
		}
		// re_appid is always sent as decimal text, even when token is null.
		params.add(new BasicNameValuePair("re_appid", String.valueOf(reappid)));
		try {
			JSONObject result = HttpClient.requestJson(AdKeyUtil.URL_CHECK_APP_REGISTER, params);
			// message holds the whole reply as JSON text and stays null when the reply is null,
			// lacks status or the call throws; code is copied straight from status.
			if (result != null && result.has("status")) {
				errorInfo.code = result.getInt("status");
				message = result.toString();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		errorInfo.message = message;
		return errorInfo;
	}
}
