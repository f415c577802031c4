package com.garrilio.lib.scene;

import com.garrilio.lib.ui.TextDialog;

/**
 * Script runtime state. ScriptLoader fills a controller's tables; ScriptThread ticks the current
 * and next controller. This game ships no script data, so no controller is loaded and the thread
 * only idles until dispose.
 */
public final class DialogController {
	public static boolean isWaitingClick;
	public static boolean dialogActive;
	public static boolean clickDisabled;
	public static ScriptThread scriptThread;
	/** The component a script waits to be clicked, set by onComponentClicked. */
	public static Component clickedComponent;

	public boolean hasScreen;
	public byte[][][] conditionGroups;
	public byte[][][] conductGroups;
	public String[] texts;
	public short[][] textIds;
	public short textCount;

	/**
	 * A daemon thread never keeps the process alive when it exits.
	 */
	public static void init() {
		scriptThread = new ScriptThread();
		scriptThread.setDaemon(true);
		scriptThread.start();
	}

	/**
	 * Only sets a flag that the thread reads. Does nothing before init or after dispose.
	 */
	public static void pause() {
		if (scriptThread != null) {
			scriptThread.sleepy = true;
		}
	}

	public static void resume() {
		if (scriptThread != null) {
			scriptThread.sleepy = false;
		}
	}

	/**
	 * Only clears running, which the thread reads to stop. Nulling the field makes later pause and
	 * resume calls do nothing.
	 */
	public static void dispose() {
		if (scriptThread != null) {
			scriptThread.running = false;
			scriptThread = null;
		}
	}

	public static void onDialogClosed(TextDialog dialog) {
		dialogActive = false;
	}

	public static void onComponentClicked(Component component) {
		clickedComponent = component;
	}

	/**
	 * One tick; current is 1 for the running controller and 0 for the next one.
	 */
	public void update(byte current) {
	}
}
