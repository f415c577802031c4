// Stand-in for Unity's UnityPlayer (no Unity engine here): keeps every message it is sent.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	/** Each message sent, in order, as {gameObject, method, message}. */
	public static final List<String[]> sentMessages = new ArrayList<String[]>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		synchronized (sentMessages) {
			sentMessages.add(new String[] { gameObject, method, message });
		}
	}
}
