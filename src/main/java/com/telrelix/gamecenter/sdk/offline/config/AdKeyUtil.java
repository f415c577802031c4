/*
 * Keeps every game-center endpoint as a public static String under five path prefixes of one base:
 * /user/, /game/, /app/, /page/ and /file/. The static initializer calls setServer once when the
 * class loads, and each later setServer call rewrites every field together. A URL copied out
 * before such a call keeps the old base. getKey and getKeySuffix both return the same fixed key.
 */
package com.telrelix.gamecenter.sdk.offline.config;

/**
 * The game-center server's URLs, all built from one base address. The base is a setting: the
 * system property "gamecenter.server", or setServer(..) called by the host before the SDK starts.
 */
public final class AdKeyUtil {
	/**
	 * Returned by both getKey and getKeySuffix, so the ad stores and the account stores share one
	 * suffix.
	 */
	private static final String KEY = "gamecenter";

	/**
	 * The last base passed to setServer. The URL fields are derived from it only inside that call,
	 * so assigning this field directly does not move them.
	 */
	public static String server;

	// accounts
	public static String DEVICE_UUID_URL, LOGIN_URL, USER_INFO_URL, REGISTER_URL, CHANGE_PASSWORD_URL,
			CHANGE_USERNAME_URL, COIN_URL, CHECK_EMAIL_URL, CHECK_USERNAME_URL, UPDATE_PROFILE_URL,
			AVATAR_URL, UPLOAD_PHOTO_URL, REFRESH_TOKEN_URL, VERIFY_TOKEN_URL;
	// game data
	public static String URL_ACCOUNT_INFO, URL_ACTIVITY_LIST, URL_ADD_RANK_SCORE, URL_ANNOUNCEMENT,
			URL_BIND_PHONE, URL_DAILY_INFO, URL_DEVICE_UUID, URL_FRIEND_INFO, URL_FRIEND_LIST,
			URL_GIFT_BY_TYPE, URL_GIFT_LIST, URL_ITEM_DETAIL, URL_LEVEL_REWARD, URL_MAIL_LIST,
			URL_QUERY_BY_TYPE, URL_QUERY_RECORD, URL_QUERY_TYPE_INFO, URL_RANK_BY_TYPE, URL_RANK_LIST,
			URL_REDEEM_CDKEY, URL_SAVE_ARCHIVE, URL_SAVE_DATA, URL_SAVE_RECORD, URL_SEND_SMS_CODE,
			URL_SET_NICKNAME, URL_SHOP_LIST, URL_SUBMIT_SCORE, URL_TASK_LIST, URL_UPLOAD_SCORE,
			URL_USER_SESSION, URL_USER_SUMMARY, URL_VERIFY_CDKEY, URL_VIP_REWARD, URL_CHECK_APP_REGISTER;
	// scores
	public static String URL_CITY_DATA, URL_REPORT_SCORE, URL_BOSS_SCORE;
	// apps, ads, config
	public static String APP_DETAIL_URL, APP_LIST_URL, appInfoUrl, configUrl, messageListUrl,
			accountDataUrl, accountTokenUrl;
	// files
	public static String avatarPrefix, sysAvatarPrefix, systemAvatarUrl;
	// web pages
	public static String oldRankUrl, myVoucherUrl, qqActionUrl, qqUrl, centerUrl, bearActionUrl,
			bearActivityUrl, bearRechargeUrl, customerServiceUrl, heCenterUrl, prizePageUrl, rankPageUrl,
			sharePageUrl, myTeamUrl, teamDetailUrl, warRankPageUrl, friendsPageUrl, addFriendPageUrl,
			getAwardPageUrl, itemDetailUrl, awardDetailUrl, planeActivityPageUrl, planeActivityDetailUrl,
			personalPageUrl, gameHallKey, qqBrowserKey;

	static {
		// Runs once at class load. With no system property, the base is the loopback address on
		// port 8100, which reaches only a server on the device itself.
		setServer(System.getProperty("gamecenter.server", "http://127.0.0.1:8100"));
	}

	/** Points every URL at the server with this base address, e.g. "http://127.0.0.1:8100". */
	public static void setServer(String base) {
		// Recorded first so that server always matches the URLs built below.
		server = base;
		String u = base + "/user/", g = base + "/game/", a = base + "/app/", p = base + "/page/";
		DEVICE_UUID_URL = u + "quick_register";
		LOGIN_URL = u + "login";
		USER_INFO_URL = u + "info";
		REGISTER_URL = u + "register";
		CHANGE_PASSWORD_URL = u + "change_password";
		CHANGE_USERNAME_URL = u + "change_username";
		COIN_URL = u + "coin";
		CHECK_EMAIL_URL = u + "check_email";
		CHECK_USERNAME_URL = u + "check_username";
		UPDATE_PROFILE_URL = u + "update_profile";
		AVATAR_URL = u + "avatar";
		UPLOAD_PHOTO_URL = u + "upload_photo";
		REFRESH_TOKEN_URL = u + "refresh_token";
		VERIFY_TOKEN_URL = u + "verify_token";

		// The game-data group all sits under /game/, e.g. URL_RANK_LIST becomes base +
		// "/game/rank_list".
		URL_ACCOUNT_INFO = g + "account_info";
		URL_ACTIVITY_LIST = g + "activity_list";
		URL_ADD_RANK_SCORE = g + "add_rank_score";
		URL_ANNOUNCEMENT = g + "announcement";
		URL_BIND_PHONE = g + "bind_phone";
		URL_DAILY_INFO = g + "daily_info";
		URL_DEVICE_UUID = g + "device_uuid";
		URL_FRIEND_INFO = g + "friend_info";
		URL_FRIEND_LIST = g + "friend_list";
		URL_GIFT_BY_TYPE = g + "gift_by_type";
		URL_GIFT_LIST = g + "gift_list";
		URL_ITEM_DETAIL = g + "item_detail";
		URL_LEVEL_REWARD = g + "level_reward";
		URL_MAIL_LIST = g + "mail_list";
		URL_QUERY_BY_TYPE = g + "query_by_type";
		URL_QUERY_RECORD = g + "query_record";
		URL_QUERY_TYPE_INFO = g + "query_type_info";
		URL_RANK_BY_TYPE = g + "rank_by_type";
		URL_RANK_LIST = g + "rank_list";
		URL_REDEEM_CDKEY = g + "redeem_cdkey";
		URL_SAVE_ARCHIVE = g + "save_archive";
		URL_SAVE_DATA = g + "save_data";
		URL_SAVE_RECORD = g + "save_record";
		URL_SEND_SMS_CODE = g + "send_sms_code";
		URL_SET_NICKNAME = g + "set_nickname";
		URL_SHOP_LIST = g + "shop_list";
		URL_SUBMIT_SCORE = g + "submit_score";
		URL_TASK_LIST = g + "task_list";
		URL_UPLOAD_SCORE = g + "upload_score";
		URL_USER_SESSION = g + "user_session";
		URL_USER_SUMMARY = g + "user_summary";
		URL_VERIFY_CDKEY = g + "verify_cdkey";
		URL_VIP_REWARD = g + "vip_reward";
		URL_CHECK_APP_REGISTER = g + "check_app_register";

		// The score URLs share the /game/ prefix with the group above.
		URL_CITY_DATA = g + "city_data";
		URL_REPORT_SCORE = g + "report_score";
		URL_BOSS_SCORE = g + "boss_score";

		// The app, ad and config URLs sit under /app/.
		APP_DETAIL_URL = a + "detail";
		APP_LIST_URL = a + "list";
		appInfoUrl = a + "info";
		configUrl = a + "config";
		messageListUrl = a + "messages";
		accountDataUrl = a + "account_data";
		accountTokenUrl = a + "account_token";

		// These end in an underscore with no file name. sysAvatarPrefix and systemAvatarUrl hold
		// the same string.
		avatarPrefix = base + "/file/avatar_";
		sysAvatarPrefix = base + "/file/sys_avatar_";
		systemAvatarUrl = base + "/file/sys_avatar_";

		// The page URLs sit under /page/, and gameHallKey and qqBrowserKey are page URLs like the
		// rest.
		oldRankUrl = p + "old_rank";
		myVoucherUrl = p + "my_voucher";
		qqActionUrl = p + "qq_action";
		qqUrl = p + "qq";
		centerUrl = p + "center";
		bearActionUrl = p + "bear_action";
		bearActivityUrl = p + "bear_activity";
		bearRechargeUrl = p + "bear_recharge";
		customerServiceUrl = p + "customer_service";
		heCenterUrl = p + "he_center";
		prizePageUrl = p + "prize";
		rankPageUrl = p + "rank";
		sharePageUrl = p + "share";
		myTeamUrl = p + "my_team";
		teamDetailUrl = p + "team_detail";
		warRankPageUrl = p + "war_rank";
		friendsPageUrl = p + "friends";
		addFriendPageUrl = p + "add_friend";
		getAwardPageUrl = p + "get_award";
		itemDetailUrl = p + "item_detail";
		awardDetailUrl = p + "award_detail";
		planeActivityPageUrl = p + "plane_activity";
		planeActivityDetailUrl = p + "plane_activity_detail";
		personalPageUrl = p + "personal";
		gameHallKey = p + "game_hall";
		qqBrowserKey = p + "qq_browser";
	}

	/** Suffix of the ad preference stores. */
	public static String getKey() {
		// This is a constant, so setServer does not change it.
		return KEY;
	}

	/** Suffix of the account stores (splr_, sptr_, spv_). */
	public static String getKeySuffix() {
		// Returns the same value as getKey.
		return KEY;
	}
}
