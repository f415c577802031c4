package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.ItemApi;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

/**
 * Background check of one game's result for the current account; the outcome goes to
 * EnergyDialog.staticHandler as message 14002 or 14003.
 */
final class FetchDetailThread extends Thread {
   private final String gameId;

   FetchDetailThread(String var1) {
      this.gameId = var1;
   }

   @Override
   public final void run() {
      int var1 = EnergyDialog.getAppIdByPackageName(this.gameId);
      // Ids that parse to zero or below are ignored and no message is sent.
      if(var1 > 0) {
         UserInfo var2;
         // Nothing is sent without a signed-in account or when the id was never added by the
         // action button.
         if((var2 = AccountAPI.getCurrentAccount()) != null && EnergyDialog.cache.contains(Integer.valueOf(var1))) {
            ItemApi var3 = new ItemApi(SdkGlobals.appContext);
            ErrorInfo var4 = var3.checkAppRegister(var2.download.path, var1);
            Message var8;
            (var8 = new Message()).arg1 = var1;
            // A positive code is the server's status 1: the task is done (14002, the success
            // text); the reply goes in obj and the id is dropped so it is not reported again.
            if(var4 != null && var4.code > 0) {
               var8.what = 14002;
               var8.obj = var4.message;
               EnergyDialog.cache.remove(Integer.valueOf(var1));
            } else {
               var8.what = 14003;
            }

            EnergyDialog.staticHandler.sendMessage(var8);
         }
      }

   }
}
