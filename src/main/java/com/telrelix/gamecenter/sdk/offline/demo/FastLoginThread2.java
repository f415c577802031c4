/*
 * Worker thread that performs the fast login through SingleAPI. It then posts message code 2 to
 * MainTest's handler, carrying a success or failure text.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.models.Result;

final class FastLoginThread2 extends Thread {
    final MainTest activity;

    FastLoginThread2(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Result fastLogin = SingleAPI.fastLogin();
        Message message = new Message();
        message.what = 2;
        // A null result and a result with null data both count as failure; any non-null data
        // counts as success.
        if (fastLogin == null || fastLogin.data == null) {
            message.obj = "登录失败";
        } else {
            message.obj = "登录成功";
        }
        this.activity.handler.sendMessage(message);
    }
}
