// Stand-in for the com.sdk.aoe reporting SDK (not available here): counts the exit reports it gets.
package com.sdk.aoe;

public class API {
	public static int exitReports;

	public static void reportExitData() {
		exitReports++;
	}
}
