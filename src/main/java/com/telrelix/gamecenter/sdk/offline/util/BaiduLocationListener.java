/*
 * Handles Baidu location callbacks set up by LocationHelper, reading coordinates and address only
 * from fixes whose type marks a GPS, offline, cached or network result.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class BaiduLocationListener implements BDLocationListener {

	public void onReceiveLocation(BDLocation loc) {
		if (loc == null) {
			return;
		} else {
			int locationType = loc.getLocType();
			// Any other location type, such as an error code, falls through with nothing read.
			if ((locationType == BDLocation.TypeGpsLocation)
					|| (locationType == BDLocation.TypeOffLineLocation)
					|| (locationType == BDLocation.TypeCacheLocation)
					|| (locationType == BDLocation.TypeNetWorkLocation)) {
				String latitude = String.valueOf(loc.getLatitude());
				String longitude = String.valueOf(loc.getLongitude());
				String address = loc.getAddrStr();
				return;
			}
		}
	}
}
