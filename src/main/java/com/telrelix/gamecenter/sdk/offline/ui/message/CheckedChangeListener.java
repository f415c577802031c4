/*
 * Toggles one row's entry in the adapter's shared selection array and swaps the checkbox image to
 * match, so selection is kept outside the recycled views.
 */
package com.telrelix.gamecenter.sdk.offline.ui.message;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	private final MessageAdapter adapter;
	
	private final int position;
	
	CheckedChangeListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The toggle follows the stored 0/1 value, not isChecked, so the array stays the value
		// that getView draws from.
		if(adapter.selection[position] == 0) {//未选中
			adapter.selection[position] = 1;
			buttonView.setButtonDrawable(adapter.imageCache.
					getScaledDrawable("assets/msgImg/mc_cb_select.png",adapter.scale));
		}
		else {//更新到未选中
			adapter.selection[position] = 0;
			buttonView.setButtonDrawable((adapter.imageCache
					.getScaledDrawable("assets/msgImg/mc_cb_unselect.png",adapter.scale)));
		}
	}
	
}
