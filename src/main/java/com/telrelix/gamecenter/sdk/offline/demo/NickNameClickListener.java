/*
 * Click handler that reads a nickname from SdkAPI, logs it and shows it in a MessageDialog. It
 * then starts a NickNameWorkerThread.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.util.Log;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.MessageDialog;

final class NickNameClickListener implements View.OnClickListener {
    final MainTest activity;

    NickNameClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The install check is called with an empty name, and its result is discarded.
        SdkAPI.isPackageInstalled("");
        String nickNameT = SdkAPI.getNickNameT();
        Log.i("debug", nickNameT);
        // The dialog is built on the application context from SdkGlobals, not on the activity.
        new MessageDialog(SdkGlobals.appContext, nickNameT).show();
        new NickNameWorkerThread(this).start();
    }
}
