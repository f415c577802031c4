/*
 * Robolectric tests that start MainTest, or TestActivity in hosting mode, through Host, tap its
 * buttons or call SingleAPI and SdkAPI directly, and check which SDK screen opens and what the
 * server ends up holding. Helpers find a button by text and tap it through the driver, flatten a
 * view tree, read a TextView's text, and send a down/up pair straight to an activity the driver
 * did not start. Each test loads replies into h.server.content or its files before the screen asks
 * for them. It then polls with short sleeps and frames until the screen or the server shows the
 * result.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import static com.telrelix.gamecenter.sdk.offline.ui.GameScreensTest.top;
import static com.telrelix.gamecenter.sdk.offline.ui.GameScreensTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import com.telrelix.gamecenter.sdk.offline.demo.MainTest;
import host.GameDriver;
import host.Host;
import host.PlaySession;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ImageView;
import com.telrelix.gamecenter.sdk.offline.DialogActivitys;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.TestActivity;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.receiver.PackageStatusReceiver;
import com.telrelix.gamecenter.sdk.offline.service.SdkNotificationService;
import com.telrelix.gamecenter.sdk.offline.ui.ad.AdDialog;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserActivity;
import com.telrelix.gamecenter.sdk.offline.ui.ad.PageDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.EnergyDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.MessageDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.NicknameDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ProvinceDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ScoreUploadDialog;
import com.telrelix.gamecenter.sdk.offline.ui.invitegame.InviteGameDialog;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK screens demo.MainTest's buttons open (ads, energy task, invite) and the score-upload chain. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {
  /** Scrolls MainTest's list to the button with that text and taps it as a player. */
  static void press(Host h, String text) {
    // If several Buttons share the text, the last one in tree order wins; if none matches, b stays
    // null and the scroll below throws.
    View b = null;
    for (View v : all(h.driver.activity.getWindow().getDecorView())) {
      if (v instanceof Button && text.equals(((Button) v).getText().toString())) b = v;
    }
    ((ScrollView) b.getParent().getParent()).scrollTo(0, b.getTop());
    // The ScrollView is taken to be the button's grandparent; after its top is scrolled into view,
    // one frame lets the layout apply before the screen position is read.
    h.driver.frames(1);
    int[] at = new int[2];
    b.getLocationOnScreen(at);
    h.driver.tap(at[0] + b.getWidth() / 2f, at[1] + b.getHeight() / 2f);
  }

  /**
   * Pre-order: the view itself first, then each child's subtree in child order, so positions in
   * the result follow the layout's order.
   */
  static java.util.List<View> all(View v) {
    java.util.List<View> out = new java.util.ArrayList<>();
    out.add(v);
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
    return out;
  }

  /**
   * Throws ClassCastException for views that are not TextViews, so callers filter by type first.
   */
  static String text(View v) {
    return ((android.widget.TextView) v).getText().toString();
  }

  /** A player's tap on a view of an activity the host didn't start (down and up at its middle). */
  static void click(android.app.Activity a, View v) {
    // Window coordinates fit because the events go straight to this activity's own window, not
    // through the driver's screen.
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Both events share one timestamp; the idle afterwards runs the click that the up event posts.
    long t = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
    }
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void browserActivity() throws Exception {
    Host h = Host.start(MainTest.class);
    assertNotNull(GameScreensTest.account());
    press(h, "显示我的战队"); // SingleAPI.showMyTeam: the full-screen BrowserActivity
    // Building BrowserActivity from the recorded intent runs its onCreate with the same extras.
    BrowserActivity team = Robolectric.buildActivity(BrowserActivity.class, shadowOf(h.driver.activity).getNextStartedActivity()).setup().get();
    assertEquals(team, BrowserActivity.getInstance());
    BrowserView web = (BrowserView) all(team.getWindow().getDecorView()).stream().filter(v -> v instanceof BrowserView).findFirst().get();
    String url = shadowOf(web.getWebView()).getLastLoadedUrl();
    // The loaded URL is the team page with a query that carries the login token.
    assertTrue(url, url.startsWith(AdKeyUtil.myTeamUrl + "?") && url.contains("&token=" + SdkAPI.getToken()));
    // No visible TextView means no title bar in this full-screen mode.
    assertEquals(0, all(team.getWindow().getDecorView()).stream().filter(v -> v instanceof android.widget.TextView && v.isShown()).count());
    web.getJsInterface().closePage(); // the page's close
    assertTrue(team.isFinishing());

    SingleAPI.showRankPage(); // with the title bar: back, refresh, the page's buttons
    BrowserActivity rank = Robolectric.buildActivity(BrowserActivity.class, shadowOf(h.driver.activity).getNextStartedActivity()).setup().get();
    List<View> views = all(rank.getWindow().getDecorView());
    web = (BrowserView) views.stream().filter(v -> v instanceof BrowserView).findFirst().get();
    assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().startsWith(AdKeyUtil.rankPageUrl + "?"));
    // showPage takes a title and a list of buttons, each a name and a URL; here there is one
    // button, Friends.
    web.getJsInterface().showPage(new JSONObject().put("title", "Week ranks").put("data", new org.json.JSONArray()
        .put(new JSONObject().put("name", "Friends").put("url", AdKeyUtil.server + "/page/friends"))).toString());
    shadowOf(android.os.Looper.getMainLooper()).idle();
    views = all(rank.getWindow().getDecorView());
    // The title text shows exactly once after the page is applied.
    assertEquals(1, views.stream().filter(v -> v instanceof android.widget.TextView && v.isShown() && text(v).equals("Week ranks")).count());
    // Tapping Friends loads its URL in the same web view.
    click(rank, views.stream().filter(v -> v instanceof Button && v.isShown() && text(v).equals("Friends")).findFirst().get());
    assertEquals(AdKeyUtil.server + "/page/friends", shadowOf(web.getWebView()).getLastLoadedUrl());
    String week = AdKeyUtil.server + "/page/friends?week=1"; // a page with a query but no token fails; the error page's reload loads it
    // Error -2 is reported for the week page; the reload then loads that failed URL.
    shadowOf(web.getWebView()).getWebViewClient().onReceivedError(web.getWebView(), -2, "down", week);
    web.getJsInterface().reload();
    assertEquals(week, shadowOf(web.getWebView()).getLastLoadedUrl());
    android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // a page's package offer: only from the server
    web.getJsInterface().downloadPkg("com.x.movie", "http://files.example.com/movie.apk", "2");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // A package URL outside AdKeyUtil.server opens nothing, so the latest dialog is still the
    // earlier one.
    assertEquals(before, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    web.getJsInterface().downloadPkg("com.x.movie", AdKeyUtil.server + "/file/movie.apk", "2");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // The same package served from the server's own file path opens a ConfirmDialog.
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmDialog);
    for (String page : new String[] {AdKeyUtil.rankPageUrl, AdKeyUtil.server + "/page/friends"}) {
      shadowOf(web.getWebView()).pushEntryToHistory(page); // the engine's history (Robolectric's WebView keeps none)
    }
    // Visible ImageViews from the snapshot taken after showPage; the first is used as the title
    // bar's back button.
    List<View> title = views.stream().filter(v -> v instanceof ImageView && v.isShown()).collect(java.util.stream.Collectors.toList());
    click(rank, title.get(0)); // back: the page before
    // With two history entries, back calls goBack once and the browser stays open.
    assertEquals(1, shadowOf(web.getWebView()).getGoBackInvocations());
    assertTrue(!rank.isFinishing());
    click(rank, title.get(0)); // back on the first page: the browser closes
    assertTrue(rank.isFinishing());
  }

  @Test
  public void adsFromMainTest() throws Exception {
    Host h = Host.start(MainTest.class);
    assertNotNull(GameScreensTest.account());
    // The announcement reply points its image at ad.png on the same server and sets a showtime of
    // 3.
    h.server.putFile("ad.png", Files.readAllBytes(Paths.get("src/main/assets/adImg/ad_bg.png")));
    h.server.content.put("/game/announcement", new JSONObject().put("status", 1).put("data", new JSONObject()
        .put("package", "com.x.game").put("image", AdKeyUtil.server + "/file/ad.png").put("url", "http://x").put("showtime", 3)));
    press(h, "显示广告"); // full-screen image ad: birdBigAd, image from the server, skip button
    // Waits up to 50 rounds of 50 ms plus one frame for the ad image to load and show.
    for (int i = 0; i < 50 && views(v -> v instanceof ImageView).isEmpty(); i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    assertTrue(top() instanceof AdDialog);
    GameScreensTest.tap(h, views(v -> v instanceof ImageView).get(0)); // skip: slides out, then closes
    // 100 frames cover the slide-out before the dialog closes.
    h.driver.frames(100);
    assertEquals(null, top());

    press(h, "Web广告"); // PageDialog: the bundled index.zip page, unpacked
    assertTrue(top() instanceof PageDialog);
    BrowserView page = (BrowserView) views(v -> v instanceof BrowserView).get(0);
    String url = shadowOf(page.getWebView()).getLastLoadedUrl();
    // The page is loaded from the unpacked index directory as a file URL.
    assertTrue(url, url.endsWith("index/index.html"));
    assertTrue(new String(Files.readAllBytes(Paths.get(url.substring(5).replaceFirst("^/+", "/"))), StandardCharsets.UTF_8)
        .contains("jsi.closePage()"));
    page.getJsInterface().closePage();
    h.driver.frames(100);
    assertEquals(null, top());
  }

  @Test
  public void halfAdFromTestActivity() throws Exception { // Unity mode: the launcher does the Unity host's SingleAPI.initAPI
    // Static flag; the finally block clears it even when an assertion fails, so later tests start
    // without hosting.
    GameDriver.hosting = true;
    try {
      // The setup seeds the session, then adds a pushMsg reply with switch 1 and an empty message
      // list.
      Host h = Host.start(TestActivity.class, s -> { // the start's half-screen ad; pushes switched on (the daily reminder)
        PlaySession.seed(s);
        s.content.put("/bigbear/pushMsg", new JSONObject().put("status", 1).put("data", new JSONObject().put("switch", 1).put("message_list", new org.json.JSONArray())));
      });
      // Taps the first Button in TestActivity's tree.
      GameScreensTest.tap(h, all(h.driver.activity.getWindow().getDecorView()).stream().filter(v -> v instanceof Button).findFirst().get());
      // Polls up to 100 rounds of 50 ms plus a frame for the half-screen AdDialog.
      for (int i = 0; i < 100 && !(top() instanceof AdDialog); i++) {
        Thread.sleep(50);
        h.driver.frames(1);
      }
      assertTrue(top() instanceof AdDialog);
      assertTrue(h.driver.top() instanceof DialogActivitys); // action 10001, opened over TestActivity
      SingleAPI.hideHalfDialog();
      h.driver.frames(2);
      assertTrue(h.screen().contains("finished DialogActivitys")); // the transparent host goes with its ad
      assertEquals(h.driver.activity, h.driver.top());
      android.app.AlarmManager am = (android.app.AlarmManager) h.driver.activity.getSystemService(android.content.Context.ALARM_SERVICE);
      // Waits up to 100 × 50 ms for an alarm to be scheduled; the first one's PendingIntent must
      // carry the com.sdk.notify action.
      for (int i = 0; i < 100 && shadowOf(am).getScheduledAlarms().isEmpty(); i++) Thread.sleep(50);
      assertEquals("com.sdk.notify", shadowOf(shadowOf(am).getScheduledAlarms().get(0).operation).getSavedIntent().getAction()); // NotificationService ran
    } finally {
      GameDriver.hosting = false;
    }
  }

  @Test
  public void energyTask() throws Exception {
    Host h = Host.start(MainTest.class);
    assertNotNull(GameScreensTest.account());
    String img = AdKeyUtil.server + "/file/ad.png";
    h.server.putFile("ad.png", Files.readAllBytes(Paths.get("src/main/assets/adImg/ad_bg.png")));
    // The session reply names app 7, Star Race, with its package, download and icon URLs, and an
    // energy reward of 5 that the dialog text repeats.
    h.server.content.put("/game/user_session", new JSONObject().put("status", 1).put("energy", 5).put("data", new JSONObject()
        .put("appId", 7).put("name", "Star Race").put("pkgName", "com.x.race").put("downUrl", img).put("iconUrl", img)));
    press(h, "体力值任务");
    for (int i = 0; i < 50 && !(top() instanceof EnergyDialog); i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    assertTrue(top() instanceof EnergyDialog);
    assertTrue(views(v -> v instanceof android.widget.TextView && text(v).equals("Install and open Star Race to get 5 energy")).size() == 1);
    List<View> buttons = views(v -> v instanceof android.widget.ImageButton); // cancel, confirm
    // The last ImageButton is confirm; with com.x.race absent, it starts the download and the
    // dialog closes.
    GameScreensTest.tap(h, buttons.get(buttons.size() - 1)); // not installed: download starts, the dialog closes
    assertEquals(null, top());
    PackageInfo race = new PackageInfo();
    race.packageName = "com.x.race";
    // Registering the package makes com.x.race installed before the broadcast arrives.
    shadowOf(h.driver.activity.getPackageManager()).installPackage(race); // the player installs it
    new PackageStatusReceiver().onReceive(h.driver.activity, // the system's broadcast (the manifest's receiver)
        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.x.race")));
    // The receiver's handling ends in a MessageDialog with the task-done text.
    for (int i = 0; i < 50 && !(top() instanceof MessageDialog); i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    assertTrue(views(v -> v instanceof android.widget.TextView && text(v).equals("Task Star Race done")).size() == 1);
  }

  @Test
  public void scoreUploadChain() throws Exception {
    Host h = Host.start(MainTest.class);
    UserInfo me = GameScreensTest.account();
    // commitScore with score 777 starts ShowUploadScoreActivity, whose recorded intent is built
    // into the activity next.
    AccountAPI.commitScore(h.driver.activity, me.nickname, 777, "", 0, 0, 1);
    Robolectric.buildActivity(ShowUploadScoreActivity.class, shadowOf(h.driver.activity).getNextStartedActivity()).setup();
    assertTrue(top() instanceof NicknameDialog); // no nickname yet: nickname -> province -> upload
    ((android.widget.EditText) views(v -> v instanceof android.widget.EditText).get(0)).setText("Zed");
    // The first Button is Next; it sends the nickname to the server before the province step.
    GameScreensTest.tap(h, views(v -> v instanceof Button).get(0)); // Next
    for (int i = 0; i < 50 && !(top() instanceof ProvinceDialog); i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    // The server holds the new nickname once the province dialog is up.
    assertEquals("Zed", h.server.user(me.userId).optString("nickname"));
    // the player closes it with its back button: it goes, and the SDK no longer holds its handler; a new upload asks again
    ProvinceDialog closed = (ProvinceDialog) top();
    GameScreensTest.tap(h, views(v -> v instanceof android.widget.ImageView).get(0));
    // handlers is private in SdkGlobals, so reflection reads the list the instance keeps.
    java.lang.reflect.Field registered = SdkGlobals.class.getDeclaredField("handlers");
    registered.setAccessible(true);
    assertFalse(closed.isShowing());
    // After the dialog closes, no held handler may be a ProvinceHandler.
    for (Object held : (List<?>) registered.get(SdkGlobals.getInstance(h.driver.activity))) assertNotEquals("ProvinceHandler", held.getClass().getSimpleName());
    // The nickname now exists, so this second commit skips the nickname step and opens
    // ProvinceDialog.
    AccountAPI.commitScore(h.driver.activity, me.nickname, 777, "", 0, 0, 1);
    Robolectric.buildActivity(ShowUploadScoreActivity.class, shadowOf(h.driver.activity).getNextStartedActivity()).setup();
    assertTrue(top() instanceof ProvinceDialog);
    ((android.widget.Spinner) views(v -> v instanceof android.widget.Spinner).get(0)).setSelection(3); // the player picks one
    GameScreensTest.tap(h, views(v -> v instanceof Button).get(0)); // Next
    for (int i = 0; i < 50 && !(top() instanceof ScoreUploadDialog); i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    // Selection 3 becomes the province named in the confirm text, together with the saved nickname
    // Zed.
    assertTrue(views(v -> v instanceof android.widget.TextView && text(v).equals("Upload the score for 上海市 as Zed?")).size() == 1);
    List<View> next = views(v -> v instanceof Button);
    // The last Button uploads.
    GameScreensTest.tap(h, next.get(next.size() - 1)); // upload
    // First waits for the dialog to go, then for the server's rank_score to read 777.
    for (int i = 0; i < 50 && top() instanceof ScoreUploadDialog; i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    for (int i = 0; i < 50 && h.server.user(me.userId).optInt("rank_score") != 777; i++) Thread.sleep(50);
    assertEquals(777, h.server.user(me.userId).optInt("rank_score"));
  }

  @Test
  public void inviteDialog() throws Exception {
    Host h = Host.start(MainTest.class);
    assertNotNull(GameScreensTest.account());
    h.server.putFile("invite_game_1.png", Files.readAllBytes(Paths.get("src/main/assets/pic/dialog_invite_game_content.png")));
    // message_url points at the server's /file/ directory, where invite_game_1.png is served.
    h.server.content.put("/app/config", new JSONObject().put("status", 1).put("message_url", AdKeyUtil.server + "/file/").put("version", 1));
    // Invite message 9: type 101 from uid 42, Amy, for app 7, with the content text checked below.
    JSONObject invite = new JSONObject().put("id", 9).put("send_time", "2024-05-01 10:00:00").put("data", new JSONObject()
        .put("type", 101).put("uid", 42).put("gender", 1).put("nickname", "Amy").put("content", "Play Star Race with me").put("appid", 7));
    h.server.content.put("/app/messages", new JSONObject().put("status", 1).put("msg", new org.json.JSONArray().put(invite)));
    h.server.addApp(new JSONObject().put("appId", 7).put("name", "Star Race").put("pkgName", "com.x.race").put("downUrl", AdKeyUtil.server + "/file/race.apk"));
    for (int shown = 0; shown < 2; shown++) { // the first call queues the server's invite (AdChecker), the second shows it
      SingleAPI.showInviteGameDialog(h.driver.activity);
      // The recorded service intent is run through SdkNotificationService's create and
      // startCommand.
      Robolectric.buildService(SdkNotificationService.class, shadowOf(h.driver.activity).getNextStartedService()).create().startCommand(0, 1);
      // Stops waiting once a message is queued or the dialog is on top.
      for (int i = 0; i < 50 && SdkGlobals.messageQueue.isEmpty() && !(top() instanceof InviteGameDialog); i++) {
        Thread.sleep(50);
        h.driver.frames(1);
      }
    }
    assertTrue(top() instanceof InviteGameDialog); // shown once the invite image came from the server
    assertEquals(1, views(v -> v instanceof android.widget.TextView && text(v).equals("Play Star Race with me")).size());
    assertEquals(1, views(v -> v instanceof android.widget.TextView && text(v).equals("Amy")).size());
    // A MAIN/LAUNCHER activity for com.x.race makes the invited game resolvable as installed.
    android.content.ComponentName race = new android.content.ComponentName("com.x.race", "com.x.race.Main");
    shadowOf(h.driver.activity.getPackageManager()).addActivityIfNotPresent(race); // the invited game is installed
    android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(h.driver.activity.getPackageManager()).addIntentFilterForActivity(race, launcher);
    // The first ImageButton is confirm: the invited game starts and the dialog closes.
    GameScreensTest.tap(h, views(v -> v instanceof android.widget.ImageButton).get(0)); // confirm: the game starts with the login token
    assertEquals(null, top());
    Intent game = shadowOf(h.driver.activity).getNextStartedActivity();
    assertEquals(race, game.getComponent());
    // The login token must appear somewhere in the launch extras.
    assertTrue(game.getExtras().toString(), game.getExtras().toString().contains(SdkAPI.getToken()));

    // the envelope (service.MessageActivity, started by an outside service nothing here holds) -> AlertMsgDialogActivity
    android.app.Activity envelope = Robolectric.buildActivity(com.telrelix.gamecenter.sdk.offline.service.MessageActivity.class,
        new Intent().putExtra("jsonData", invite.put("data", invite.get("data").toString()).toString())).setup().get();
    assertTrue(envelope.isFinishing()); // it leaves the floating envelope behind
    View icon = null;
    // Scans the window manager's root views; the last root with a click listener is taken as the
    // envelope.
    for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
      View root = android.view.WindowManagerGlobal.getInstance().getRootView(name);
      if (root.hasOnClickListeners()) icon = root;
    }
    icon.performClick(); // the player taps the envelope
    // The envelope's click starts AlertMsgDialogActivity, recorded on the envelope activity.
    Intent alert = shadowOf(envelope).getNextStartedActivity();
    AlertMsgDialogActivity host = Robolectric.buildActivity(AlertMsgDialogActivity.class, alert).setup().get();
    for (int i = 0; i < 50 && !(top() instanceof InviteGameDialog); i++) {
      Thread.sleep(50);
      h.driver.frames(1);
    }
    assertEquals(1, views(v -> v instanceof android.widget.TextView && text(v).equals("Amy")).size());
    // The second ImageButton is cancel; it closes both the dialog and its host activity.
    GameScreensTest.tap(h, views(v -> v instanceof android.widget.ImageButton).get(1)); // cancel (the corner): the dialog and its host close
    assertEquals(null, top());
    assertTrue(host.isFinishing());
  }

  @Test
  public void userMessageAddedThenListed() throws Exception { // MainTest: add a message, count, then the inbox
    Host h = Host.start(MainTest.class);
    assertNotNull(GameScreensTest.account());
    press(h, "添加用户消息"); // the server keeps it for this player
    // Up to 20 rounds: press the count button, then run 10 frames 20 ms apart, until the toast
    // reports one message.
    for (int i = 0; i < 20 && !"玩家消息数=1".equals(ShadowToast.getTextOfLatestToast()); i++) {
      press(h, "用户未读消息数"); // the server's list goes into the inbox store
      for (int j = 0; j < 10; j++, Thread.sleep(20)) h.driver.frames(1);
    }
    assertEquals("玩家消息数=1", ShadowToast.getTextOfLatestToast());
    press(h, "显示用户消息");
    assertTrue(top() instanceof com.telrelix.gamecenter.sdk.offline.ui.dialogs.UserMsgDialog);
    // The inbox row shows the message with its app prefix.
    assertEquals(1, views(v -> v instanceof android.widget.TextView && text(v).equals("[App 224]A message for you")).size());
  }

  @Test
  public void userMsgActivity() throws Exception { // the Unity inbox screen (mode 1): nothing here starts it, so it is launched directly
    Host h = Host.start(MainTest.class);
    UserInfo me = GameScreensTest.account();
    // A type 1 gift with payload x_1_30, then a type 2 rival message with uid 5 in its extra JSON,
    // whose id is pk.
    h.server.addMessage(me.userId, 1, "[Gift]Thirty crystals", "x_1_30", null);
    int pk = h.server.addMessage(me.userId, 2, "[Bob]beat you", null, "{\"uid\":5,\"nickname\":\"Bob\"}");
    // getUserMsgList returns 2 once both server messages are stored.
    assertEquals(2, SdkAPI.getUserMsgList()); // the server's messages, kept in the inbox store
    // Each entry is one send as a string array; index 1 is the method name and index 2 the
    // argument.
    java.util.List<String[]> unity = com.unity3d.player.UnityPlayer.sentMessages;
    for (int step = 0; step < 3; step++) {
      // A fresh inbox each step, so each starts from the store as the previous step left it.
      UserMsgActivity inbox = Robolectric.buildActivity(UserMsgActivity.class).setup().get();
      List<View> rows = all(inbox.getWindow().getDecorView());
      // Both rows are still listed at every step.
      assertEquals(2, rows.stream().filter(v -> v instanceof android.widget.TextView && text(v).matches("\\[(Gift|Bob)].*")).count());
      // Row actions have id 0x5004; plain Buttons, matched by exact class, supply select-all and
      // delete at the end of the list.
      List<View> buttons = rows.stream().filter(v -> v.getId() == 0x5004 || v.getClass() == Button.class)
          .collect(java.util.stream.Collectors.toList()); // the rows' actions, then select all, delete
      // Cleared so that index 0 is this step's first send.
      unity.clear();
      // Step 2 taps the last two entries, select-all then delete.
      if (step < 2) click(inbox, buttons.get(step)); // GET: the reward goes to Unity; REVENGE: the rival, with the message id
      else for (View b : buttons.subList(buttons.size() - 2, buttons.size())) click(inbox, b);
      if (step == 2) click(inbox, all(inbox.getWindow().getDecorView()).stream().filter(v -> v instanceof ImageView && v.hasOnClickListeners())
          .reduce((x, y) -> y).get()); // close (the header's corner)
      assertTrue("step " + step, inbox.isFinishing()); // each closes the screen, reporting the unread count
      // The first send is the unread count: 1 after GET, 1 after REVENGE, 0 after deleting all.
      assertEquals(new String[] {"1", "1", "0"}[step], unity.get(0)[2]);
      assertEquals("msgCount", unity.get(0)[1]);
      // After GET, the second send carries the gift payload.
      if (step == 0) assertEquals("x_1_30", unity.get(1)[2]);
      // After REVENGE, the second send is JSON with the rival's uid 5 and this message's id,
      // compared as 5/pk.
      if (step == 1) assertEquals(5 + "/" + pk, new JSONObject(unity.get(1)[2]).getInt("uid") + "/" + new JSONObject(unity.get(1)[2]).getInt("msgId"));
    }
    // The stored user_msg list is an empty JSON array after the delete.
    assertEquals("[]", h.driver.activity.getSharedPreferences("user_msg_file", 0).getString("user_msg", "")); // deleted for good
  }
}
