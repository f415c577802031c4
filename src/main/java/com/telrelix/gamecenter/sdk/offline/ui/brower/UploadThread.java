/*
 * Runs as its own thread. It writes jsi.pendingImage as a full-quality PNG to a cache file and
 * uploads it through AccountAPI.uploadAvatarFromWeb with the account's title. The result then goes
 * to the tracker's trackEvent or trackError.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.graphics.Bitmap;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.listener.EventTracker;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Uploads the picked avatar (jsi.pendingImage) for the current account and reports the server's
 * url/data, or the error message, to the tracker.
 */
final class UploadThread extends Thread {
  final JavaScriptInterface jsi;
  final EventTracker tracker;

  UploadThread(JavaScriptInterface jsi, EventTracker tracker) {
    this.jsi = jsi;
    this.tracker = tracker;
  }

  @Override
  public final void run() {
    UserInfo user = AccountAPI.getCurrentAccount();
    Result result = null;
    // With no account or no picked image, nothing is uploaded and the tracker gets
    // trackError(null).
    if (user != null && jsi.pendingImage != null) {
      // The file name is fixed, so each upload overwrites the previous file.
      File file = new File(jsi.context.getCacheDir(), "avatar_upload.png");
      try {
        FileOutputStream out = new FileOutputStream(file);
        jsi.pendingImage.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        result = AccountAPI.uploadAvatarFromWeb(jsi.context, user.title, file);
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
    // Only a positive error code counts as success. Zero, a negative code, a thrown exception or a
    // missing result all go to trackError, which gets the server's message only when a result
    // exists.
    if (result != null && result.error.code > 0) {
      // When data is missing, url and data are both passed on as null.
      HashMap data = result.data == null ? new HashMap() : (HashMap) result.data;
      tracker.trackEvent((String) data.get("url"), (String) data.get("data"));
    } else {
      tracker.trackError(result == null ? null : result.error.message);
    }
  }
}
