/*
 * Checks the crystal-priced props on the game board. Bomb, colour change and reshuffle each take 5
 * of 20 crystals and post an item log to the test server, and save stores the board at no cost.
 * With only 4 crystals, each prop opens a top-up form instead. All tests share one running game
 * held in a static field: playing starts it once and afterwards only resets the crystal count, so
 * each test sees the board the previous one left. Boxes are tapped by grid position from a fixed
 * 48 by 49 cell size and the board's top offset.
 */
package com.velbeno.popstar.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.obj.Box;
import com.velbeno.popstar.obj.GameForm;
import com.velbeno.popstar.script.ScriptLib;
import host.Host;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The props on the game form: each costs its crystals, is logged on the server, or opens the top-up. */
@RunWith(RobolectricTestRunner.class)
public class PropsTest {
  /**
   * Tests share this one Host, so the order they run in changes which stars are on the board.
   */
  static Host h; // one game for the class: the methods share the JVM's game state

  static Host playing(int crystals) throws Exception {
    if (h == null) {
      h = Host.start(NewActivity.class);
      h.tap("play");
      running();
    }
    // Adjusts by the difference so any earlier balance ends at exactly crystals. For example, 7
    // held and 20 wanted adds 13.
    PersonalData.updatePersonCrytal(crystals - PersonalData.personCrytalNum, null);
    return h;
  }

  static void running() {
    // Waits up to 600 frames for a game form that exists, is in GAME_RUN and is on top, then runs
    // 30 more frames.
    for (int i = 0; i < 600 && (ScriptLib.gameForm == null || ScriptLib.gameForm.gameState != GameForm.GAME_RUN
        || !"gameform".equals(h.top())); i++) {
      h.driver.frame();
    }
    h.driver.frames(30);
  }

  static void tapBox(int i, int j) {
    // Maps row i and column j to the screen: cells are 48 wide and 49 high below BOX_DIS_GROUND,
    // tapped at their centre. For example, (9, 0) lands at x 24, y 465 plus BOX_DIS_GROUND.
    h.driver.tap(j * 48 + 24, i * 49 + ScriptLib.BOX_DIS_GROUND + 24);
  }

  static List<Integer> colours() {
    List<Integer> l = new ArrayList<>();
    // actionId % 5 is the colour. Sorting lets two boards with the same stars in other places
    // compare equal.
    for (Box[] row : ScriptLib.gameForm.boxArray) for (Box b : row) if (b != null) l.add(b.actionId % 5);
    Collections.sort(l);
    return l;
  }

  static int count() {
    return colours().size();
  }

  /** Waits for the server's log of the prop (PaymentLib.addPlace runs on a thread). */
  static boolean logged(String item) {
    for (int i = 0; i < 300; i++) {
      // Reads the log kept under uid 10001, taking up to 300 frames for the posting thread to
      // finish.
      for (String s : h.server.rechargeLog(10001)) if (s.contains("\"itemId\":\"" + item + "\"")) return true;
      h.driver.frame();
    }
    return false;
  }

  @Test
  public void bombTakesTheTappedStarAndTheOnesAboveDrop() throws Exception {
    playing(20);
    // The star above the target is kept so the test can check it fell into row 9 after the bomb.
    Box above = ScriptLib.gameForm.boxArray[8][0];
    int n = count();
    h.tap("btn_mine");
    tapBox(9, 0);
    h.driver.frames(90);
    assertEquals(n - 1, count());
    // 20 less the bomb's 5, and the crystal label shows the same.
    assertEquals(15, PersonalData.personCrytalNum);
    assertEquals("15", ((com.garrilio.lib.scene.TextTexture) h.find("crytalnum").texture).getText());
    assertTrue(ScriptLib.gameForm.boxArray[9][0] == above);
    // The bomb is logged as item 1, colour change as 2, reshuffle as 3 and save as 9.
    assertTrue(logged("1"));
  }

  @Test
  public void changeColourThenCancel() throws Exception {
    playing(20);
    Box b = ScriptLib.gameForm.boxArray[9][9];
    // The next colour along, wrapping from 4 to 0. buttons is indexed by colour in that order.
    int to = (b.actionId + 1) % 5;
    String[] buttons = {"btn_changered", "btn_changegreen", "btn_changepurple", "btn_changeblue", "btn_changeyellow"};
    h.tap("btn_change");
    // Colour buttons appear only after a star is tapped with the change prop armed.
    assertNull(h.find("btn_changered"));
    tapBox(9, 9);
    for (String s : buttons) assertNotNull(s, h.find(s));
    assertNotNull(h.find("btn_changecancle"));
    h.tap(buttons[to]);
    h.driver.frames(90);
    assertEquals(to, b.actionId);
    assertEquals(15, PersonalData.personCrytalNum);
    assertNull(h.find("btn_changered"));
    assertTrue(logged("2"));
    // cancel: the buttons go, nothing is taken, a tap pops again
    h.tap("btn_change");
    tapBox(9, 9);
    h.tap("btn_changecancle");
    assertNull(h.find("btn_changered"));
    // Cancel takes nothing, so the count is still 15.
    assertEquals(15, PersonalData.personCrytalNum);
  }

  @Test
  public void reshuffleKeepsTheStarsAndSaveStoresTheBoard() throws Exception {
    playing(20);
    List<Integer> before = colours();
    h.tap("btn_resume");
    h.driver.frames(60);
    // Reshuffle moves the stars but keeps the sorted colour list.
    assertEquals(before, colours());
    assertEquals(15, PersonalData.personCrytalNum);
    assertTrue(logged("3"));
    h.tap("btn_save");
    h.driver.frames(10);
    int[][] saved = (int[][]) com.garrilio.lib.tables.InputHelper.get("savedArray");
    Box[][] board = ScriptLib.gameForm.boxArray;
    for (int i = 0; i < 10; i++)
      for (int j = 0; j < 10; j++) assertEquals(board[i][j] == null ? 10000 : board[i][j].actionId % 5, saved[i][j]);
    assertEquals(15, PersonalData.personCrytalNum);
    assertTrue(logged("9"));
  }

  @Test
  public void tooFewCrystalsOpensTopUpAndUsesNothing() throws Exception {
    // 4 is below each prop's price of 5.
    playing(4);
    int n = count();
    for (String prop : new String[] {"btn_mine", "btn_change", "btn_resume"}) {
      h.tap(prop);
      h.driver.frames(20);
      String top = h.top();
      // Either top-up form passes the check.
      assertTrue(top, top.equals("gamemessage") || top.equals("giftmessage"));
      h.driver.back();
      h.driver.frames(20);
      assertEquals("gameform", h.top());
    }
    tapBox(9, 3); // no bomb armed, no star waiting for a colour: the tap pops its group or does nothing
    h.driver.frames(90);
    // At most n, because a pop can only remove stars.
    assertTrue(count() <= n);
    assertNull(h.find("btn_changered"));
    // Still 4: no prop charged anything.
    assertEquals(4, PersonalData.personCrytalNum);
  }
}
