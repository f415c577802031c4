package com.telrelix.gamecenter.sdk.offline.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.LoadingDialog;

/**
 * Base for full-screen activities without a title bar. Subclasses read the intent in loadIntentData
 * and build views in buildViews.
 */
public abstract class LTActivity extends Activity implements LayoutCallbacks {
	// layout params:
	protected static final RelativeLayout.LayoutParams matchParentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	protected static final RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	protected Context context;

	private LoadingDialog widget = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// loadIntentData runs before buildViews, so the views can use the data it read.
		loadIntentData();
		buildViews();
	}
}
