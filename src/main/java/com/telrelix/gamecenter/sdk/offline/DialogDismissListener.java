package com.telrelix.gamecenter.sdk.offline;

import android.content.DialogInterface;

/**
 * Finishes the host activity once its dialog is dismissed.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    final DialogActivitys activity;
    
    DialogDismissListener(final DialogActivitys activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog)
    {
        dialog.dismiss();
        activity.finish();
    }

}
