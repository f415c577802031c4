/*
 * Builds a service intent from a fixed package and action, then starts it with the context held by
 * MainTest.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.content.Intent;
import android.view.View;

/**
 * Button handler that starts the message_service service in the com.telrelix.user package.
 */
final class MessageServiceClickListener implements View.OnClickListener {
    final MainTest activity;

    MessageServiceClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Setting the package makes the intent explicit, which Android 5.0 and later require for
        // startService.
        intent.setPackage("com.telrelix.user");
        intent.setAction("message_service");
        this.activity.context.startService(intent);
    }
}
