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

   FetchDetailThread(String gameId) {
      this.gameId = gameId;
   }

   @Override
   public final void run() {
      int appId = EnergyDialog.getAppIdByPackageName(this.gameId);
      // Ids that parse to zero or below are ignored and no message is sent.
      if(appId > 0) {
         UserInfo account;
         // Nothing is sent without a signed-in account or when the id was never added by the
         // action button.
         if((account = AccountAPI.getCurrentAccount()) != null && EnergyDialog.cache.contains(Integer.valueOf(appId))) {
            ItemApi itemApi = new ItemApi(SdkGlobals.appContext);
            ErrorInfo result = itemApi.checkAppRegister(account.download.path, appId);
            Message message;
            (message = new Message()).arg1 = appId;
            // A positive code is the server's status 1: the task is done (14002, the success
            // text); the reply goes in obj and the id is dropped so it is not reported again.
            if(result != null && result.code > 0) {
               message.what = 14002;
               message.obj = result.message;
               EnergyDialog.cache.remove(Integer.valueOf(appId));
            } else {
               message.what = 14003;
            }

            EnergyDialog.staticHandler.sendMessage(message);
         }
      }

   }
}
