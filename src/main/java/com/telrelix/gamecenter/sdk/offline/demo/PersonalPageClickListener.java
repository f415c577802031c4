/*
 * Click handler that starts a PersonalPageThread, so the personal page is requested from a new
 * thread rather than the clicking one.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

final class PersonalPageClickListener implements View.OnClickListener {
    final MainTest activity;

    PersonalPageClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new PersonalPageThread(this).start();
    }
}
