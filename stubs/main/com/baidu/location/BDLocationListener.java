// Stand-in for the Baidu location SDK (not available here): a device with no location fix.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
