/*
 * Background thread that uploads the score through SingleAPI, using the values held by the
 * ScoreUploadDialog behind the listener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class UploadThread extends Thread {
   final UploadClickListener listener;

   UploadThread(UploadClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      // Runs off the UI thread and reads the dialog's fields at run time, so the values passed are
      // whatever they hold when the thread starts.
      SingleAPI.uploadScore(this.listener.dialog.score, this.listener.dialog.appName, this.listener.dialog.mode, this.listener.dialog.sceneId, this.listener.dialog.extraInfo, this.listener.dialog.level);
   }
}
