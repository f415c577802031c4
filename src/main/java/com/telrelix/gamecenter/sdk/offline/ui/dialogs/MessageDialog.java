/*
 * A simple notice dialog built on BaseDialog. The constructor stores the message and resolves the
 * localized confirm label. Show builds a centred message text with a confirm button beneath it
 * inside the base content layout. The button gets a touch listener that swaps its background image
 * and a click listener that dismisses the dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import android.graphics.Color;

public final class MessageDialog extends BaseDialog {
	private Context ownerContext = null;
	private TextView messageView = null;
	/**
	 * Package-private so MessageTouchListener can change its background.
	 */
	Button confirmButton = null;
	private String titleText = null;
	private String messageText = null;
	private String confirmLabel = null;

	public MessageDialog(Context context, String msg) {
		super(context);
		this.ownerContext = context;
		this.messageText = msg;
		this.titleText = "提示信息";
		this.confirmLabel = LocalizeUtil.getLocalizedString(this.ownerContext,"lab_confirm");
	}

	@Override
	public final void show() {
		super.show();
		this.messageView = new TextView(this.ownerContext);
		this.messageView.setTextColor(Color.BLACK);
		// Id 12307 anchors the button's BELOW rule, so the button sits under the message; -2 is
		// WRAP_CONTENT.
		this.messageView.setId(12307);
		RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
				-2, -2);
		messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		this.messageView.setLayoutParams(messageParams);
		this.confirmButton = new Button(this.ownerContext);
		this.confirmButton.setText(this.confirmLabel);
		this.confirmButton.setPadding(40, 12, 40, 12);
		this.confirmButton
				.setBackgroundDrawable(this.resources
						.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				-2, -2);
		buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonParams.addRule(RelativeLayout.BELOW, 12307);
		buttonParams.setMargins(0, 10, 0, 10);
		this.confirmButton.setLayoutParams(buttonParams);
		this.contentLayout.addView(this.messageView);
		this.contentLayout.addView(this.confirmButton);
		setContentView(this.rootLayout);
		this.titleView.setText(this.titleText);
		this.messageView.setText(this.messageText);
		// The touch listener returns false, so the click still reaches MessageClickListener.
		this.confirmButton.setOnTouchListener(new MessageTouchListener(this));
		this.confirmButton.setOnClickListener(new MessageClickListener(this));
	}
}
