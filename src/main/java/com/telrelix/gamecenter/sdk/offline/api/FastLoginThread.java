/*
 * Runs SingleAPI.fastLogin off the caller's thread once started.
 */
package com.telrelix.gamecenter.sdk.offline.api;

final class FastLoginThread extends Thread {
    FastLoginThread() {
    }

    @Override
    public final void run() {
        SingleAPI.fastLogin();
    }
}
