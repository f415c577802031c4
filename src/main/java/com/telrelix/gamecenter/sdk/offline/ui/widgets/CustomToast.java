package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;

/**
 * Toast whose view is a vertical stack of three image-backed strips, with the message text centred
 * in the middle strip.
 */
public final class CustomToast extends Toast {
	
	/**
	 * Shared instance; created on the first getInstance call and reused for every later message.
	 */
	private static CustomToast instance	= null;
	private Context context				= null;
	private LinearLayout rootLayout		= null;
	private TextView textView			= null;
	private DrawableCache resLoader		= null;
	
	/**
	 * Method "CustomToast" is the constructor of the toast.
	 * 
	 * @param context
	 *            The application context.
	 */
	private CustomToast(Context context) {
		super(context);
		this.context = context;
		// Drawables are loaded from asset paths through the cache, so the images must be present
		// under assets/pic.
		resLoader = DrawableCache.getInstance(this.context);
		// create a root surface.
		rootLayout = new LinearLayout(this.context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		// top part.
		RelativeLayout topPart = new RelativeLayout(this.context);
		LinearLayout.LayoutParams paraTopPart = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The top and bottom strips fill the root width, so they stretch to whatever width the
		// centre strip sets.
		topPart.setBackgroundDrawable(resLoader.getDrawable("assets/pic/toast_top.png"));
		topPart.setLayoutParams(paraTopPart);
		// center part.
		RelativeLayout centerPart = new RelativeLayout(this.context);
		// Keeps the toast at least 300 pixels wide even for a short message.
		centerPart.setMinimumWidth(300);
		centerPart.setPadding(0, 8, 0, 8);
		centerPart.setBackgroundDrawable(resLoader.getDrawable("assets/pic/toast_center_v.png"));
		LinearLayout.LayoutParams paraCenterPart = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		centerPart.setLayoutParams(paraCenterPart);
		// bottom part.
		RelativeLayout bottomPart = new RelativeLayout(this.context);
		bottomPart.setBackgroundDrawable(resLoader.getDrawable("assets/pic/toast_bottom.png"));
		LinearLayout.LayoutParams paraBottomPart = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		bottomPart.setLayoutParams(paraBottomPart);
		rootLayout.addView(topPart);
		rootLayout.addView(centerPart);
		rootLayout.addView(bottomPart);
		// custom textview
		textView = new TextView(this.context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.rgb(220, 244, 254));
		RelativeLayout.LayoutParams textViewParas = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centring in the parent keeps the text in the middle of the strip when the 300 pixel
		// minimum is wider than the text.
		textViewParas.addRule(RelativeLayout.CENTER_IN_PARENT);
		textViewParas.setMargins(10, 0, 10, 0);
		textView.setLayoutParams(textViewParas);
		// add the text view to center.
		centerPart.addView(textView);
		setView(rootLayout);
		// Default placement; each show method sets gravity again before showing.
		setGravity(Gravity.CENTER, 0, 0);
	}

	/**
	 * Method "getInstance" use to get the only instance of this class type.
	 * 
	 * @param context
	 *            The application context.
	 * @return The only instance of this class.
	 */
	public final static CustomToast getInstance(Context context) {
		// The context passed on the first call is the one the toast keeps; later contexts are
		// ignored.
		if (instance == null) {
			instance = new CustomToast(context);
		}
		return instance;
	}
	
	/**
	 * Method "showCentered" use for showing the toast at screen center with the
	 * specified text.
	 * 
	 * @param message
	 *            The string message which would be displayed here.
	 */
	public final void showCentered(String message) {
		// Goes through the overridden setText, so the text lands in the custom view rather than
		// the stock toast layout.
		setText(message);
		this.setGravity(Gravity.CENTER, 0, 0);
		instance.show();
	}
	
	/**
	 * Method "showAtBottom" use for showing the toast at screen bottom.
	 * 
	 * @param message
	 *            The string message which would be displayed here.
	 */
	public final void showAtBottom(String message) {
		setText(message);
		// Anchored to the bottom edge and lifted 100 pixels up.
		this.setGravity(Gravity.BOTTOM, 0, 100);
		instance.show();
	}

	@Override
	public final void setText(CharSequence text) {
		this.textView.setText(text);
	}
}
