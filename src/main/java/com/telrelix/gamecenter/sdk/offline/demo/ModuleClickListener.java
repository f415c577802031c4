/*
 * Click handler that hands a URL constant from AppConstants to MainTest.openLink, so the handling
 * of the link lives in the activity.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.config.AppConstants;

final class ModuleClickListener implements View.OnClickListener {
    final MainTest activity;

    ModuleClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.openLink(AppConstants.taobaoShopUrl);
    }
}
