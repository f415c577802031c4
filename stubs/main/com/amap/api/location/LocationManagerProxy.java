// Stand-in for the AMap location SDK (not available here): a device with no location fix, so the listener gets no location.
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
	private static LocationManagerProxy instance;
	private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManagerProxy();
		}
		return instance;
	}

	/** Registers the listener; with no fix available, it is never called. */
	public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		listeners.add(listener);
	}
}
