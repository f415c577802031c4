package com.velbeno.popstar.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.velbeno.popstar.pk.PkModeTest.playOut;
import static com.velbeno.popstar.pk.PkModeTest.popGroup;
import static com.velbeno.popstar.pk.PkModeTest.text;
import static com.velbeno.popstar.pk.PkModeTest.waitText;

import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.script.ScriptLib;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import host.Host;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A ladder round against the stand-in server's list, from the main menu's challenge button. */
@RunWith(RobolectricTestRunner.class)
public class RankModeTest {
  @Test
  public void ladderRoundShowsServerListAndNewRank() throws Exception {
    Host h = Host.start(NewActivity.class);
    int bob = h.server.addUser("bob", "pw", "Bob");
    h.server.setScore(bob, "1", 700);
    int cat = h.server.addUser("cat", "pw", "Cat");
    h.server.setScore(cat, "1", 3);
    // Sets the balance to exactly 20, whatever earlier tests left, so the 5-crystal start fee
    // leaves the 15 checked below.
    PersonalData.updatePersonCrytal(20 - PersonalData.personCrytalNum, null);

    h.tap("challenage");
    h.driver.frames(30);
    h.tap("fight_ENrank");
    h.driver.frames(30);
    assertEquals("gamefight_rank", h.top());
    waitText(h, "rank_person_name1", "Bob");
    assertEquals("700", text(h, "rank_person_score1"));
    assertEquals("Cat", text(h, "rank_person_name2"));
    // Only two users are on the list, so the fourth row stays blank.
    assertEquals("", text(h, "rank_person_name4"));
    for (int i = 0; i < 120 && !text(h, "rank_time").contains(":"); i++) h.driver.frames(10); // posted after the list
    assertTrue(text(h, "rank_time").contains(":"));

    h.tap("rank_star");
    h.driver.frames(200);
    assertEquals("gameform", h.top());
    assertEquals(15, PersonalData.personCrytalNum); // FIGHT_RANK_START
    popGroup(h);
    int score = ScriptLib.score;
    // The score must fall between Cat's 3 and Bob's 700, so the new rank checked after the round
    // is 2.
    assertTrue(score > 3 && score < 700);
    ScriptLib.gameForm.limitTime = 20; // the last 2 s of the limit time (PkModeTest plays it all)
    playOut(h, "fight_rank_over");
    h.driver.frames(120); // the count-up
    assertEquals("2", text(h, "rank_over_rank"));
    assertEquals(Integer.toString(score), text(h, "rank_over_score"));
    // Reads back through the SDK what the round reported to the server for list "1".
    JSONObject list = new JSONObject(SdkAPI.getScoreList("1")).getJSONObject("data");
    assertEquals(Integer.toString(score), list.getJSONObject("myrank").getString("score"));
    assertEquals("2", list.getJSONObject("myrank").getString("rank"));

    h.driver.frames(60 * 12); // the over countdown ends: back to the ladder, its list again
    assertEquals("gamefight_rank", h.top());
    assertEquals(2, Host.forms().size); // main below it: the game and its over form are closed
    // Waits for the reloaded list to show the player's score in second place.
    waitText(h, "rank_person_score2", Integer.toString(score));
  }
}
