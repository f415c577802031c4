package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.listener.WatcherCallback;

/**
 * Dismisses the ad dialog when the watcher reports onStart; onStop only logs.
 */
final class HomeKeyListener2 implements WatcherCallback {
   final GameAdDialog adDialog;

   HomeKeyListener2(GameAdDialog var1) {
      this.adDialog = var1;
   }

   @Override
   public final void onStart() {
      String var1 = "onHomePressed";
      this.adDialog.dismiss();
      Log.e("GameAdDialog", var1);
   }

   @Override
   public final void onStop() {
      String var1 = "onHomeLongPressed";
      Log.e("GameAdDialog", var1);
   }
}
