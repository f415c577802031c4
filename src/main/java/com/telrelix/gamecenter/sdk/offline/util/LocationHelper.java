/*
 * Starts periodic location updates through one of two providers: 1 selects the Baidu
 * LocationClient and 2 the AMap LocationManagerProxy. Any other value does nothing. Clients and
 * listeners live in static fields and are created on first use, so repeated calls reuse them.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

public final class LocationHelper {
	/**
	 * Built when the class loads, from SdkGlobals.appContext, so that context must be set before
	 * this class is first used.
	 */
	private static DataApi tracker = new DataApi(SdkGlobals.appContext);
	private static LocationManagerProxy amapManager = null;
	private static AMapLocationListener amapListener = null;
	private static BDLocationListener baiduListener = new BaiduLocationListener();
	private static LocationClient baiduClient;
	private static boolean started = false;

	public static void startLocation(int provider) {
		if (provider == 1) {
			Context context = SdkGlobals.appContext;
			if (!started) {
				started = true;
				try {
					if (baiduClient == null) {
						baiduClient = new LocationClient(context);
						baiduClient.registerLocationListener(baiduListener);
					}
					LocationClientOption option = new LocationClientOption();
					// GPS off, a fix every 5000 ms with full address and up to 10 POIs, and no
					// cached results.
					option.setOpenGps(false);
					option.setServiceName("com.baidu.location.service_v2.9");
					option.setPoiExtraInfo(true);
					option.setAddrType("all");
					option.setScanSpan(5000);
					option.setPriority(2);
					option.setPoiNumber(10);
					option.disableCache(true);
					baiduClient.setLocOption(option);
				} catch (Exception e) {
				} finally {
					started = false;
				}
				baiduClient.start();
			}
		} else if (provider == 2) {
			if (amapManager == null) {
				amapManager = LocationManagerProxy.getInstance(SdkGlobals.appContext);
			}
			if (amapListener == null) {
				amapListener = new AMapLocationAdapter();
			}
			// Updates come at most every 5000 ms or 10 metres and go to AMapLocationAdapter.
			amapManager.requestLocationUpdates("lbs", 5000L, 10.0F, amapListener);
		}
	}
}
