package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.api2.AppListApi;

import java.util.ArrayList;

/**
 * Thin wrapper returning the item list from AppListApi.
 */
public final class DataWrapper {
    private AppListApi store;

    public DataWrapper(final Context context) {
        store = new AppListApi(context);
    }

    public final ArrayList getItems() {
        return store.getDeviceUuid();
    }
}
