package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.util.Log;
import android.view.View;

/**
 * Handles the ProvinceDialog confirm button. A selection above 0 closes the dialog and starts a
 * CityUpdateThread with that index; position 0 only shows the default-selection toast and keeps
 * the dialog open.
 */
final class ProvinceConfirmListener implements View.OnClickListener {
    final ProvinceDialog dialog;

    ProvinceConfirmListener(ProvinceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.dialog.provinceSpinner.getSelectedItemPosition();
        Log.i("debug", "index " + index);
        if (index > 0) {
            this.dialog.dismiss();
            CityUpdateThread updateThread = new CityUpdateThread(ProvinceConfirmListener.this, index);
            updateThread.start();
        } else {
            this.dialog.showToast(this.dialog.defaultSelectText);
        }
    }
}
