/*
 * Holds the views of one message row, so getView can rebind a recycled row by reading them from
 * the view's tag instead of rebuilding the layout.
 */
package com.telrelix.gamecenter.sdk.offline.ui.message;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.JustifyTextView;

public final class ViewHolder {
	/** 头像 */
	public ImageView avatar = null;

	/** 标题 */
	public TextView nameText = null;
	
	/** 内容 */
	public JustifyTextView contentText = null;
	
	/** 奖励、挑战、进入活动按钮 */
	ImageView actionButton = null;
	
	/** 奖励图标 */
	ImageView rewardIcon = null;
	
	/** 奖励文本 */
	TextView rewardText = null;
	
	/** 选择状态 */
	CheckBox checkBox = null;

	final MessageAdapter owner;

	public ViewHolder(MessageAdapter owner) {
		this.owner = owner;
	}
}
