/*
 * Upload button handler for ScoreUploadDialog: it starts the upload on a background thread and
 * closes the dialog when an account is logged in, and otherwise shows the not-logged-in toast.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;

final class UploadClickListener implements View.OnClickListener {
   final ScoreUploadDialog dialog;

   UploadClickListener(ScoreUploadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(AccountAPI.getCurrentAccount() != null) {
         (new UploadThread(this)).start();
         // The dialog closes right away; the upload keeps running on its thread, and its result is
         // reported separately.
         this.dialog.dismiss();
      } else {
         this.dialog.showToast(this.dialog.notLoginText);
      }

   }
}
