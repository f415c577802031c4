/*
 * Callback for the dialog's SystemDialogWatcher: onStart() closes the GameAdDialog, while onStop()
 * only logs.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.listener.WatcherCallback;

final class HomeKeyListener2 implements WatcherCallback {
   final GameAdDialog adDialog;

   HomeKeyListener2(GameAdDialog adDialog) {
      this.adDialog = adDialog;
   }

   @Override
   public final void onStart() {
      String text = "onHomePressed";
      // Closing through dismiss() also unregisters the watcher that called this.
      this.adDialog.dismiss();
      Log.e("GameAdDialog", text);
   }

   @Override
   public final void onStop() {
      String text = "onHomeLongPressed";
      Log.e("GameAdDialog", text);
   }
}
