/*
 * Toggles every row of the UserMsgDialog selection: if any row is unselected all become selected,
 * otherwise all are cleared, then the list is redrawn.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {
   final UserMsgDialog dialog;
   SelectAllClickListener(UserMsgDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int[] selection = this.dialog.adapter.getSelection();
      int selectedCount = 0;

      int index;
      for(index = 0; index < selection.length; ++index) {
         // Entries are 0 or 1, so the sum counts the selected rows.
         selectedCount += selection[index];
      }

      // select everything unless everything is already selected, then clear
      if(selectedCount < selection.length) {
         for(index = 0; index < selection.length; ++index) {
            selection[index] = 1;
         }
      } else {
         for(index = 0; index < selection.length; ++index) {
            selection[index] = 0;
         }
      }

      // The same array is passed back after editing in place. Example: {1,0,1} gives count 2 of 3,
      // so it becomes {1,1,1}; a second click clears it to {0,0,0}.
      this.dialog.adapter.setSelection(selection);
      this.dialog.adapter.notifyDataSetChanged();
   }
}
