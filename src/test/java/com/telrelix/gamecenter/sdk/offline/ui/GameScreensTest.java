/*
 * Robolectric tests that start the game host, tap through the main menu and check the SDK screens
 * it opens: the inbox, the activity-centre web page and the ad pager shown at start. The helpers
 * walk the view tree of the last dialog in GameDriver.dialogs() and tap a view at its on-screen
 * centre through the host's driver. Frame advances after a tap give a new dialog time to show.
 * Crystal counts live in static game state, so each check reads the count before an action and
 * asserts the difference.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.TipDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.UserMsgDialog;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;
import host.GameDriver;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.GameAdDialog;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserView;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK screens the game's main menu opens (inbox, activity centre, init ad). */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
  /**
   * Reuses the account helper of SdkApiTest; the inbox test needs the returned userId to address
   * the server's messages.
   */
  static UserInfo account() throws InterruptedException {
    return com.telrelix.gamecenter.sdk.offline.api.SdkApiTest.account();
  }

  /** The views of the top dialog that match, in layout order. */
  static List<View> views(Predicate<View> p) {
    List<android.app.Dialog> d = GameDriver.dialogs();
    List<View> out = new ArrayList<>();
    // The last dialog in the list counts as the top one; with no dialog open the result is an
    // empty list.
    if (!d.isEmpty()) collect(d.get(d.size() - 1).getWindow().getDecorView(), p, out);
    return out;
  }

  private static void collect(View v, Predicate<View> p, List<View> out) {
    // A view that is not VISIBLE is skipped together with its whole subtree, so hidden controls
    // never match.
    if (v.getVisibility() != View.VISIBLE) return;
    if (p.test(v)) out.add(v);
    // Depth-first pre-order, so index 0 of the result is the first match in layout order.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), p, out);
  }

  static void tap(Host h, View v) {
    // getLocationOnScreen fills x then y of the top-left corner; a view at (100, 200) sized 80x40
    // is tapped at (140, 220).
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    h.driver.tap(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
  }

  static android.app.Dialog top() {
    List<android.app.Dialog> d = GameDriver.dialogs();
    // Returns null rather than throwing when nothing is open, so tests can assert that every
    // dialog has closed.
    return d.isEmpty() ? null : d.get(d.size() - 1);
  }

  @Test
  public void inboxFromMainMenu() throws Exception {
    Host h = Host.start(NewActivity.class);
    UserInfo me = account();
    assertNotNull(me);
    // Three messages of types 0, 1 and 2. The gift carries the item string "x_1_30", and the third
    // carries a JSON payload with the rival's ids, nickname and score.
    h.server.addMessage(me.userId, 0, "[System]Welcome back", null, null);
    h.server.addMessage(me.userId, 1, "[Gift]Thirty crystals", "x_1_30", null);
    int bob = h.server.addUser("bob", "pw", "Bob");
    h.server.addMessage(me.userId, 2, "[Bob]beat you", null,
        "{\"uid\":" + bob + ",\"uuid\":" + bob + ",\"nickname\":\"Bob\",\"score\":\"900\",\"msg_id\":\"5\"}");
    assertEquals("3", SeiverData.getUserMsgList());

    h.tap("main_activeNum"); // main menu: the message button (showMsg 20)
    // Lets the inbox dialog appear before its views are searched.
    h.driver.frames(3);
    assertTrue(top() instanceof UserMsgDialog);
    ListView list = (ListView) views(v -> v instanceof ListView).get(0);
    assertEquals(3, list.getChildCount());
    // The buttons are looked up once here; row 0 is the system tip and row 1 the gift.
    List<View> actions = views(v -> v.getId() == 0x5004); // each row's action button
    tap(h, actions.get(0)); // system tip: VIEW shows it
    assertTrue(top() instanceof TipDialog);
    assertEquals("[System]Welcome back", ((TextView) views(v -> v instanceof TextView).get(0)).getText().toString());
    tap(h, views(v -> v.hasOnClickListeners()).get(0)); // its close button
    assertTrue(top() instanceof UserMsgDialog);

    int crystals = PersonalData.personCrytalNum;
    tap(h, actions.get(1)); // reward: GET hands "x_1_30" to SeiverData.addUserItem
    assertEquals(crystals + 30, PersonalData.personCrytalNum);
    // A second tap on the same reward leaves the total at crystals + 30.
    tap(h, actions.get(1)); // claimed once
    assertEquals(crystals + 30, PersonalData.personCrytalNum);

    list.setSelection(2); // the player scrolls down to the PK row
    h.driver.frames(2);
    // After scrolling, the buttons are found again and the last one is taken as the PK row.
    List<View> now = views(v -> v.getId() == 0x5004);
    tap(h, now.get(now.size() - 1)); // REVENGE: the inbox closes, SeiverData.pkuser takes the rival
    h.driver.frames(3);
    // REVENGE must close the inbox entirely, leaving no dialog.
    assertEquals(null, top());
    assertEquals("Bob", SeiverData.PK_Rival.get("nickname"));
    assertEquals("900", com.garrilio.lib.tables.InputHelper.getString("rival_score"));

    // Reopening the inbox checks that select all followed by delete leaves an adapter count of 0.
    h.tap("main_activeNum"); // again: read states were kept; select all + delete empties it
    h.driver.frames(3);
    List<View> buttons = views(v -> v.getClass() == android.widget.Button.class); // select all, delete
    tap(h, buttons.get(0));
    tap(h, buttons.get(1));
    assertEquals(0, ((ListView) views(v -> v instanceof ListView).get(0)).getCount());
    tap(h, views(v -> v.hasOnClickListeners() && v instanceof android.widget.ImageView).get(0)); // close
    assertEquals(null, top());
    // After deletion the menu's message badge text drops from "3" to "0".
    assertEquals("0", ((com.garrilio.lib.scene.TextTexture) h.find("main_activeNum").texture).getText());
  }

  @Test
  public void activityCentreWebDialog() throws Exception {
    Host h = Host.start(NewActivity.class);
    assertNotNull(account());
    h.tap("activityCenter"); // main menu (showMsg 21): SdkAPI.oldRank -> BrowserDialog
    h.driver.frames(3);
    assertTrue(top() instanceof BrowserDialog);
    BrowserView browser = (BrowserView) views(v -> v instanceof BrowserView).get(0);
    // Whitespace is removed from the URL before the prefix and query checks.
    String url = shadowOf(browser.getWebView()).getLastLoadedUrl().replaceAll("\\s", "");
    assertTrue(url, url.startsWith(AdKeyUtil.oldRankUrl + "?isScore=2&Scroe="));
    assertTrue(url.contains("&appid=224&") && url.contains("&token=" + SdkAPI.getToken()));
    int crystals = PersonalData.personCrytalNum;
    // Calls the page's bridge directly; "x_1_20" must raise crystals by exactly 20.
    browser.getJsInterface().giveUserReward("x_1_20"); // what the page calls through "jsi"
    assertEquals(crystals + 20, PersonalData.personCrytalNum);
    browser.getJsInterface().closePage();
    assertEquals(null, top());
    // Closing the page must also clear the static currentDialog, not just dismiss the window.
    assertEquals(null, BrowserDialog.currentDialog);
  }

  @Test
  public void initAdPager() throws Exception {
    // The server is set up inside the start callback because the ad list is fetched during start.
    // There are three entries, of types 1, 3 and 4.
    Host h = Host.start(NewActivity.class, server -> { // the SDK fetches the ad list at its init
      server.putFile("ad.png", Files.readAllBytes(Paths.get("src/main/assets/adImg/ad_bg.png")));
      String img = AdKeyUtil.server + "/file/ad.png";
      server.content.put("/game/daily_info", new JSONObject().put("status", 1).put("data", new JSONArray()
          .put(new JSONObject().put("type", 1).put("image", "Notice").put("value", "New stages today"))
          .put(new JSONObject().put("type", 3).put("image", img).put("value", AdKeyUtil.server + "/page/news"))
          .put(new JSONObject().put("type", 4).put("image", img).put("value", "fullPK"))));
    });
    h.driver.frames(3); // the first main menu after the start shows it (showMsg 24)
    assertTrue(top() instanceof GameAdDialog);
    ViewPager pager = (ViewPager) views(v -> v instanceof ViewPager).get(0);
    assertEquals(3, pager.getAdapter().getCount());
    // One indicator dot per page, with ids 100000 to 100002.
    assertEquals(3, views(v -> v.getId() >= 100000 && v.getId() < 100003).size()); // the dots
    assertEquals("公告", ((TextView) views(v -> v instanceof TextView).get(0)).getText().toString());
    assertTrue(views(v -> v instanceof TextView && "New stages today".equals(((TextView) v).getText().toString())).size() == 1);
    // The same action button is reused on every page; index 1 because the close button comes first
    // in layout order.
    View action = views(v -> v instanceof ImageView && v.hasOnClickListeners()).get(1); // close, then the action button
    tap(h, action); // notice: next page
    assertEquals(1, pager.getCurrentItem());
    assertEquals("活动", ((TextView) views(v -> v instanceof TextView).get(0)).getText().toString());
    tap(h, action); // type 3: the page opens in the web dialog
    assertTrue(top() instanceof BrowserDialog);
    BrowserView browser = (BrowserView) views(v -> v instanceof BrowserView).get(0);
    assertTrue(shadowOf(browser.getWebView()).getLastLoadedUrl().startsWith(AdKeyUtil.server + "/page/news?"));
    // Back closes only the browser, so the ad dialog is on top again.
    h.driver.back();
    assertTrue(top() instanceof GameAdDialog);
    // Moves to the type 4 page without tapping, as a swipe would.
    pager.setCurrentItem(2); // the player swipes on
    h.driver.frames(2);
    tap(h, action); // type 4: closes and jumps into the game (SeiverData.gamefight_click)
    h.driver.frames(5);
    assertEquals(null, top());
    // The type 4 action must land on the gamefight_rank scene once all dialogs are gone.
    assertEquals("gamefight_rank", h.top());
  }
}
