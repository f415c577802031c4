package com.velbeno.popstar.pk;

import static com.velbeno.popstar.pk.PkModeTest.text;
import static com.velbeno.popstar.pk.PkModeTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.script.ScriptLib;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PK and ladder when no rival is signed up, with too few crystals, and with the server down; the fight form left at once. */
@RunWith(RobolectricTestRunner.class)
public class PkErrorsTest {
  @Test
  public void leavingTheFightFormAtOnce() throws Exception {
    Host h = Host.start(NewActivity.class);
    synchronized (h.server) { // the server answers the counts only once the form is gone
      h.tap("challenage");
      h.driver.back();
    }
    java.io.PrintStream err = System.err; // the GL thread prints what its runnables throw
    java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
    // Autoflush is on, so each print lands in the buffer at once.
    System.setErr(new java.io.PrintStream(printed, true));
    try {
      for (int i = 0; i < 50; i++, Thread.sleep(20)) h.driver.frame(); // their label update comes
    } finally {
      System.setErr(err);
    }
    // The check looks for that class name anywhere in what was printed.
    assertFalse(printed.toString(), printed.toString().contains("ScriptLib$40"));
    assertEquals("main", h.top());
  }

  @Test
  public void noRivalTooFewCrystalsServerDown() throws Exception {
    Host h = Host.start(NewActivity.class);
    // Adding 20 less the balance sets it to exactly 20, whatever it was.
    PersonalData.updatePersonCrytal(20 - PersonalData.personCrytalNum, null);
    h.tap("challenage");
    h.driver.frames(30);
    h.tap("fight_ENpk");
    h.driver.frames(200);
    assertEquals("name", text(h, "pk_rival_name")); // nobody else signed up: no rival, no start
    h.tap("pk_star");
    h.driver.frames(30);
    assertEquals("gamefight_pk", h.top());
    assertEquals(20, PersonalData.personCrytalNum);

    int bob = h.server.addUser("bob", "pw", "Bob"); // a player signs up: the next look-up finds him
    h.server.setScore(bob, "11", 40);
    waitText(h, "pk_rival_name", "Bob");
    h.driver.frames(90); // the VS animation ends: refresh is open
    h.tap("pk_refash"); // a paid refresh: FIGHT_PK_REFUSH once the rival came back
    // the fetch charges on the GL thread, then marks the rival ready: both before the next start
    for (int i = 0; i < 120 && (PersonalData.personCrytalNum == 20 || !ScriptLib.isRefushRivalOver); i++) h.driver.frames(10);
    // 20 less 1 for the paid refresh.
    assertEquals(19, PersonalData.personCrytalNum);

    // This sets the balance to 1, below the start's 2.
    PersonalData.updatePersonCrytal(1 - PersonalData.personCrytalNum, null);
    h.tap("pk_star"); // FIGHT_PK_START is 2: the top-up offer instead of the round
    h.driver.frames(30);
    assertTrue(h.top(), h.top().endsWith("message"));
    assertEquals(1, PersonalData.personCrytalNum);
    h.driver.back();
    h.driver.frames(30);
    h.tap("PK_cancle");
    h.driver.frames(30);
    // This sets the balance to 4, below the ladder start's 5.
    PersonalData.updatePersonCrytal(4 - PersonalData.personCrytalNum, null);
    h.tap("fight_ENrank");
    h.driver.frames(150);
    h.tap("rank_star"); // FIGHT_RANK_START is 5
    h.driver.frames(30);
    assertTrue(h.top(), h.top().endsWith("message"));
    assertEquals(4, PersonalData.personCrytalNum);
    h.driver.back();
    h.driver.frames(30);
    h.tap("rank_cancle");
    h.driver.frames(30);

    h.server.stop(); // server down: the ladder keeps matching, the list stays empty, the intertitle comes
    h.tap("fight_ENrank");
    h.driver.frames(300);
    assertEquals("gamefight_rank", h.top());
    assertEquals("1", text(h, "rank_person_name1"));
    assertTrue(text(h, "rank_pipei_word").contains("其他玩家正在加入中"));
    // 62 * 63 = 3906 frames before the intertitle must be on top.
    h.driver.frames(62 * 63);
    assertEquals("intertitle", h.top());
  }
}
