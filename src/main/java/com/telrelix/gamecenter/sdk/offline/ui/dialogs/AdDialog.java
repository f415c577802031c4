/*
 * Shows an AdBanner as a panel-themed dialog pinned to the top centre of the screen, with an
 * ItemEventAdapter bound to this dialog as the banner's listener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.AdBanner;
import android.view.Gravity;

public final class AdDialog extends Dialog {
    public AdDialog(Context context) {
        super(context, android.R.style.Theme_Panel);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdBanner adBanner = new AdBanner(getContext());
        // top, centered horizontally
        getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        adBanner.setListener(new ItemEventAdapter(this));
        // Both dimensions wrap the banner, so the window is only as large as the banner's content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adBanner.setLayoutParams(layoutParams);
        setContentView(adBanner);
    }
}
