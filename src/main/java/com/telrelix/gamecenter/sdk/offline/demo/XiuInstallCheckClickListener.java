/*
 * Click handler that checks SdkAPI.isInstallXiu. When true, it shows a MessageDialog saying a
 * cheating app was found and the score upload failed.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.util.Log;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.MessageDialog;

final class XiuInstallCheckClickListener implements View.OnClickListener {
    final MainTest activity;

    XiuInstallCheckClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (SdkAPI.isInstallXiu()) {
            new MessageDialog(SdkGlobals.appContext, "您手机上检测出作弊软件，分数上传失败！请卸载后再重新上传分数！").show();
        }
        // isInstallXiu is called a second time here. Its result is logged between "======="
        // markers whether or not the dialog was shown.
        Log.e("debug", "=======" + SdkAPI.isInstallXiu() + "=======");
    }
}
