/*
 * An ImageView that plays a looping frame animation from its background once it is attached to a
 * window. It keeps the WindowManager and the layout params passed in, and registers itself as its
 * own touch listener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * 动画展示页面
 * 
 */
public final class AnimatedImageView extends ImageView implements
		View.OnTouchListener {
	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;

	/**
	 * 构造函数
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param context
	 *            上下文
	 * @param layoutParams
	 *            布局参数
	 */
	public AnimatedImageView(Context context, WindowManager.LayoutParams layoutParams) {
		super(context);
		this.layoutParams = layoutParams;
		// "window" is the value of Context.WINDOW_SERVICE.
		this.windowManager = ((WindowManager) context.getSystemService("window"));
		setOnTouchListener(this);
	}

	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The background must already be an AnimationDrawable when the view is attached. A null or
		// different background fails here.
		AnimationDrawable animationDrawable = (AnimationDrawable) getBackground();
		if (!animationDrawable.isRunning()) {
			// Repeats the frames forever instead of stopping after one pass.
			animationDrawable.setOneShot(false);
			animationDrawable.start();
		}
	}

	public final boolean onTouch(View paramView, MotionEvent motionEvent) {
		// Returning false leaves each touch unconsumed, so normal view handling still receives it.
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}
}
