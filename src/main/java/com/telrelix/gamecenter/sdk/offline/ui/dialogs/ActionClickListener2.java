package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;

/**
 * Handles the energy dialog's action button: opens the app if installed, otherwise sends the user
 * to a market page or a direct download.
 */
final class ActionClickListener2 implements View.OnClickListener {
   final EnergyDialog dialog;

   ActionClickListener2(EnergyDialog var1) {
      this.dialog = var1;
   }

   @Override
   public final void onClick(View var1) {
      GameApp var2 = this.dialog.energyInfo.app;
      // Registers the app in the shared entry cache only when absent, so an existing entry for the
      // same id is kept.
      if(SdkGlobals.entryCache.get(var2.appId) == null) {
         SdkGlobals.entryCache.put(var2.appId, var2);
      }

      // Marks this app id as acted on; FetchDetailThread only reports results for ids still in
      // this cache.
      EnergyDialog.cache.add(Integer.valueOf(var2.appId));
      if(ApkInstaller.isAppInstalled(this.dialog.context, var2.pkgName)) {
         ApkInstaller.launchApp(this.dialog.energyInfo.app.pkgName, this.dialog.context);
      } else {
         // The market route is taken only for downType 2 with a usable market and a valid URL;
         // this path returns early and leaves the dialog open.
         if(var2.downType == 2 && LocalPageHelper.isMarketAvailable(this.dialog.context)
               && LocalPageHelper.isNotEmpty(var2.googleUrl)) {
            LocalPageHelper.openInStore(this.dialog.context, var2.googleUrl);
            return;
         }

         ApkInstaller.downloadApk(this.dialog.context, var2.downUrl);
      }

      this.dialog.dismiss();
   }
}
