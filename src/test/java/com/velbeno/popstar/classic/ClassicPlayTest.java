package com.velbeno.popstar.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrilio.lib.scene.TextTexture;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.obj.Box;
import com.velbeno.popstar.obj.GameForm;
import com.velbeno.popstar.obj.Group;
import com.velbeno.popstar.script.ScriptLib;
import host.Host;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Classic play from the start: main, play, 100 stars; a group pops for 5*n*n, the stars fall and close up. */
@RunWith(RobolectricTestRunner.class)
public class ClassicPlayTest {
  static void until(Host h, BooleanSupplier done) {
    // The loop stops after 20000 frames; the assertion message is the screen dump, so a timeout
    // shows where the game stood.
    for (int i = 0; i < 20000 && !done.getAsBoolean(); i++) h.driver.frame();
    assertTrue(h.screen(), done.getAsBoolean());
  }

  static String text(Host h, String name) {
    return ((TextTexture) h.find(name).texture).getText();
  }

  /** Taps the star at row i, column j of the board (x = j*48, y = i*49 + BOX_DIS_GROUND). */
  static void tapStar(Host h, int i, int j) {
    h.driver.tap(j * 48 + 24, i * 49 + ScriptLib.BOX_DIS_GROUND + 24);
  }

  @Test
  public void playPopsAGroupAndScores() throws Exception {
    Host h = Host.start(NewActivity.class);
    h.tap("play");
    until(h, () -> ScriptLib.gameForm != null && ScriptLib.gameForm.gameState == GameForm.GAME_RUN);
    GameForm gf = ScriptLib.gameForm;
    // One "img=box:" entry per star drawn, so a full 10x10 board splits into 101 parts, which
    // counts as 100.
    assertEquals(100, h.screen().split("img=box:").length - 1);
    assertEquals("0", text(h, "scorenum"));
    assertEquals("1000", text(h, "targetscorenum"));
    Group.matchGroup(gf.boxArray);
    int gi = -1, gj = -1;
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 10; j++) {
        // The gi < 0 test keeps the first grouped cell in row order; later cells never replace it.
        if (Group.intArray[i][j].group > 0 && gi < 0) { gi = i; gj = j; }
      }
    }
    int n = Group.countNum(Group.intArray[gi][gj].group);
    tapStar(h, gi, gj);
    // The score shows before the fall ends, so this also waits until every star rests at its cell
    // and exactly n are gone from the screen.
    until(h, () -> ScriptLib.score > 0 && atRest(gf) && h.screen().split("img=box:").length - 1 == 100 - n);
    // For example, a pop of 3 gives 5*3*3 = 45.
    assertEquals(5 * n * n, ScriptLib.score);
    assertEquals(String.valueOf(5 * n * n), text(h, "scorenum"));
    // stars stand on the bottom with no hole below them; the columns with stars stand on the left
    boolean emptyColumn = false;
    for (int j = 0; j < 10; j++) {
      boolean has = gf.boxArray[9][j] != null;
      // Once a column is empty at the bottom row, no later column may hold a star.
      assertTrue("column " + j + " after an empty one", !(has && emptyColumn));
      emptyColumn |= !has;
      // A star above row 9 must have a star right under it.
      for (int i = 0; i < 9; i++) assertTrue(gf.boxArray[i][j] == null || gf.boxArray[i + 1][j] != null);
    }
  }

  /** Every star on the board stands at its cell's place. */
  static boolean atRest(GameForm gf) {
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 10; j++) {
        Box b = gf.boxArray[i][j];
        // A cell's place is x = j*48, y = i*49 + BOX_DIS_GROUND; for example row 9, column 2 rests
        // at x = 96.
        if (b != null && (b.x != j * 48 || b.y != i * 49 + ScriptLib.BOX_DIS_GROUND)) return false;
      }
    }
    return true;
  }
}
