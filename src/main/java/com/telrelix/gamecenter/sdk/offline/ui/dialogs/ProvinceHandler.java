/*
 * Receives the result of CityUpdateThread for its ProvinceDialog. Code 1208 shows the success
 * toast and opens a ScoreUploadDialog with the score, app name, mode, scene id, extra info and
 * level kept by the dialog; 1209 shows the failure toast. Both codes unregister the handler from
 * SdkGlobals, and any other code is ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Handler;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

final class ProvinceHandler extends Handler {
    final ProvinceDialog dialog;

    ProvinceHandler(ProvinceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1208:
                dialog.showToast(dialog.updateSuccessText);
                ScoreUploadDialog uploadDialog = new ScoreUploadDialog(
                        this.dialog.context, dialog.score,
                        dialog.appName, dialog.mode, dialog.sceneId,
                        dialog.extraInfo, this.dialog.level);
                uploadDialog.show();
                SdkGlobals.getInstance(this.dialog.context)
                        .removeHandler(dialog.handler);
                return;
            case 1209:
                dialog.showToast(dialog.updateFailedText);
                SdkGlobals.getInstance(this.dialog.context)
                        .removeHandler(dialog.handler);
                return;
        }
    }
}
