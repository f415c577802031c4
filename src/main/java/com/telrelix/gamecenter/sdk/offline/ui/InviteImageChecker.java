package com.telrelix.gamecenter.sdk.offline.ui;

import com.telrelix.gamecenter.sdk.offline.api2.ConfigRequest;
import com.telrelix.gamecenter.sdk.offline.config.AdConst;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

/**
 * Background check for message type 101. It reports back only by posting to the activity's
 * handler.
 */
final class InviteImageChecker extends Thread {
	   final AlertMsgDialogActivity	activity;

	   InviteImageChecker(AlertMsgDialogActivity activity) {
	      this.activity = activity;
	   }

		@Override
		public final void run() {
		   // A null or empty cacheToken triggers fetchConfig first. The dialog is requested only
		   // if a token then exists, a version was fetched and
		   // "<token>invite_game_<cacheVersion>.png" loads.
		   if ((AdConst.cacheToken == null) || ("".equals(AdConst.cacheToken))) {
		      new ConfigRequest(this.activity.context).fetchConfig();
		   }
		   ImageLoader loader = new ImageLoader(this.activity.context);
		   if ((AdConst.cacheToken != null) && (AdConst.cacheVersion != -1) && 
		      (loader.loadImage(AdConst.cacheToken + "invite_game_" + AdConst.cacheVersion + ".png") != null))
		     this.activity.handler.sendEmptyMessage(1);
		}
	}
