package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Full-screen splash activity that shows the configured logos one after another, each for its own
 * duration, then finishes.
 */
public class BeginLogo extends Activity {
	private static final String TAG = "LogoActivity";
	private LogoCfgData.Logo_type logo_type;
	private LinearLayout layout;
	private int logo_num;
	private int logoIndex;
    private boolean canExit=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window localWindow = getWindow();
		// requestWindowFeature must run before setContentView; it is called here ahead of that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		localWindow.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		localWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		layout = new LinearLayout(this);

		layout.setGravity(Gravity.CENTER);
		String logoName = getIntent().getStringExtra("logo_name");

		logo_type = LogoConfig.getIntance().getLogoTypeDataByName(logoName);
        canExit=getIntent().getBooleanExtra("canExit",false);
		setRequestedOrientation(logo_type.getLogo_orientation());

		logo_num = logo_type.getLogo_num();
		logoIndex = 0;

		setContentView(layout);

		showLogos();
	}

	/**
	 * Each delayed message carries the logo view to remove before the next logo is shown, which
	 * chains the sequence.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			layout.removeView(((View) msg.obj));
			showLogos();
		};
	};

	private void showLogos() {
		// logo_num counts the logos still to show; at zero the sequence ends.
		if (logo_num > 0) {
			LogoCfgData.Logo_type.Logo logo = (LogoCfgData.Logo_type.Logo) logo_type.getLogos().get(
					logoIndex);
			layout.setBackgroundColor(Color.rgb(logo.getLogo_bgcolor_r(),
					logo.getLogo_bgcolor_g(), logo.getLogo_bgcolor_b()));

			ImageView view = new ImageView(this);
			layout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			String src = logo.getLogo_src();
			Drawable logoImage = Drawable.createFromStream(this
					.getClassLoader().getResourceAsStream(src), "src");
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setImageDrawable(logoImage);
			view.setVisibility(View.VISIBLE);
			logoIndex++;
			logo_num--;
			android.os.Message msg = new android.os.Message();
			msg.obj = view;
			// The delay is the current logo's own display time in milliseconds.
			mHandler.sendMessageDelayed(msg, (long) logo.getLogo_time());
		} else {
			finish();
            // With canExit set, the end of the sequence also closes the activity held by
            // LogoConfig and terminates the process.
            if (canExit)
            {
                LogoConfig.getIntance().getmActivity().finish();
                System.exit(0);
            }
        }
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false here means this activity does no key handling of its own.
		return false;
	}
}
