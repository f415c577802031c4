/*
 * Plays the person centre, head picker, pause menu, lucky wheel, redeem codes and main-menu
 * buttons through Host, tapping named scene nodes and stepping frames while the SDK talks to each
 * start's server. Every test begins with start(). It stamps today's login day so no daily reward
 * form intervenes, checks the welcome text only on the first start in the JVM, and waits until the
 * SDK's login replaces SdkGlobals.currentMsg. Checks read TextTexture text, AnimatedSprite frames,
 * PersonalData's static fields and the server's user record, so the order of taps and frames
 * matters.
 */
package com.velbeno.popstar.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.InputHelper;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.telrelix.gamecenter.sdk.offline.util.StoragePaths;
import host.Host;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Person centre (rename, head, VIP table), the lucky wheel and the main menu's other buttons. */
@RunWith(RobolectricTestRunner.class)
public class CenterTest {
  /**
   * Assumes the node's texture is a TextTexture; any other texture throws ClassCastException.
   */
  static String text(Host h, String name) {
    return ((TextTexture) h.find(name).texture).getText();
  }

  /** Types into the game's text dialog (HlgeActivity.dialog) and presses OK, as a player would. */
  static void type(Host h, String text) {
    // One frame lets the dialog show before it is fetched; the three frames after the click let
    // the OK handler's work run.
    h.driver.frames(1);
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(d.isShowing());
    ((EditText) shadowOf(d).getView()).setText(text);
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    h.driver.frames(3);
  }

  /** The player's account on this start's server (PersonalData.UID is read once, at the first start in the JVM). */
  static org.json.JSONObject user(Host h) {
    // Parses the SDK's uid string as an int; a non-numeric uid throws NumberFormatException.
    return h.server.user(Integer.parseInt(com.telrelix.gamecenter.sdk.offline.api.SdkAPI.getUid()));
  }

  /**
   * Shared by every test in the JVM, so only the test that happens to run first checks the welcome
   * text.
   */
  static boolean first = true;

  /** Starts as a player back on the same day: no daily reward; the first start in the JVM says welcome back. */
  static Host start() throws Exception {
    // Captured before the start so the loop below can recognise the new login by a change of
    // reference.
    Object before = com.telrelix.gamecenter.sdk.offline.SdkGlobals.currentMsg; // the last method's account: its token is unknown to this server
    Host h = Host.start(NewActivity.class);
    Calendar now = Calendar.getInstance();
    // Stores year * 1000 + day of year. Because the day is at most 366, year Y and day D always
    // give the distinct value Y*1000 + D.
    InputHelper.putInt("loginDay", now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR));
    h.driver.frames(20);
    assertEquals("main", h.top());
    if (first) {
      assertTrue(h.screen().contains("欢迎您回来！"));
      first = false;
    }
    // Waits up to 500 frames with 10 ms of real time each. The identity comparison means only a
    // new object counts.
    for (int i = 0; i < 500 && com.telrelix.gamecenter.sdk.offline.SdkGlobals.currentMsg == before; i++) {
      h.driver.frame(); // the start's login (a worker thread, real time) signs in on this start's server
      Thread.sleep(10);
    }
    return h;
  }

  @Test
  public void renameAndPickAHead() throws Exception {
    Host h = start();
    h.tap("person_center");
    h.driver.frames(20);
    assertEquals("gamecenter", h.top());
    // The centre shows VIP row 0 and grade title 0, with 5% next and a price of 100.
    assertTrue(text(h, "center_vip_info").equals(PersonalData.person_vip_str[0][1]));
    assertEquals("5%", text(h, "center_vip_next_add"));
    assertEquals("100", text(h, "center_vip_up_price"));
    assertEquals(PersonalData.personGradeTitle[0], text(h, "center_word"));

    h.tap("center_change_name");
    // Leading and trailing spaces are trimmed before the name is stored and sent.
    type(h, " Neo ");
    assertEquals("Neo", PersonalData.personName);
    // The server's record must already hold the new nickname when type() returns.
    assertEquals("Neo", user(h).getString("nickname"));
    assertTrue(text(h, "center_person_name").endsWith("名称：Neo"));

    h.tap("center_person_head");
    h.driver.frames(5);
    // head_change3 yields headAction 2, which is kept both in PersonalData and under InputHelper's
    // headAction key.
    h.tap("head_change3");
    h.tap("person_head_ok");
    h.driver.frames(5);
    assertEquals("gamecenter", h.top());
    assertEquals(2, PersonalData.headAction);
    assertEquals(2, InputHelper.getInt("headAction"));
    h.tap("center_cancle");
    assertEquals("main", h.top());
  }

  /**
   * Names a sprite's image as atlas path and frame index, for example ui_pause:3.
   */
  static String img(Host h, String name) {
    com.garrilio.lib.scene.AnimatedSprite s = (com.garrilio.lib.scene.AnimatedSprite) h.find(name).texture;
    return s.atlas.path + ":" + s.getIndex();
  }

  /** Pauses the game and closes the ad layer's pause dialog over it. */
  static void pause(Host h, boolean button) {
    // true taps the on-screen pause button; false pauses with the back key.
    if (button) h.tap("btn_pause");
    else h.driver.back();
    h.driver.frames(2);
    ((AlertDialog) host.GameDriver.dialogs().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    h.driver.frames(2);
    assertEquals("pause", h.top());
  }

  @Test
  public void theChosenHeadAndMusicSwitchShow() throws Exception {
    Host h = start();
    h.tap("person_center");
    h.driver.frames(20);
    h.tap("center_person_head");
    h.driver.frames(5);
    // Heads 4 and 1 must use different frames, or the equality checks below could pass by chance.
    String head4 = img(h, "head_change4");
    assertNotEquals(head4, img(h, "head_change1"));
    h.tap("head_change4");
    h.tap("person_head_ok");
    h.driver.frames(5);
    // The chosen head must show on the centre, again after reopening it, and on the fight form.
    assertEquals(head4, img(h, "center_person_head"));
    h.tap("center_cancle");
    h.tap("person_center");
    h.driver.frames(20);
    assertEquals(head4, img(h, "center_person_head"));
    h.tap("center_cancle");
    h.tap("challenage");
    h.driver.frames(20);
    assertEquals(head4, img(h, "fight_person_head"));
    h.tap("fight_cancle");

    h.tap("play");
    // Steps at most 600 frames until the pause button exists and the board is running.
    for (int i = 0; i < 600 && !(h.find("btn_pause") != null && com.velbeno.popstar.script.ScriptLib.gameForm.gameState
        == com.velbeno.popstar.obj.GameForm.GAME_RUN); i++) h.driver.frame();
    pause(h, true);
    assertEquals("ui_pause:3", img(h, "music_on")); // the lit dot on the one in force
    assertEquals("ui_pause:4", img(h, "music_off"));
    // Choosing off swaps the two dots.
    h.tap("music_off");
    assertEquals("ui_pause:4", img(h, "music_on"));
    assertEquals("ui_pause:3", img(h, "music_off"));
    h.tap("continue");
    // Pausing again through the back key shows that the off choice was kept.
    pause(h, false);
    assertEquals("ui_pause:3", img(h, "music_off"));
  }

  @Test
  public void renameRefusals() throws Exception {
    Host h = start();
    h.tap("person_center");
    h.driver.frames(20);
    String before = PersonalData.personName;
    h.tap("center_change_name");
    // Blank input is refused with a toast and leaves the name as it was.
    type(h, "  ");
    assertEquals("输入不符合要求！", ShadowToast.getTextOfLatestToast());
    h.tap("center_change_name");
    type(h, "\uD83D\uDE00\uD83D\uDE00"); // emoji only: nothing is left to send
    assertEquals(before, PersonalData.personName);
    h.tap("center_change_name");
    // Seven letters exceed the length limit, so the name stays.
    type(h, "abcdefg");
    assertEquals("长度超出限制", ShadowToast.getTextOfLatestToast());
    assertEquals(before, PersonalData.personName);
    h.tap("center_change_name");
    type(h, "Ab\uD83D\uDE00"); // the emoji is dropped, the rest kept
    assertEquals("Ab", PersonalData.personName);
  }

  @Test
  public void luckyWheelSpinsToASlotAndPaysIt() throws Exception {
    Host h = start();
    h.tap("lucky");
    h.driver.frames(5);
    h.tap("lucky_ok"); // no crystals: no spin, the top-up offer instead
    h.driver.frames(5);
    assertEquals(0, PersonalData.personCrytalNum);
    assertEquals("gamemessage", h.top());
    // Back from the top-up offer returns to the wheel, not to main.
    h.driver.back();
    h.driver.frames(10);
    assertEquals("lucky", h.top());

    // 20 crystals, so 15 remain after the spin.
    PersonalData.updatePersonCrytal(20, null);
    h.tap("lucky_ok");
    assertEquals(15, PersonalData.personCrytalNum); // the spin's cost
    h.tap("lucky_exit"); // refused while it turns
    assertEquals("lucky", h.top());
    // The prize is paid when the wheel stops. The loop waits up to 1000 frames of 20 ms for the
    // count to leave 15.
    for (int i = 0; i < 1000 && PersonalData.personCrytalNum == 15; i++) {
      h.driver.frame();
      Thread.sleep(20);
    }
    // The difference from 15 must be one of these slot prizes; for example, a count of 20 means a
    // prize of 5.
    List<Integer> rewards = Arrays.asList(1, 2, 3, 5, 6, 8, 10);
    assertTrue(rewards.contains(PersonalData.personCrytalNum - 15));
    // A nonzero rotation shows the pointer turned.
    assertNotEquals(0f, h.find("lucky_p").rotate);
    h.tap("lucky_exit");
    assertEquals("main", h.top());
  }

  @Test
  public void mainMenuButtonsOpenWhatTheyName() throws Exception {
    Host h = start();
    assertEquals("0", text(h, "main_activeNum")); // the server's unread count
    h.tap("main_activeNum");
    h.driver.frames(5);
    assertEquals("UserMsgDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
    ShadowDialog.getLatestDialog().dismiss();
    h.tap("activityCenter");
    h.driver.frames(5);
    // Dialog classes are compared by simple name only.
    assertEquals("BrowserDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
    ShadowDialog.getLatestDialog().dismiss();
    h.tap("kefu");
    h.driver.frames(5);
    assertEquals("changenumber", h.top());
    h.tap("change_cancle");
    // Waits up to 200 frames for particle frame 5 to be drawn.
    for (int i = 0; i < 200 && !h.screen().contains("img=particle:5"); i++) h.driver.frame(); // fireworks
    assertTrue(h.screen().contains("img=particle:5"));

    // A 3-byte file under appId 1100; the download counts as complete once the local copy reaches
    // 3 bytes.
    h.server.putFile("box.apk", new byte[] {1, 2, 3});
    h.server.addApp(new JSONObject().put("appId", 1100).put("name", "box").put("downUrl", h.server.url() + "/file/box.apk"));
    h.tap("main_move");
    h.driver.frames(30);
    h.tap("moreGameBtn"); // the SDK's game box: not installed, so it is downloaded
    // Concatenating with "" passes appDir to File as a string, whatever its type.
    File box = new File(StoragePaths.appDir + "", "box.apk");
    for (int i = 0; i < 500 && box.length() < 3; i++) {
      h.driver.frame();
      Thread.sleep(10);
    }
    assertEquals(3, box.length());
  }

  @Test
  public void redeemCodeTheServerHolds() throws Exception {
    Host h = start();
    // Registers GIFT30 on the server together with its prize string.
    h.server.addCdKey("GIFT30", "x_1_30");
    int before = PersonalData.personCrytalNum;
    h.tap("kefu");
    h.driver.frames(5);
    h.tap("change_ok");
    // An unknown code and then an empty one each give their own toast and pay nothing, as the
    // crystal check shows.
    type(h, "NOPE");
    assertEquals("兑换码错误！", ShadowToast.getTextOfLatestToast());
    h.tap("change_ok");
    type(h, "");
    assertEquals("兑换码不能为空！", ShadowToast.getTextOfLatestToast());
    assertEquals(before, PersonalData.personCrytalNum);
    h.tap("change_ok");
    // The surrounding spaces are trimmed, so the code matches and pays 30 crystals.
    type(h, " GIFT30 ");
    assertEquals("您已获得钻石30个！", ShadowToast.getTextOfLatestToast());
    assertEquals(before + 30, PersonalData.personCrytalNum);
    h.tap("change_ok");
    type(h, "GIFT30"); // once only
    assertEquals("兑换码错误！", ShadowToast.getTextOfLatestToast());
    assertEquals(before + 30, PersonalData.personCrytalNum);
  }

  @Test
  public void confirmPersonFromTheFightForm() throws Exception {
    Host h = start();
    h.tap("challenage");
    h.driver.frames(20);
    h.tap("fight_person_head");
    h.driver.frames(5);
    assertEquals("gameperson", h.top());
    h.tap("person_changehead");
    h.driver.frames(5);
    // Picks the sixth head, whose zero-based headAction would be 5. Exiting must leave the old
    // value.
    h.tap("head_change6");
    h.tap("person_head_exit"); // exit keeps the old head
    h.driver.frames(5);
    assertEquals("gameperson", h.top());
    assertNotEquals(5, PersonalData.headAction);
    h.tap("person_ok"); // the name goes to the server; only its yes leads back to the fight form
    // The name's confirmation goes through the server, so the loop waits up to 100 frames of 10 ms
    // for the fight form.
    for (int i = 0; i < 100 && !"gamefight".equals(h.top()); i++) {
      h.driver.frame();
      Thread.sleep(10);
    }
    assertEquals("gamefight", h.top());
  }
}
