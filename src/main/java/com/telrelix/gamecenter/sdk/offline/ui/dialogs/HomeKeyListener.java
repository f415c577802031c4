/*
 * Watcher callback for a UserMsgDialog: a home-key press closes the dialog and logs it, and a long
 * press is only logged.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.listener.WatcherCallback;

final class HomeKeyListener implements WatcherCallback {
   final UserMsgDialog dialog;
   HomeKeyListener(UserMsgDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onStart() {
      // Dismiss first so the dialog is gone even if logging is slow; both callbacks log at error
      // level.
      this.dialog.dismiss();
      Log.e("UserMsgDialog", "onHomePressed");
   }

   @Override
   public final void onStop() {
      Log.e("UserMsgDialog", "onHomeLongPressed");
   }
}
