/*
 * Decides, off the main thread, which reminders and pushed notices NotificationService should arm.
 * It fetches pushed notices first, even when need_notify in configs is unset, and does the rest
 * only when that flag is true: install time and last_time choose between a daily reminder and a
 * one-off return notice plus a longer reminder, and then today's unshown pushed notices get daily
 * alarms.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.api2.PushRequest;
import com.telrelix.gamecenter.sdk.offline.models.Notice;
import com.telrelix.gamecenter.sdk.offline.util.LaunchTimeStore;

import java.util.ArrayList;
import java.util.Date;

final class NotificationCheckThread extends Thread {
	final NotificationService service;

	NotificationCheckThread(NotificationService service) {
		this.service = service;
	}

	public final void run() {
		Context context = service.getApplicationContext();
		ArrayList<Notice> notices = null;
		if (context != null) {
			PushRequest request = new PushRequest(context);
			notices = request.fetchNotices();

			boolean flag = context
					.getSharedPreferences("configs",
							Context.MODE_PRIVATE).getBoolean(
							"need_notify", false);
			Log.d("debug", "flag : " + flag);
			if (flag) {
				long installTime = LaunchTimeStore.getFirstTime(context);
				long now = System.currentTimeMillis();
				long lastTime = context.getSharedPreferences(
						"configs", Context.MODE_PRIVATE)
						.getLong("last_time", -1);
				// 安装未满一天，或第一天之后已登录过
				if ((now - installTime < (24 * 60 * 60 * (long) 1000))
						|| (lastTime - installTime >= (24 * 60 * 60 * (long) 1000))) {
					// For example, installed 5 hours ago means now - installTime is under
					// 86,400,000 ms, so only the daily reminder is armed; a login a day or more
					// after install leads here too.
					service.scheduleReminder(context, 1);
				} else {
					Log.d("debug", "第二天没有登录");
					// 第二天
					if (context.getSharedPreferences(
							"configs", Context.MODE_PRIVATE)
							.getBoolean("is_first_login", false)) {
						// Replaced by any scheduleReminder call below, since all calls share one
						// broadcast and request code 0.
						service.scheduleReminder(context, 1);
					}
					// If last_time is still -1, duration exceeds now, so nothing is shown. Exactly
					// 8 days still takes the day-7 branch; 4 days shows the day-3 notice and arms
					// a 4-day reminder.
					long duration = now - lastTime;
					Log.d("debug", "间隔 ： " + duration);
					if (duration > (8 * 24 * 60 * 60 * (long) 1000)) {
						// 超过时间长度，不再提醒
					} else if (duration >= (7 * 24 * 60 * 60 * (long) 1000)) {
						// 第7天
						service.showLoginNotice(context, 7);
					} else if (duration >= (3 * 24 * 60 * 60 * (long) 1000)) {
						// 第3天
						service.showLoginNotice(context, 3);
						service.scheduleReminder(context, 4);
					} else if (duration >= (24 * 60 * 60 * (long) 1000)) {
						// 次天进游戏
						service.showLoginNotice(context, 1);
						service.scheduleReminder(context, 2);
					}
				}
				// 查看推送
				if (notices != null && notices.size() > 0) {
					Notice notice = null;
					int availIndex = -1;
					int size = notices.size();
					long limit = System.currentTimeMillis();
					for (int i = 0; i < size; i++) {
						Notice aNotice = (Notice) notices.get(i);
						int id = aNotice.id;
						boolean isShown = false;
						if (context != null) {
							// Notices whose id_<id> flag in u_data2 is true are skipped.
							isShown = context.getSharedPreferences(
									"u_data2",
									Context.MODE_PRIVATE).getBoolean(
									"id_" + id, false);
						}
						if (!isShown) {
							Date today = new Date(now);
							Date future = new Date(aNotice.time);
							// Only notices on today's local calendar date pass.
							if ((today.getDate() == future.getDate())
									&& (today.getYear() == future.getYear())
									&& (today.getMonth() == future.getMonth())) {
								long duration = System.currentTimeMillis()
										- aNotice.time;
								if (duration < limit) {
									// Each later future notice overwrites availIndex, so after the
									// loop only the last one in list order gets an alarm.
									if (duration <= 0) {
										// 时间未到的通知，循环结束后再安排
										availIndex = i;
										continue;
									}
									// 展示
									AlarmManager mAlarmManager = (AlarmManager) service
											.getSystemService(Context.ALARM_SERVICE);
									Intent intent = new Intent("com.sdk.show_notice");
									intent.putExtra("title", aNotice.title);
									intent.putExtra("content", aNotice.name);
									intent.putExtra("type", aNotice.type);
									intent.putExtra("id", aNotice.id);
									intent.putExtra("data", aNotice.pkgName);
									intent.setPackage(service.getPackageName());
									PendingIntent broadIntent = PendingIntent
											.getBroadcast(
													service,
													aNotice.id,
													intent,
													PendingIntent.FLAG_CANCEL_CURRENT);
									// A time already past today fires at once and then daily; each
									// notice id is its own request code, so different notices keep
									// separate alarms.
									mAlarmManager.setRepeating(
											AlarmManager.RTC_WAKEUP,
											aNotice.time,
											24 * 60 * 60 * (long) 1000,
											broadIntent);
								}
							}
						}
					}
					if (availIndex >= 0) {
						notice = (Notice) notices.get(availIndex);
						AlarmManager mAlarmManager = (AlarmManager) service
								.getSystemService(Context.ALARM_SERVICE);
						Intent intent = new Intent("com.sdk.show_notice");
						intent.putExtra("title", notice.title);
						intent.putExtra("content", notice.name);
						intent.putExtra("type", notice.type);
						intent.putExtra("id", notice.id);
						intent.putExtra("data", notice.pkgName);
						intent.setPackage(service.getPackageName());
						PendingIntent broadIntent = PendingIntent.getBroadcast(
								service, notice.id, intent,
								PendingIntent.FLAG_CANCEL_CURRENT);
						mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
								notice.time, 24 * 60 * 60 * (long) 1000,
								broadIntent);
					}
				}
			}
		}
	}
}
