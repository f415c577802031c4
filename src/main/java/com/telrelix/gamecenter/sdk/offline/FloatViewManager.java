package com.telrelix.gamecenter.sdk.offline;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

/**
 * Singleton that keeps one overlay view in a system-alert window at the top right corner.
 */
public final class FloatViewManager
{
	/** The instance. */
	private static FloatViewManager instance;

	/** The context. */
	private Context context;

	/** The window manager. */
	private WindowManager windowManager;

	/** The layout params. */
	private WindowManager.LayoutParams layoutParams;

	private int offsetX = 0;
	private int offsetY = 0;

	private View overlayView;

	private FloatViewManager(final Context context1)
	{
		this.context = context1;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		// Not focusable and not touch-modal, so keys and touches outside the overlay still reach
		// the app below.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
		layoutParams.x = offsetX;
		layoutParams.y = offsetY;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Holds the application context so the singleton does not keep an activity alive.
	 */
	public static FloatViewManager getInstance(final Context context)
	{
		if (instance == null)
			instance = new FloatViewManager(context.getApplicationContext());
		return instance;
	}

	public final WindowManager.LayoutParams getLayoutParams()
	{
		return layoutParams;
	}

	/**
	 * Replaces any different view already shown; each step catches and logs its own failure.
	 */
	public final void show(final View view)
	{
		try
		{
			// 移除旧的view
			if (overlayView != null && overlayView != view)
				windowManager.removeView(overlayView);
		}
		catch (final Exception e)
		{
			Logger.logException(e);
		}

		try
		{
			overlayView = view;
			// 添加view到windowManager，准备显示
			windowManager.addView(overlayView, layoutParams);
		}
		catch (final Exception e)
		{
			Logger.logException(e);
		}

	}

	/**
	 * Removal errors, such as no overlay ever being shown, are logged and ignored.
	 */
	public final void hide()
	{
		try
		{
			windowManager.removeView(overlayView);
		}
		catch (final Exception e)
		{
			Logger.logException(e);
		}
	}
}
