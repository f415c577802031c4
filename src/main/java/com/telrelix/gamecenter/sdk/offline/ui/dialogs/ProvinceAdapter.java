/*
 * Lists province entries in a spinner with the stock one-line layout, mapping each map's "key"
 * value to text1 and forcing black text before the base class sets it.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.content.Context;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import android.graphics.Color;

final class ProvinceAdapter extends SimpleAdapter {
	final ProvinceDialog dialog;

	public ProvinceAdapter(ProvinceDialog dialog, Context context, List<? extends Map<String, ?>> list,
			String[] data, int[] attr) {
		super(context, list,
				android.R.layout.simple_list_item_1, data, attr);
		this.dialog = dialog;
	}

	@Override
	public final void setViewText(TextView textView, String text) {
		textView.setTextColor(Color.BLACK);
		super.setViewText(textView, text);
	}
}
