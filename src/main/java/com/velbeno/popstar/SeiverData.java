/*
 * Static helpers that call SdkAPI for game-center features such as nickname, ranking, rival
 * matching, redeem codes, pack settings and logs. Most replies are JSON objects with a numeric
 * "status" and a nested payload, which the code parses and stores in static fields (PK_Rank,
 * PK_Rank_MyRank, PK_Rival), in PersonalData, in InputHelper or in PaymentLib.gamePaymentMap.
 * getJsonObjUser is the shared converter from a JSON user object to an ObjectMap of strings, used
 * for rank lists, the player's own rank, the rival and user info. Many methods swallow exceptions
 * and return a default such as false, "0", "fail", null or an empty map.
 */
package com.velbeno.popstar;

import android.os.Message;
import android.util.Log;

import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.ui.FormRouter;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.velbeno.popstar.script.ScriptLib;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeiverData {
	/**
	 * Shared generator used only by random().
	 */
	static Random m_random = new Random();

	/**
	 * Returns true only when the reply's status parses to a positive number. A missing or
	 * non-positive status shows the input message, while a malformed reply or a non-numeric status
	 * shows the "intertitle" form instead.
	 */
	public static boolean updateNickName(String info) {
		boolean b = false;
		String value = SdkAPI.updateNickName(info);
		try {
			JSONObject jsonObj = new JSONObject(value);
			value = getJsonString(jsonObj, "status");
			if (value != null && Integer.parseInt(value) > 0) {
				b = true;
			} else {
				NewActivity.setMessage("输入不符合要求！");
			}
		} catch (Exception e) {
			FormRouter.showForm(null, "intertitle");
		}
		return b;

	}

	/**
	 * Written by giveUserReward and read by getCDKey straight after that call, so the two must run
	 * in that order.
	 */
	static boolean isSucc = false;

	/**
	 * Returns null for an absent key instead of throwing, so callers must null-check before
	 * parsing.
	 */
	public static String getJsonString(JSONObject obj, String info)
			throws JSONException {
		if (obj.has(info)) {
			return obj.getString(info);
		}
		return null;
	}

	public static void updateRank() {
		new Thread() {
			@Override
			public void run() {
			}
		}.start();
	}

	/** 获取主页消息数次 **/
	public static String getUserMsgList() {
		String outValue = "0";
		try {
			// Any SDK failure leaves the count as "0".
			outValue = Integer.toString(SdkAPI.getUserMsgList());
		} catch (Exception e) {
		}
		return outValue;
	}

	/** 解析用户排名信息 注意返回（false可能是无网络或没有玩家排名信息） **/
	public static boolean getUserRankList() {
		boolean outValue = false;
		try {
			String datas = null;

			// With no group id yet, it registers through pkBaominT("1") before the score list is
			// fetched, and that reply is ignored.
			if (PersonalData.GROUP_ID == null)
				SdkAPI.pkBaominT("1");

			datas = SdkAPI.getScoreList("1");
			if (datas == null || datas.length() < 1)
				return outValue;

			JSONObject obj = new JSONObject(datas);
			datas = getJsonString(obj, "status");
			if (datas == null || datas.length() < 1)
				return outValue;
			int statu = Integer.parseInt(datas);
			if (statu <= 0)
				return outValue;

			datas = getJsonString(obj, "data");
			if (datas == null || datas.length() < 1)
				return outValue;

			obj = new JSONObject(datas);
			// Overwrites GROUP_ID, with null when the reply has no "gid".
			PersonalData.GROUP_ID = getJsonString(obj, "gid");

			// 更新时间
			PK_Rank_Time = getJsonString(obj, "time");

			// 更新自己
			PK_Rank_MyRank = getMyRank(obj, PK_Rank_MyRank);

			// 更新用户排名
			if (PK_Rank != null) {
				// Clearing the old list also empties it for any code still holding that reference.
				PK_Rank.clear();
				PK_Rank = null;
			}
			PK_Rank = new ArrayList();
			PK_Rank = getRank(obj, PK_Rank);
			// An empty rank array returns false even though the time and the player's own rank
			// were already updated.
			if (PK_Rank.size() > 0) {
				outValue = true;

			}
		} catch (Exception e) {
		}
		return outValue;
	}

	/**
	 * Asks pkBaominT("11") for a rival. PK_Rival is emptied first, so after a failure it stays
	 * empty.
	 */
	public static boolean getSingleRival() {
		boolean outValue = false;
		String value = "11";

		value = SdkAPI.pkBaominT(value);

		if (PK_Rival == null)
			PK_Rival = new ObjectMap();
		PK_Rival.clear();
		try {
			JSONObject obj = new JSONObject(value);
			value = getJsonString(obj, "status");

			// A missing status makes parseInt throw, and the catch returns false.
			int statu = Integer.parseInt(value);

			if (statu > 0) {
				value = getJsonString(obj, "baomin");
				if (value != null) {
					obj = new JSONObject(value);
					PK_Rival = getJsonObjUser(obj);
					// The rival's uuid and score are persisted through InputHelper alongside the
					// in-memory map.
					InputHelper.put("rival_uid",
							(Object) getJsonString(obj, "uuid"));
					InputHelper.put("rival_score",
							(Object) getJsonString(obj, "score"));
					InputHelper.save();
				}
				// A positive status counts as success even when there is no "baomin" payload.
				outValue = true;
			}
		} catch (Exception e) {
		}
		return outValue;
	}

	public static void upuser() {
		try {
			// Reports the msg_id that pkuser stored on the current rival. A non-numeric id is
			// silently ignored.
			if (PK_Rival != null && PK_Rival.containsKey("msg_id"))
				SdkAPI
						.saveUserMsg(Integer.parseInt((String) PK_Rival
								.get("msg_id")));
		} catch (Exception e) {
		}
	}

	/**
	 * Returns an empty map, never null, on any failure or on a non-positive status.
	 */
	public static ObjectMap getUserInfo() {
		ObjectMap outUser = new ObjectMap();
		try {

			JSONObject obj = SdkAPI.getGameInfo();
			String value = getJsonString(obj, "status");
			int statu = Integer.parseInt(value);
			if (statu > 0) {
				value = getJsonString(obj, "data");
				obj = new JSONObject(value);
				outUser = getJsonObjUser(obj);
			}

		} catch (Exception e) {
		}
		return outUser;

	}

	/**
	 * When "myrank" is absent, the passed map itself is changed and returned, so user must not be
	 * null. Otherwise a new map is built from the nested JSON.
	 */
	public static ObjectMap getMyRank(JSONObject obj, ObjectMap user) throws JSONException {
		String value;
		ObjectMap outValue = user;
		if (!obj.has("myrank")) {
			// Not ranked yet: the old map is kept without a rank, so callers still get a map.
			user.clear();
			user.put("myrank", "false");
		} else {
			value = obj.getString("myrank");
			obj = new JSONObject(value);
			outValue = getJsonObjUser(obj);
		}

		return outValue;
	}

	/**
	 * Appends to the given list. If an element is not a JSONObject, the entries added before it
	 * are kept and the rest are skipped.
	 */
	public static ArrayList getRank(JSONObject obj, ArrayList outValue) {
		if (outValue == null)
			outValue = new ArrayList();

		try {
			if (obj.has("rank")) {
				JSONArray itemsArr = obj.getJSONArray("rank");
				for (int i = 0; i < itemsArr.length(); i++) {
					ObjectMap user = new ObjectMap();
					JSONObject $obj = (JSONObject) itemsArr.get(i);
					user = getJsonObjUser($obj);
					outValue.add(user);
				}
			}
		} catch (Exception e) {
		}
		return outValue;
	}

	/**
	 * When both "uid" and "uuid" exist, "uuid" wins because it is written second.
	 */
	public static ObjectMap getJsonObjUser(JSONObject obj) {
		ObjectMap user = new ObjectMap();
		// Only JSONException is caught here. A non-numeric uid (in getHeadimg) or score (in
		// parseInt) throws NumberFormatException to the caller.
		try {
			if (obj.has("uid")) {
				user.put("uid", obj.getString("uid"));
			}
			if (obj.has("uuid")) {
				user.put("uid", obj.getString("uuid"));
			}
			if (user.containsKey("uid")) {
				String $uid = (String) user.get("uid");
				if (!$uid.equals(PersonalData.UID)) {
					// Other players get an avatar index derived from their uid, while the local
					// player (PersonalData.UID) uses PersonalData.headAction.
					user.put("headimg", getHeadimg($uid));
				} else {
					user.put("headimg", Integer.toString(PersonalData.headAction));
				}
			}

			if (user.containsKey("headimg")) {
				// Sex is derived from the avatar index, and it falls back to "0" when there is no
				// uid.
				user.put("sex", Integer.toString(ScriptLib
						.getSex((String) user.get("headimg"))));
			} else {
				user.put("sex", "0");
			}

			if (obj.has("nickname")) {
				user.put("nickname", obj.getString("nickname"));
			}
			if (obj.has("rank")) {
				user.put("rank", obj.getString("rank"));

			}

			if (obj.has("score")) {
				user.put("score", obj.getString("score"));
				// 处理衔位
				int score = Integer.parseInt((String) user.get("score"));
				score = PersonalData.getRivalTitle(score);

				// 设置用户衔位
				user.put("i_score", Integer.toString(score));
			}
			if (obj.has("pk_s")) {
				user.put("pk_s", obj.getString("pk_s"));
			}
			if (obj.has("pk_f")) {
				user.put("pk_f", obj.getString("pk_f"));
			}
			if (obj.has("pk_c")) {
				user.put("pk_c", obj.getString("pk_c"));
			}
			if (obj.has("lv")) {
				user.put("lv", obj.getString("lv"));
			}
			if (obj.has("vip")) {
				user.put("vip", obj.getString("vip"));
			}
			if (obj.has("level")) {
				user.put("level", obj.getString("level"));
			}

			if (obj.has("msg_id")) {
				user.put("msg_id", obj.getString("msg_id"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * Expects underscore-separated fields with "1" in the second field marking a crystal grant.
	 * For "x_1_50", 50 crystals are added and announced. Other types are ignored, and "a_1" throws
	 * on items[2].
	 */
	public static void addUserItem(String value) {
		if (value.contains("_")) {
			String[] items = value.split("_");
			if (items[1].equals("1")) {
				int crystal = Integer.parseInt(items[2]);
				PersonalData.updatePersonCrytal(crystal, null);
				NewActivity.setMessage("您已获得钻石" + crystal + "个！");
			}
		}
	}

	public static void getCDKey(String cd) {

		// An empty or null code is rejected before any network call.
		if (cd == null || cd.length() < 1) {
			NewActivity.setMessage("兑换码不能为空！");
			return;
		}

		try {
			cd = SdkAPI.getCDKey(cd);
			giveUserReward(cd);
			// isSucc here reflects the reply just parsed by giveUserReward.
			if (!isSucc)
				NewActivity.setMessage("兑换码错误！");
		} catch (Exception e) {
			NewActivity.setMessage("网络连接失败！");
		}

	}

	public static void giveUserReward(String data) {
		try {
			// Set before parsing, so it ends false only when a status is present and non-positive.
			// A malformed reply leaves it true.
			isSucc = true;
			String value = null;
			JSONObject obj = new JSONObject(data);
			value = getJsonString(obj, "status");
			if (value == null || value.length() < 1)
				return;
			int statu = Integer.parseInt(value);
			if (statu <= 0) {
				isSucc = false;
				return;
			}
			// Each "data" entry must be a string. A failing entry stops the remaining ones,
			// because the catch is outside the loop.
			JSONArray array = obj.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				addUserItem((String) array.get(i));
			}
		} catch (Exception e) {
		}
	}

	/** value为数字id，按绝对值取头像序号0-5 */
	public static String getHeadimg(String value) {

		// Example: "-13" becomes 13, and 13 % 6 gives "1". Integer.MIN_VALUE stays negative after
		// negation and yields "-2". A non-numeric value throws NumberFormatException.
		int vvv = Integer.parseInt(value);
		int index = vvv;
		if (vvv < 0)
			index = vvv * -1;
		index %= 6;
		value = Integer.toString(index);
		return value;
	}

	// 个人信息结束
	// 要用到的变量们
	public static String ACTIVY_CENTER = "normal";
	public static String ACTIVY_REWORD = "reward";
	public static String ACTIVY_DAILY_RANK = "dailyRank";

	public static boolean isCP = false;// 是否使用CP
	public static boolean isPK = false;// 是否使用好友PK
	public static boolean isAllPK = false;// 是否使用排行榜

	/**
	 * The flags are only ever set to true here, so values from an earlier call persist. Returns
	 * true only for status 1.
	 */
	public static boolean getPacksList() {
		boolean b = false;
		try {
			String datas = SdkAPI.getPacksList();
			JSONObject obj = new JSONObject(datas);
			// A missing status makes parseInt throw, which sends control to the fallback below.
			// Any other non-1 status returns false without touching the map.
			int statu = Integer.parseInt(getJsonString(obj, "status"));

			if (statu == 1) {
				datas = getJsonString(obj, "param");
				obj = new JSONObject(datas);

				if (obj.has("isCp")) {
					datas = getJsonString(obj, "isCp");
					if (Integer.parseInt(datas) == 1)
						isCP = true;
				}
				if (obj.has("isPk")) {
					datas = getJsonString(obj, "isPk");
					if (Integer.parseInt(datas) == 1)
						isPK = true;
				}
				if (obj.has("isAllPk")) {
					datas = getJsonString(obj, "isAllPk");
					if (Integer.parseInt(datas) == 1)
						isAllPK = true;
				}
				if (obj.has("charge")) {
					datas = getJsonString(obj, "charge");
					PaymentLib.gamePaymentMap.put("charge", datas);
				}
				if (obj.has("charge1")) {
					datas = getJsonString(obj, "charge1");
					PaymentLib.gamePaymentMap.put("charge1", datas);
				}
				if (obj.has("charge2")) {
					datas = getJsonString(obj, "charge2");
					PaymentLib.gamePaymentMap.put("charge2", datas);
				}
				if (obj.has("charge3")) {
					datas = getJsonString(obj, "charge3");
					PaymentLib.gamePaymentMap.put("charge3", datas);
				}
				if (obj.has("free_charge")) {
					datas = getJsonString(obj, "free_charge");
					PaymentLib.gamePaymentMap.put("free_charge", datas);
				}
				if (obj.has("iscd")) {
					datas = getJsonString(obj, "iscd");
					PaymentLib.gamePaymentMap.put("iscd", datas);
				}
				if (obj.has("datetime")) {
					datas = getJsonString(obj, "datetime");
					PaymentLib.gamePaymentMap.put("datetime", datas);
				}
				if (obj.has("chargeVip")) {
					datas = getJsonString(obj, "chargeVip");
					PaymentLib.gamePaymentMap.put("chargeVip", datas);
				}
				b = true;
			}

		} catch (Exception e) {

			// On any failure all three features are enabled and default payment values are
			// written. charge1 and charge2 are left unchanged.
			isPK = true;
			isAllPK = true;
			isCP = true;
			PaymentLib.gamePaymentMap.put("charge", "5");
			PaymentLib.gamePaymentMap.put("charge3", "1_1");
			PaymentLib.gamePaymentMap.put("free_charge", "0");
			PaymentLib.gamePaymentMap.put("iscd", "1");
			PaymentLib.gamePaymentMap.put("datetime", "0");
			PaymentLib.gamePaymentMap.put("chargeVip", "0");

		}
		return b;
	}

	/**
	 * logType "0" sends logid 3 with the charge id and money, and "1" sends logid 2 with the item
	 * id and current crystal count. Any other type sends an empty object, and a null type is
	 * swallowed by the catch.
	 */
	public static void addRechargeLog(String logType, String itemId,
			String diamondNum, String HeroID) {
		try {
			JSONObject localJSONObject = new JSONObject();
			if (logType.equals("0")) {
				localJSONObject.put("logid", "3");
				localJSONObject.put("chargeId", itemId);
				localJSONObject.put("money", diamondNum);
				if (HeroID != null)
					localJSONObject.put("HeroID", HeroID);
			} else if (logType.equals("1")) {
				localJSONObject.put("logid", "2");
				localJSONObject.put("itemId", itemId);
				localJSONObject.put("diamondNum", Integer
						.toString(PersonalData.personCrytalNum));
			}
			String datas = localJSONObject.toString();
			SdkAPI.addRechargeLog(datas);
			Log.v("jsonObj", datas);
		} catch (Exception localException) {
		}
	}

	public static void initerActivityCenter(String type) throws JSONException {
		JSONObject localJSONObject = new JSONObject();
		localJSONObject.put("linkType", type);
		localJSONObject.put("distance", PersonalData.gameSumiIntegral);
		// Uses the same "1_<count>" layout that addUserItem parses. For example, 30 crystals gives
		// "1_30".
		localJSONObject.put("dropCount", "1_"
				+ Integer.toString(PersonalData.personCrytalNum));
		localJSONObject.put("totalPrice", Integer
				.toString(PersonalData.All_Price));
		localJSONObject.put("dayCharge", Integer
				.toString(PersonalData.everyDay_Price));
		localJSONObject.put("score", Integer
				.toString(PersonalData.bestScore_PK));
		SdkAPI.oldRank(null, localJSONObject.toString());
	}

	/**
	 * Maps button ids to forms. For charge_2, charge_3 and charge_4, the payment index (3, 4 or 5)
	 * is set before "gamemessage" is shown. A null value throws.
	 */
	public static void gamefight_click(String value) {

		if (value.equals("fullPK")) {
			FormRouter.showForm(null, "gamefight_rank");
		} else if (value.equals("singlePK")) {
			FormRouter.showForm(null, "gamefight_pk");
		} else if (value.equals("charge_1")) {
			// The gift form opens only when payment_SMS_Index is not 1 and isBuyGift(0) returns
			// true.
			if (PaymentLib.payment_SMS_Index != 1) {
				if (PaymentLib.isBuyGift(0)) {
					FormRouter.showForm(null, "giftmessage");
				}
			}

		} else if (value.equals("charge_2")) {
			PaymentLib.gamePaymentIndex = 3;
			FormRouter.showForm(null, "gamemessage");

		} else if (value.equals("charge_3")) {
			PaymentLib.gamePaymentIndex = 4;
			FormRouter.showForm(null, "gamemessage");

		} else if (value.equals("charge_4")) {
			PaymentLib.gamePaymentIndex = 5;
			FormRouter.showForm(null, "gamemessage");

		}
	}

	/**
	 * value is a rival's JSON, and id becomes the map's "msg_id" for upuser. The stored
	 * "rival_msg_id" comes from the JSON's own "msg_id" instead. ScriptLib.addRival runs even when
	 * parsing failed.
	 */
	public static void pkuser(int id, String value) {
		try {
			JSONObject obj = new JSONObject(value);
			// Throws when PK_Rival is null, and the catch then skips all the storing.
			PK_Rival.clear();
			PK_Rival = getJsonObjUser(obj);
			PK_Rival.put("msg_id", Integer.toString(id));
			InputHelper.put("rival_uid",
					PK_Rival.get("uid"));
			InputHelper.put("rival_score",
					(Object) obj.getString("score"));
			InputHelper.put("rival_msg_id",
					(Object) obj.getString("msg_id"));
			InputHelper.save();

		} catch (Exception ex) {
		}
		ScriptLib.addRival();
	}

	/**
	 * Sends the group, match, type and score as a JSON string, echoing it to standard output.
	 */
	public static void upLoadingMatchScore(String type, String GROUP_ID,
			String MACH_ID, String jiashu) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("groupId", GROUP_ID);
		obj.put("machId", MACH_ID);
		obj.put("type", type);
		obj.put("score", jiashu);
		String value = obj.toString();
		System.out.println(value);
		SdkAPI.addPkScore(value);

	}

	/**
	 * Returns the data field named by key, null when that field is absent, or "fail" when the
	 * status is missing or non-positive or the data is missing.
	 */
	public static String getPersonNum(String key) {
		String outValue = "fail";
		String value = SdkAPI.getPkUserCount();

		try {

			JSONObject obj = new JSONObject(value);
			value = getJsonString(obj, "status");
			if (Integer.parseInt(value) <= 0)
				return outValue;
			value = getJsonString(obj, "data");
			if (value == null) {
				outValue = "fail";
				return outValue;
			}
			obj = new JSONObject(value);
			try {
				value = getJsonString(obj, "machId");
				// A new match id clears GROUP_ID and the stored "groupId", so the next
				// getUserRankList registers again through pkBaominT("1").
				if (PersonalData.MACH_ID == null
						|| !PersonalData.MACH_ID.equals(value)) {
					PersonalData.MACH_ID = value;
					PersonalData.GROUP_ID = null;

					InputHelper.remove("groupId");
					InputHelper.put("machId", PersonalData.MACH_ID);
					InputHelper.save();
				}
			} catch (Exception e) {
			}
			outValue = getJsonString(obj, key);
		} catch (Exception e) {

		}
		return outValue;
	}

	/**
	 * Returns null when the SDK call throws.
	 */
	public static String getNickName() {
		String name = null;
		try {
			name = SdkAPI.getNickNameT();
		} catch (Exception ex) {

		}
		return name;
	}

	public static void getUId() {
		try {
			// UID lets getJsonObjUser tell the local player's entries apart from other players'.
			PersonalData.UID = SdkAPI.getUid();
		} catch (Exception e) {
		}

	}

	public static void upUserVip(int vip) {
		try {
			SdkAPI.updateVip(vip);
		} catch (Exception e) {
		}

		// Stores the argument locally, even when the SDK update failed.
		InputHelper.put("person_VIP", vip);
		InputHelper.save();
	}

	public static void upLevel(int level) {
		try {
			SdkAPI.updateLevel(level);
		} catch (Exception e) {
		}
	}

	public static void showUser(String uid) {
	}

	/**
	 * Unlike the no-argument overload, this returns null rather than an empty map on failure or a
	 * non-positive status.
	 */
	public static ObjectMap getUserInfo(int key) {

		String value = null;
		ObjectMap user = null;
		try {
			JSONObject jsonObj = SdkAPI.getGameInfo(key);
			value = getJsonString(jsonObj, "status");
			if (value == null || value.length() < 1)
				return user;
			int statu = Integer.parseInt(value);
			if (statu <= 0)
				return user;
			value = getJsonString(jsonObj, "data");
			if (value == null || value.length() < 1)
				return user;
			jsonObj = new JSONObject(value);

			user = new ObjectMap();
			try {
				user = getJsonObjUser(jsonObj);
			} catch (Exception e) {
			}
		} catch (Exception e) {
		}
		return user;
	}

	public static void updateBattleNum(String value) {
		ScriptLib.updatenum(value);
	}

	/**
	 * Sends the code but discards the reply, so no reward is applied.
	 */
	public static void get(String value) {
		try {
			SdkAPI.getCDKey(value);
		} catch (Exception e) {
		}
	}

	/**
	 * Posts a Message with what 20 and no payload through HlgeActivity.$this. openCenter does the
	 * same with 21.
	 */
	public static void openUserMsg() {
		Message localMessage = new Message();
		localMessage.what = 20;
		localMessage.obj = null;
		HlgeActivity.$this.sendMessage(localMessage);
	}

	public static void openCenter() {
		Message localMessage = new Message();
		localMessage.what = 21;
		localMessage.obj = null;
		HlgeActivity.$this.sendMessage(localMessage);
	}

	// 排行榜
	public static ArrayList PK_Rank = null;
	/**
	 * Filled from the "time" field by getUserRankList.
	 */
	public static String PK_Rank_Time = null;
	public static ObjectMap PK_Rank_MyRank = new ObjectMap();// 自己排位信息
	/**
	 * Replaced by getSingleRival and pkuser, and read by upuser.
	 */
	public static ObjectMap PK_Rival = new ObjectMap();// 对手信息

	// 用户未读消息

	public static ArrayList UserMsg_Data = null;

	// 補助コード
	public static int random(int m, int m_n) {
		// Returns a value in [m, m_n]. For example, m=1 and m_n=6 gives 0..5 after the modulo and
		// 1..6 after adding m. If m_n equals m-1 the modulo divides by zero, and
		// Math.abs(Integer.MIN_VALUE) stays negative, giving a result below m.
		int vv = m_random.nextInt();
		vv = Math.abs(vv);
		vv %= (m_n - m + 1);
		vv += m;
		return vv;
	}

}
