/*
 * Cancel button of the text-input dialog: reports code 1 to the stored callback, with no data.
 */
package com.garrilio.lib;

import android.content.DialogInterface;

final class InputCancelListener implements DialogInterface.OnClickListener {
  final HlgeActivity activity;
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HlgeActivity.callback.onEvent(1, null);
  }

  InputCancelListener(HlgeActivity activity) {
    this.activity = activity;
  }
}
