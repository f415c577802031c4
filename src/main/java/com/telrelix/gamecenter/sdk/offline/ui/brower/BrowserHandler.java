/*
 * Rebuilds the browser's title and bottom button row on message 4, using the titles and URLs the
 * activity stores. It runs on the handler's looper and relies on buildViews having created the
 * views. The row is cleared first, then buttons with non-empty URLs are added in order 1 to 4;
 * other message codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.os.Handler;
import android.os.Message;

final class BrowserHandler extends Handler {
  final BrowserActivity activity;

  BrowserHandler(BrowserActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
    default:
      break;
    case 4: {
      // Clearing first means repeated messages never add a button twice, and a button whose URL
      // became empty disappears.
      activity.buttonRow.removeAllViews();

      activity.titleText.setText(activity.homePageTitle);
      activity.button1.setText(activity.buttonTitle1);
      activity.button2.setText(activity.buttonTitle2);
      activity.button3.setText(activity.buttonTitle3);
      activity.button4.setText(activity.buttonTitle4);
      if (BrowserActivity.isNotEmpty(activity.buttonUrl1)) {
        activity.buttonRow.addView(activity.button1);
      }
      if (BrowserActivity.isNotEmpty(activity.buttonUrl2)) {
        activity.buttonRow.addView(activity.button2);
      }
      if (BrowserActivity.isNotEmpty(activity.buttonUrl3)) {
        activity.buttonRow.addView(activity.button3);
      }
      if (BrowserActivity.isNotEmpty(activity.buttonUrl4)) {
        activity.buttonRow.addView(activity.button4);
      }
      break;
    }
    }
  }
}
