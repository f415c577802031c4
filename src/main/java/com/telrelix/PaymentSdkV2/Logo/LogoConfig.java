package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the logo sequences and the game's activity (which BeginLogo closes when started with canExit).
 * "start" is the splash PaymentJoy shows when the game starts.
 */
public class LogoConfig {
	public static final String LOGO_START = "start";
	private static LogoConfig instance;
	private final Map<String, LogoCfgData.Logo_type> types = new HashMap<String, LogoCfgData.Logo_type>();
	private Activity mActivity;

	/**
	 * Only the "start" sequence is registered, so getLogoTypeDataByName returns null for any other
	 * name.
	 */
	private LogoConfig() {
		LogoCfgData.Logo_type start = new LogoCfgData.Logo_type(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		start.getLogos().add(new LogoCfgData.Logo_type.Logo("assets/logo_start.png", 2000, 255, 255, 255));
		types.put(LOGO_START, start);
	}

	/**
	 * Synchronized so two threads calling this first cannot each build their own instance.
	 */
	public static synchronized LogoConfig getIntance() {
		if (instance == null) {
			instance = new LogoConfig();
		}
		return instance;
	}

	public LogoCfgData.Logo_type getLogoTypeDataByName(String name) {
		return types.get(name);
	}

	public Activity getmActivity() {
		return mActivity;
	}

	/**
	 * PaymentJoy.onCreate sets this before it starts BeginLogo.
	 */
	public void setmActivity(Activity activity) {
		this.mActivity = activity;
	}
}
