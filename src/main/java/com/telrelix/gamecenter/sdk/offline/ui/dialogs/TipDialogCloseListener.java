/*
 * Click handler that dismisses the TipDialog it was created for; TipDialog attaches it to its
 * close icon.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class TipDialogCloseListener implements View.OnClickListener {
   final TipDialog dialog;

   TipDialogCloseListener(TipDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
