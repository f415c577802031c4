/*
 * Handles a tap on a row's avatar. In mode 0, for challenge messages (types 2 to 4), it shows the
 * sender's profile by calling a method named in UserConfig on a new instance of the configured
 * login class.
 */
package com.telrelix.gamecenter.sdk.offline.ui.message;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.util.UserConfig;

import java.lang.reflect.Method;

final class RevengeClickListener implements View.OnClickListener {
	
	private final MessageAdapter adapter;
	
	private final InboxMessage item;
	
	RevengeClickListener(MessageAdapter adapter, InboxMessage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if(adapter.mode == 0) {//网游
			switch(item.type) {
				case 2://复仇
				case 3://宣战
				case 4://虐他
					// uuid may already have been made non-negative by getView when the row was
					// drawn.
					int uid = item.uuid;
					//通过反射调用配置的登录类显示用户信息
					try{
						Class<?> aClass = Class.forName(UserConfig.getInstance().getLoginClass());
						Method method = aClass.getDeclaredMethod(UserConfig.getInstance().getShowUser(),String.class);
						method.invoke(aClass.newInstance(),String.valueOf(uid));
					}catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		}
	}

}
