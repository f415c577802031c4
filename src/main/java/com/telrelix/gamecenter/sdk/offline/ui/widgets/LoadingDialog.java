/*
 * Shows a modal spinner with a localized wait message that the user cannot cancel until a timeout
 * has passed. show() posts TimeoutTask on the shared handler after timeoutSeconds. If the dialog
 * is still showing then, the task sends message 1, which CancelableHandler turns into
 * setCancelable(true). dismiss() clears pending handler work so a late timeout never reaches a
 * dismissed dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;

public final class LoadingDialog extends Dialog {
	
	private Context context						= null;
	private DrawableCache resLoader				= null;
	private LinearLayout layout					= null;
	private ProgressBar progressBar				= null;
	private TextView messageView				= null;
	/**
	 * Delay before the dialog may be cancelled; with 8, show() posts the task 8 * 1000 = 8000 ms
	 * later.
	 */
	private int timeoutSeconds					= 8;
	private String message						= null;
	private CancelListener listener				= null;
	// makes the dialog cancelable once the timeout has passed
	private Runnable timeoutTask		= new TimeoutTask(LoadingDialog.this);
	/**
	 * Package-private so TimeoutTask can send message 1 through it; it is bound to the looper of
	 * the thread that constructs the dialog.
	 */
	Handler handler						= new CancelableHandler(LoadingDialog.this);
	
	/**
	 * Method "LoadingDialog" is a instance of the constructor function.
	 * 
	 * @param context
	 *            The application context.
	 */
	public LoadingDialog(Context context) {
		super(context, android.R.style.Theme_Panel);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		resLoader = DrawableCache.getInstance(this.context);
		message = LocalizeUtil.getLocalizedString(context, "lab_wait");
		setCancelable(false);
		layout = new LinearLayout(this.context);
		layout.setPadding(16, 16, 16, 16);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setBackgroundDrawable(resLoader.getDrawable("assets/pic/draw_pb_bg.png"));
		layout.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyle);
		messageView = new TextView(context);
		messageView.setText(message);
		messageView.setTextSize(24);
		messageView.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams layParas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layParas.setMargins(15, 0, 0, 0);
		layParas.gravity = Gravity.CENTER_VERTICAL;
		messageView.setLayoutParams(layParas);
		layout.addView(progressBar);
		layout.addView(messageView);
	}

	@Override
	public final void cancel() {
		if (listener != null) {
			CancelListener cancelListener = listener;
		}
		super.cancel();
	}
	
	@Override
	public final void dismiss() {
		super.dismiss();
		// Removes both a queued timeout task and any pending message 1, so the next show() starts
		// a fresh countdown.
		handler.removeCallbacksAndMessages(null);
		listener = null;
		setOnCancelListener(null);
	}
	
	@Override
	public final void show() {
		super.show();
		// The layout built once in the constructor is attached on every show. setCancelable(false)
		// undoes cancelability that an earlier timeout may have switched on.
		this.setContentView(layout);
		this.setCancelable(false);
		// schedule the timeout task.
		handler.postDelayed(timeoutTask, timeoutSeconds * 1000);
	}

}
