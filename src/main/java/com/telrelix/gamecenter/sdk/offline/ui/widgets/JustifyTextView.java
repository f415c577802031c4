package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.widget.TextView;

/**
 * Text view for the message and tip bodies; plain TextView layout.
 */
public class JustifyTextView extends TextView {
	public JustifyTextView(Context context) {
		super(context);
	}
}
