package com.garrilio.lib.tables;

import android.app.AlertDialog;
import android.os.Bundle;

import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.Texts;

/**
 * Android dialogs on the UI thread, for HlgeActivity's MSG_MESSAGE_BOX and MSG_ALERT_DIALOG.
 */
public final class DialogHelper {
	/** A message box with the bundle's "title" and "message" and an OK button. */
	public static void showMessageBox(Bundle data) {
		// Must run on the UI thread. A null bundle gives a box with no title and no message.
		new AlertDialog.Builder(HlgeActivity.$this)
				.setTitle(data == null ? null : data.getString("title"))
				.setMessage(data == null ? null : data.getString("message"))
				.setPositiveButton(Texts.ok, null).show();
	}

	/** Shows the dialog prepared in HlgeActivity.alertDialog. */
	public static void showAlertDialog() {
		// Does nothing when no dialog has been prepared.
		if (HlgeActivity.alertDialog != null) {
			HlgeActivity.alertDialog.show();
		}
	}
}
