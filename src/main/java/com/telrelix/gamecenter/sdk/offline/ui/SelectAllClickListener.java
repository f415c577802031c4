/*
 * Toggles every checkbox in the inbox list at once, then makes the adapter redraw.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {
	final UserMsgActivity activity;

	SelectAllClickListener(UserMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int [] selections = this.activity.adapter.getSelection(); 
		int count = 0; 
		// Flags are 0 or 1, so the sum is the number selected. For [1,0,1], count is 2, which is
		// less than 3, so all become 1; pressing again with [1,1,1] clears them all.
		for (int i = 0; i < selections.length; i++){
			count += selections[i];
		}
		// For an empty list, count 0 is not below length 0, so the clear branch runs and changes
		// nothing.
		if (count < selections.length){
			for (int i = 0; i < selections.length; i++){
				selections[i] = 1; 
			}
		}else{
			for (int i = 0; i < selections.length; i++){
				selections[i] = 0; 
			}
		}
		this.activity.adapter.setSelection(selections);
		this.activity.adapter.notifyDataSetChanged(); 
	}
}
