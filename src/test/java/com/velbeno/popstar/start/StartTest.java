/*
 * Checks that launching reaches the main menu with its buttons. The side-menu toggle shows and
 * hides its four extra buttons. The more-games button posts a download notification and then opens
 * a VIEW intent for the downloaded `box.apk`.
 */
package com.velbeno.popstar.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.GameDriver;
import host.Host;
import host.PlaySession;
import com.velbeno.popstar.NewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash and loading, then the main menu; its side menu opens and closes; more games. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void startReachesMainMenuAndSideMenuMoves() throws Exception {
    Host h = Host.start(NewActivity.class);
    assertEquals("main", h.top());
    for (String b : new String[] {"play", "main_shop", "lucky", "person_center", "btn_gift", "read_save", "challenage",
        "main_exit", "main_move"}) {
      assertNotNull(b, h.find(b));
    }
    String[] side = {"main_option", "helpBtn", "moreGameBtn", "_kefu"};
    // The side buttons are absent until `main_move` is tapped, and 40 frames give the menu time to
    // slide.
    for (String b : side) assertNull(b, h.find(b));
    h.tap("main_move");
    h.driver.frames(40);
    for (String b : side) assertNotNull(b, h.find(b));
    h.tap("main_move");
    h.driver.frames(40);
    for (String b : side) assertNull(b, h.find(b));
  }

  /** Main menu, side menu, more games: the start's game box (app 1100) downloads with its notification, then the installer. */
  @Test
  public void moreGamesDownloadsTheGameBox() throws Exception {
    // While set, each frame runs the app's started services and records outside activity starts as
    // `started` lines. It is static, so `finally` resets it for the other tests.
    GameDriver.hosting = true;
    try {
      Host h = Host.start(NewActivity.class, PlaySession::seed);
      // On the day's first start a reward form shows before the menu, and it is dismissed if it
      // appears within 100 frames.
      for (int i = 0; i < 100 && h.find("reward_exit") == null; i++) h.driver.frame(); // the day's first start: its reward first
      if (h.find("reward_exit") != null) h.tap("reward_exit");
      h.driver.frames(30);
      h.tap("main_move");
      h.driver.frames(40);
      h.tap("moreGameBtn");
      StringBuilder seen = new StringBuilder();
      // Each `screen()` call drains the recorded events, so they are accumulated here. The sleep
      // gives real time to work that frames alone do not advance.
      for (int i = 0; i < 400 && seen.indexOf("started android.intent.action.VIEW") < 0; i++) {
        Thread.sleep(25);
        h.driver.frame();
        seen.append(h.screen());
      }
      assertTrue(seen.toString(), seen.indexOf("notification ") >= 0);
      assertTrue(seen.toString(), seen.indexOf("started android.intent.action.VIEW file://" + com.telrelix.gamecenter.sdk.offline.util.StoragePaths.appDir + "/box.apk") >= 0);
    } finally {
      GameDriver.hosting = false;
    }
  }
}
