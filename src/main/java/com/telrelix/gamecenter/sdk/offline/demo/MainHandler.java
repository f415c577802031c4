/*
 * Runs on the thread that created the activity and picks an action by msg.what. Code 1 opens
 * AlertMsgDialogActivity with the msg.obj text as extra "jsonData". Codes 2 and 5 show the msg.obj
 * text as a centered CustomToast, 3 shows an avatar path, 4 a network-error toast and 6 an Integer
 * count; other codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.ui.AlertMsgDialogActivity;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.CustomToast;

final class MainHandler extends Handler {
	final MainTest activity;

	MainHandler(MainTest activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Intent intent = new Intent(this.activity.context,
					AlertMsgDialogActivity.class);
			intent.putExtra("jsonData", msg.obj.toString());
			this.activity.context.startActivity(intent);
			break;
		case 3:
			Object object = msg.obj;
			// The path is fetched with an empty string and 0, whatever msg.obj holds.
			String avatarPath = AccountAPI.getAvatarPath(this.activity.context,
					"", 0);
			CustomToast.getInstance(this.activity.context).showCentered(
					avatarPath);
			break;
		case 2:
			CustomToast.getInstance(this.activity.context).showCentered(
					msg.obj.toString());
			break;
		case 4:
			Toast.makeText(this.activity.context, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			// msg.obj must be an Integer here, as UserMsgCountThread sends; for example, 3 shows a
			// count of 3.
			int count = ((Integer) msg.obj).intValue();
			Toast.makeText(this.activity.context, "玩家消息数=" + count, Toast.LENGTH_SHORT).show();
			break;
		case 5:
			CustomToast.getInstance(this.activity.context).showCentered(
					msg.obj.toString());
		}
	}
}
