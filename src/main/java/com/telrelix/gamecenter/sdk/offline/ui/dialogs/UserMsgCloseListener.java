/*
 * Click handler that dismisses the UserMsgDialog it was created for.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class UserMsgCloseListener implements View.OnClickListener {
   final UserMsgDialog dialog;

   UserMsgCloseListener(UserMsgDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
