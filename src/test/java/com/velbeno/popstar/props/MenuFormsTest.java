package com.velbeno.popstar.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.garrilio.lib.tables.SystemHelper;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.obj.GameForm;
import com.velbeno.popstar.script.ScriptLib;
import host.GameDriver;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music, help and exit from main, the first-play music prompt and the pause form; one back press does one thing. */
@RunWith(RobolectricTestRunner.class)
public class MenuFormsTest {
  /** Pauses the game (btn_pause or the back key): the pause form and the ad layer's pause dialog, closed by its button. */
  static void paused(Host h, boolean button) {
    if (button) h.tap("btn_pause");
    else h.driver.back();
    assertEquals("pause", h.top());
    // Pausing must raise exactly one Android dialog, and closing it must leave the pause form on
    // top.
    assertEquals(1, GameDriver.dialogs().size());
    ((AlertDialog) GameDriver.dialogs().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Two frames let the dismissal take effect before the dialog count is checked.
    h.driver.frames(2);
    assertEquals(0, GameDriver.dialogs().size());
    assertEquals("pause", h.top());
  }

  @Test
  public void mainMenuFormsThenPlayWithMusicPromptAndPause() throws Exception {
    Host h = Host.start(NewActivity.class);
    assertTrue(SystemHelper.soundOn); // PaymentJoy.isMusicon
    h.tap("main_move");
    h.driver.frames(40);
    // music from the option button
    h.tap("main_option");
    assertEquals("music", h.top());
    h.tap("music_off");
    // music_off turns both sound and music off and closes the music form.
    assertFalse(SystemHelper.soundOn || SystemHelper.musicOn);
    assertEquals("main", h.top());
    h.tap("main_option");
    h.tap("music_on");
    assertTrue(SystemHelper.soundOn && SystemHelper.musicOn);
    h.tap("main_option");
    h.tap("music_exit");
    assertEquals("main", h.top());
    // help and about
    h.tap("helpBtn");
    assertEquals("gamehelp", h.top());
    assertNotNull(h.find("help_title")); // it opens on the help text
    assertNull(h.find("about_word"));
    h.tap("about_check");
    assertNotNull(h.find("about_word"));
    assertNull(h.find("help_title"));
    h.tap("help_check");
    assertNotNull(h.find("help_title"));
    assertNull(h.find("about_word"));
    h.tap("help_cancle");
    assertEquals("main", h.top());
    // exit: cancel returns; the back key on main asks, a second press only closes the question
    h.tap("main_exit");
    h.tap("gameexit_cancle");
    assertEquals("main", h.top());
    h.driver.back();
    assertEquals("gameexit", h.top());
    // With the question up, the back key only closes it: main stays and the activity must not
    // finish.
    h.driver.back();
    h.driver.frames(5);
    assertEquals("main", h.top());
    assertFalse(h.driver.activity.isFinishing());
    // first play with the music switched off by the SDK: the music prompt, then the game
    ScriptLib.isShowMusic = false;
    h.tap("play");
    h.driver.frames(10);
    assertEquals("music", h.top());
    h.tap("music_on");
    // Waits up to 600 frames for the game to run; the check below fails if it never does.
    for (int i = 0; i < 600 && (ScriptLib.gameForm == null || ScriptLib.gameForm.gameState != GameForm.GAME_RUN); i++) {
      h.driver.frame();
    }
    assertEquals("gameform", h.top());
    assertTrue(SystemHelper.soundOn);
    // pause: music off and on, continue
    paused(h, true);
    h.tap("music_off");
    assertFalse(SystemHelper.soundOn);
    h.tap("music_on");
    assertTrue(SystemHelper.soundOn);
    assertEquals("pause", h.top());
    h.tap("continue");
    assertEquals("gameform", h.top());
    paused(h, false);
    // With the pause form up, the back key closes it, as continue does.
    h.driver.back();
    assertEquals("gameform", h.top());
    // quit to main from the pause form (through the save question), then exit ends the activity
    paused(h, true);
    h.tap("quit");
    h.tap("save_exit");
    h.driver.frames(10);
    assertEquals("main", h.top());
    h.tap("main_exit");
    h.tap("gameexit_ok"); // the ad layer's EXIT dialog: its YES ends the activity
    org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    h.driver.frames(2);
    // Only the dialog's YES ends the activity; the back keys before it never did.
    assertTrue(h.driver.activity.isFinishing());
  }
}
