/*
 * Full-screen dialog that shows a locally stored HTML page in a browser view, slides it in and
 * out, and refreshes the page in the background. show builds the layout and unpacks the bundled
 * index.zip when no local index.html exists. It then loads the page and starts ConfigFetchThread,
 * which can lead through PageDialogHandler to PageDownloadThread replacing the local files.
 * dataUrl, md5 and configJson are the state those threads share through this dialog. The static
 * instance is set by each constructor, so it refers to the most recently constructed dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.account.AdPrefs;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserView;
import com.telrelix.gamecenter.sdk.offline.util.FileUtils;
import com.telrelix.gamecenter.sdk.offline.util.StorageUtils;

import java.io.File;

import org.json.JSONObject;

public final class PageDialog extends Dialog {
	public static PageDialog instance=null;
	Context context = null;
	private int screenWidth;
	private int screenHeight;
	private BrowserView webContainer = null;
	private RelativeLayout rootLayout = null;
	String dataUrl = null;
	String md5 = null;
	JSONObject configJson = null;
	/**
	 * Created with the dialog, so its messages run on the constructing thread's looper.
	 */
	Handler handler = new PageDialogHandler(this);

	/**
	 * Builds a one-second fade and slide on the root layout. Flags 1 and 3 slide in from above by
	 * the screen height or width while fading from 0.5 to 1. Flags 2 and 4 slide up out by the
	 * same distances while fading to 0.5.
	 */
	private void playAnimation(final int animationFlag) {
		Animation translateAnimation = null;
		Animation alphaAnimation = null;
		switch (animationFlag) {
		case 1: {
			alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
			translateAnimation = new TranslateAnimation(0.0f, 0.0f, -1
					* this.screenHeight, 0.0f);
			break;
		}
		case 2: {
			alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
			translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -1
					* this.screenHeight);
			break;
		}
		case 3: {
			alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
			translateAnimation = new TranslateAnimation(0.0f, 0.0f, -1
					* this.screenWidth, 0.0f);
			break;
		}
		case 4: {
			alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
			translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -1
					* this.screenWidth);
			break;
		}
		}
		alphaAnimation.setDuration(1000L);
		translateAnimation.setDuration(1000L);
		// true makes both animations share the set's interpolator.
		final AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(translateAnimation);
		// rootLayout is created in show.
		this.rootLayout.startAnimation(animationSet);
	}

	public PageDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// Screen size is read once here; a later rotation does not update screenWidth or
		// screenHeight.
		this.context = context;
		final WindowManager windowManager = (WindowManager) this.context
				.getSystemService("window");
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		PageDialog.instance=this;
		this.screenHeight = displayMetrics.heightPixels;
		this.screenWidth = displayMetrics.widthPixels;
	}

	@Override
	public final void dismiss() {
		if (this.webContainer != null
				&& this.webContainer.getWebView() != null) {
			this.webContainer.getWebView().stopLoading();
		}
		super.dismiss();
	}

	@Override
	public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
		// Key code 4 is the back key. Landscape slides out by the width (flag 4) and portrait by
		// the height (flag 2); the one-second DismissTimer then closes the dialog once the
		// one-second animation has run.
		if (n == 4) {
			if (this.screenWidth > this.screenHeight) {
				this.playAnimation(4);
			} else {
				this.playAnimation(2);
			}
			new DismissTimer(this).start();
		}
		return false;
	}

	@Override
	public final void show() {
		super.show();
		// The layout is rebuilt on each show, replacing the earlier views.
		this.rootLayout = new RelativeLayout(this.context);
		this.rootLayout.setBackgroundColor(android.graphics.Color.WHITE);
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				-1, -1);
		this.rootLayout.setLayoutParams(layoutParams);
		this.webContainer = new BrowserView(this.context,
				new DismissCallback(this));
		final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				-1, -1);
		layoutParams2.addRule(RelativeLayout.BELOW, 4119);
		this.webContainer.setLayoutParams(layoutParams2);
		this.rootLayout.addView(this.webContainer);
		this.setContentView(this.rootLayout);
		// The entry matches the back-key exit: landscape moves by the width (flag 3), portrait by
		// the height (flag 1).
		if (this.screenWidth > this.screenHeight) {
			this.playAnimation(3);
		} else {
			this.playAnimation(1);
		}
		// The bundled archive and downloaded archives both unpack into the local page directory,
		// where index/index.html is the page shown.
		final String string = StorageUtils.getLocalPageDir(this.context)
				+ "index/index.html";
		// No local page yet: fall back to the bundled archive
		if (!new File(string).exists()) {
			// Clearing the stored config makes ConfigFetchThread treat the next config as new, so
			// a download can replace the bundled page.
			new AdPrefs().clearWebPage(this.context);
			FileUtils.unzipAssets(this.context, "index.zip",
					StorageUtils.getLocalPageDir(this.context));
		}
		// Loads what is on disk now; the download started below only affects later loads.
		this.webContainer.getWebView().loadUrl("file:///" + string);
		new ConfigFetchThread(this).start();
	}
}
