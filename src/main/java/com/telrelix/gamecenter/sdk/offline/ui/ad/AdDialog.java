/*
 * Translucent full-screen dialog that fetches an ad description, loads its image and shows it with
 * a slide and fade, closing on timeouts, the back key or taps. requestAd checks the static enabled
 * flag and a stored preference, then starts a fetch thread. The fetch thread, the image loader and
 * the countdown timers report back as messages to the handler, which builds and animates the
 * layout. Fields are package-visible because those helpers read and write them directly; adInfo,
 * bitmap, the layouts, showDurationMs and skipped are the shared state. The 5-second image timeout
 * starts only when show is called.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.account.AdPrefs;
import com.telrelix.gamecenter.sdk.offline.listener.Marker;
import com.telrelix.gamecenter.sdk.offline.models.EmptyModel;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import org.json.JSONObject;

public final class AdDialog extends Dialog {
	/**
	 * Static, so it is shared by every instance: each constructor sets it back to true, and
	 * requestAd closes the dialog when it is false.
	 */
	public static boolean enabled = true;
	int screenWidth = 0;
	private int screenHeight = 0;
	private WindowManager windowManager = null;
	DisplayMetrics metrics = null;
	Context context = null;
	DrawableCache loader = null;
	private Marker callback = null;
	AdInfo adInfo;
	Bitmap bitmap = null;
	RelativeLayout backgroundLayout = null;
	private EmptyModel adModel = null;
	private GameApp extraModel = null;
	/**
	 * Milliseconds the ad stays up before the exit animation starts; the handler replaces it with
	 * the ad's showtime in seconds times 1000.
	 */
	int showDurationMs = 4000;
	private JSONObject json = null;
	String noUseLabel = null;
	boolean fullScreen = false;
	LinearLayout rootLayout = null;
	ImageView cancelImage = null;
	boolean skipped = false;
	String downloadLabel = null;
	/**
	 * Share of the screen width the image takes when not full screen, e.g. 0.8 of a 1080-pixel
	 * wide screen gives 864 pixels.
	 */
	float widthRatio = 0.8f;
	AdShowListener listener;
	/**
	 * Created with the dialog, so it is bound to the looper of the thread that constructs it.
	 */
	Handler handler = new AdDialogHandler(this);

	/**
	 * The isShowing check lets several close paths (timers, taps, handler messages) each call this
	 * without a second dismiss.
	 */
	final synchronized void dismissIfShowing() {
		if (this.isShowing()) {
			this.dismiss();
		}
	}

	private Animation alphaAnimation;
	private Animation translateAnimation;
	private AnimationSet animationSet;

	/**
	 * Builds a one-second fade plus slide and runs it on the ad layout. Flag 1 slides in from one
	 * screen width above. Flag 2 slides out upward by a screen width. Flag 3 slides in from one
	 * layout height above. Flag 4 slides up by its own height while fading to 0, and attaches
	 * DismissAnimationListener so the dialog is dismissed when the slide ends.
	 */
	void playAnimation(final int animationFlag) {
		this.animationSet = new AnimationSet(false);
		animationSet.setDuration(1000L);
		// Fill-after keeps the final transform, so a layout that slid out stays out of view.
		animationSet.setFillAfter(true);
		switch (animationFlag) {
		case 1: {
			this.alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
			this.translateAnimation = new TranslateAnimation(0.0f, 0.0f, -1
					* this.screenWidth, 0.0f);
			break;
		}
		case 2: {
			this.alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
			this.translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
					-1 * this.screenWidth);
			break;
		}
		case 3: {
			this.alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
			this.translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f,
					1, -1.0f, 1, 0.0f);
			break;
		}
		case 4: {
			this.alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			this.translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f,
					1, 0.0f, 1, -1.0f);
			this.translateAnimation
					.setAnimationListener(new DismissAnimationListener(this));
			break;
		}
		default: {
			break;
		}
		}
		this.animationSet.addAnimation(this.alphaAnimation);
		this.animationSet.addAnimation(this.translateAnimation);
		// backgroundLayout is null until the handler builds the view for message 3, so e.g. a back
		// key pressed while the image is loading runs no animation.
		if (this.backgroundLayout != null) {
			this.backgroundLayout.startAnimation(this.animationSet);
		}
	}

	/**
	 * Each call starts a new timer and none is cancelled, so several timers can finish and act one
	 * after another.
	 */
	final synchronized void startCountdown(final long l, final int i) {
		Logger.logDebug("debug", "time : " + l);
		new AdCountdownTimer(this, l, i).start();
	}

	void sendToHandler(final Message message) {
		this.handler.sendMessage(message);
	}

	/**
	 * Defaults to the full-screen layout.
	 */
	public AdDialog(final Context context, final Marker marker) {
		this(context, true, marker);
	}

	public AdDialog(final Context context, final boolean fullScreen, final Marker callback
) {
		super(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.context = context;
		this.loader = DrawableCache.getInstance(this.context);
		// Resets the shared static flag, so constructing any dialog re-enables ads for every
		// instance.
		enabled = true;
		this.windowManager = (WindowManager) this.context
				.getSystemService("window");
		// Screen size is read once here; a later rotation does not update metrics, screenWidth or
		// screenHeight, which the layout and animation code use.
		this.metrics = new DisplayMetrics();
		this.windowManager.getDefaultDisplay().getMetrics(this.metrics);
		this.screenHeight = this.metrics.heightPixels;
		this.screenWidth = this.metrics.widthPixels;
		this.callback = callback;
		this.fullScreen = fullScreen;
	}

	/**
	 * The listener is stored before the checks, so it is kept even when nothing is fetched. A
	 * stored showAd value of exactly "true", or a false enabled flag, closes the dialog instead of
	 * fetching.
	 */
	public final void requestAd(AdShowListener listener) {
		this.listener = listener;
		if (!AdDialog.enabled) {
			this.dismissIfShowing();
			return;
		}
		String showAd = new AdPrefs().getShowAd(this.context);
		if (showAd != null && "true".equals(showAd)) {
			this.dismissIfShowing();
			return;
		}
		// The request runs off the calling thread and reports back through handler messages.
		new AdFetchThread(this).start();
	}

	@Override
	public final void dismiss() {
		if (this.callback != null) {
			Logger.logInfo("debug", "onDismiss");
			final Marker dismissCallback = this.callback;
		}
		super.dismiss();
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
		// Back key: marks the ad skipped and starts a zero-length type-2 timer, whose message 4
		// plays the exit animation.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (!this.skipped) {
				this.skipped = true;
			}
			this.startCountdown(0L, 2);
		}
		return false;
	}
	@Override
	public final void show() {
		super.show();
		// Starts the 5-second image timeout (type 1): if no bitmap has arrived by then, the dialog
		// closes.
		this.startCountdown(5000L, 1);
	}
}
