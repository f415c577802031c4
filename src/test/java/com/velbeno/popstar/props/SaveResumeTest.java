/*
 * Drives a real game through two ways of saving it and checks what comes back. `running` advances
 * frames until a game is playing, `popOne` taps until the score rises, and `board` snapshots the
 * grid. These three helpers share the static `h`. The first test saves through pause, quit and
 * save-exit, then resumes from main and compares board, score, stage and the shown score. The
 * second stops the activity mid-game and reads the saved grid and score back from `InputHelper`.
 */
package com.velbeno.popstar.props;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilio.lib.tables.InputHelper;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.obj.Box;
import com.velbeno.popstar.obj.GameForm;
import com.velbeno.popstar.script.ScriptLib;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save from the pause menu, resume from main; the activity stopping in a running game saves it. */
@RunWith(RobolectricTestRunner.class)
public class SaveResumeTest {
  static Host h;

  /**
   * Frames run until a game form exists, is in `GAME_RUN` and is the top form, giving up after 600
   * frames.
   */
  static void running() {
    for (int i = 0; i < 600 && (ScriptLib.gameForm == null || ScriptLib.gameForm.gameState != GameForm.GAME_RUN
        || !"gameform".equals(h.top())); i++) {
      h.driver.frame();
    }
    h.driver.frames(30);
  }

  /** Taps stars from the bottom row up until one pops a group and its points land. */
  static void popOne() {
    int before = ScriptLib.score;
    // Row k/10 counts up from the bottom row 9 and column k%10 moves right, e.g. k=13 taps column
    // 3 of row 8 at x=168. It stops once the score changes, with 120 frames after each tap for the
    // pop to finish.
    for (int k = 0; k < 100 && ScriptLib.score == before; k++) {
      h.driver.tap((k % 10) * 48 + 24, (9 - k / 10) * 49 + ScriptLib.BOX_DIS_GROUND + 24);
      h.driver.frames(120);
    }
    assertTrue(ScriptLib.score > before);
  }

  static int[][] board() {
    int[][] ids = new int[10][10];
    Box[][] b = ScriptLib.gameForm.boxArray;
    // Empty cells become 10000 and stars become `actionId % 5`, so the saved and resumed grids
    // compare as plain arrays.
    for (int i = 0; i < 10; i++) for (int j = 0; j < 10; j++) ids[i][j] = b[i][j] == null ? 10000 : b[i][j].actionId % 5;
    return ids;
  }

  @Test
  public void saveGoBackToMainAndResumeTheSameGame() throws Exception {
    h = Host.start(NewActivity.class);
    assertNull(h.find("main_resume"));
    h.tap("play");
    running();
    popOne();
    int[][] ids = board();
    int score = ScriptLib.score, stage = ScriptLib.gameForm.stage;
    // pause, quit, the save dialog's cancel goes back to the game
    MenuFormsTest.paused(h, true);
    h.tap("quit");
    assertEquals("game_save", h.top());
    h.tap("save_cancle");
    assertEquals("gameform", h.top());
    // the back key opens the pause form; quit, then save and exit to main
    MenuFormsTest.paused(h, false);
    h.tap("quit");
    h.tap("save_exit");
    h.driver.frames(10);
    assertEquals("main", h.top());
    h.tap("main_resume");
    assertEquals("read_save", h.top());
    h.tap("read_ok");
    running();
    assertArrayEquals(ids, board());
    assertEquals(score, ScriptLib.score);
    assertEquals(stage, ScriptLib.gameForm.stage);
    // Any `{...}` markup in the score label's text is stripped before parsing.
    assertEquals(score, Integer.parseInt(((com.garrilio.lib.scene.TextTexture) h.find("scorenum").texture).getText()
        .replaceAll("\\{.*\\}", "")));
  }

  @Test
  public void stoppingTheActivityInAGameSavesIt() throws Exception {
    // The game from the previous test is reused when it is still on top, else a fresh one is
    // started.
    if (!"gameform".equals(h == null ? null : h.top())) {
      if (h == null) h = Host.start(NewActivity.class);
      h.tap("play");
      running();
    }
    popOne();
    int[][] ids = board();
    // Pausing and stopping the activity is what triggers the save read back below.
    h.driver.controller.pause().stop();
    assertArrayEquals(ids, (int[][]) InputHelper.get("savedArray"));
    assertEquals(ScriptLib.score, InputHelper.getInt("savedScore"));
  }
}
