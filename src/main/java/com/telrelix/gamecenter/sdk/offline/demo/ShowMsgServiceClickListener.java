/*
 * Click handler that starts a service identified only by the action "showmsg_icon", using
 * MainTest's context. No package or component is set, so the system's intent matching picks the
 * target.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.content.Intent;
import android.view.View;

final class ShowMsgServiceClickListener implements View.OnClickListener {
    final MainTest activity;

    ShowMsgServiceClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("showmsg_icon");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.context.startService(intent);
    }
}
