// Stand-in for the AMap location SDK (not available here): a device with no location fix.
package com.amap.api.location;

public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
