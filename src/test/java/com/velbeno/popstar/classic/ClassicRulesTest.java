package com.velbeno.popstar.classic;

import static com.velbeno.popstar.classic.ClassicPlayTest.tapStar;
import static com.velbeno.popstar.classic.ClassicPlayTest.text;
import static com.velbeno.popstar.classic.ClassicPlayTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilio.lib.tables.InputHelper;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.obj.GameForm;
import com.velbeno.popstar.script.ScriptLib;
import host.Host;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stage rules on known boards, given through the save the resume reads (main, read_save, ok):
 * stuck at once with 12 stars left (no bonus, game over, continue replays the stage, cancel goes
 * to main); then a lone star that stays, a pop of 6 with its combo, the fall and the column shift, stuck with 3 left
 * (bonus 2000-20*3*3), the VIP share, the settle screen and stage 2 with its target.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicRulesTest {
  /**
   * These are colour ids as the save holds them and as actionId reads them back; board() fills
   * every unused cell with E.
   */
  static final int R = 0, G = 1, B = 3, Y = 4, E = 10000;

  static GameForm resume(Host h, int[][] board) {
    // These are the save keys the resume reads: stage 1 and a score of 0, so the stage starts from
    // nothing.
    InputHelper.put("savedArray", board);
    InputHelper.putInt("savedStage", 1);
    InputHelper.putInt("savedScore", 0);
    InputHelper.putInt("lastScore", 0);
    // This is cleared so the wait below sees the form the resume builds, not the one left from
    // before.
    ScriptLib.gameForm = null;
    h.tap("read_save");
    h.tap("read_ok");
    // The wait only passes GAME_READY, not until GAME_RUN, because a stuck board may never run.
    until(h, () -> ScriptLib.gameForm != null && ScriptLib.gameForm.gameState != GameForm.GAME_READY);
    return ScriptLib.gameForm;
  }

  static int[][] board(int[][] bottom) { // rows given from the bottom up, the rest empty
    int[][] b = new int[10][10];
    for (int[] row : b) Arrays.fill(row, E);
    // Row r of bottom lands in b[9 - r], so bottom[0] is row 9, the lowest.
    for (int r = 0; r < bottom.length; r++) System.arraycopy(bottom[r], 0, b[9 - r], 0, bottom[r].length);
    return b;
  }

  @Test
  public void stuckBonusPassAndFail() throws Exception {
    Host h = Host.start(NewActivity.class);

    // 12 stars, no two alike side by side: stuck at once, no bonus (k >= 10), 0 < 1000: game over
    GameForm gf = resume(h, board(new int[][] {{R, G, R, G, R, G}, {G, R, G, R, G, R}}));
    assertTrue(gf.isGameStuck);
    until(h, () -> "gameover".equals(h.top()));
    assertEquals(12, gf.lastBoxNum);
    assertEquals(0, gf.bonusScore);
    assertEquals(0, ScriptLib.score);
    PersonalData.updatePersonCrytal(10, null); // a continue costs 5 crystals
    h.tap("gameover_continue"); // the stage again from its start: the same 12 stars, game over again
    until(h, () -> "gameover".equals(h.top()));
    // 10 crystals less one continue of 5.
    assertEquals(5, PersonalData.personCrytalNum);
    assertEquals(1, gf.stage);
    h.tap("gameover_cancle");
    until(h, () -> "main".equals(h.top()));

    // a group of 6 red over two columns; a green and a blue above it, a yellow beside it
    InputHelper.putInt("person_VIP", 2); // saved first: the start's data thread (getMachId) keeps the higher of server and saved
    PersonalData.person_VIP = 2;
    gf = resume(h, board(new int[][] {{R, R, Y}, {R, G}, {R, B}, {R}, {R}}));
    GameForm f = gf;
    assertEquals(GameForm.GAME_RUN, gf.gameState);
    // Row 9, column 2 holds the yellow, with no yellow beside it.
    tapStar(h, 9, 2); // a lone star does not pop
    h.driver.frames(100);
    assertEquals(Y, gf.boxArray[9][2].actionId);
    assertEquals(0, ScriptLib.score);
    tapStar(h, 9, 0);
    boolean[] comb = {false};
    until(h, () -> {
      // Any frame showing the combo image counts, because it may be gone by the time the board is
      // stuck.
      comb[0] |= h.screen().contains("img=ui_gameform:14");
      return f.isGameStuck;
    });
    assertTrue("combo for 6", comb[0]);
    // 5*6*6 = 180.
    assertEquals(5 * 6 * 6, ScriptLib.score);
    // the green and blue fell into column 1, which moved to column 0; the yellow to column 1
    assertEquals(G, gf.boxArray[9][0].actionId);
    assertEquals(B, gf.boxArray[8][0].actionId);
    assertEquals(Y, gf.boxArray[9][1].actionId);
    assertEquals(48f, gf.boxArray[9][1].x, 0);
    // The blue rests at row 8's place, directly on the green.
    assertEquals(8 * 49 + ScriptLib.BOX_DIS_GROUND, gf.boxArray[8][0].y, 0);
    assertNull(gf.boxArray[7][0]);
    assertNull(gf.boxArray[9][2]);
    until(h, () -> "game_settle".equals(h.top()) && ScriptLib.settle_next.isValid());
    assertEquals("3", text(h, "settle_last_num"));
    assertEquals("1820", text(h, "settle_score")); // 2000 - 20*3*3
    assertEquals("18", text(h, "settle_vip_num")); // VIP 2: 10 % of the 180 scored in the stage
    // 180 + 1820 + 18 = 2018, the score stage 2 starts with.
    assertEquals(180 + 1820 + 18, ScriptLib.score);
    h.tap("settle_next");
    until(h, () -> "gameform".equals(h.top()) && f.stage == 2 && f.gameState == GameForm.GAME_RUN);
    assertEquals("2", text(h, "stagenum"));
    assertEquals("3000", text(h, "targetscorenum"));
    assertEquals("2018", text(h, "scorenum"));
  }
}
