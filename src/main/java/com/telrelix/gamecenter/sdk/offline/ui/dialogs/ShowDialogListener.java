/*
 * On click, opens a NicknameDialog for the ScoreUploadDialog's score and upload details, passing
 * true as its third argument.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener {
   final ScoreUploadDialog dialog;

   ShowDialogListener(ScoreUploadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      (new NicknameDialog(this.dialog.context, this.dialog.score, true, this.dialog.appName, this.dialog.mode, this.dialog.sceneId, this.dialog.extraInfo, this.dialog.level)).show();
   }
}
