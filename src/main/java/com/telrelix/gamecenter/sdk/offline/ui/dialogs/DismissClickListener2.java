/*
 * Closes the given EnergyDialog when the view this listener is attached to is tapped.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
   final EnergyDialog dialog;

   DismissClickListener2(EnergyDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
