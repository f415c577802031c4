/*
 * Plays purchases through the game's own forms: shop items, the gift pack, a VIP upgrade and the
 * top-up offered on continuing after a game over. Each is tried first with billing answering
 * unpaid and then paid. Checks compare crystals and the day and all-time price totals, both in
 * memory and in InputHelper storage, and read back the purchase logs the test server received.
 * start waits for the SDK account to change so logs can be posted, settle runs frames until the
 * wanted form is on top, and logs polls the server because each log is posted from its own thread.
 */
package com.velbeno.popstar.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.InputHelper;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.obj.Box;
import com.velbeno.popstar.obj.GameForm;
import com.velbeno.popstar.obj.Group;
import com.velbeno.popstar.obj.TempInt;
import com.velbeno.popstar.script.ScriptLib;
import host.Host;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shop, top-up, gift pack and VIP purchases from the game's forms; unpaid first, then paid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
  @After
  public void reset() {
    // Only the paid flag is reset, so every test starts unpaid and its first attempt credits
    // nothing.
    GameInterface.setPaid(false);
  }

  /** The game, once the SDK has logged in on this test's server (a purchase log needs the login). */
  static Host start() throws Exception {
    Object before = AccountAPI.getCurrentAccount();
    Host h = Host.start(NewActivity.class);
    // The loop ends when getCurrentAccount returns a different object than before start, or after
    // about 5 s (100 × 50 ms).
    for (int i = 0; i < 100 && AccountAPI.getCurrentAccount() == before; i++) Thread.sleep(50);
    return h;
  }

  static void settle(Host h, String top) {
    // Up to 300 frames for the form to come on top, then 20 more so its transition ends before the
    // assertion and the next tap.
    for (int i = 0; i < 300 && !top.equals(h.top()); i++) h.driver.frame();
    h.driver.frames(20);
    assertEquals(top, h.top());
  }

  static void tapAndSettle(Host h, String name, String top) {
    h.tap(name);
    settle(h, top);
  }

  static String text(Host h, String name) {
    // The cast assumes the named node's texture is a TextTexture, which holds the label's text.
    return ((TextTexture) h.find(name).texture).getText();
  }

  /** The purchase logs the server got from this player, waiting for the log threads. */
  static List<String> logs(Host h, int count) throws Exception {
    // The SDK gives the uid as a string, and it keys the server's recharge log.
    int uid = Integer.parseInt(SdkAPI.getUid());
    // Polls for up to about 5 s. It returns whatever is there even if fewer than count arrived, so
    // callers check the size or contents themselves.
    for (int i = 0; i < 100 && h.server.rechargeLog(uid).size() < count; i++) Thread.sleep(50);
    return h.server.rechargeLog(uid);
  }

  /** Whether one of the logs holds all the parts: each purchase posts its log on its own thread, in no set order. */
  static boolean logged(List<String> log, String... parts) {
    // A match needs every part in one log. For example, a chargeId part and a money part split
    // across two logs do not count.
    for (String s : log) {
      boolean all = true;
      for (String part : parts) all &= s.contains(part);
      if (all) return true;
    }
    return false;
  }

  /** The price paid is added to the day's and all-time totals, in memory and saved. */
  static void assertTotals(int day, int all) {
    // Memory values come first, then the stored ones, so a total that is updated but not saved
    // fails on the second pair.
    assertEquals(day, PersonalData.everyDay_Price);
    assertEquals(all, PersonalData.All_Price);
    assertEquals(day, InputHelper.getInt("everyDay_Price"));
    assertEquals(all, InputHelper.getInt("All_Price"));
  }

  @Test
  public void shopItems() throws Exception {
    Host h = start();
    // Baselines are read before shopping, so every check is a delta from whatever the account
    // already held.
    int crystals = PersonalData.personCrytalNum, day = PersonalData.everyDay_Price, all = PersonalData.All_Price;
    tapAndSettle(h, "main_shop", "shop");
    // Unpaid purchase of the first item: the form stays on shop and nothing changes.
    tapAndSettle(h, "btn_shopitem1", "shop");
    assertEquals(crystals, PersonalData.personCrytalNum);
    // isInPayment cleared shows the unpaid answer ended the payment, so the next tap can start a
    // new one.
    assertFalse(ScriptLib.isInPayment);
    GameInterface.setPaid(true);
    for (int k = 0; k < 4; k++) {
      tapAndSettle(h, "btn_shopitem" + (k + 1), "shop");
      // In each item row, column 0 plus column 1 is the crystals credited, and column 2 is the
      // price added to both totals.
      crystals += PaymentLib.shopItemData[k][0] + PaymentLib.shopItemData[k][1];
      day += PaymentLib.shopItemData[k][2];
      all += PaymentLib.shopItemData[k][2];
      assertEquals(crystals, PersonalData.personCrytalNum);
      assertEquals(crystals, InputHelper.getInt("personCrytalNum"));
      // The shop label must match the stored count, so the display is refreshed after each
      // purchase.
      assertEquals(Integer.toString(crystals), text(h, "shopcrytalnum"));
      assertTotals(day, all);
    }
    List<String> log = logs(h, 4);
    assertEquals(4, log.size());
    for (int k = 0; k < 4; k++) {
      // Shop item k is logged with charge id k + 2: the first item with chargeId 2 and the fourth
      // with chargeId 5.
      assertTrue(log.toString(), logged(log, "\"chargeId\":\"" + (k + 2) + "\"", "\"money\":\"" + PaymentLib.shopItemData[k][2] + "\""));
    }
    tapAndSettle(h, "btn_shopcancle", "main");
  }

  @Test
  public void giftPack() throws Exception {
    Host h = start();
    int crystals = PersonalData.personCrytalNum, day = PersonalData.everyDay_Price;
    tapAndSettle(h, "btn_gift", "giftmessage");
    tapAndSettle(h, "gift_cancle", "main");
    tapAndSettle(h, "btn_gift", "giftmessage");
    // An unpaid OK returns to main with nothing credited and no VIP button shown.
    tapAndSettle(h, "gift_ok", "main");
    assertEquals(crystals, PersonalData.personCrytalNum);
    assertNull(h.find("vipbtn"));
    GameInterface.setPaid(true);
    tapAndSettle(h, "btn_gift", "giftmessage");
    tapAndSettle(h, "gift_ok", "main");
    // A paid gift adds 10 crystals and GIFT_PRICE_NM to the day total. It is saved as bought with
    // a buy count of 1 and logged with charge id 0.
    assertEquals(crystals + 10, PersonalData.personCrytalNum);
    assertEquals(day + PaymentLib.GIFT_PRICE_NM, PersonalData.everyDay_Price);
    assertTrue(InputHelper.getBoolean("isGiftBuy"));
    assertEquals(1, InputHelper.getInt("buyGiftTime"));
    assertTrue(logs(h, 1).get(0).contains("\"chargeId\":\"0\""));
    // the gift makes way for the VIP button; the gift is bought once only
    assertNull(h.find("btn_gift"));
    tapAndSettle(h, "vipbtn", "upvip");
    tapAndSettle(h, "upvip_gift", "upvip");
    tapAndSettle(h, "upvip_cancle", "main");
  }

  @Test
  public void vipUp() throws Exception {
    Host h = start();
    int crystals = PersonalData.personCrytalNum;
    tapAndSettle(h, "person_center", "gamecenter");
    tapAndSettle(h, "center_vip_grade_up", "upvip");
    // An unpaid upgrade to level 3 leaves VIP at 0 and the crystals unchanged.
    tapAndSettle(h, "upvip_up3", "upvip");
    assertEquals(0, PersonalData.person_VIP);
    assertEquals(crystals, PersonalData.personCrytalNum);
    GameInterface.setPaid(true);
    tapAndSettle(h, "upvip_up3", "upvip");
    assertEquals(3, PersonalData.person_VIP);
    assertEquals(3, InputHelper.getInt("person_VIP"));
    // Row 3, column 1 of person_vip_info holds the crystals that an upgrade to level 3 grants.
    assertEquals(crystals + PersonalData.person_vip_info[3][1], PersonalData.personCrytalNum);
    // VIP upgrades are logged with charge id 8.
    assertTrue(logs(h, 1).get(0).contains("\"chargeId\":\"8\""));
    int uid = Integer.parseInt(SdkAPI.getUid());
    // The server's user record changes apart from the log, so it is polled for up to about 5 s.
    for (int i = 0; i < 100 && h.server.user(uid).getInt("vip") != 3; i++) Thread.sleep(50);
    assertEquals(3, h.server.user(uid).getInt("vip"));
    tapAndSettle(h, "upvip_cancle", "gamecenter");
  }

  /** Pops the smallest group left until the game is over: on the boards of seed 1 the first stage is lost. */
  static void playToGameOver(Host h) throws Exception {
    // Up to 400 passes of one tap and 30 frames each, ending early once the game over form is on
    // top.
    for (int n = 0; n < 400 && !"gameover".equals(h.top()); n++) {
      GameForm gf = ScriptLib.gameForm;
      Box tap = null;
      if (gf.gameState == GameForm.GAME_RUN) {
        // matchGroup fills Group.intArray and countNum gives a group's size, so the smallest group
        // wins. The search starts at 100, the board's cell count.
        Group.matchGroup(gf.boxArray);
        int best = 100;
        for (int y = 0; y < 10; y++) {
          for (int x = 0; x < 10; x++) {
            TempInt t = Group.intArray[y][x];
            if (t != null && t.group > 0 && Group.countNum(t.group) < best) {
              best = Group.countNum(t.group);
              tap = gf.boxArray[y][x];
            }
          }
        }
      }
      // Between stages the settlement form's next button is tapped first; otherwise the chosen box
      // is tapped at its centre.
      if (h.find("settle_next") != null) h.tap("settle_next");
      else if (tap != null) h.driver.tap(tap.globalx() + tap.width / 2f, tap.globaly() + tap.height / 2f);
      h.driver.frames(30);
    }
    settle(h, "gameover");
  }

  static void seedBoards() throws Exception {
    // GameForm's private static random is replaced with a seed of 1, so the boards dealt next
    // repeat from run to run.
    Field random = GameForm.class.getDeclaredField("random");
    random.setAccessible(true);
    random.set(null, new Random(1));
  }

  @Test
  public void continueAfterGameOver() throws Exception {
    Host h = start();
    // Crystals are set to 0 so the continue cannot be paid from crystals and the top-up form
    // opens.
    PersonalData.updatePersonCrytal(-PersonalData.personCrytalNum, null);
    seedBoards();
    tapAndSettle(h, "play", "gameform");
    playToGameOver(h);
    int stage = ScriptLib.gameForm.stage, day = PersonalData.everyDay_Price;
    // too few crystals: the top-up offer; cancel and an unpaid top-up both go back to the game over
    tapAndSettle(h, "gameover_continue", "gamemessage");
    // In the pack row, index 0 is the reward the message shows, 0 plus 1 is the crystals credited,
    // and 2 is the price.
    int[] pack = PaymentLib.gameMessageData[PaymentLib.gamePaymentIndex];
    assertEquals(Integer.toString(pack[0]), text(h, "message_reward"));
    tapAndSettle(h, "btn_messagecancle", "gameover");
    tapAndSettle(h, "gameover_continue", "gamemessage");
    tapAndSettle(h, "btn_messageok", "gameover");
    assertEquals(0, PersonalData.personCrytalNum);
    GameInterface.setPaid(true);
    tapAndSettle(h, "gameover_continue", "gamemessage");
    // Seeded again before the paid OK so the replayed stage gets a known board.
    seedBoards();
    tapAndSettle(h, "btn_messageok", "gameform");
    // the pack, less the continue, and the stage plays again
    h.driver.frames(60);
    // Starting from 0, the account gets the pack's pack[0] + pack[1] crystals less gameOverRestar
    // for the continue they pay for.
    assertEquals(pack[0] + pack[1] - PaymentLib.gameOverRestar, PersonalData.personCrytalNum);
    assertEquals(day + pack[2], PersonalData.everyDay_Price);
    assertEquals(stage, ScriptLib.gameForm.stage);
    assertEquals(GameForm.GAME_RUN, ScriptLib.gameForm.gameState);
    List<String> log = logs(h, 2);
    assertTrue(log.toString(), logged(log, "\"chargeId\":\"1\"", "\"money\":\"" + pack[2] + "\""));
    // Two logs: the top-up under charge id 1, and the continue as an item use under ItemID_RESTAR.
    assertTrue(log.toString(), logged(log, "\"itemId\":\"" + PaymentLib.ItemID_RESTAR + "\""));
    // with crystals enough the continue costs them and no top-up opens
    GameInterface.setPaid(false);
    int crystals = PersonalData.personCrytalNum;
    playToGameOver(h);
    seedBoards();
    tapAndSettle(h, "gameover_continue", "gameform");
    assertEquals(crystals - PaymentLib.gameOverRestar, PersonalData.personCrytalNum);
    assertNotNull(ScriptLib.gameForm);
  }
}
