/*
 * Modal confirmation panel that shows a text and two buttons, confirm and cancel, all built in
 * code. The constructor reads the screen size and the localized button labels; show() then builds
 * the view tree on every call, sizing each button to a third of the screen width. Button clicks go
 * to ConfirmClickListener and ConfirmCancelListener, which read the package-private callback field
 * and dismiss the dialog, while ConfirmTouchListener swaps the confirm button's pressed image
 * through the shared loader. Set the callback before the user can tap confirm; a null callback
 * just closes the dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;

public final class ConfirmDialog extends Dialog {
	
	private TextView contentView = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	
	private String text = null;
	private String confirmText = null;
	private String cancelText = null;
	private String message = null;
	
	private Context context = null;
	/**
	 * Shared drawable cache; protected, which also gives package access, so ConfirmTouchListener
	 * can fetch the normal and pressed images through it.
	 */
	protected DrawableCache loader = null;
	
	/**
	 * Display size in raw pixels, captured once in the constructor; the width drives button width
	 * and the narrow-screen padding in show().
	 */
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Package-private so the click listeners can read it; null means confirm simply dismisses.
	 */
	ConfirmCallback callback;
	
	public ConfirmDialog(final Context context, final String text) {
		super(context, android.R.style.Theme_Panel);
		// requestFeature must come before any content is set, which holds because show() is the
		// first place that calls setContentView.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		this.loader = DrawableCache.getInstance(this.context);
		
		WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics); 
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		confirmText = LocalizeUtil.getLocalizedString(this.context, "lab_confirm");
		cancelText = LocalizeUtil.getLocalizedString(this.context, "lab_cancel");
		if (this.message == null) {
			this.message = LocalizeUtil.getLocalizedString(this.context, "lab_confirm_info");
		}
		
		// Stored only; it is rendered when show() builds the content view.
		this.text = text;
	}
	
	public final void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}
	
	public final void setMessage(String message) {
		this.message = message;
	}
	
	@Override
	public final void show() {
		// The window is shown first and the views are built afterwards; each call builds a fresh
		// tree and replaces the content view.
		super.show();
		
		this.contentView = new TextView(this.context);
		this.contentView.setText(this.text);
		// Id 4121 lets the button row anchor itself BELOW this text; both views must stay children
		// of the same RelativeLayout, contentLayout2, for the rule to resolve.
		this.contentView.setId(4121);
		this.contentView.setTextColor(0xFF008B8B);
		this.contentView.setTextSize(16);
		RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		contentViewParams.setMargins(20, 10, 20, 40);
		this.contentView.setLayoutParams(contentViewParams);
		
		LinearLayout buttonLayout = new LinearLayout(this.context);
		buttonLayout.setGravity(Gravity.CENTER);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bParams.addRule(RelativeLayout.BELOW, 4121);
		bParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonLayout.setLayoutParams(bParams);
		
		// Two equal-weight wrappers split the row in half, and each centers one button in its
		// half.
		LinearLayout buttonLayout1 = new LinearLayout(this.context);
		buttonLayout1.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams1.weight = 1;
		buttonLayout1.setLayoutParams(buttonParams1);
		
		LinearLayout buttonLayout2 = new LinearLayout(this.context);
		buttonLayout2.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams2.weight = 1;
		buttonLayout2.setLayoutParams(buttonParams2);
		
		this.confirmButton = new Button(this.context);
		this.confirmButton.setText(this.confirmText);
		this.confirmButton.setTextColor(Color.WHITE);
		this.confirmButton.setBackgroundDrawable(this.loader.getDrawable("assets/pic/draw_confirm_info_confirm_btn.png"));
		// Each button is a third of the screen width, e.g. a 720 px wide screen gives 240 px
		// buttons, so both fit side by side with room to spare.
		LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(this.screenWidth/3, LayoutParams.WRAP_CONTENT);
		// Only the confirm button gets the pressed-image swap; the cancel button's image stays
		// fixed.
		this.confirmButton.setOnTouchListener(touchListener);
		this.confirmButton.setLayoutParams(confirmButtonParams);
		
		this.cancelButton = new Button(this.context);
		this.cancelButton.setText(this.cancelText);
		this.cancelButton.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(this.screenWidth/3, LayoutParams.WRAP_CONTENT);
		this.cancelButton.setLayoutParams(cancelButtonParams);
		this.cancelButton.setBackgroundDrawable(this.loader.getDrawable("assets/pic/draw_confirm_info_cancel_btn.png"));
		this.cancelButton.setOnClickListener(new ConfirmCancelListener(this));
		
		this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
		buttonLayout1.addView(this.confirmButton);
		buttonLayout2.addView(this.cancelButton);
		
		buttonLayout.addView(buttonLayout1);
		buttonLayout.addView(buttonLayout2);
		
		RelativeLayout contentLayout2 = new RelativeLayout(this.context);
		contentLayout2.setPadding(20, 20, 20, 20);
		RelativeLayout.LayoutParams contentLayout2Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentLayout2Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		contentLayout2.setLayoutParams(contentLayout2Params);
		contentLayout2.setBackgroundDrawable(this.loader.getDrawable("assets/pic/draw_confirm_info_bg.png"));
		
		RelativeLayout rootLayoutWrap = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams rootLayoutWrapParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rootLayoutWrapParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rootLayoutWrap.setLayoutParams(rootLayoutWrapParams);
		
		
		contentLayout2.addView(this.contentView);
		contentLayout2.addView(buttonLayout);
		
		rootLayoutWrap.addView(contentLayout2);
		// Screens narrower than 500 px, such as 480, get 20 px of padding around the panel; wider
		// ones get none.
		if (this.screenWidth < 500) {
			rootLayoutWrap.setPadding(20, 20, 20, 20);
		}
		
		setContentView(rootLayoutWrap);
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * show() attaches it.
	 */
	private View.OnTouchListener touchListener = new ConfirmTouchListener(this);
}
