/*
 * On click, starts SdkInitThread only when SdkGlobals.currentMsg is non-null. Otherwise it shows a
 * short toast on the activity's context and starts nothing.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

final class LoginCheckListener implements View.OnClickListener {
	final MainTest activity;

	LoginCheckListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (SdkGlobals.currentMsg != null)
			new SdkInitThread(this).start();
		else
			Toast.makeText(this.activity.context, "请先登录", Toast.LENGTH_SHORT).show();
	}
}
