/*
 * Sends score and city-ranking requests and folds each JSON reply into an ErrorInfo, copying
 * status into code and, for getCityData and submitBossScore, data into message. Each request
 * method starts from getBaseParams and takes the token from download.path when both download and
 * its path are non-null. Optional pairs are added only when their arguments pass a guard. The
 * static getDebugInfo builds a new instance just to return its base parameters as text.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.models.Download;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;
import com.telrelix.gamecenter.sdk.offline.util.ScoreHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;

public final class ScoreApi extends BaseRequest {
	private Context context2=null;
	/** The base parameters every request sends, as text (the demo logs them). */
	public static String getDebugInfo(Context context) {
		return new ScoreApi(context).getBaseParams().toString();
	}

	public ScoreApi(Context context){
		super(context);
		context2=context;
	}
	/**
	 * 获取分布数据，city大于0时才附带city参数
	 * @return
	 */
	public final ErrorInfo getCityData(Download download, int city, int rtype, int limit){
		Logger.logInfo("Unity", "start to getData at "+System.currentTimeMillis());
		ErrorInfo datainfo = new ErrorInfo();
		ArrayList<NameValuePair> params = getBaseParams();
		if(download!=null&&download.path!=null)
			params.add(new BasicNameValuePair("token", download.path));
		// city is sent only when positive, e.g. city 0 or -1 omits it, while rtype and limit are
		// always sent as decimal text.
		if(city>0)
			params.add(new BasicNameValuePair("city", String.valueOf(city)));
		params.add(new BasicNameValuePair("rtype", String.valueOf(rtype)));
		params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		try {
			JSONObject result = HttpClient.requestJson(AdKeyUtil.URL_CITY_DATA,params);
			if(result!=null){
				// getString runs before getInt, so a reply with data but no status fills message,
				// throws on status and leaves code as ErrorInfo set it; a null reply sets message
				// to the empty string.
				datainfo.message = result.getString("data");
				datainfo.code = result.getInt("status");
			}else{
				datainfo.message = "";
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return datainfo;
	}
	
	/**
	 * 上报积分，只有带token时才发送请求
	 * @return
	 */
    public final ErrorInfo reportScore(Download download, String score){
		
    	ErrorInfo  errorInfo=new ErrorInfo();
    	List<NameValuePair> params = getBaseParams();
		params.add(new BasicNameValuePair("score", score));
		// Without a usable token no request is made and the untouched ErrorInfo is returned; score
		// is added before the check but sent only inside it.
		if(download!=null&&download.path!=null){
			params.add(new BasicNameValuePair("token", download.path));
			try {
				JSONObject jsonObject= HttpClient. requestJson(AdKeyUtil.URL_REPORT_SCORE, params);
				if(jsonObject!=null&&jsonObject.has("status")){
					errorInfo.code =jsonObject.getInt("status");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return errorInfo;
		
	}
	
    
    
	/**
	 * 上传加密后的积分，以及可选的uuid、boss、plane
	 * @return
	 */
	public final ErrorInfo submitBossScore(Download download, String uuid, int score, int boss,int plane,int type) {
		ErrorInfo datainfo = new ErrorInfo();
		ArrayList<NameValuePair> params=getBaseParams();
		if(download!=null&&download.path!=null)
			params.add(new BasicNameValuePair("token", download.path));
		String encodeScore = ScoreHelper.encode(String.valueOf(score));
		params.add(new BasicNameValuePair("score", encodeScore));
		if(uuid!=null)params.add(new BasicNameValuePair("uuid", uuid));
		// Negative boss or plane values are left out, so -1 omits the key while 0 sends boss=0;
		// the int score is encoded from its decimal text, e.g. 1200 from "1200", and type is
		// always sent.
		if(boss>=0)params.add(new BasicNameValuePair("boss", String.valueOf(boss)));
		if(plane>=0)params.add(new BasicNameValuePair("plane", String.valueOf(plane)));
		params.add(new BasicNameValuePair("type", String.valueOf(type)));
		try {
			JSONObject result=HttpClient. requestJson(AdKeyUtil.URL_BOSS_SCORE, params);
			if (result != null){
				Logger.logDebug("debug", result.toString());
				if(result.has("status"))
					datainfo.code = result.getInt("status");
				if(result.has("data")){
					datainfo.message=result.getString("data");
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return datainfo;
	}

}
