package com.telrelix.gamecenter.sdk.offline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;
import host.Host;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's start logs the SDK in at the stand-in server, and SeiverData's calls return what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
  static UserInfo last; // the account of the class's previous start: its token is unknown to this start's server

  /** This start's account (its login runs on a worker thread, in real time). */
  public static UserInfo account() throws InterruptedException {
    for (int i = 0; i < 200 && (AccountAPI.getCurrentAccount() == null || AccountAPI.getCurrentAccount() == last); i++) Thread.sleep(50);
    return last = AccountAPI.getCurrentAccount();
  }

  @Test
  public void gameStartLogsInAndCallsRoundTrip() throws Exception {
    Host h = Host.start(NewActivity.class); // NewActivity.onCreate: SdkAPI.initAPI(this, 224)
    UserInfo me = account();
    assertNotNull("logged in", me);
    assertNotNull("registered on the server", h.server.user(me.userId));
    assertEquals(String.valueOf(me.userId), SdkAPI.getUid());
    assertFalse(SdkAPI.getToken().isEmpty());

    // profile: nickname, VIP and level go up and come back in the user info
    assertTrue(SeiverData.updateNickName("Zed"));
    SeiverData.upUserVip(3);
    SeiverData.upLevel(7);
    assertEquals("Zed", SeiverData.getUserInfo().get("nickname"));
    assertEquals("3", SeiverData.getUserInfo().get("vip"));
    assertEquals("Zed", SeiverData.getUserInfo(me.userId).get("nickname"));

    // ladder: a score sent with the group id shows in the group's rank list
    SeiverData.getUserRankList();
    assertNotNull(PersonalData.GROUP_ID);
    SeiverData.upLoadingMatchScore("1", PersonalData.GROUP_ID, "1", "500");
    assertTrue(SeiverData.getUserRankList());
    assertEquals("500", SeiverData.PK_Rank_MyRank.get("score"));

    // PK: a signed-up rival is found; the sign-up count comes from the server
    int bob = h.server.addUser("bob", "pw", "Bob");
    h.server.setScore(bob, "11", 3000);
    assertTrue(SeiverData.getSingleRival());
    assertEquals("Bob", SeiverData.PK_Rival.get("nickname"));
    assertEquals("2", SeiverData.getPersonNum("11"));

    // packs list, recharge log, unread messages
    h.server.packs.put("charge", "7");
    assertTrue(SeiverData.getPacksList());
    assertEquals("7", PaymentLib.gamePaymentMap.get("charge"));
    SeiverData.addRechargeLog("0", "gift1", "6", null);
    assertEquals("3", new JSONObject(h.server.rechargeLog(me.userId).get(0)).getString("logid"));
    java.util.concurrent.BlockingQueue<String> records = new java.util.concurrent.LinkedBlockingQueue<>();
    SdkAPI.addRankDataJ("1", records::add); // a Java caller's callback gets the same records
    assertEquals(SdkAPI.addRankData("1"), records.poll(10, java.util.concurrent.TimeUnit.SECONDS));
    int msg = h.server.addMessage(me.userId, 0, "hello", null, null);
    assertEquals("1", SeiverData.getUserMsgList());
    SdkAPI.saveUserMsg(msg); // read here: no longer counted, though the server still has it unread
    assertEquals("0", SeiverData.getUserMsgList());
  }

  /** The parsers' error paths: a reply that is not JSON, then no server at all. */
  @Test
  public void badReplyAndServerDown() throws Exception {
    Host h = Host.start(NewActivity.class);
    assertNotNull(account());
    String server = AdKeyUtil.server;
    AdKeyUtil.setServer(server + "/page"); // every reply is an HTML page
    assertEquals("", SdkAPI.getScoreList("1"));
    assertFalse(SeiverData.getUserRankList());
    assertTrue(SeiverData.getUserInfo().size == 0);
    assertEquals(-10000, SdkAPI.fastLogin().error.code);

    h.server.stop();
    AdKeyUtil.setServer(server);
    assertEquals("", SdkAPI.pkBaominT("11"));
    assertFalse(SeiverData.getSingleRival());
    assertEquals("fail", SeiverData.getPersonNum("11"));
    assertNull(SdkAPI.getGameInfo());
    Result r = SdkAPI.fastLogin();
    assertEquals(-10001, r.error.code); // connection refused
  }
}
