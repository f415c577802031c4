/*
 * Thread holding the NickNameClickListener that started it. Its run body is empty, so starting it
 * does no work.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

final class NickNameWorkerThread extends Thread {
    final NickNameClickListener listener;

    NickNameWorkerThread(NickNameClickListener nickNameClickListener) {
        this.listener = nickNameClickListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
    }
}
