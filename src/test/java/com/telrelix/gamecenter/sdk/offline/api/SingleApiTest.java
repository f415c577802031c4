/*
 * Drives the SDK's game-facing calls against the server that Host.start brings up, and checks each
 * reply that reaches UnityPlayer.sentMessages. The first test walks one signed-in account through
 * these steps in order: score upload, rank and plan data, the rank page, an upload with the server
 * stopped, package broadcasts, and finalizeAPI. The server stop has to follow every call that
 * needs a reply. The last broadcast check depends on the listener added earlier. The second test
 * checks the center's not-installed prompt and a log upload the server has no path for.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.sdk.aoe.API;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.receiver.PackageStatusReceiver;
import com.telrelix.gamecenter.sdk.offline.service.SdkNotificationService;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserActivity;
import com.unity3d.player.UnityPlayer;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Unity-facing SingleAPI replies {"status":n,"data":...} from the server; other SdkAPI calls; package events. */
@RunWith(RobolectricTestRunner.class)
public class SingleApiTest {
  /**
   * Scans from newest to oldest, so when a method was answered more than once the latest reply
   * wins. Each entry is read as target, method and JSON text. It returns null when nothing went to
   * that method, and a caller's getInt then fails with a NullPointerException rather than an
   * assertion message.
   */
  static JSONObject lastTo(String method) throws Exception {
    synchronized (UnityPlayer.sentMessages) {
      for (int i = UnityPlayer.sentMessages.size() - 1; i >= 0; i--) {
        String[] m = UnityPlayer.sentMessages.get(i);
        if (m[1].equals(method)) {
          // A matched reply aimed at any other target fails here instead of being skipped.
          assertEquals("SDKLinkUI", m[0]);
          return new JSONObject(m[2]);
        }
      }
    }
    return null;
  }

  @Test
  public void unityCallsReplyWhatTheServerHolds() throws Exception {
    Host h = Host.start(Activity.class);
    Activity a = h.driver.activity;
    // 224 is the app id; NotificationTest registers its update record under the same appId.
    SingleAPI.initAPI(a, 224, 1);
    assertNotNull(SdkApiTest.account());

    SingleAPI.commitScore(1200, 1); // -> the server's boss score; its reply {msg:[title,text]} opens the share dialog (service type 4)
    assertEquals(1, lastTo(SingleAPI.CALL_BACK_COMMIT_SCORE_NAME).getInt("status"));
    // Started services wait in a queue on the shadow activity. The loop skips other starts, such
    // as the NotificationService start that initAPI queues. It stops at the first
    // SdkNotificationService, or at null once the queue is empty.
    Intent share = shadowOf(a).getNextStartedService();
    for (; share != null && !SdkNotificationService.class.getName().equals(share.getComponent().getClassName()); )
      share = shadowOf(a).getNextStartedService();
    assertNotNull(share);
    assertEquals(4, share.getIntExtra("type", 0));
    assertEquals(1200, share.getIntExtra("score", 0));

    String rank = SingleAPI.getRankData(10, 1, 0, "onRank");
    JSONObject reply = lastTo("onRank");
    assertEquals(1, reply.getInt("status"));
    // The server's rank list must open with the signed-in player's own userId, compared as a
    // string.
    assertEquals(String.valueOf(AccountAPI.getCurrentAccount().userId), reply.getJSONObject("data").getJSONArray("rank").getJSONObject(0).getString("uid"));
    // getRankData also returns the data directly; reparsing it lets it be compared with what the
    // callback carried.
    assertEquals(new JSONObject(rank).toString(), reply.getJSONObject("data").toString());

    // Replaces the server's answer for this path so the callback data has a known plan value.
    h.server.content.put("/game/activity_list", new JSONObject().put("status", 1).put("data", new JSONObject().put("plan", "p1")));
    SingleAPI.getPlanData("onPlan");
    assertEquals("p1", lastTo("onPlan").getJSONObject("data").getString("plan"));

    SingleAPI.showRankPage(); // web pages open in BrowserActivity with the server's page address
    Intent page = shadowOf(a).getNextStartedActivity();
    assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
    // The extra must equal AdKeyUtil.rankPageUrl as it stands when this check runs.
    assertEquals(AdKeyUtil.rankPageUrl, page.getStringExtra("home_page_url"));

    h.server.stop(); // no server: the upload reports "other" (-3), the device still has a network
    SingleAPI.commitScore(1300, 1);
    assertEquals(-3, lastTo(SingleAPI.CALL_BACK_COMMIT_SCORE_NAME).getInt("status"));

    List<Message> got = new ArrayList<>(); // package events: initAPI registered PackageStatusReceiver for them
    // The handler runs on the main looper, so nothing arrives until the looper is idled below.
    // Message.obtain(m) copies each message because Android recycles the original once
    // handleMessage returns.
    PackageStatusReceiver.addListener(new Handler(Looper.getMainLooper()) {
      public void handleMessage(Message m) { got.add(Message.obtain(m)); }
    });
    for (String action : new String[] {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED}) {
      a.sendBroadcast(new Intent(action, android.net.Uri.parse("package:com.x.game"))); // as the system sends it
    }
    shadowOf(Looper.getMainLooper()).idle();
    // In broadcast order, 12001 arrives for the added package and 12002 for the removed one; obj
    // holds the bare package name without its package: scheme.
    assertEquals(2, got.size());
    assertEquals(12001, got.get(0).what);
    assertEquals("com.x.game", got.get(0).obj);
    assertEquals(12002, got.get(1).what);

    // Read before the call so the check holds whatever earlier tests in the JVM added to the
    // counter.
    int exits = API.exitReports;
    SingleAPI.finalizeAPI();
    assertNull(AccountAPI.getCurrentAccount());
    assertEquals(exits + 1, API.exitReports);
    a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.x.game")));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, got.size()); // finalizeAPI unregistered it
  }

  @Test
  public void installPromptAndUnservedPath() throws Exception {
    Host h = Host.start(Activity.class);
    Activity a = h.driver.activity;
    // Initialises through SdkAPI with only the app id.
    SdkAPI.initAPI(a, 224);
    assertEquals("0", SdkAPI.openHeCenter()); // not installed: "0" and the install prompt
    // The prompt is posted to the main looper, so it exists only after this idle.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    assertFalse(SingleAPI.sendLog("stage 3")); // the server serves no log path: a failure, so false
  }
}
