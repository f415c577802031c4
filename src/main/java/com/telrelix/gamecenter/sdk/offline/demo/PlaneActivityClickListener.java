/*
 * Click handler that opens the plane activity page through SingleAPI. It ignores the clicked view
 * and the stored MainTest reference.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class PlaneActivityClickListener implements View.OnClickListener {
    final MainTest activity;

    PlaneActivityClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showPlaneActivityPage();
    }
}
