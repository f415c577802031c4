/*
 * Confirms a score upload. The constructor keeps the score and upload parameters, resolves the
 * localized texts and registers a ScoreHandler with SdkGlobals. Show lays out the player's
 * province and nickname, the score, a select button handled by ShowDialogListener and a next
 * button handled by UploadClickListener. Other classes in this package reach its state through the
 * package-private fields.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.ProvinceData;
import android.graphics.Color;

public final class ScoreUploadDialog extends BaseDialog {
	private TextView scoreView = null;
	private Button nextButton = null;
	private TextView scoreText = null;
	private Button selectButton = null;
	private String uploadMsg = null;
	private String nextStepLabel = null;
	private String cancelLabel = null;
	/**
	 * uploadFailedText, uploadSuccessText and notLoginText are package-private, so other classes
	 * in this package can read them.
	 */
	String uploadFailedText = null;
	String uploadSuccessText = null;
	private String uploadTitle = null;
	private String selectLabel = null;
	String notLoginText = null;
	/**
	 * The constructor always replaces these -1 defaults with its arguments.
	 */
	int score = -1;
	int mode = -1;
	int sceneId = -1;
	String extraInfo = null;
	String appName = null;

	private View.OnTouchListener touchListener = new ScoreTouchListener(this);

	private Handler handler = new ScoreHandler(this);
	int level;

	public ScoreUploadDialog(Context context, int score, String appName,
			int mode, int sceneId, String extraInfo, int level) {
		super(context);
		this.score = score;
		this.level = level;
		this.mode = mode;
		this.sceneId = sceneId;
		this.extraInfo = extraInfo;
		this.appName = appName;
		this.uploadMsg = LocalizeUtil.getLocalizedString(this.context,
				"lab_upload_score_msg");
		this.nextStepLabel = LocalizeUtil.getLocalizedString(this.context,
				"lab_next_step");
		this.cancelLabel = LocalizeUtil
				.getLocalizedString(this.context, "lab_cancel");
		this.uploadFailedText = LocalizeUtil.getLocalizedString(this.context,
				"lab_upload_score_failed");
		this.uploadSuccessText = LocalizeUtil.getLocalizedString(this.context,
				"lab_upload_score_success");
		this.uploadTitle = LocalizeUtil.getLocalizedString(this.context,
				"lab_upload_score");
		this.selectLabel = LocalizeUtil.getLocalizedString(this.context,
				"lab_select");
		this.notLoginText = LocalizeUtil.getLocalizedString(this.context,
				"lab_not_login");

		// The handler is registered as soon as the dialog object exists, before show runs.
		SdkGlobals.getInstance(this.context).addHandler(this.handler);
	}

	/**
	 * Unregistering here ties the handler's lifetime to the dialog, as in ProvinceDialog.
	 */
	@Override
	public final void dismiss() {
		super.dismiss();
		SdkGlobals.getInstance(this.context).removeHandler(this.handler);
	}

	@Override
	public final void show() {
		super.show();
		this.titleView.setText(this.uploadTitle);
		this.titleView.setTextColor(Color.WHITE);

		// Id 4121 anchors the button row below this block. Inside it, textLayout is placed left of
		// the select button through id 12295, and the score number sits below the message through
		// id 12307.
		RelativeLayout infoLayout = new RelativeLayout(this.context);
		infoLayout.setId(4121);
		infoLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Id 12307 must stay unique inside textLayout, since the score text's BELOW rule points to
		// it.
		this.scoreView = new TextView(this.context);
		this.scoreView.setId(12307);
		// Without a current account the not-logged-in text is shown in place of the message.
		UserInfo userInfo = AccountAPI.getCurrentAccount();
		// uploadMsg is a format string: its first placeholder gets the province name for the
		// account's saved index and the second gets the nickname. The result goes through
		// Html.fromHtml, so the localized text may carry HTML markup.
		String format = this.uploadMsg;
		Object[] formatArgs = new Object[2];
		ProvinceData.getInstance();
		if (userInfo != null) {
			formatArgs[0] = ProvinceData.getProvinceName(
					userInfo.count);
			formatArgs[1] = userInfo.nickname;
			this.scoreView.setText(Html.fromHtml(String.format(format, formatArgs)));
		} else {
			this.scoreView.setText(this.notLoginText);
		}
		RelativeLayout.LayoutParams scoreViewParams = new RelativeLayout.LayoutParams(
				-2, -2);
		this.scoreView.setLayoutParams(scoreViewParams);

		this.scoreText = new TextView(this.context);
		// The score is shown as a plain decimal, so 1500 becomes "1500".
		this.scoreText.setText(String.valueOf(this.score));
		RelativeLayout.LayoutParams scoreTextParams = new RelativeLayout.LayoutParams(
				-2, -2);
		scoreTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		scoreTextParams.addRule(RelativeLayout.BELOW, 12307);
		scoreTextParams.setMargins(0, 30, 0, 0);
		this.scoreText.setLayoutParams(scoreTextParams);
		RelativeLayout textLayout = new RelativeLayout(this.context);
		textLayout.setId(4098);
		RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
				-2, -2);
		textLayoutParams.addRule(RelativeLayout.LEFT_OF, 12295);
		// The 10 px right margin keeps the text block off the select button.
		textLayoutParams.setMargins(0, 0, 10, 0);
		textLayout.setLayoutParams(textLayoutParams);
		textLayout.addView(this.scoreView);
		textLayout.addView(this.scoreText);
		this.selectButton = new Button(this.context);
		this.selectButton.setId(12295);
		this.selectButton.setText(this.selectLabel);
		this.selectButton.setTextColor(Color.WHITE);
		this.selectButton
				.setBackgroundDrawable(this.resources
						.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		// Both buttons share one touch listener, which swaps their normal and pressed images.
		this.selectButton.setOnTouchListener(this.touchListener);
		RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(
				-2, -2);
		selectParams.addRule(RelativeLayout.ALIGN_TOP);
		selectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.selectButton.setLayoutParams(selectParams);
		this.selectButton.setOnClickListener(new ShowDialogListener(this));
		infoLayout.addView(textLayout);
		infoLayout.addView(this.selectButton);
		// -1 is MATCH_PARENT, so the button row spans the dialog width and nextButton can align to
		// its right edge.
		RelativeLayout buttonLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
				-1, -2);
		buttonLayoutParams.addRule(RelativeLayout.BELOW, 4121);
		buttonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonLayoutParams.setMargins(0, 20, 0, 20);
		buttonLayout.setLayoutParams(buttonLayoutParams);
		this.nextButton = new Button(this.context);
		this.nextButton.setText(this.nextStepLabel);
		this.nextButton.setTextColor(Color.WHITE);
		this.nextButton
				.setBackgroundDrawable(this.resources
						.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		this.nextButton.setOnTouchListener(this.touchListener);
		RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(
				-2, -2);
		nextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		nextParams.setMargins(0, 0, 30, 0);
		this.nextButton.setLayoutParams(nextParams);
		// The next button's click goes to an UploadClickListener given this dialog.
		this.nextButton.setOnClickListener(new UploadClickListener(this));
		buttonLayout.addView(this.nextButton);
		this.contentLayout.addView(infoLayout);
		this.contentLayout.addView(buttonLayout);
		// rootLayout becomes the content only after infoLayout and the button row are added to
		// contentLayout.
		setContentView(this.rootLayout);
	}
}
