package com.velbeno.popstar.center;

import static org.junit.Assert.assertEquals;

import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily reward on the first start of a day (a JVM of its own: only the first main form asks), its VIP grade-up. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
  @Test
  public void dailyRewardOnceADayWithVipGradeUp() throws Exception {
    Host h = Host.start(NewActivity.class);
    h.server.packs.put("free_charge", "1"); // the server gives the first start of a day its reward
    h.driver.frames(20);
    assertEquals("getreward", h.top());
    assertEquals("10", CenterTest.text(h, "nomal_reward_num"));
    PersonalData.updatePersonCrytal(100, null); // crystals from an earlier purchase
    h.tap("vip_grade_up"); // VIP 1 for its 100 crystals, with its 100-crystal gift
    h.driver.frames(40);
    assertEquals(1, PersonalData.person_VIP);
    assertEquals(100, PersonalData.personCrytalNum);
    assertEquals("1", CenterTest.text(h, "vip_grade_num"));
    assertEquals("10%", CenterTest.text(h, "vip_next_add"));
    assertEquals("100", CenterTest.text(h, "nomal_reward_num")); // VIP 1's daily reward
    h.tap("nomal_reward_get");
    h.driver.frames(40);
    assertEquals("main", h.top());
    // 100 crystals left after the grade-up plus the 100 of VIP 1's reward makes 200.
    assertEquals(200, PersonalData.personCrytalNum);
    // The server's vip is written on a worker thread, so frames and 10 ms sleeps run until it
    // reads 1, for at most 100 rounds.
    for (int i = 0; i < 100 && CenterTest.user(h).getInt("vip") != 1; i++) {
      h.driver.frame();
      Thread.sleep(10);
    }
    assertEquals(1, CenterTest.user(h).getInt("vip"));

    // Asking again on the same day must leave the form on main and the 200 crystals as they were.
    PaymentLib.getCenterKeyData(); // the same day again: nothing to take
    h.driver.frames(5);
    assertEquals("main", h.top());
    assertEquals(200, PersonalData.personCrytalNum);
  }
}
