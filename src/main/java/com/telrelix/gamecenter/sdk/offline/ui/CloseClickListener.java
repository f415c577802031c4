/*
 * Finishes UserMsgActivity when clicked, which also runs that activity's save-and-report finish().
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final UserMsgActivity activity;
	
	CloseClickListener(UserMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
