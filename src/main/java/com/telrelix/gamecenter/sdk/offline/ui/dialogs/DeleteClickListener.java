/*
 * Removes the messages whose row is marked 1 in the adapter's selection array, then resets the
 * selection to all zeros for the shorter list and refreshes the view.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;

final class DeleteClickListener implements View.OnClickListener {
   final UserMsgDialog dialog;
   DeleteClickListener(UserMsgDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Entry i is 1 when message i is selected; the index is used directly into messages, so the
      // array must not be longer than the list.
      int[] selection = this.dialog.adapter.getSelection();
      InboxMessage[] selected = new InboxMessage[selection.length];

      int index;
      for(index = 0; index < selection.length; ++index) {
         if(selection[index] == 1) {
            selected[index] = (InboxMessage)this.dialog.messages.get(index);
         }
      }

      // Removal happens in a second pass by object, because removing by index inside the first
      // loop would shift later indices. Example: selection {1,0,1} over three messages removes
      // items 0 and 2 and leaves one.
      for(index = 0; index < selected.length; ++index) {
         if(selected[index] != null) {
            this.dialog.messages.remove(selected[index]);
         }
      }

      // The new array is sized to the remaining messages and starts as all zeros, so nothing stays
      // selected.
      this.dialog.adapter.setSelection(new int[this.dialog.messages.size()]);
      this.dialog.adapter.notifyDataSetChanged();
   }
}
