package com.telrelix.gamecenter.sdk.offline.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.receiver.NoticeReceiver;
import com.telrelix.gamecenter.sdk.offline.ui.NotificationActivity;
import host.Host;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

/** NotificationService fetches the server's push list, sets its alarms, and the alarms post the notices. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
  /**
   * One day in milliseconds, 86,400,000, compared against the long interval of each alarm.
   */
  static final long DAY = 24 * 3600 * 1000L;

  /**
   * Returns the first scheduled alarm whose PendingIntent wraps an intent with this action, or
   * null. When two alarms share the action, the shadow's list order decides which one comes back.
   */
  static ScheduledAlarm alarm(AlarmManager am, String action) {
    for (ScheduledAlarm s : shadowOf(am).getScheduledAlarms())
      if (action.equals(shadowOf(s.operation).getSavedIntent().getAction())) return s;
    return null;
  }

  /**
   * Robolectric only records startService calls, so each call builds a fresh service instance and
   * delivers one start command (flags 0, start id 1) by hand.
   */
  static void runService(Activity a) throws InterruptedException {
    Robolectric.buildService(NotificationService.class, new Intent(a, NotificationService.class)).create().startCommand(0, 1);
  }

  @Test
  public void pushNoticesAndLoginReminders() throws Exception {
    Host h = Host.start(Activity.class);
    Activity a = h.driver.activity;
    long now = System.currentTimeMillis();
    // Both notices are stamped two seconds in the past, in the server's date format, so their
    // times already lie behind the clock.
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - 2000));
    // Both entries are type 0 with an empty pkgName. For these, the posted notice's content intent
    // carries login_game and this app's own package, as asserted further down.
    h.server.content.put("/bigbear/pushMsg", new JSONObject().put("status", 1).put("data", new JSONObject().put("switch", 1)
        .put("message_list", new JSONArray().put(new JSONObject().put("time", time).put("id", 5).put("type", 0)
            .put("title", "Sale").put("name", "Half price").put("pkgName", ""))
            .put(new JSONObject().put("time", time).put("id", 6).put("type", 0).put("title", "Gift").put("name", "Free stars").put("pkgName", "")))));
    AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
    NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);

    SingleAPI.initAPI(a, 224, 1);
    // initAPI only queues the start; runService performs it.
    assertEquals(NotificationService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    runService(a);
    // Polls up to 100 times at 50 ms, about five seconds, because the schedule appears after
    // startCommand returns.
    for (int i = 0; i < 100 && alarm(am, "com.sdk.show_notice") == null; i++) Thread.sleep(50);
    ScheduledAlarm show = alarm(am, "com.sdk.show_notice");
    assertNotNull("push notice scheduled", show);
    // Notices 5 and 6 each keep their own show_notice alarm, so two PendingIntents with the same
    // action exist side by side.
    assertEquals("each notice has its own alarm", 2, shadowOf(am).getScheduledAlarms().stream()
        .filter(x -> "com.sdk.show_notice".equals(shadowOf(x.operation).getSavedIntent().getAction())).count());
    assertEquals(DAY, alarm(am, "com.sdk.notify").interval); // first day: a reminder every day

    // Fires the alarm by hand with the intent it would deliver. The notification is posted under
    // the notice's id, so id 5 holds "Sale".
    new NoticeReceiver().onReceive(a, shadowOf(show.operation).getSavedIntent());
    Notification sale = shadowOf(nm).getNotification(5);
    assertEquals("Sale", sale.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The saved intent inside contentIntent shows where tapping the notice leads.
    Intent open = shadowOf(sale.contentIntent).getSavedIntent();
    assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("login_game", open.getStringExtra("action"));
    assertEquals(a.getPackageName(), open.getStringExtra("data"));

    // three days without playing: the reminder alarm runs the check again -> the day-3 login notice, next reminder in 4 days
    a.getSharedPreferences("configs", 0).edit().putLong("first_time", now - 4 * DAY).putLong("last_time", now - 3 * DAY - 3600000).commit();
    // The reminder alarm does not post anything itself; it starts NotificationService again, as
    // the next line checks.
    new NoticeReceiver().onReceive(a, shadowOf(alarm(am, "com.sdk.notify").operation).getSavedIntent());
    assertEquals(NotificationService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    runService(a);
    // Re-reads the alarm on each pass, because rescheduling replaces it, until its interval is 4 *
    // DAY (345,600,000 ms).
    for (int j = 0; j < 100 && alarm(am, "com.sdk.notify").interval != 4 * DAY; j++) Thread.sleep(50);
    assertEquals(4 * DAY, alarm(am, "com.sdk.notify").interval);
    // The day-3 login notice is posted under id 1012.
    Notification login = shadowOf(nm).getNotification(1012);
    assertNotNull("day-3 login notice", login);
    assertTrue(login.tickerText.length() > 0);
    Intent play = shadowOf(login.contentIntent).getSavedIntent();
    assertEquals("login_game", play.getStringExtra("action"));
  }

  /** SdkNotificationService type 1: the server's detail of this app names a newer version -> the update prompt -> its download. */
  @Test
  public void updateCheckOffersTheNewVersion() throws Exception {
    Host h = Host.start(Activity.class);
    Activity a = h.driver.activity;
    SingleAPI.initAPI(a, 224, 1);
    // Besides serving the file, this address's hashCode is the id of the download notification
    // checked at the end.
    String apk = h.server.url() + "/file/pop.apk";
    // Registers app 224, the id initAPI used, at version 9.0 and verCode 90. The prompt must name
    // 9.0.
    h.server.addApp(new JSONObject().put("appId", 224).put("name", "Pop").put("version", "9.0").put("verCode", 90).put("downUrl", apk));
    h.server.putFile("pop.apk", new byte[3000]);
    Intent check = new Intent(a, SdkNotificationService.class).putExtra("type", 1); // nothing in the code starts type 1
    Robolectric.buildService(SdkNotificationService.class, check).create().startCommand(0, 1);
    // The prompt appears after the worker's request is answered and is shown through the main
    // looper, so each pass both sleeps and idles, for about five seconds in all.
    for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(prompt).getMessage().toString().contains("9.0"));
    // The positive button starts the download; idling runs the work the click posted.
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
    // The notification keyed by apk.hashCode() appearing shows the download began.
    for (int i = 0; i < 100 && shadowOf(nm).getNotification(apk.hashCode()) == null; i++) Thread.sleep(50);
    assertNotNull("the new version downloads", shadowOf(nm).getNotification(apk.hashCode()));
  }
}
