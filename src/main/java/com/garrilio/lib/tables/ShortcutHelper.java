/*
 * Sends the launcher's install-shortcut broadcast from the activity. The broadcast wraps a view
 * intent for the configured URL and an icon resolved against the activity's package.
 */
package com.garrilio.lib.tables;

import android.content.Intent;
import android.net.Uri;

import com.garrilio.lib.GameConfig;
import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.ResourceIds;

/**
 * Asks the launcher for a home-screen shortcut named GameConfig.shortcutName that opens
 * GameConfig.shortcutUrl, with the icon ResourceIds.resourceId.
 */
public final class ShortcutHelper {
	public static void setup(HlgeActivity activity) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, GameConfig.shortcutName);
		// The "duplicate" extra set to false asks the launcher not to add a second shortcut with
		// the same name.
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
				new Intent(Intent.ACTION_VIEW, Uri.parse(GameConfig.shortcutUrl)));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, ResourceIds.resourceId));
		// The broadcast gives no result back, so whether the launcher added the shortcut is not
		// known here.
		activity.sendBroadcast(shortcut);
	}
}
