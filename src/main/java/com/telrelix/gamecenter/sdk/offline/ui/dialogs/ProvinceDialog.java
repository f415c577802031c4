/*
 * Asks the player to pick a province before a score upload. The constructor resolves all localized
 * texts, stores the score and upload parameters, and registers a ProvinceHandler with SdkGlobals.
 * Show builds a tip line, a label-and-spinner row preselected from the current account, and a
 * confirm button. Confirming hands the index to a CityUpdateThread, whose result message reaches
 * the handler; on success the handler opens a ScoreUploadDialog with the parameters kept here.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.ProvinceData;
import android.graphics.Color;

public final class ProvinceDialog extends BaseDialog {
	/**
	 * Package-private so ProvinceConfirmListener can read the selected position; it stays null
	 * until show runs.
	 */
	Spinner provinceSpinner = null;
	private Button confirmButton = null;
	private TextView tipView = null;

	private String provinceLabel = null;
	private String nextStepLabel = null;
	private String cancelLabel = null;
	/**
	 * updateFailedText, updateSuccessText and defaultSelectText are package-private because
	 * ProvinceHandler and ProvinceConfirmListener show them as toasts.
	 */
	String updateFailedText = null;
	String updateSuccessText = null;
	private String selectProvinceText = null;
	private String changeNicknameText = null;
	String defaultSelectText = null;
	/**
	 * score, mode, sceneId, extraInfo, appName and level are not used by this dialog itself;
	 * ProvinceHandler passes them unchanged to ScoreUploadDialog.
	 */
	int score = -1;
	int mode = -1;
	int sceneId = -1;
	String extraInfo = null;
	String appName = null;

	private View.OnTouchListener touchListener = new ProvinceTouchListener(this);

	/**
	 * It is registered in the constructor and removed on dismiss; CityUpdateThread sends its
	 * result to it directly, so that result still arrives after the dismiss.
	 */
	Handler handler = new ProvinceHandler(this);
	int level;

	public ProvinceDialog(Context context, int score, String appName, int mode, int sceneId,
			String extraInfo, int level) {
		super(context);
		this.provinceLabel = LocalizeUtil.getLocalizedString(
				this.context, "lab_province");
		this.nextStepLabel = LocalizeUtil.getLocalizedString(
				this.context, "lab_next_step");
		this.changeNicknameText = LocalizeUtil.getLocalizedString(this.context,
				"lab_change_nickname_notice");
		this.cancelLabel = LocalizeUtil.getLocalizedString(
				this.context, "lab_cancel");
		this.updateFailedText = LocalizeUtil
				.getLocalizedString(this.context, "lab_update_provice_failed");
		this.updateSuccessText = LocalizeUtil.getLocalizedString(
				this.context, "lab_update_province_success");
		this.selectProvinceText = LocalizeUtil.getLocalizedString(this.context,
				"lab_select_province");
		this.defaultSelectText = LocalizeUtil.getLocalizedString(
				this.context, "lab_default_select_province");

		this.score = score;
		this.level = level;
		this.appName = appName;
		this.mode = mode;
		this.sceneId = sceneId;
		this.extraInfo = extraInfo;

		// Registration happens at construction, not in show, so the handler is registered even if
		// the dialog is never shown.
		SdkGlobals.getInstance(this.context).addHandler(handler);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		// The handler is unregistered after the dialog closes; ProvinceHandler also unregisters it
		// once it handles a result.
		SdkGlobals.getInstance(this.context).removeHandler(this.handler);
	}

	@Override
	public final void show() {
		super.show();
		this.titleView.setText(this.selectProvinceText);
		this.titleView.setTextColor(Color.WHITE);

		// Id 8193 anchors the province row's BELOW rule, and the row's id 4121 anchors the button
		// row, giving a top-to-bottom order of tip, province row, buttons.
		this.tipView = new TextView(this.context);
		this.tipView.setId(8193);
		this.tipView.setText(this.changeNicknameText);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.setMargins(0, 20, 0, 0);
		this.tipView.setLayoutParams(layoutParams);

		LinearLayout provinceRow = new LinearLayout(this.context);
		provinceRow.setId(4121);
		provinceRow.setOrientation(LinearLayout.HORIZONTAL);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 10, 0, 0);
		layoutParams.addRule(RelativeLayout.BELOW, 8193);
		provinceRow.setLayoutParams(layoutParams);

		TextView provinceLabelView = new TextView(this.context);
		provinceLabelView.setTextColor(Color.BLACK);
		provinceLabelView.setText(this.provinceLabel);
		this.provinceSpinner = new Spinner(this.context);

		LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the spinner take the width left over after the label in the horizontal
		// row.
		spinnerParams.weight = 1.0F;
		this.provinceSpinner.setLayoutParams(spinnerParams);
		UserInfo userInfo = AccountAPI.getCurrentAccount();
		ProvinceData.getInstance();
		ProvinceAdapter provinceAdapter = new ProvinceAdapter(this,
				this.context, ProvinceData.getProvinceList(),
				new String[] { "key" }, new int[] { android.R.id.text1 });
		this.provinceSpinner.setAdapter(provinceAdapter);
		// userInfo.count is the saved province index; a count of 0 or less, or no account, selects
		// position 0, which the confirm listener rejects.
		if ((userInfo != null) && (userInfo.count > 0)) {
			this.provinceSpinner.setSelection(userInfo.count);
		} else {
			this.provinceSpinner.setSelection(0);
		}
		provinceRow.addView(provinceLabelView);
		provinceRow.addView(this.provinceSpinner);
		RelativeLayout.LayoutParams relativeParams;
		RelativeLayout buttonLayout = new RelativeLayout(this.context);
		relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.BELOW, 4121);
		relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeParams.setMargins(0, 20, 0, 50);
		buttonLayout.setLayoutParams(relativeParams);

		this.confirmButton = new Button(this.context);
		this.confirmButton.setText(this.nextStepLabel);
		this.confirmButton.setTextColor(Color.WHITE);
		relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The confirm button sits at the right of the button row, 30 px from its edge.
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeParams.setMargins(0, 0, 30, 0);
		this.confirmButton.setLayoutParams(relativeParams);
		this.confirmButton
				.setBackgroundDrawable(this.resources
						.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		this.confirmButton.setOnTouchListener(this.touchListener);
		this.confirmButton.setOnClickListener(new ProvinceConfirmListener(this));
		buttonLayout.addView(this.confirmButton);

		// The three blocks go into contentLayout, and rootLayout is set as content only after all
		// of them are built.
		this.contentLayout.addView(this.tipView);
		this.contentLayout.addView(provinceRow);
		this.contentLayout.addView(buttonLayout);
		setContentView(this.rootLayout);
	}
}
