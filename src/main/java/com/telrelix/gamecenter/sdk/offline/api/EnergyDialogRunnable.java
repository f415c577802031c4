/*
 * Wraps an AppResponse and a BannerActionListener in a Runnable so an EnergyDialog can be built
 * and shown later, on whichever thread runs it, using SdkGlobals.appContext rather than an
 * activity.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.AppResponse;
import com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.EnergyDialog;

/** Shows the energy task's dialog on the UI thread (PaymentDialogThread). */
final class EnergyDialogRunnable implements Runnable {
    private final AppResponse appResponse;
    private final BannerActionListener listener;

    EnergyDialogRunnable(AppResponse appResponse, BannerActionListener listener) {
        this.appResponse = appResponse;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A new dialog is built on every run, so running this twice shows two dialogs.
        new EnergyDialog(SdkGlobals.appContext, this.appResponse, this.listener).show();
    }
}
