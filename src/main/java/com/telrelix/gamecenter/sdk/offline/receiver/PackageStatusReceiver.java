/*
 * Turns package added and removed broadcasts into Handler messages for every registered listener.
 * onReceive strips the "package:" prefix from the intent data and skips empty names. It then sends
 * each handler a Message whose obj is the package name and whose what tells the two events apart.
 * Listeners live in a static list shared by all receiver instances, so addListener must be called
 * before the broadcast arrives.
 */
package com.telrelix.gamecenter.sdk.offline.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class PackageStatusReceiver extends BroadcastReceiver {
    /**
     * Static so registrations outlive the receiver instances that handle single broadcasts.
     */
    private static ArrayList listeners = new ArrayList();

    public static void addListener(Handler handler) {
        // A handler that is already registered is not added again, so it gets each event once.
        if (!listeners.contains(handler)) {
            listeners.add(handler);
        }
    }

    private static void dispatchMessage(String pkgName, int what) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Handler handler = (Handler) iterator.next();
            // Each handler gets its own Message, because one Message can sit in only one queue at
            // a time.
            Message message = new Message();
            message.what = what;
            message.obj = pkgName;
            handler.sendMessage(message);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("debug", "PackageStatusReceiver");
        String action = intent.getAction();
        String dataString = intent.getDataString();
        if (dataString != null) {
            if (dataString.contains("package:")) {
                int indexOf = dataString.indexOf("package:");
                // Keeps only the text after the prefix, so "package:com.example.app" becomes
                // "com.example.app".
                dataString = dataString.substring("package:".length() + indexOf);
            }
            if (dataString != null && !"".equals(dataString)) {
                // 12001: package installed, 12002: package removed
                if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                    dispatchMessage(dataString, 12001);
                } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                    dispatchMessage(dataString, 12002);
                }
            }
        }
    }
}
