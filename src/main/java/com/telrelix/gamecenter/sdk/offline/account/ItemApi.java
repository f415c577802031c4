package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.models.AppResponse;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.api2.UserApi2;

/**
 * Thin wrapper over UserApi2 for session lookup and app registration checks.
 */
public final class ItemApi {
    private Context context = null;
    private UserApi2 itemDb = null;

    public ItemApi(final Context context1) {
        context = context1;
        itemDb = new UserApi2(context);
    }

    public final AppResponse getUserSession(final String token) {
        return itemDb.getUserSession(token);
    }

    public final ErrorInfo checkAppRegister(final String token, final int reappid) {
        return itemDb.checkAppRegister(token, reappid);
    }
}
