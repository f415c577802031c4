/*
 * Static entry points for the game, built on shared state in SdkGlobals that initAPI must set
 * first; most methods return early while no context is stored. Web pages open through
 * BrowserActivity intents whose url parameters travel as two parallel string lists. Account, rank
 * and score calls read the current account from AccountAPI. They report back to Unity with
 * UnitySendMessage on the SDKLinkUI object, usually as a getJsonString envelope of status and
 * data. Slow work such as product loading and payment dialogs is handed to helper threads, and
 * finalizeAPI undoes the receiver and service set up at start.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.DialogActivitys;
import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;
import com.telrelix.gamecenter.sdk.offline.account.RankApi;
import com.telrelix.gamecenter.sdk.offline.account.StringStore;
import com.telrelix.gamecenter.sdk.offline.listener.Flag;
import com.telrelix.gamecenter.sdk.offline.listener.Marker;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.Download;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.receiver.PackageStatusReceiver;
import com.telrelix.gamecenter.sdk.offline.service.NotificationService;
import com.telrelix.gamecenter.sdk.offline.service.SdkNotificationService;
import com.telrelix.gamecenter.sdk.offline.ui.ad.AdDialog;
import com.telrelix.gamecenter.sdk.offline.ui.ad.PageDialog;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserActivity;
import com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;
import com.telrelix.gamecenter.sdk.offline.util.AppUtils;
import com.telrelix.gamecenter.sdk.offline.util.LaunchTimeStore;
import com.telrelix.gamecenter.sdk.offline.util.Logger;
import com.sdk.aoe.API;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleAPI {

	/**
	 * Unity method that receives every score status built by sendCommitResult.
	 */
	public static final String CALL_BACK_COMMIT_SCORE_NAME = "commitScoreCallback";

	/**
	 * These match the literal "data" and "status" keys written by getJsonString; every failure
	 * code is negative.
	 */
	public static final String PARAM_DATA = "data";
	public static final String PARAM_STATUS = "status";
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_NET_ERROR = -1;
	public static final int STATUS_NOT_LOGIN = -2;
	public static final int STATUS_OTHER = -3;

	public static final String CALL_BACK_ON_CLICK_AD = "StartPromotActivity";

	public static final String CALL_BACK_QUICK_GET_AWARD = "AddItem";

	/**
	 * Set by initAPI and unregistered by finalizeAPI.
	 */
	private static PackageStatusReceiver receiver = null;

	private static final SparseArray pendingCallbacks = new SparseArray();

	/**
	 * The half-screen dialog made by showHalfAdDialog(Context, Marker); hideHalfDialog dismisses
	 * it and sets this back to null.
	 */
	static AdDialog halfAdDialog = null;

	/**
	 * Builds and starts the BrowserActivity intent used by showWebView and
	 * showWebViewNotFullScreen. An entry is copied only when its key and value are both non-null,
	 * with the key and value added together, so param_key and param_values stay the same length.
	 * For example, {"type":"3"} gives ["type"] and ["3"]. A value that is not a String throws
	 * ClassCastException, which is logged, and that entry is skipped.
	 */
	private static void startBrowser(String url, final HashMap data, Bundle bundle, boolean isFullScreen) {
		Context context = SdkGlobals.appContext;
		Intent intent = new Intent(context, BrowserActivity.class);
		// Without full screen the screen extra is simply absent.
		if (isFullScreen) {
			intent.putExtra("screen", "full_screen");
		}
		if (data != null && !data.isEmpty()) {
			ArrayList<String> keys = new ArrayList<String>();
			ArrayList<String> values = new ArrayList<String>();
			Iterator<String> keyIt = data.keySet().iterator();
			if (keyIt != null) {
				while (keyIt.hasNext()) {
					try {
						String key = keyIt.next();
						String value = (String) data.get(key);
						if (key != null && value != null) {
							keys.add(key);
							values.add(value);
						}
					} catch (Exception e) {
						Logger.logDebug("debug", e.toString());
					}
				}
			}
			if (keys.size() > 0 && values.size() > 0) {
				intent.putStringArrayListExtra("param_key", keys);
				intent.putStringArrayListExtra("param_values", values);
			}
		}
		intent.putExtra("home_page_url", url);
		// Bundle extras are added after home_page_url, so a bundle key of that name replaces the
		// url.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	/**
	 * Readiness only means initAPI has stored a context; nothing in this class sets it back to
	 * null.
	 */
	private final static boolean isSdkReady() {
		return (SdkGlobals.appContext != null);
	}

	/**
	 * Opens the market page only when downType is 2, a market is available and googleUrl is
	 * non-null. Any other case, including downType 2 with no market, downloads the APK from
	 * downUrl instead. A null app does nothing.
	 */
	static void openGameboxOrDownload(Context context, GameApp app) {
		if (app != null) {
			if (app.downType == 2 && LocalPageHelper.isMarketAvailable(context) && app.googleUrl != null) {
				AppUtils.openInMarket(context, app.googleUrl);
			} else {
				ApkInstaller.downloadApk(context, app.downUrl);
			}
		}
	}

	/**
	 * With an account that has a download record, the limit is reported through RankApi. With no
	 * account, only CloseRecordThread is started. An account whose download is null gets neither.
	 */
	public static void commitConsumeScore(String limit) {
		if (!isSdkReady())
			return;
		UserInfo user = AccountAPI.getCurrentAccount();
		if (user != null && user.download != null) {
			new RankApi(SdkGlobals.appContext).reportScore(user.download, limit);
		}
		if (user == null) {
			new CloseRecordThread().start();
		}
	}

	/**
	 * Uploads a score; the status is sent to Unity through commitScoreCallback
	 * (-1:not internet,-2: not login,-3: other ,1:success).
	 */
	public static void commitScore(int score, int rank) {
		// Name and icon become null and level and my_rank become -1; rank is passed on as
		// ranktype.
		commitScore(score, null, null, -1, -1, rank);
	}

	/**
	 * Uploads a score; the status is sent to Unity through commitScoreCallback
	 * (-1:not internet,-2: not login,-3: other ,1:success).
	 */
	public static void commitScore(int score, String name, String icon, int level, int my_rank, int ranktype) {
		// uploadScore takes the name as its extend argument and the icon after myRank, so the
		// arguments are reordered here.
		uploadScore(score, name, level, my_rank, icon, ranktype);
	}

	/***
	 * for 游戏盒子下载使用
	 */
	public static void downloadGamebox() {
		if (!isSdkReady())
			return;
		// The cached game box is keyed by its app id 1100, as the load threads put it. On a cache
		// miss the download is not retried here; the refresh thread is started instead.
		GameApp product = (GameApp) SdkGlobals.entryCache.get(1100);
		if (product != null) {
			openGameboxOrDownload(SdkGlobals.appContext, product);
		} else {
			new ProductRefreshThread().start();
		}
	}

	public static void enterCommunity() {

	}

	/**
	 * @return the result of fastLogin.null is failed.
	 */
	public static Result fastLogin() {
		if (!isSdkReady())
			return null;
		// A new AccountBiz is made on each call; the Result it returns is passed back unchanged.
		return new AccountBiz(SdkGlobals.appContext).fastLogin();
	}

	/**
	 * 在activity onDestroy 时调用
	 */
	public static void finalizeAPI() {
		// Teardown runs in this order: package receiver, SdkNotificationService, logout, then the
		// exit report.
		if (!isSdkReady())
			return;
		if (SdkGlobals.appContext != null) {

			if (receiver != null)
				try {
					// Android throws IllegalArgumentException for a receiver that is not
					// registered; it is caught and logged so the rest of the teardown still runs.
					SdkGlobals.appContext.unregisterReceiver(receiver);
				} catch (Exception e) {
					Logger.logException(e);
				}
			SdkGlobals.appContext.stopService(new Intent(SdkGlobals.appContext, SdkNotificationService.class));
			AccountAPI.logout(SdkGlobals.appContext);
		}
		// The exit report is skipped along with everything else when the SDK was never
		// initialised.
		API.reportExitData();
	}

	/**
	 * 获取当前账户信息（json格式）
	 */
	public static String getCurrentAccountJson() {
		return AccountAPI.getCurrentAccountJson();
	}

	/**
	 * Wraps status and data as one JSON object. Data that parses as a JSON object is embedded as
	 * an object, and any other data as a plain string. For example, (1, "{\"rank\":[]}") gives
	 * {"status":1,"data":{"rank":[]}}, while (-1, "net error") gives {"status":-1,"data":"net
	 * error"}. Empty data fails to parse, is logged, and is stored as "".
	 */
	public static String getJsonString(int status, String data) {
		Exception tempObj;
		JSONObject temp = new JSONObject();
		try {
			JSONObject obj = null;

			try {
				obj = new JSONObject(data);
			} catch (Exception e) {
				Logger.logException(e);
			}

			temp.put("status", status);
			if (obj == null)
				temp.put("data", data);
			else
				temp.put("data", obj);

		} catch (Exception e) {
			tempObj = e;
			Logger.logException(tempObj);
		}
		return temp.toString();

	}

	/**
	 * Returns the value held by StringStore; there is no readiness check, so initAPI must have
	 * run.
	 */
	public static String getLogInit() {
		StringStore store = new StringStore(SdkGlobals.appContext);
		String json = store.getValue();
		return json;
	}

	/**
	 * Reads the activity list from the local DataApi store, keyed by the current account's
	 * download path. It returns that list and, when a callback is given, also sends it to Unity. A
	 * null or empty list is reported as -3. With no account, the status is -1 when offline and -3
	 * otherwise, and "" is returned. A logged-in account must have a non-null download, since its
	 * path is read directly.
	 */
	public static String getPlanData(final String callback) {
		String json = "";
		UserInfo user = AccountAPI.getCurrentAccount();
		if (user != null) {
			String uname = user.download.path;
			final DataApi api = new DataApi(SdkGlobals.appContext);
			json = api.jsonDb.getActivityList(uname);
			if (json == null || "".equals(json)) {
				if (callback != null) {

					sendMessageToUnity(callback, getJsonString(STATUS_OTHER, ""));
				}
			} else {
				if (callback != null) {

					// Found data is sent as is, not wrapped by getJsonString, unlike the failure
					// cases.
					sendMessageToUnity(callback, json);
				}
			}

		} else {
			int value = STATUS_OTHER;
			String temp = "";
			if (!ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
				value = STATUS_NET_ERROR;
				temp = "net error";
			}

			if (callback != null) {

				sendMessageToUnity(callback, getJsonString(value, temp));
			}
		}
		return json;
	}

	/**
	 * @return the rank data (json string).<br>
	 *         (1:success,-1:no internet,-2:no login,-3:other) <br>
	 * 
	 */
	public static String getRankData(int count, int type, int my_rank, final String callback) {
		if (!isSdkReady())
			return "";
		RankApi api = new RankApi(SdkGlobals.appContext);
		UserInfo user = AccountAPI.getCurrentAccount();
		if (user == null) {
			// With no account, SyncThread is started and the call fails at once with -2, or with
			// -1 when the network is down.
			new SyncThread().start();
			int value = STATUS_NOT_LOGIN;
			String temp = "not login";
			if (!ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
				value = STATUS_NET_ERROR;
				temp = "net error";
			}

			if (callback != null) {

				sendMessageToUnity(callback, getJsonString(value, temp));
			}
			return "";

		}
		ErrorInfo err = api.getRankData(user.download, count, type, my_rank);
		int result = 1;
		String temp = "";

		// Success needs a non-null result with a code above zero, and its message becomes the
		// data. A null result or a code of zero or less gives -2, or -1 when offline.
		if (err != null && err.code > 0) {
			temp = err.message;
			result = STATUS_SUCCESS;
		} else {
			result = STATUS_NOT_LOGIN;
			temp = "not login";
			if (!ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
				result = STATUS_NET_ERROR;
				temp = "net error";
			}
		}

		// This parse only logs the size of the rank array; a message without one is logged as an
		// exception and changes nothing.
		if (err != null && err.message != null) {
			try {
				JSONObject tempObj = new JSONObject(err.message);
				JSONArray array = tempObj.getJSONArray("rank");
				Logger.logDebug("debug", "length " + array.length());

			} catch (JSONException e1) {
				Logger.logException(e1);
			}
		}
		if (callback != null) {

			sendMessageToUnity(callback, getJsonString(result, temp));
		} else {
			// The envelope is rebuilt and parsed only to log the rank count. When data was stored
			// as a string, getJSONObject throws and the exception is logged.
			String tempObj = getJsonString(result, temp);
			try {
				JSONObject objj = new JSONObject(tempObj);
				JSONObject object = objj.getJSONObject("data");
				JSONArray array = object.getJSONArray("rank");
				Logger.logDebug("debug", "length " + array.length());

			} catch (JSONException e1) {
				Logger.logException(e1);
			}
		}
		if (err == null) {
			return "";
		}

		return err.message;
	}

	/**
	 * @return the rank data (json string).<br>
	 *         (1:success,-1:no internet,-2:no login,-3:other) <br>
	 * 
	 */
	public static String getRankData(int type, int my_rank, final String callback) {
		if (!isSdkReady())
			return "";
		UserInfo user = AccountAPI.getCurrentAccount();
		int count = 0;
		if (user != null) {
			count = user.count;
		}

		return getRankData(count, type, my_rank, callback);
	}

	/**
	 * Same flow and status rules as getPlanData, but reads the shop list for the account's
	 * download path.
	 */
	public static String getUserInfo(final String callback) {
		String json = "";
		UserInfo user = AccountAPI.getCurrentAccount();
		if (user != null) {
			String uname = user.download.path;
			final DataApi api = new DataApi(SdkGlobals.appContext);
			json = api.jsonDb.getShopList(uname);
			if (json == null || "".equals(json)) {
				if (callback != null) {

					sendMessageToUnity(callback, getJsonString(STATUS_OTHER, ""));
				}
			} else {
				if (callback != null) {

					sendMessageToUnity(callback, json);
				}
			}

		} else {
			int value = STATUS_OTHER;
			String temp = "";
			if (!ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
				value = STATUS_NET_ERROR;
				temp = "net error";
			}

			if (callback != null) {

				sendMessageToUnity(callback, getJsonString(value, temp));
			}
		}
		return json;
	}

	public static void hideHalfDialog() {
		// Clearing the flag first makes later showHalfAdDialog() calls do nothing until it is set
		// again.
		AdDialog.enabled = false;
		if (halfAdDialog != null) {
			halfAdDialog.dismiss();
			halfAdDialog = null;
		}
	}

	public static void initAPI(Activity context, int appId, int loginType) {
		// Must run before any other entry point. Both appId and sessionState take the app id.
		SdkGlobals.appContext = context;
		SdkGlobals.appId = appId;
		SdkGlobals.sessionState = appId;
		SdkGlobals.loginType = loginType;

		LaunchTimeStore.recordLaunch(context, System.currentTimeMillis());
		context.startService(new Intent(context, NotificationService.class));
		// Package added/removed reach PackageStatusReceiver's listeners (finalizeAPI unregisters it).
		receiver = new PackageStatusReceiver();
		android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry package: data URIs, so the filter matches them only with this
		// scheme.
		filter.addDataScheme("package");
		context.registerReceiver(receiver, filter);

		// FastLoginThread runs separately, so initAPI returns before that thread finishes.
		new FastLoginThread().start();

	}

	/***
	 * 是否安装游戏盒子
	 */
	public static boolean isInstallGamebox() {
		return ApkInstaller.isAppInstalled(SdkGlobals.appContext, SdkGlobals.hostPackage);
	}

	/**
	 * 打开游戏盒子
	 */
	public static void openGamebox() {
		if (!isSdkReady())
			return;
		String dest = SdkGlobals.hostPackage;
		ApkInstaller.launchApp(dest, SdkGlobals.appContext);
	}

	/**
	 * Only one handler is kept; a later call replaces the earlier one.
	 */
	public static void registerCallback(Flag callback) {
		SdkGlobals.callbackHandler = callback;
	}

	/**
	 * Wraps status and data with getJsonString and sends the envelope to commitScoreCallback;
	 * uploadScore uses this for every outcome.
	 */
	public static void sendCommitResult(int status, String data) {

		sendMessageToUnity(CALL_BACK_COMMIT_SCORE_NAME, getJsonString(status, data));

	}

	/**
	 * Looks up an item detail in DataApi for the current account's download path, or an empty name
	 * when there is no account. The result is only logged under the Unity tag.
	 */
	public static void sendLog(int log) {
		UserInfo user = AccountAPI.getCurrentAccount();
		String uname = "";
		if (user != null) {
			uname = user.download.path;
		}
		final DataApi api = new DataApi(SdkGlobals.appContext);
		Logger.logInfo("Unity", api.jsonDb.getItemDetail(uname, log));
	}

	/**
	 * Returns whether StringStore holds the given string; nothing is sent.
	 */
	public static boolean sendLog(final String log) {
		final StringStore store = new StringStore(SdkGlobals.appContext);
		Boolean bool = store.hasValue(log);
		return bool;

	}

	/**
	 * Delivers msg to method uii on the Unity object SDKLinkUI. Exceptions from the send are
	 * logged and not rethrown, so callers carry on.
	 */
	public static void sendMessageToUnity(String uii, String msg) {

		Logger.logInfo("Unity", "send msg to " + uii + " and message is " + msg);
		try {
			UnityPlayer.UnitySendMessage("SDKLinkUI", uii, msg);
			Logger.logInfo("Unity", "send finish ");
		} catch (Exception e) {
			Logger.logInfo("Unity", "send error " + e.toString());
			e.printStackTrace();
		}

	}

	/**
	 * 显示活动界面
	 */
	public static void showActivityPage() {
		// Opens the prize page, not full screen, with a localized title and no type parameter,
		// unlike showAwardPage.
		if (!isSdkReady())
			return;
		String title = LocalizeUtil.getLocalizedString(SdkGlobals.appContext, "web_title_prize");
		Bundle b = new Bundle();
		b.putString("home_page_title", title);
		showWebViewNotFullScreen(AdKeyUtil.prizePageUrl, null, b);
	}

	public static void showAdDialog() {
		if (!isSdkReady())
			return;
		showAdDialog(SdkGlobals.appContext, null);
	}

	/**
	 * The dialog is shown before its ad is requested, and no completion callback is given.
	 */
	public static void showAdDialog(Context context, Marker marker) {
		AdDialog dialog = new AdDialog(context, marker);
		dialog.show();
		dialog.requestAd(null); // fetches the ad (birdBigAd) as the half ad does
	}

	public static void showAddFriendPage() {
		showWebView(AdKeyUtil.addFriendPageUrl, null);
	}

	/**
	 * 显示奖励明细Html
	 */
	public static void showAwardDetailPage(int value) {
		// There is no readiness check; startBrowser reads the stored context, so initAPI must have
		// run.
		String url = AdKeyUtil.awardDetailUrl;
		HashMap data = new HashMap();
		data.put("type", String.valueOf(value));
		showWebView(url, data);
	}

	/**
	 * Html显示的奖励信息
	 */
	public static void showAwardPage(int value) {
		if (!isSdkReady())
			return;
		String title = LocalizeUtil.getLocalizedString(SdkGlobals.appContext, "web_title_prize");
		HashMap data = new HashMap();
		data.put("type", String.valueOf(value));
		Bundle b = new Bundle();
		b.putString("home_page_title", title);
		showWebViewNotFullScreen(AdKeyUtil.prizePageUrl, data, b);
	}

	/**
	 * PaymentDialogThread gets the listener, and this call returns at once.
	 */
	public static void showEnergyDialog(final BannerActionListener listener) {
		if (!isSdkReady())
			return;

		new PaymentDialogThread(listener).start();
	}

	public static void showFriendsDialog() {
		showWebView(AdKeyUtil.friendsPageUrl, null);
	}

	public static void showGetAwardPage() {
		showWebView(AdKeyUtil.getAwardPageUrl, null);
	}

	public static AdDialog showHalfAdDialog(Context context) {
		return showHalfAdDialog(context, null);
	}

	/**
	 * Replaces the stored halfAdDialog without dismissing an earlier one. It requests the ad with
	 * BannerOpenedCallback and, unlike showAdDialog, does not call show here.
	 */
	public static AdDialog showHalfAdDialog(Context context, Marker marker) {
		halfAdDialog = new AdDialog(context, false, marker);
		halfAdDialog.requestAd(new BannerOpenedCallback());
		return halfAdDialog;
	}

	/**
	 * Only while AdDialog.enabled is set, this starts DialogActivitys with action 10001.
	 */
	public static void showHalfAdDialog() {
		if (AdDialog.enabled) {
			Intent intent = new Intent(SdkGlobals.appContext, DialogActivitys.class);
			intent.putExtra("action", 10001);
			SdkGlobals.appContext.startActivity(intent);
		}
	}

	public static void showHalfAdDialogT() {
		// initAPI stores an Activity, so the cast holds; a null context passes the cast and the
		// branch is skipped.
		Activity activity = (Activity) SdkGlobals.appContext;
		if (activity != null) {
			activity.runOnUiThread(new BannerCreateRunnable());
		}

	}

	/**
	 * Falls back to the stored context when none is given, then starts SdkNotificationService with
	 * type 2; uploadScore uses type 4 for the same service.
	 */
	public static void showInviteGameDialog(Context context) {
		if (!isSdkReady())
			return;

		if (context == null) {
			context = SdkGlobals.appContext;
		}
		Intent intent = new Intent(context, com.telrelix.gamecenter.sdk.offline.service.SdkNotificationService.class);
		intent.putExtra("type", 2);
		context.startService(intent);
	}

	/**
	 * Sends itemId as the data url parameter, and through the bundle a default page path for the
	 * browser.
	 */
	public static void showItemDetailPage(String itemId, String isInTab) {
		HashMap data = new HashMap();
		data.put("data", itemId);
		Bundle b = new Bundle();
		b.putBoolean("is_show_default", true);
		b.putString("default_page_url", "award/shiwu.html");
		showWebView(AdKeyUtil.itemDetailUrl, data, b);
	}

	/**
	 * With no url, the host game box is brought forward if it is installed and not already on top.
	 * Otherwise the cached product 1100 is opened or downloaded, and ProductLoadThread starts on a
	 * cache miss. With urls, only the first is opened, titled with the lab_more_game string and
	 * with no screen extra.
	 */
	public static void showMoreGame(final String... spaceUrl) {
		if (!isSdkReady())
			return;
		Context context = SdkGlobals.appContext;
		if (spaceUrl == null || spaceUrl.length == 0) {
			String dest = SdkGlobals.hostPackage;
			if (ApkInstaller.isAppInstalled(context, dest)) {
				if (!AppUtils.isTopActivity(context, dest)) {
					ApkInstaller.launchApp(dest, context);
				}
			} else {
				GameApp product = (GameApp) SdkGlobals.entryCache.get(1100);
				if (product != null) {
					openGameboxOrDownload(context, product);
				} else {
					new ProductLoadThread().start();
				}

			}
		} else {

			Intent intent = new Intent(context, BrowserActivity.class);
			intent.putExtra("home_page_url", spaceUrl[0]);
			intent.putExtra("home_page_title", LocalizeUtil.getLocalizedString(context, "lab_more_game"));
			context.startActivity(intent);
		}
	}

	public static void showMyTeam() {
		showWebView(AdKeyUtil.myTeamUrl, null);
	}

	/**
	 * 显示个人信息
	 */
	public static void showPersonalPage() {
		// Same as uploadAvatarFromWeb.
		uploadAvatarFromWeb();
	}

	public static void showPlaneActivityDetailPage(int id) {
		if (!isSdkReady())
			return;
		HashMap data = new HashMap();
		// The id travels as the type parameter, for example 5 becomes "5".
		data.put("type", String.valueOf(id));

		showWebView(AdKeyUtil.planeActivityDetailUrl, data);
	}

	public static void showPlaneActivityPage() {
		if (!isSdkReady())
			return;

		showWebView(AdKeyUtil.planeActivityPageUrl, null);
	}

	public static void showRankPage() {
		if (!isSdkReady())
			return;
		String title = LocalizeUtil.getLocalizedString(SdkGlobals.appContext, "web_title_rank");
		Bundle b = new Bundle();
		b.putString("home_page_title", title);
		showWebViewNotFullScreen(AdKeyUtil.rankPageUrl, null, b);
	}

	public static void showSharePage(int score) {
		if (!isSdkReady())
			return;

		HashMap data = new HashMap();
		// The score is sent as a decimal string under the score key.
		data.put("score", String.valueOf(score));
		showWebView(AdKeyUtil.sharePageUrl, data);
	}

	public static void showTeamDetail(int id) {
		String url = AdKeyUtil.teamDetailUrl;
		HashMap data = new HashMap();
		data.put("war_id", String.valueOf(id));
		showWebView(url, data);
	}

	public static void showWarRankPage(int type, String rank_data_url) {
		HashMap data = new HashMap();
		data.put("type", String.valueOf(type));
		showWebView(AdKeyUtil.warRankPageUrl, data);
	}

	/**
	 * 显示广告（Html）
	 */
	public static void showWebAd() {
		new PageDialog(SdkGlobals.appContext).show();
	}

	/**
	 * Opens the full screen browser.
	 * 
	 * @param url
	 *            the page to open.
	 * @param data
	 *            (if not null,add url params.)
	 * @param bundles
	 *            (extras for the browser; only the first one is used.)
	 */
	public static void showWebView(String url, HashMap data, Bundle... bundles) {
		Bundle bundle = null;
		// An explicit null array counts as no bundle; only the first bundle is used.
		if (bundles != null && bundles.length > 0) {
			bundle = bundles[0];
		}
		startBrowser(url, data, bundle, true);
	}

	/**
	 * Builds the same parameter extras as startBrowser, but on an Intent with no target component.
	 * IntentBrowserRunnable gets it on the UI thread, and nothing happens when the stored context
	 * is not an Activity.
	 */
	public static void showWebViewByDialog(String url, HashMap data, Bundle... bundles) {
		Bundle bundle = null;
		if (bundles != null && bundles.length > 0) {
			bundle = bundles[0];
		}
		Context context = SdkGlobals.appContext;
		Intent intent = new Intent();
		if (data != null && !data.isEmpty()) {
			ArrayList<String> keys = new ArrayList<String>();
			ArrayList<String> values = new ArrayList<String>();
			Iterator<String> keyIt = data.keySet().iterator();
			if (keyIt != null) {
				while (keyIt.hasNext()) {
					try {
						String key = keyIt.next();
						String value = (String) data.get(key);
						if (key != null && value != null) {
							keys.add(key);
							values.add(value);
						}
					} catch (Exception e) {
						Logger.logDebug("debug", e.toString());
					}
				}
			}
			if (keys.size() > 0 && values.size() > 0) {
				intent.putStringArrayListExtra("param_key", keys);
				intent.putStringArrayListExtra("param_values", values);
			}
		}
		intent.putExtra("home_page_url", url);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(new IntentBrowserRunnable(context, intent));

		}
	}

	public static void showWebViewNotFullScreen(String url, HashMap data, Bundle bundle) {
		startBrowser(url, data, bundle, false);
	}

	public static void uploadAvatarFromWeb() {
		if (!isSdkReady())
			return;
		// An empty map adds no param_key or param_values extras.
		HashMap data = new HashMap();
		showWebView(AdKeyUtil.personalPageUrl, data);
	}

	/**
	 * @return the upload result, null when the SDK is not initialised.
	 */
	public static ErrorInfo uploadScore(int score, String extend, int displayLevel, int myRank, String icon,
			int ranktype) {
		if (!isSdkReady())
			return null;
		Context context = SdkGlobals.appContext;
		RankApi api = new RankApi(SdkGlobals.appContext);
		Download down = null;
		UserInfo user = AccountAPI.getCurrentAccount();
		// With no account, fastLogin runs and its result is ignored; the score is then submitted
		// with a null download.
		if (user == null) {
			fastLogin();
		} else {
			down = user.download;
		}

		ErrorInfo err = api.submitBossScore(down, extend, score, displayLevel, myRank, ranktype);
		// Starts as -3 with empty data, which a null result leaves unchanged.
		int value = STATUS_OTHER;
		String temp = "";
		if (err != null) {
			// Any positive code is success, whatever the message holds. When the message has a msg
			// array of at least two strings, it also starts a notification. For example,
			// {"msg":["Title","Body"]} starts SdkNotificationService with title Title, msg Body,
			// the score and type 4.
			if (err.code > 0) {
				value = STATUS_SUCCESS;

				temp = err.message;
				if (temp != null) {

					try {
						JSONObject temps = new JSONObject(err.message);
						JSONArray msg = temps.getJSONArray("msg");
						if (msg != null && msg.length() >= 2) {
							String title = msg.getString(0);
							String message = msg.getString(1);
							Bundle bundle = new Bundle();
							bundle.putString("title", title);
							bundle.putString("msg", message);
							bundle.putInt("score", score);
							bundle.putInt("type", 4);
							Intent intent = new Intent(context, SdkNotificationService.class);
							intent.putExtras(bundle);
							context.startService(intent);
							value = STATUS_SUCCESS;
						} else {
							value = STATUS_SUCCESS;

						}
					} catch (JSONException e) {
						Logger.logException(e);
						value = STATUS_SUCCESS;
					}

				} else {
					value = STATUS_SUCCESS;
				}

			} else {
				// The account is checked again here. With none, the status is -2 and another login
				// is tried. When offline it is -1, and otherwise it stays -3.
				if (AccountAPI.getCurrentAccount() == null) {
					value = STATUS_NOT_LOGIN;
					temp = "not login";
					fastLogin();
				} else if (!ApkInstaller.isNetworkAvailable(context)) {

					value = STATUS_NET_ERROR;
					temp = "net error";

				}
			}

		}

		// Unity is told the status before the ErrorInfo is returned, so callers that ignore the
		// return value still get the callback.
		sendCommitResult(value, temp);
		return err;
	}

	/**
	 * Opens the same rank page, title and non-full-screen mode as showRankPage.
	 */
	public static void viewScoreDetail() {
		if (!isSdkReady())
			return;
		String title = LocalizeUtil.getLocalizedString(SdkGlobals.appContext, "web_title_rank");
		Bundle b = new Bundle();
		b.putString("home_page_title", title);
		showWebViewNotFullScreen(AdKeyUtil.rankPageUrl, null, b);
	}
}
