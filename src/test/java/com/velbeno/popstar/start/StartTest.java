package com.velbeno.popstar.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.Host;
import com.velbeno.popstar.NewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash and loading, then the main menu; its side menu opens and closes. */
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
    for (String b : side) assertNull(b, h.find(b));
    h.tap("main_move");
    h.driver.frames(40);
    for (String b : side) assertNotNull(b, h.find(b));
    h.tap("main_move");
    h.driver.frames(40);
    for (String b : side) assertNull(b, h.find(b));
  }
}
