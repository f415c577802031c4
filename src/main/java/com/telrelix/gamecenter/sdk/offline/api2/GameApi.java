/*
 * Wraps game-center server endpoints as synchronous calls. Every instance method except
 * getAnnouncement starts from getBaseParams, appends its own name/value pairs and sends them
 * through HttpClient to a URL constant in AdKeyUtil. The static addUserMsg instead builds a query
 * string on AdKeyUtil.server. String methods return the response JSON as text, and JSONObject
 * methods return the parsed object. An exception inside a method's try block is logged and leaves
 * the starting value, the empty string or null. Only addRankScore and saveData run their value
 * through ScoreHelper.encode, while submitScore and uploadScore send it as given.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;
import com.telrelix.gamecenter.sdk.offline.util.ScoreHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class GameApi extends BaseRequest {
	
	public GameApi(Context context){
		super(context);
	}
	
	/**
	 * Static, so it needs no Context and sends no base parameters; appId and uid are appended as
	 * decimal text, e.g. appId 7 and uid 42 give /message/addUserMsg?app_id=7&uid=42 after the
	 * server prefix.
	 */
	public static JSONObject addUserMsg(int appId,int uid){
		JSONObject result = null;
		try {
			String url = AdKeyUtil.server + "/message/addUserMsg?app_id="+appId+"&uid="+uid;
			result = HttpClient.fetchJson(url);
		} catch (Exception e) {
			// Failures here go to printStackTrace rather than Logger, and the method then returns
			// null.
			e.printStackTrace();
		}
		return result;
	}
	
	public final String getDeviceUuid(){
		String result = "";
		// getBaseParams runs before the try, so an exception from it reaches the caller instead of
		// being logged; methods that fetch the list inside the try, such as getItemDetail, log it
		// instead.
		ArrayList<NameValuePair> params = getBaseParams();
		try {
			// If requestJson returns null, the toString call throws inside the try, so the caller
			// gets the empty string just as for a request failure; the same holds for every String
			// method here that calls toString on the response.
			result = HttpClient.requestJson(AdKeyUtil.URL_DEVICE_UUID, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getRankByType(String type_id){
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("type", type_id));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_RANK_BY_TYPE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getItemDetail(String token, int id) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			// The token is optional: with null no token pair is sent, while id is always sent as
			// decimal text, e.g. id 15 becomes 15.
			if(token!=null){
				params.add(new BasicNameValuePair("token", token));
			}
			params.add(new BasicNameValuePair("id", String.valueOf(id)));
			result = HttpClient.requestJson(AdKeyUtil.URL_ITEM_DETAIL, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String redeemCdkey(String token, String cdkey) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		// Unlike getItemDetail, the token is added even when null; verifyCdkey builds the same
		// token and cdkey pairs but targets URL_VERIFY_CDKEY.
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("cdkey", cdkey));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_REDEEM_CDKEY, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String bindPhone(String token, String mobile_number, String code) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("phone", mobile_number));
		// The code argument goes out under the key data, not code; sendSmsCode sends the same
		// token and phone pairs to its own URL.
		params.add(new BasicNameValuePair("data", code));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_BIND_PHONE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getAccountInfo(String token) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_ACCOUNT_INFO,params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}

		return result;
	}
	
	/**
	 * 获取手机验证码
	 * 
	 * @param token
	 * @param mobile_number
	 * @return
	 */
	public final String sendSmsCode(String token, String mobile_number) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("phone", mobile_number));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_SEND_SMS_CODE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String verifyCdkey(String token, String cdkeyNum) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("cdkey", cdkeyNum));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_VERIFY_CDKEY, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final JSONObject getLevelReward(String token,int index){
		JSONObject result = null;
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			// level carries index as decimal text, e.g. index 5 sends 5; the JSONObject is
			// returned without toString, so a null response yields null rather than an exception.
			params.add(new BasicNameValuePair("level", 
					String.valueOf(index)));
			result = HttpClient.requestJson(AdKeyUtil.URL_LEVEL_REWARD, params);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getGiftList(){
		String result = "";
		ArrayList<NameValuePair> params=getBaseParams();
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_GIFT_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getActivityList(String token) {
		String result = "";
		try {
			List<NameValuePair> params=getBaseParams();
			// As in getItemDetail and getShopList, a null token means the pair is left out rather
			// than sent.
			if(token!=null){
				params.add(new BasicNameValuePair("token", token));
			}
			result = HttpClient.requestJson(AdKeyUtil.URL_ACTIVITY_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String submitScore(String token, String score) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("score", score));
		try {
			// Uses requestString, so the response body comes back as text with no JSON parsing;
			// uploadScore sends the same token and score keys through requestJson to
			// URL_UPLOAD_SCORE.
			result = HttpClient.requestString(AdKeyUtil.URL_SUBMIT_SCORE, params);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	/**
	 * 获得VIP奖励
	 * 
	 * @param index
	 *            vip等级
	 * @return
	 */
	public final JSONObject getVipReward(String token,int index) {
		JSONObject result = null;
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			// The VIP level goes out as decimal text, e.g. index 3 sends vip=3.
			params.add(new BasicNameValuePair("vip", String.valueOf(index)));
			result = HttpClient.requestJson(AdKeyUtil.URL_VIP_REWARD, params);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getTaskList(){
		String result="";
		ArrayList<NameValuePair> params=getBaseParams();
		try {
			result=HttpClient.requestJson(AdKeyUtil.URL_TASK_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	/**
	 * score在传输前要进行加密
	 * @param token
	 * @param score
	 * @return
	 */
	public final String addRankScore(String token, String score) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		// The score is logged both before and after encoding, and encode runs outside the try, so
		// an exception from it propagates to the caller.
		Logger.logInfo("addRankscore",score);
		// String.valueOf on a String argument resolves to valueOf(Object), so a null score becomes
		// the text null before encoding.
		score=ScoreHelper.encode(String.valueOf(score));
		Logger.logInfo("addRankscore2",score);
		params.add(new BasicNameValuePair("score", score));
		// isScore is fixed at 2 and sent alongside the encoded score, as saveData does for its
		// data.
		params.add(new BasicNameValuePair("isScore", "2"));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_ADD_RANK_SCORE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getRankList(){
		String result = "";
		ArrayList<NameValuePair> params = getBaseParams();
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_RANK_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getShopList(String token) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			if(token!=null){
				params.add(new BasicNameValuePair("token", token));
			}
			result = HttpClient.requestJson(AdKeyUtil.URL_SHOP_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getGiftByType(String token, String type){
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("type", type));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_GIFT_BY_TYPE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getFriendList(){
		String result = "";
		ArrayList<NameValuePair> params = getBaseParams();
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_FRIEND_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String setNickname(String token, String nick) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("nickname", nick));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_SET_NICKNAME, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final JSONObject getUserSummary(String token){
		JSONObject result  = null;
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			result = HttpClient.requestJson(AdKeyUtil.URL_USER_SUMMARY, params);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getAnnouncement(){
		String result = "";
		// Only method here whose parameters come from buildParams with the target URL rather than
		// getBaseParams; the same URL is then passed to requestJson.
		ArrayList<NameValuePair> params=buildParams(AdKeyUtil.URL_ANNOUNCEMENT);
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_ANNOUNCEMENT, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String getMailList(String token) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			// The token is always added here, even when null, unlike getShopList and
			// getActivityList.
			params.add(new BasicNameValuePair("token", token));
			result = HttpClient.requestJson(AdKeyUtil.URL_MAIL_LIST, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String uploadScore(String token, String data) {
		String result = "";
		List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("score", data));
		try {
			result = HttpClient.requestJson(AdKeyUtil.URL_UPLOAD_SCORE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}

	
	public final JSONObject getDailyInfo(){
		JSONObject result = null;
		try {
			ArrayList<NameValuePair> params = getBaseParams();
			result = HttpClient.requestJson(AdKeyUtil.URL_DAILY_INFO, params);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	/**
	 * data加密后用data这个参数传上去
	 * @param token
	 * @param data
	 * @return
	 */
	public final String saveData(String token, String data) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			// Encoding happens inside the try, so a failure in ScoreHelper.encode is logged and
			// the empty string returned; a null data becomes the text null first, as in
			// addRankScore.
			data=ScoreHelper.encode(String.valueOf(data));
			params.add(new BasicNameValuePair("data", data));
			params.add(new BasicNameValuePair("isScore", "2"));
			result = HttpClient.requestJson(AdKeyUtil.URL_SAVE_DATA, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String saveArchive(String token,String data) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			// saveArchive and saveRecord both send data unencoded under the key data; only the
			// target URL differs.
			params.add(new BasicNameValuePair("data", data));
			result = HttpClient.requestJson(AdKeyUtil.URL_SAVE_ARCHIVE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}

		return result;
	}
	
	public final String queryByType(String token, String type) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			params.add(new BasicNameValuePair("type", type));
			result = HttpClient.requestJson(AdKeyUtil.URL_QUERY_BY_TYPE, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	
	public final String queryRecord(String token, String account) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			// The account argument is sent under the key type, the same key queryByType and
			// queryTypeInfo use for their own argument.
			params.add(new BasicNameValuePair("type", account));
			result = HttpClient.requestJson(AdKeyUtil.URL_QUERY_RECORD, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String saveRecord(String token, String data) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			params.add(new BasicNameValuePair("data", data));
			result = HttpClient.requestJson(AdKeyUtil.URL_SAVE_RECORD, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final String queryTypeInfo(String token, String name) {
		String result = "";
		try {
			List<NameValuePair> params = getBaseParams();
			params.add(new BasicNameValuePair("token", token));
			params.add(new BasicNameValuePair("type", name));
			result = HttpClient.requestJson(AdKeyUtil.URL_QUERY_TYPE_INFO, params).toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public final JSONObject getFriendInfo(String token, String uuid) {
		JSONObject result = null;
		try {
			List<NameValuePair> nvps = getBaseParams();
			nvps.add(new BasicNameValuePair("token", token));
			// uid is left out only for the empty string; a null uuid is not equal to the empty
			// string, so it is still added as a pair.
			if (!"".equals(uuid)) {
				nvps.add(new BasicNameValuePair("uid", uuid));
			}
			result = HttpClient.requestJson(AdKeyUtil.URL_FRIEND_INFO, nvps);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
}
