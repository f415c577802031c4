/*
 * Handles the action tap on an EnergyDialog for its app. It registers the app in
 * SdkGlobals.entryCache if absent and records its id in EnergyDialog.cache. It then launches the
 * app if installed, otherwise opens a store page or downloads the APK.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;

final class ActionClickListener2 implements View.OnClickListener {
   final EnergyDialog dialog;

   ActionClickListener2(EnergyDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      GameApp app = this.dialog.energyInfo.app;
      if(SdkGlobals.entryCache.get(app.appId) == null) {
         SdkGlobals.entryCache.put(app.appId, app);
      }

      // FetchDetailThread checks registration only for ids in this set, and removes an id once the
      // server reports success.
      EnergyDialog.cache.add(Integer.valueOf(app.appId));
      if(ApkInstaller.isAppInstalled(this.dialog.context, app.pkgName)) {
         ApkInstaller.launchApp(this.dialog.energyInfo.app.pkgName, this.dialog.context);
      } else {
         if(app.downType == 2 && LocalPageHelper.isMarketAvailable(this.dialog.context)
               && LocalPageHelper.isNotEmpty(app.googleUrl)) {
            LocalPageHelper.openInStore(this.dialog.context, app.googleUrl);
            // Returning here leaves the dialog open; only the launch and download paths reach
            // dismiss().
            return;
         }

         ApkInstaller.downloadApk(this.dialog.context, app.downUrl);
      }

      this.dialog.dismiss();
   }
}
