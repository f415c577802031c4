package com.telrelix.gamecenter.sdk.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

/**
 * Activity with one button that triggers the half-screen ad dialog.
 */
public class TestActivity extends Activity implements View.OnClickListener {
	private Context context = null;
	private LinearLayout root = null;
	private LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Case 1 matches the id given to btn1 in onCreate.
		case 1: {
			SingleAPI.showHalfAdDialog();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = TestActivity.this;

		final ScrollView scrollView = new ScrollView(context);

		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);

		Button btn1 = new Button(context);
		btn1.setText("广告");
		btn1.setId(1);
		btn1.setOnClickListener(this);
		btn1.setLayoutParams(buttonParams);
		root.addView(btn1);

		scrollView.addView(root);
		setContentView(scrollView);
	}
}
