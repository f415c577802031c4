/*
 * Derives a tree of relative storage paths from the app's package name and holds mode flags and
 * external app identifiers as static fields. All paths are fixed at class initialization, so
 * SdkGlobals.appContext must already be set when this class is first used, or getPackageName fails
 * during static init.
 */
package com.telrelix.gamecenter.sdk.offline.config;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

public final class AppConstants {
	public final static String packageName = SdkGlobals.appContext.getPackageName();
	/**
	 * Paths are relative and built from the package name. For example, package "a.b" gives
	 * recordsDir ".telrelix/a.b/users/records/".
	 */
	private final static String rootDir = ".telrelix/" + packageName + "";
	private final static String usersDir = rootDir + "/users/";
	private final static String appDir = rootDir + "/app/";

	/**
	 * Directories under app/ hold shared assets and those under users/ hold per-user data; for
	 * package "a.b", iconDir is ".telrelix/a.b/app/icon/".
	 */
	public final static String iconDir = appDir + "icon/";
	public final static String recordsDir = usersDir + "records/";
	public final static String avatarDir = usersDir + "avatar/";
	public final static String systemAvatarDir = appDir + "sysavatar/";
	public final static String customerDir = usersDir + "customer/";
	public final static String configsDir = usersDir + "configs/";
	public final static String picDir = appDir + "pic/";
	public final static String webPageDir = appDir + "webPage/";

	public static int mode = 1;
	public static int sdkIndex = 0;
	public static boolean debugEnabled = false;

	public static String alipayPackage = "com.eg.android.AlipayGphone";
	public static String alipayShopUrl = "http://shop.example";
	public static String tmallDomain = "tmall.com";
	public static String taobaoPackage = "com.taobao.taobao";
	public static String taobaoShopUrl = "http://shop.example";
	public static String taobaoDomain = "taobao.com";
}
