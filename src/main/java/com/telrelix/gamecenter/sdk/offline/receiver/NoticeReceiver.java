package com.telrelix.gamecenter.sdk.offline.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrelix.gamecenter.sdk.offline.service.NotificationService;
import com.telrelix.gamecenter.sdk.offline.ui.NotificationActivity;

/**
 * The alarms NotificationService and NotificationCheckThread set. "com.sdk.notify" (the reminder
 * every few days) runs the service's check again, which posts the day 1/3/7 login notice and sets
 * the next reminder. "com.sdk.show_notice" posts the pushed notice; a tap opens NotificationActivity
 * "login_game" with the notice's type, data (package) and id.
 */
public final class NoticeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.sdk.notify".equals(intent.getAction())) {
            // The reminder only restarts the service; the service does the check, posts the notice
            // and sets the next alarm.
            context.startService(new Intent(context, NotificationService.class));
        } else if ("com.sdk.show_notice".equals(intent.getAction())) {
            // id is used as both the notification id and the pending intent's request code. A
            // notice with the same id replaces the earlier one, and FLAG_UPDATE_CURRENT replaces
            // its extras.
            int id = intent.getIntExtra("id", 0);
            String title = intent.getStringExtra("title");
            Intent open = new Intent(context, NotificationActivity.class);
            open.putExtra("action", "login_game");
            open.putExtra("type", intent.getIntExtra("type", 0));
            open.putExtra("data", intent.getStringExtra("data"));
            open.putExtra("id", id);
            // Required because the activity is started from a receiver, not from an activity.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification notice = new Notification(android.R.drawable.stat_notify_more, title, System.currentTimeMillis());
            // The notice is removed once it is tapped.
            notice.flags |= Notification.FLAG_AUTO_CANCEL;
            notice.setLatestEventInfo(context, title, intent.getStringExtra("content"),
                    PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT));
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notice);
        }
    }
}
