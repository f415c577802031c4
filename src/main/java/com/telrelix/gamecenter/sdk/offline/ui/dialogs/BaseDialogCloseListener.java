/*
 * Click handler that dismisses the BaseDialog it was created for; BaseDialog attaches it to its
 * back button.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class BaseDialogCloseListener implements View.OnClickListener {
   final BaseDialog dialog;

   BaseDialogCloseListener(BaseDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
