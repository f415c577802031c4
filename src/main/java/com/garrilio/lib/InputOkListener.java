/*
 * OK button of the text-input dialog: copies the edited text back into HlgeActivity.text, then
 * reports code 0 to the stored callback.
 */
package com.garrilio.lib;

import android.content.DialogInterface;

final class InputOkListener implements DialogInterface.OnClickListener {
  final HlgeActivity activity;
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HlgeActivity.text = HlgeActivity.e_t.getText().toString();
    HlgeActivity.callback.onEvent(0, null);
  }

  InputOkListener(HlgeActivity activity) {
    this.activity = activity;
  }
}
