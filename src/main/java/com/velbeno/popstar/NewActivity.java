/*
 * Game activity that wires the engine to the game-center and payment SDKs. onCreate configures the
 * engine, initializes both SDKs, loads saved data and takes the sound and music flags from the
 * payment SDK's music setting. Lifecycle callbacks are forwarded to PaymentJoy, and onStop saves
 * the running game. Charges started by setPayment come back through PaymentResult, and showMsg
 * routes ids 20, 21 and 24 to SDK screens.
 */
package com.velbeno.popstar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.tables.SystemHelper;
import com.telrelix.PaymentSdkV2.PaymentCb;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.listener.CloseListener;
import com.velbeno.popstar.obj.SaveStatus;
import com.velbeno.popstar.script.AppScript;
import com.velbeno.popstar.script.ScriptLib;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewActivity extends HlgeActivity implements PaymentCb{
	public static boolean isShowLog = false;
	
	private static final String JSON = "{   \"phone\" : [\"12345678\", \"87654321\"],   \"name\" : \"sampleuser\",   \"age\" : 100,   \"address\" : { \"country\" : \"china\", \"province\" : \"jiangsu\" },   \"married\" : false,}";
	public static AlertDialog.Builder builder;
	public static NewActivity instance;
	public static int appID = 0;
	
	public static boolean isFirstInter = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setConfig(Config.class, AppScript.class, new LauncherListener());
		
		// Published statically so other classes can reach the activity; each onCreate overwrites
		// it.
		instance = this;
		SdkAPI.initAPI(this,224);
		ScriptLib.loadData();

		PaymentJoy.onCreate(this);
		// A single setting from PaymentJoy drives both soundOn and musicOn, and
		// ScriptLib.isShowMusic mirrors it below.
		SystemHelper.soundOn = SystemHelper.musicOn = PaymentJoy.isMusicon();
		if (SystemHelper.musicOn) {
			ScriptLib.isShowMusic = true;
		} else {
			ScriptLib.isShowMusic = false;
		}
		
		isResume = true;
		isFirstInter = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		PaymentJoy.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		PaymentJoy.onStop();
		// Saves only when a game form exists and gamePatten is 0. A stuck game stores its status
		// with false, while otherwise the whole form is saved.
		if(ScriptLib.gameForm != null && ScriptLib.gamePatten == 0) {
			if(!ScriptLib.gameForm.isGameStuck) {
				SaveStatus.saveGameForm(ScriptLib.gameForm);
			} else {
				SaveStatus.saveGameStatus(ScriptLib.gameForm, false);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PaymentJoy.onDestroy();
	}

	/**
	 * The id is wrapped in a PaymentParam and charged; the outcome arrives in PaymentResult.
	 */
	public void setPayment(int id) {
		PaymentParam param = new PaymentParam(id);
		PaymentJoy.getInstance(this).startCharge(param);
	}

	public void onSuccess(int id, Object[] item) {
	}

	public void onResult(int id) {
	}

	public void onFailure(int id, Object[] item) {
	}

	public void onTimesOut(int id, Object[] item) {
	}

	/**
	 * The other payment callbacks are empty, so this is where a result has an effect. It logs only
	 * when isShowLog is true, then forwards the id to PaymentLib.paymentBack and ignores item.
	 */
	@Override
	public void PaymentResult(int id, String[] item) {
		if (isShowLog) {
			Log.e("MainActivity", "result + " + id);
		}
		PaymentLib.paymentBack(id);
	}

	@Override
	protected void initializeBannerAd() {
	}

	@Override
	public void LauncherRender() {
	}

	/**
	 * Parses "k=v" pairs into a raw HashMap; pieces after the first comma are single pairs. For
	 * example "a=1 b=2,c=3" gives a to 1, b to 2 and c to 3, and a repeated key keeps its last
	 * value.
	 */
	public static Map zfc(String data) {

		String[] ss = data.split(",");

		Map params = new HashMap();
		for (int i = 0; i < ss.length; i++) {
			if (i == 0) {
				// Only the first comma segment is split further on spaces.
				String[] ss2 = ss[0].split(" ");
				for (int j = 0; j < ss2.length; j++) {
					// Each piece must contain "="; otherwise indexOf returns -1 and substring
					// throws StringIndexOutOfBoundsException.
					String v0 = ss2[j].substring(0, ss2[j].indexOf("="));
					String v1 = ss2[j].substring(ss2[j].indexOf("=") + 1,
							ss2[j].length());
					params.put(v0, v1);
				}
			} else {
				String v0 = ss[i].substring(0, ss[i].indexOf("="));
				String v1 = ss[i].substring(ss[i].indexOf("=") + 1,
						ss[i].length());
				params.put(v0, v1);
			}

		}

		return params;
	}

	public void onCancel(int arg0, Object... arg1) {
	}
	
	public String str ="{\t\"groupId\":494,\t\"machId\":20140822,\t\"type\":1,\t\"score\":12544}";

	/** More games: the game-center SDK's game box (opened, or its download from the server). */
	@Override
	public void moreGame() {
		com.telrelix.gamecenter.sdk.offline.api.SingleAPI.showMoreGame();
	}

	@Override
	public void showMsg(int id) {
		if(id==20){
			try {
				// On close, the SDK's number is passed to ScriptLib.updatenum as a string; any
				// exception from showUserMsg is swallowed.
				SdkAPI.showUserMsg(new CloseListener(){

					@Override
					public void onClose(int bananaBean) {
						ScriptLib.updatenum(Integer.toString(bananaBean));
						Log.i("MainTest",""+bananaBean);
					}
				});
			} catch (Exception e) {
			}
		}else if(id==21){
			try {
				SeiverData.initerActivityCenter(SeiverData.ACTIVY_CENTER);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(id==24){
			// Player statistics become the ad payload. Most are sent as strings, e.g.
			// personCrytalNum 5 gives dropCount "1_5", and ids other than 20, 21 and 24 do
			// nothing.
			JSONObject json = new JSONObject();
			try {
				json.put("linkType", SeiverData.ACTIVY_CENTER);
				json.put("distance", PersonalData.gameSumiIntegral);
				json.put("dropCount","1_"+ Integer.toString(PersonalData.personCrytalNum));
				json.put("totalPrice", Integer.toString(PersonalData.All_Price));
				json.put("dayCharge", Integer.toString(PersonalData.everyDay_Price));
				json.put("score",Integer.toString(PersonalData.bestScore_PK));
				SdkAPI.showInitAd(json.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
