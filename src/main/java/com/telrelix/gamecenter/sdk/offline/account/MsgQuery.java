package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.api2.MessageRequest;

import java.util.ArrayList;

public final class MsgQuery {
    private Context context = null;
    private MessageRequest msgDb = null;

    public MsgQuery(final Context context1) {
        context = context1;
        msgDb = new MessageRequest(context);
    }

    // Returns the last message of type 101, or null.
    public final ChatMessage findAd(final String token) {
        ChatMessage entry = null;
        final ArrayList result = msgDb.fetchMessages(token);
        if (result == null || result.size() <= 0)
            return null;

        for (int i = 0; i < result.size(); i++) {
            final ChatMessage item = (ChatMessage) result.get(i);
            if (item.type != 101)
                continue;
            entry = item;
        }

        return entry;
    }
}
