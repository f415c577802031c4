/*
 * A TextView that always reports itself focused and ignores focus changes. Behaviour that depends
 * on focus, such as marquee scrolling, therefore keeps running while another view holds focus.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可以一直获取到文字滚动焦点
 */
public class NoLoseFocusTextView extends TextView {

	public NoLoseFocusTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoLoseFocusTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	/**
	 * The empty override does not call super, so TextView's own focus handling never runs.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
	}

}
