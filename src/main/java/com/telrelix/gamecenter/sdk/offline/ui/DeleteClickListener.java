/*
 * Deletes the checked inbox messages, using the adapter's 0/1 selection flags, whose indexes run
 * parallel to activity.messages.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;

final class DeleteClickListener implements View.OnClickListener {
	final UserMsgActivity activity;

	DeleteClickListener(UserMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int [] selections = this.activity.adapter.getSelection(); 
		InboxMessage [] msgs = new InboxMessage[selections.length];
		// Matches are collected first and removed afterwards, so removals don't shift the indexes
		// still to be read. For flags [1,0,1] over A,B,C, msgs becomes [A,null,C] and only B
		// remains.
		for (int i = 0; i < selections.length; i++){
			if (selections[i] == 1){
				msgs[i] = activity.messages.get(i);
			}
		}
		
		for (int i = 0; i < msgs.length; i++){
			if (msgs[i] != null){
				this.activity.messages.remove(msgs[i]);
			}
		}
		
		// A fresh all-zero array sized to the shortened list keeps the flags aligned with messages
		// after deletion.
		selections = new int[this.activity.messages.size()];
		this.activity.adapter.setSelection(selections);
		this.activity.adapter.notifyDataSetChanged();
	}

}
