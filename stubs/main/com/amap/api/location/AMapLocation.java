// Stand-in for the AMap location SDK (not available here): a device with no location fix.
package com.amap.api.location;

public class AMapLocation {
	private double latitude;
	private double longitude;
	private String address;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddress() {
		return address;
	}
}
