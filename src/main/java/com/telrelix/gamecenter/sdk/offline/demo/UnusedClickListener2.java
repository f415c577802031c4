/*
 * Click handler that keeps a MainTest reference. Its onClick body is empty, so a click does
 * nothing.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

final class UnusedClickListener2 implements View.OnClickListener {
    final MainTest activity;

    UnusedClickListener2(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
