/*
 * Handles score-upload results posted to it for a ScoreUploadDialog, showing a toast and reporting
 * a result code through SingleAPI. Being a plain Handler, it runs on the looper of the thread that
 * created it.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Handler;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;

final class ScoreHandler extends Handler {
   final ScoreUploadDialog dialog;

   ScoreHandler(ScoreUploadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         // Success reports code 1 with msg.obj's text, so a what of 1 must carry a non-null obj.
         this.dialog.showToast(this.dialog.uploadSuccessText);
         SingleAPI.sendCommitResult(1, msg.obj.toString());
         // falls through: a successful upload also closes the dialog
      case 1206:
      // Codes 1206 and 1208, and success by fall-through, only close the dialog.
      case 1208:
         this.dialog.dismiss();
         break;
      // Failure leaves the dialog open and picks a code: -1 with no network, -2 when no account is
      // logged in, otherwise -3.
      case 2:
         this.dialog.showToast(this.dialog.uploadFailedText);
         if(ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
            if(AccountAPI.getCurrentAccount() == null) {
               SingleAPI.sendCommitResult(-2, "commit score faile because not login");
            } else {
               SingleAPI.sendCommitResult(-3, "commit score failed");
            }
         } else {
            SingleAPI.sendCommitResult(-1, "commit score failed");
         }
      default:
      }
   }
}
