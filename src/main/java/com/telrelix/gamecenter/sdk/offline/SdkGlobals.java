package com.telrelix.gamecenter.sdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.listener.Flag;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

import java.util.ArrayList;

/**
 * Process-wide SDK state plus a handler registry that fans messages out to every registered
 * handler.
 */
public final class SdkGlobals {
    public static Context appContext = null;
    private static SdkGlobals instance = null;
    private Context context = null;

    public static int loginType = -1;

    public static boolean debugMode = false;
    public static int appId = -1;
    public static int sessionState = -1;

    public static long timeoutMillis = 1L;

    public static String userToken = null;
    public static boolean loggedIn = false;
    
    public static Flag callbackHandler = null;
    public static String channelCode;

    public static GameApp currentEntry = null;
    public static GameApp pendingEntry = null;
    public static String hostPackage = "com.letanginc.hijoy";
    public static boolean paying = false;

    public static final ArrayList messageQueue = new ArrayList();

    public static UserInfo currentMsg = null;

    // Also serves as the lock for dispatchMessage.
    public static SparseArray handlerCache = new SparseArray();
    public static final SparseArray entryCache = new SparseArray();

    // Handlers whose removal was requested while a dispatch was running.
    private final ArrayList pendingHandlers = new ArrayList();
    private boolean dispatching = false;

    private final ArrayList handlers = new ArrayList();

    private SdkGlobals(Context context) {
        this.context = context;
    }

    public static SdkGlobals getInstance(final Context context) {
        if (instance == null)
            instance = new SdkGlobals(context);
        return instance;
    }

    /**
     * Removes and returns the oldest queued message, or null when the queue is empty.
     */
    public static synchronized ChatMessage pollMessage() {
        if (messageQueue.size() == 0)
            return null;
        ChatMessage smsMessage = (ChatMessage) messageQueue.get(0);
        messageQueue.remove(smsMessage);
        return smsMessage;
    }

    public static synchronized void pushMessage(final ChatMessage smsMessage) {
        messageQueue.add(smsMessage);
    }

    /**
     * Applies removals that were deferred during a dispatch; it does nothing while a dispatch is
     * still running.
     */
    private void flushPendingHandlers() {
        if (dispatching)
            return;

        for (int i = 0; i < pendingHandlers.size(); i++) {
            final Handler handler = (Handler) pendingHandlers.get(i);
            if (handlers.contains(handler))
                handlers.remove(handler);
        }
        pendingHandlers.clear();
    }

    /**
     * Duplicate registrations are ignored, so each handler gets one copy of every message.
     */
    public final void addHandler(final Handler handler) {
        synchronized (handlerCache) {
            if (!handlers.contains(handler))
                handlers.add(handler);
        }
    }

    /**
     * Each handler gets its own Message copy, because a Message can be queued to only one handler
     * at a time.
     */
    public final void dispatchMessage(final Message msg) {
        synchronized (handlerCache) {
            dispatching = true;

            if (handlers != null && handlers.size() > 0) {
                final ArrayList<Handler> snapshot = handlers;
                for (final Handler handler : snapshot) {
                    final Message message = new Message();
                    message.what = msg.what;
                    message.obj = msg.obj;
                    message.arg1 = msg.arg1;
                    message.arg2 = msg.arg2;
                    handler.sendMessage(message);
                }
            }

            dispatching = false;
            flushPendingHandlers();
        }
    }

    /**
     * During a dispatch the removal is queued so the list being iterated is not changed under it.
     */
    public final void removeHandler(final Handler handler) {
        synchronized (handlerCache) {
            if (dispatching) {
                pendingHandlers.add(handler);
                return;
            }

            if (handlers.contains(handler))
                handlers.remove(handler);
        }
    }
}
