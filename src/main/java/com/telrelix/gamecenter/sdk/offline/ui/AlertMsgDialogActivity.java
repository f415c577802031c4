/*
 * Shows one chat alert in an activity with no title bar, built either from a single "jsonData"
 * JSON extra or from separate msgType and msgContent extras. It finishes at once when the extras
 * are missing or fail to parse, or when the type is not handled. Type 101 starts
 * InviteImageChecker on another thread. That thread may post what 1 to the handler field, and
 * AlertMsgHandler then shows an InviteGameDialog built from msg and needCloseGame. Dismissing that
 * dialog finishes the activity.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.models.HistoryItem;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertMsgDialogActivity extends Activity {
	Context	context	= null;
	private int msgType = -1;
	ChatMessage msg = null;
	boolean needCloseGame = true;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so it comes first, ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		this.context = this;
		
		HistoryItem item = new HistoryItem();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("jsonData")) {
			try {
				JSONObject json = new JSONObject(bundle.getString("jsonData"));
				this.msg = new ChatMessage();
				item.id = json.getLong("id");
				item.content = json.getString("data");
				String date = json.getString("send_time");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				item.time = sdf.parse(date);
				this.msg.loadFrom(this.context, item);
				// msgType is assigned only after every parse step succeeds. Any exception leaves
				// it at -1, so the switch below falls to default and finishes the activity.
				this.msgType = this.msg.type;
			} catch (Exception e) {
				Logger.logException(e);
			}
		} else {
			if (bundle == null || !bundle.containsKey("msgType") || !bundle.containsKey("msgContent")) {
				finish();
				return;
			}
			this.msgType = bundle.getInt("msgType");
			
			try {
				JSONObject json = new JSONObject(bundle.getString("msgContent"));
				this.msg = new ChatMessage();
				this.msg.parseJson(this.context, json);
			} catch (JSONException e) {
				finish();
				return;
			}
			if (bundle.containsKey("msgId")) this.msg.id = bundle.getLong("msgId");
			if (bundle.containsKey("msgdbId")) this.msg.level = bundle.getInt("msgdbId");
		}
		
		// The bundle is known to be non-null here, because the null case already returned in the
		// else branch. An absent key means the dialog is told to close the current game.
		if (bundle.containsKey("needCloseCurrentGame")) {
			this.needCloseGame = bundle.getBoolean("needCloseCurrentGame");
		} else {
			this.needCloseGame = true;
		}
		switch (this.msgType) {
		case 1: case 3: case 4:
		case 5: case 6: case 7:
			break;
		case 101:
			new InviteImageChecker(this).start();
			break;
		default:
			finish();
		}
	}

	/**
	 * The field initializer runs when the activity is constructed, before onCreate, so the handler
	 * already exists when InviteImageChecker posts to it. It is bound to the looper of the thread
	 * that constructed the activity.
	 */
	Handler handler = new AlertMsgHandler(this);
}
