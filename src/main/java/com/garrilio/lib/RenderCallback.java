/*
 * Hooks the activity provides: a per-frame render call and a display for an integer message.
 */
package com.garrilio.lib;

public interface RenderCallback {
	void LauncherRender();

	void showMsg(int msg);
}
