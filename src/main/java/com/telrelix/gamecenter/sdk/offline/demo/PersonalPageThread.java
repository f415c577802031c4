/*
 * Thread started by PersonalPageClickListener that calls SingleAPI.showPersonalPage once and ends.
 * It keeps the listener reference but never reads it.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class PersonalPageThread extends Thread {
    final PersonalPageClickListener listener;

    PersonalPageThread(PersonalPageClickListener personalPageClickListener) {
        this.listener = personalPageClickListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        SingleAPI.showPersonalPage();
    }
}
