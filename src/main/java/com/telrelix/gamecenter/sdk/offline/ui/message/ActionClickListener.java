/*
 * Handles a tap on a message row's action button and picks the action from the message type and
 * the adapter's mode. A reward message (type 1) can be claimed once. In mode 0 it is claimed
 * through a method found by reflection on the configured login class, and in mode 1 through a
 * message to Unity. Types 2 to 4 close the hosting dialog or activity and start a match by the
 * same two routes. A system message (type 0) opens a tip dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.message;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.TipDialog;
import com.telrelix.gamecenter.sdk.offline.util.UserConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

final class ActionClickListener implements View.OnClickListener {
	
	private final MessageAdapter adapter;
	private final InboxMessage item;
	
	ActionClickListener(MessageAdapter adapter, InboxMessage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		switch(item.type) {
			case 1://奖励
				if(item.isRead == 1) {//已读
					return;
				}
				
				// The message is marked read before the refresh, so the redrawn row shows the
				// claimed image and a second tap returns early.
				item.isRead = 1;
				if(adapter.mode == 0) {//更新列表视图和数据
					adapter.notifyDataSetChanged();
					try{
						Class<?> aClass = Class.forName(UserConfig.getInstance().getLoginClass());
						// getDeclaredMethod finds only methods declared on that class itself, not
						// inherited ones. A failure in the lookup, the construction or the
						// invocation is caught below, and the click then does nothing more.
						Method method = aClass.getDeclaredMethod(UserConfig.getInstance().getRewardConfig(), String.class);
						method.invoke(aClass.newInstance(),item.reward);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(adapter.mode == 1) {
					adapter.notifyDataSetChanged();
					if(adapter.activity != null) {
						adapter.activity.finish();
					}
					SingleAPI.sendMessageToUnity("addUserItem", item.reward);
				}
				break;
			case 2://复仇
			case 3://宣战
			case 4://虐他
				if(item.isRead == 1) {//已读
					break;
				}
				
				// The dialog takes priority, and the activity is finished only when no dialog is
				// showing.
				if(adapter.dialog != null && adapter.dialog.isShowing()) {
					adapter.dialog.dismiss();
				}
				else if(adapter.activity != null) {
					adapter.activity.finish();
				}
				
				if(adapter.mode == 0) {//网游
					try{
						Class<?> aClass = Class.forName(UserConfig.getInstance().getLoginClass());
						Method method = aClass.getDeclaredMethod(UserConfig.getInstance().getPkConfig(),int.class,String.class);
						method.invoke(aClass.newInstance(),item.id,item.baomin);
					}catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				else if(adapter.mode == 1) {
					JSONObject mJO;
					try {
						mJO = new JSONObject(item.baomin);
						mJO.put("msgId", item.id);
						SingleAPI.sendMessageToUnity("revengePKUser",mJO.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case 0://系统消息
				//显示对话框
				TipDialog dialog = new TipDialog(adapter.context, item.content);
				dialog.show();
				item.isRead = 1;
				break;
		}
	}

}
