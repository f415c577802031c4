/*
 * Click handler that opens the energy dialog through SingleAPI. It builds a fresh
 * EnergyDialogCallback on every click, so each dialog reports to its own logging callback.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class EnergyDialogClickListener implements View.OnClickListener {
    final MainTest activity;

    EnergyDialogClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showEnergyDialog(new EnergyDialogCallback(this));
    }
}
