/*
 * Lets the user set a new nickname before a score is submitted, then passes the score details on
 * to the next dialog. It builds on BaseDialog's inherited title, content and root layouts, adding
 * a notice line, a labelled input and a next button. Tapping the button starts
 * NicknameUpdateThread through NicknameClickListener; the result comes back to the
 * NicknameHandler, which the constructor registers with SdkGlobals and which unregisters itself
 * once an update succeeds or fails. score, level, mode, sceneId, extraInfo, appCode and
 * provinceFirst are only carried through to that next dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.ChineseLengthFilter;

public final class NicknameDialog extends BaseDialog {
	
	/**
	 * Package-private so NicknameUpdateThread can read the entered text.
	 */
	EditText nicknameInput = null;
	private Button confirmButton = null;
	private TextView titleView2 = null;

	private String labelNickname = null;
	private String labelNext = null;
	private String labelCancel = null;
	/**
	 * Package-private texts that NicknameHandler and NicknameUpdateThread show or attach to result
	 * messages.
	 */
	String labelUpdateFailed = null;
	String labelUpdateSuccess = null;
	private String titleText = null;
	String labelEmptyNickname = null;
	private String noticeText = null;
	
	/**
	 * The -1 and null defaults are overwritten by the constructor; these values are forwarded
	 * unchanged to ProvinceDialog or ScoreUploadDialog.
	 */
	int score = -1;
	int level = -1;
	int mode = -1;
	String sceneId = null;
	String extraInfo = null;
	int appCode = 0;
	
	/**
	 * When true, a successful update always opens ProvinceDialog and skips the city check in
	 * NicknameHandler.
	 */
	boolean provinceFirst = false;
	
	public NicknameDialog(final Context context, final int score, String extraInfo, int level, int mode, String sceneId, int appCode) {
		// Delegates with provinceFirst set to false.
		this(context, score, false, extraInfo, level, mode, sceneId, appCode);
	}
	
	public NicknameDialog(final Context context, final int score, final boolean provinceFirst, String extraInfo, int level, int mode, String sceneId, int appCode) {
		super(context);
		this.provinceFirst = provinceFirst;
		this.appCode = appCode;
		this.level = level;
		this.mode = mode;
		this.sceneId = sceneId;
		this.extraInfo = extraInfo;
		
		labelNickname = LocalizeUtil.getLocalizedString(this.context, "lab_new_nickname");
		labelNext = LocalizeUtil.getLocalizedString(this.context, "lab_next_step");
		noticeText = LocalizeUtil.getLocalizedString(this.context, "lab_change_nickname_notice");
		labelCancel = LocalizeUtil.getLocalizedString(this.context, "lab_cancel");
		labelUpdateFailed = LocalizeUtil.getLocalizedString(this.context, "lab_update_nickname_failed");
		labelUpdateSuccess = LocalizeUtil.getLocalizedString(this.context, "lab_update_nickname_success");
		titleText = LocalizeUtil.getLocalizedString(this.context, "change_nickname");
		labelEmptyNickname = LocalizeUtil.getLocalizedString(this.context, "lab_nickname_can_not_empty");
		
		this.score = score;
		
		// handler is already non-null here because field initializers run first; NicknameHandler
		// removes it after a 1206 or 1207 result, while the empty-nickname warning keeps it
		// registered for another try.
		SdkGlobals.getInstance(this.context).addHandler(handler);
	}
	
	public final void dismiss() {
		super.dismiss();
	}
	
	public final void show() {
		// After super.show(), this dialog's own views are added to the inherited contentLayout and
		// rootLayout is set as the content.
		super.show();
		
		titleView.setText(titleText);
		titleView.setTextColor(Color.WHITE);
		
		titleView2 = new TextView(context);
		// Ids 8193 and 4121 chain the notice, the input row and the button row vertically through
		// BELOW rules.
		titleView2.setId(8193);
		titleView2.setText(noticeText);
		RelativeLayout.LayoutParams titleParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		titleParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleParams2.setMargins(0, 20, 0, 0);
		titleView2.setLayoutParams(titleParams2);
		
		LinearLayout inputLayout = new LinearLayout(context);
		inputLayout.setId(4121);
		inputLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		inputParams.addRule(RelativeLayout.BELOW, 8193);
		inputLayout.setLayoutParams(inputParams);
		// These margins go onto the params object already attached to inputLayout, so they still
		// apply when it is laid out.
		inputParams.setMargins(0, 10, 0, 0);
		
		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		label.setText(labelNickname);
		
		nicknameInput = new EditText(context);
		// Every edit passes through ChineseLengthFilter, and setSingleLine keeps the nickname on
		// one line.
		InputFilter[] inputFilters = {new ChineseLengthFilter()};
		nicknameInput.setFilters(inputFilters);
		LinearLayout.LayoutParams inputParams2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// FILL_PARENT with weight 1 lets the input take the row width left after the label.
		inputParams2.weight = 1;
		nicknameInput.setSingleLine();
		nicknameInput.setLayoutParams(inputParams2);
		
		inputLayout.addView(label);
		inputLayout.addView(nicknameInput);
		
		RelativeLayout buttonLayout = new RelativeLayout(context);

		RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonLayoutParams.addRule(RelativeLayout.BELOW, 4121);
		buttonLayoutParams.setMargins(0, 20, 0, 50);
		buttonLayout.setLayoutParams(buttonLayoutParams);
		
		confirmButton = new Button(context);
		confirmButton.setText(labelNext);
		confirmButton.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams confirmButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		confirmButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		confirmButtonParams.setMargins(0, 0, 30, 0);
		confirmButton.setLayoutParams(confirmButtonParams);
		confirmButton.setBackgroundDrawable(resources.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		// The touch listener swaps the pressed artwork and returns false, so the click listener
		// below still runs.
		confirmButton.setOnTouchListener(touchListener4);
		confirmButton.setOnClickListener(new NicknameClickListener(this));
		
		buttonLayout.addView(confirmButton);
		
		contentLayout.addView(titleView2);
		contentLayout.addView(inputLayout);
		contentLayout.addView(buttonLayout);
		
		setContentView(rootLayout);
	}
	
	/**
	 * Both are field initializers, so they exist before the constructor registers handler and
	 * before show() attaches the touch listener.
	 */
	private View.OnTouchListener touchListener4 = new NicknameTouchListener(this);
	
	Handler handler = new NicknameHandler(this);
	
	
}
