/*
 * Service that keeps the player-return reminders. Each start command fills a shared list of six
 * localized reminder texts if it is empty and starts NotificationCheckThread, which calls back
 * into scheduleReminder and showLoginNotice. scheduleReminder arms a repeating com.sdk.notify
 * broadcast, and showLoginNotice posts one random reminder to the status bar and then requests the
 * push message for the given day.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.api2.PushRequest;
import com.telrelix.gamecenter.sdk.offline.ui.NotificationActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * 提醒玩家回到游戏的通知服务
 */
public class NotificationService extends Service {

	/**
	 * Static and filled only while empty, so restarting the service does not add the six entries
	 * again; every instance shares the same list.
	 */
	static final ArrayList notices = new ArrayList();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("debug", "onStartCommand");
		if (notices == null || notices.size() <= 0) {
			NoticeItem notice = new NoticeItem();
			notice.title = LocalizeUtil.getLocalizedString(this, "notic_title_1");
			notice.content = LocalizeUtil.getLocalizedString(this, "notic_content_1");
			notices.add(notice);
			
			notice = new NoticeItem();
			notice.title = LocalizeUtil.getLocalizedString(this, "notic_title_2");
			notice.content = LocalizeUtil.getLocalizedString(this, "notic_content_2");
			notices.add(notice);
			
			notice = new NoticeItem();
			notice.title = LocalizeUtil.getLocalizedString(this, "notic_title_3");
			notice.content = LocalizeUtil.getLocalizedString(this, "notic_content_3");
			notices.add(notice);
			
			notice = new NoticeItem();
			notice.title = LocalizeUtil.getLocalizedString(this, "notic_title_4");
			notice.content = LocalizeUtil.getLocalizedString(this, "notic_content_4");
			notices.add(notice);
			
			notice = new NoticeItem();
			notice.title = LocalizeUtil.getLocalizedString(this, "notic_title_5");
			notice.content = LocalizeUtil.getLocalizedString(this, "notic_content_5");
			notices.add(notice);
			
			notice = new NoticeItem();
			notice.title = LocalizeUtil.getLocalizedString(this, "notic_title_6");
			notice.content = LocalizeUtil.getLocalizedString(this, "notic_content_6");
			notices.add(notice);
		}
		NotificationCheckThread checkThread = new NotificationCheckThread(this);
		checkThread.start();
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	// 每隔 time 天重复发送一次提醒广播
	public static void scheduleReminder(Context context, int time) {
		// First fire is time days from now, then every time days; the callers pass 1, 2 or 4, and
		// 2 gives 2 * 86,400,000 = 172,800,000 ms for both the delay and the interval.
		Log.d("debug", "将在 ： " + time + " 后显示");
		AlarmManager mAlarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("com.sdk.notify");
		intent.setPackage(context.getPackageName());
		// Request code 0 with FLAG_CANCEL_CURRENT keeps one reminder alarm at a time; each call
		// replaces the previous schedule.
		PendingIntent broadIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System
				.currentTimeMillis()
				+ time * 24 * 60 * 60 * 1000, time * 24 * 60 * 60 * 1000,
				broadIntent);
	}

	// 随机取一条提醒展示到通知栏，并拉取对应天数的推送
	void showLoginNotice(Context context, int day) {
		Log.d("debug", "login1");
		Random r = new Random();
		Log.d("debug", "login2");
		// Math.max keeps the bound at least 1, because nextInt(0) throws; with an empty list the
		// index is 0 and the range check below sends it to the else branch.
		int index = r.nextInt(Math.max(1, notices.size()));
		Log.d("debug", "login3");
		Log.d("debug", "login4");
		if (index >= 0 && index < notices.size()) {
			Log.d("debug", "login5");
			NoticeItem noticeItem = (NoticeItem) notices.get(index);
			Log.d("debug", "login6");
			Log.d("debug", "login8");
			String name = noticeItem.title;
			Log.d("debug", "login9");
			String content = noticeItem.content;
			Log.d("debug", "login10");
			NotificationManager nm1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Log.d("debug", "login11");
			Notification my = new Notification(
					android.R.drawable.stat_notify_more, name,
					System.currentTimeMillis());
			Log.d("debug", "login12");
			my.flags |= Notification.FLAG_SHOW_LIGHTS;
			Log.d("debug", "login13");
			my.tickerText = name;
			Log.d("debug", "login14");
			Intent intent1 = new Intent(this, NotificationActivity.class);
			Log.d("debug", "login15");
			intent1.putExtra("action", "login_game");
			Log.d("debug", "login16");
			intent1.putExtra("type", 0);
			Log.d("debug", "login17");
			intent1.putExtra("data", getPackageName());
			Log.d("debug", "login18");
			// The fixed id 1012, here and in notify, means each new reminder replaces the one
			// already in the status bar.
			intent1.putExtra("id", 1012);
			Log.d("debug", "login19");
			// FLAG_UPDATE_CURRENT reuses the PendingIntent but refreshes its extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					intent1, PendingIntent.FLAG_UPDATE_CURRENT);
			Log.d("debug", "login20");
			my.setLatestEventInfo(this, name, content, pendingIntent);
			Log.d("debug", "login21");
			nm1.notify(1012, my);
			Log.d("debug", "login22");
			// push
			PushRequest pushRequest = new PushRequest(context);
			// The day value forwarded here is the 1, 3 or 7 chosen by NotificationCheckThread.
			pushRequest.fetchPushMessage(day);
		} else {
			Log.d("debug", "login7");
		}
	}
}
