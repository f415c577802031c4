package com.velbeno.popstar.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrilio.lib.scene.TextTexture;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;
import com.velbeno.popstar.SeiverData;
import com.velbeno.popstar.obj.Box;
import com.velbeno.popstar.obj.Group;
import com.velbeno.popstar.obj.TempInt;
import com.velbeno.popstar.script.ScriptLib;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import host.Host;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A PK round against a rival the stand-in server holds, from the main menu's challenge button; a challenge from the inbox. */
@RunWith(RobolectricTestRunner.class)
public class PkModeTest {
  static String text(Host h, String name) {
    return ((TextTexture) h.find(name).texture).getText();
  }

  /** Frames until the named label reads want (server answers come on worker threads), at most ~20 s. */
  static void waitText(Host h, String name, String want) {
    // This runs at most 120 rounds of 10 frames.
    for (int i = 0; i < 120 && !want.equals(text(h, name)); i++) h.driver.frames(10);
    assertEquals(want, text(h, name));
  }

  /** Taps the first star of a group of two or more, as a player would, and waits for the pop. */
  static void popGroup(Host h) {
    Group.matchGroup(ScriptLib.gameForm.boxArray);
    for (int i = 0; i < 10; i++)
      for (int j = 0; j < 10; j++) {
        TempInt t = Group.intArray[i][j];
        if (t != null && t.group > 0) {
          Box b = ScriptLib.gameForm.boxArray[i][j];
          // The +24 taps the middle of the 48-pixel star.
          h.driver.tap(b.globalx() + 24, b.globaly() + 24);
          // It stops at the first group in row order and gives the pop 120 frames.
          h.driver.frames(120);
          return;
        }
      }
  }

  /** The limit time (Config.PATTEN_LIMIT_TIME ticks of 0.1 s) runs out on its own. */
  static void playOut(Host h, String over) {
    // This runs at most 400 rounds of 50 frames.
    for (int i = 0; i < 400 && !over.equals(h.top()); i++) h.driver.frames(50);
    assertEquals(over, h.top());
  }

  @Test
  public void pkRoundAgainstServerRival() throws Exception {
    Host h = Host.start(NewActivity.class);
    int bob = h.server.addUser("bob", "pw", "Bob");
    h.server.setScore(bob, "11", 5);
    // Adding 20 less the balance sets it to exactly 20.
    PersonalData.updatePersonCrytal(20 - PersonalData.personCrytalNum, null);

    h.tap("challenage");
    h.driver.frames(30);
    assertEquals("gamefight", h.top());
    h.tap("fight_ENpk");
    h.driver.frames(30);
    assertEquals("gamefight_pk", h.top());
    waitText(h, "pk_rival_name", "Bob");
    assertEquals("5", text(h, "pk_rival_score"));
    for (int i = 0; i < 120 && !ScriptLib.isRefushRivalOver; i++) h.driver.frames(10); // set by the fetch after the labels

    h.tap("pk_star");
    h.driver.frames(200);
    assertEquals("gameform", h.top());
    // 20 less the start's 2.
    assertEquals(18, PersonalData.personCrytalNum); // FIGHT_PK_START
    popGroup(h);
    // Above the rival's 5, so the round can be won.
    assertTrue(ScriptLib.score > 5);
    playOut(h, "fight_pk_over");
    h.driver.frames(60);
    // Any {...} markup in the label is removed before the compare.
    assertEquals("胜利", text(h, "pk_over_success").replaceAll("\\{[^}]*\\}", ""));
    assertEquals(Integer.toString(ScriptLib.score), text(h, "pk_over_self_score"));
    assertEquals("5", text(h, "pk_over_rival_score"));
    // 18 + 3 = 21.
    assertEquals(21, PersonalData.personCrytalNum); // + PK_OVER_PK_CRYTAL_GET
    h.driver.frames(30);
    int me = Integer.parseInt(SdkAPI.getUid());
    JSONObject mine = h.server.user(me);
    assertEquals(ScriptLib.score, mine.getInt("score"));
    assertEquals(1, mine.getInt("pk_s"));

    h.tap("pk_over_continue");
    h.driver.frames(30);
    assertEquals("gamefight_pk", h.top());
    // Only main and the PK form are left.
    assertEquals(2, Host.forms().size); // main below it: the game and its over form are closed
    waitText(h, "pk_rival_name", "Bob");
    assertEquals("5", text(h, "pk_rival_score"));

    // A challenge from the inbox (the SDK hands its baomin to SeiverData.pkuser): that player is the rival.
    int cat = h.server.addUser("cat", "pw", "Cat");
    h.tap("PK_cancle");
    h.driver.frames(30);
    SeiverData.pkuser(7, "{\"uid\":\"" + cat + "\",\"uuid\":\"" + cat
        + "\",\"nickname\":\"Cat\",\"score\":\"900\",\"vip\":\"1\",\"msg_id\":\"7\"}");
    h.driver.frames(30);
    assertEquals("gamefight_pk", h.top());
    waitText(h, "pk_rival_name", "Cat");
    assertEquals("900", text(h, "pk_rival_score"));
  }
}
