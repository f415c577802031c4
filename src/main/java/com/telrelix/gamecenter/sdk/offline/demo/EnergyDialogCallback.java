/*
 * Callback handed to the energy dialog that only writes log lines under the "debug" tag. Each
 * event writes a fixed text: onStart writes "picLoadError", onPause writes "hasNoTask" and onStop
 * writes "onTaskFailed".
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener;

final class EnergyDialogCallback implements BannerActionListener {
    final EnergyDialogClickListener listener;

    EnergyDialogCallback(EnergyDialogClickListener energyDialogClickListener) {
        this.listener = energyDialogClickListener;
    }

    @Override // com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener
    public final void onStart() {
        Log.i("debug", "picLoadError");
    }

    @Override // com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener
    public final void onMessage(String str) {
        // onMessage is the only event with a payload, which is appended after "onTaskSuccess ", so
        // a message of "abc" logs "onTaskSuccess abc".
        Log.i("debug", "onTaskSuccess " + str);
    }

    @Override // com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener
    public final void onPause() {
        Log.i("debug", "hasNoTask");
    }

    @Override // com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener
    public final void onStop() {
        Log.i("debug", "onTaskFailed");
    }
}
