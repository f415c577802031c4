/*
 * Receives AMap location updates registered by LocationHelper and reads each non-null fix's
 * latitude, longitude and address into local strings.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class AMapLocationAdapter implements AMapLocationListener {

	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			String latitude = String.valueOf(location.getLatitude());
			String longitude = String.valueOf(location.getLongitude());
			String address = location.getAddress();
		}
	}
	
}
