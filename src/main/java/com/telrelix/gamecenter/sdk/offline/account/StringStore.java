package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.api2.AccountRequest;

/**
 * Thin wrapper over AccountRequest.
 */
public final class StringStore {
    AccountRequest store = null;

    public StringStore(final Context context) {
        store = new AccountRequest(context);
    }

    public final String getValue() {
        return store.fetchAccountData();
    }

    public final boolean hasValue(final String item) {
        return store.submitData(item);
    }
}
