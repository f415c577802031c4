/*
 * Drives the game activity under Robolectric to check four things: a charge adds crystals only
 * when the billing layer answers paid, the pause form raises a continue dialog, the exit form's
 * dialog can toast or finish the activity, and start launches a logo activity that clears itself.
 * The tests share static game and SDK flags, so reset clears the paid, activated and signed-in
 * switches and restores the default channel after each test. charge is the common path. It primes
 * PaymentLib's flags, calls setPayment on the running activity, runs a few frames and returns the
 * change in crystals.
 */
package com.velbeno.popstar.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.cmgame.billing.api.GameInterface;
import com.telrelix.PaymentSdkV2.Logo.BeginLogo;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import host.GameDriver;
import host.Host;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The payment layer's charges, the ad layer's pause and exit dialogs, the start logo, from the game's start. */
@RunWith(RobolectricTestRunner.class)
public class AdPayTest {
  @After
  public void reset() {
    // Static SDK switches outlive a test in the same JVM, so clearing them keeps one test's paid
    // or signed-in state from making the next test's charge succeed.
    GameInterface.setPaid(false);
    GameInterface.setActivated(false);
    MiCommplatform.setLoggedIn(false);
    MiCommplatform.setPaid(false);
    // onDestroy comes before the channel field is set, the same order the test body uses when it
    // switches channel.
    PaymentJoy.onDestroy();
    PaymentJoy.channel = PaymentJoy.CHANNEL_CMG;
  }

  /** Crystals a charge for charge id `id` gives when paymentBack takes it as the first shop item (20 if paid). */
  static int charge(Host h, int id) {
    // Reading the count first makes the result a delta, so crystals earned earlier in the test do
    // not matter.
    int before = PersonalData.personCrytalNum;
    // paymentStyleID picks the shop item the callback credits, and isPayment is the flag the
    // callback clears. The assertion below uses it to tell that the callback ran at all.
    PaymentLib.paymentStyleID = PaymentLib.SMS_SHOP_ITEM1;
    PaymentLib.isPayment = true;
    NewActivity.instance.setPayment(id);
    // Three frames let the game loop deliver the answer. A channel that never answers leaves
    // isPayment true and fails the assertion.
    h.driver.frames(3);
    assertFalse("paymentBack ran for charge " + id, PaymentLib.isPayment);
    return PersonalData.personCrytalNum - before;
  }

  @Test
  public void billingWithoutPaidAnswerEndsUnpaid() throws Exception {
    Host h = Host.start(NewActivity.class);
    // "already bought" VIP on the carrier SDK: the stand-in says not activated, so it bills (unpaid).
    assertEquals(0, charge(h, 9));
    GameInterface.setActivated(true);
    assertEquals(20, charge(h, 9));
    // Cleared at once so the channels tried next are not affected by activation.
    GameInterface.setActivated(false);
    // vendor SDK: sign-in refused, then paid once signed in and paid.
    PaymentJoy.onDestroy();
    PaymentJoy.channel = PaymentJoy.CHANNEL_MI;
    // Paid but not signed in still gives 0, so the sign-in gate is checked ahead of the paid flag.
    MiCommplatform.setPaid(true);
    assertEquals(0, charge(h, 3));
    MiCommplatform.setLoggedIn(true);
    assertEquals(20, charge(h, 3));
    // the adapter that never answers: the game waits PAY_TIMEOUT_MS, then gets the unpaid timeout.
    PaymentJoy.onDestroy();
    PaymentJoy.channel = PaymentJoy.CHANNEL_CT;
    // Set by hand instead of through charge, because charge asserts that the callback has already
    // run.
    PaymentLib.isPayment = true;
    NewActivity.instance.setPayment(3);
    h.driver.frames(3);
    // Still true after three frames: no answer has come back.
    assertTrue(PaymentLib.isPayment);
    // Advancing the main looper's clock by PAY_TIMEOUT_MS runs the posted timeout, which clears
    // isPayment.
    ShadowLooper.idleMainLooper(PaymentJoy.PAY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    assertFalse(PaymentLib.isPayment);
  }

  @Test
  public void gamePauseShowsContinueDialog() throws Exception {
    Host h = Host.start(NewActivity.class);
    h.tap("play");
    // Up to 300 frames for the game form to come up after play, then 60 more so it is running
    // before pause is tapped.
    for (int i = 0; i < 300 && !"gameform".equals(h.top()); i++) h.driver.frame();
    h.driver.frames(60);
    h.tap("btn_pause");
    h.driver.frames(3);
    assertEquals("pause", h.top());
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(d.isShowing());
    assertEquals("CONTINUE ADS", shadowOf(d).getTitle().toString());
    // The positive click dismisses the dialog and shows the "continue" toast. The pause form stays
    // on top until its own continue button is tapped.
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    h.driver.frames(2);
    assertFalse(d.isShowing());
    assertEquals("continue", ShadowToast.getTextOfLatestToast());
    h.tap("continue");
    h.driver.frames(3);
    assertEquals("gameform", h.top());
  }

  @Test
  public void exitFormOkOpensTheExitDialog() throws Exception { // the exit form's OK -> GAME_EXIT: RATE toasts, YES finishes
    // Set for this test only and reset in finally, so later tests in the same JVM run without it.
    GameDriver.hosting = true;
    try {
      Host h = Host.start(NewActivity.class);
      // RATE goes first because it leaves the activity running. The exit form then has to be
      // dismissed with its cancel so the YES pass can open the dialog again.
      for (String button : new String[] {"RATE", "YES"}) {
        h.tap("main_exit");
        h.tap("gameexit_ok");
        h.driver.frames(2);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("EXIT", shadowOf(d).getTitle().toString());
        // Checked on each pass before the tap, so finishing can only come from YES.
        assertFalse(h.driver.activity.isFinishing());
        // The press arrives as a touch at the button's centre rather than as a direct click call.
        tap(h, d.getButton(button.equals("YES") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
        if (button.equals("RATE")) {
          assertTrue(h.screen().contains("toast RATE button pressed"));
          h.tap("gameexit_cancle");
        }
      }
      assertTrue(h.screen().contains("finished NewActivity"));
    } finally {
      GameDriver.hosting = false;
    }
  }

  /**
   * Turns an Android view into a driver tap at its centre. For example, a view at (100, 400) sized
   * 200 by 80 is tapped at (200, 440).
   */
  static void tap(Host h, android.view.View v) {
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    h.driver.tap(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
  }

  @Test
  public void startShowsLogoAndMovesOn() throws Exception {
    Host h = Host.start(NewActivity.class);
    // Robolectric records the intent without starting the activity, so the test builds the logo
    // activity itself from that intent.
    Intent started = shadowOf(h.driver.activity).getNextStartedActivity();
    assertEquals(BeginLogo.class.getName(), started.getComponent().getClassName());
    ActivityController<BeginLogo> logo = Robolectric.buildActivity(BeginLogo.class, started).setup();
    // The logo's layout is the first child of the content frame, and its image is the layout's
    // first child.
    LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) logo.get().findViewById(android.R.id.content)).getChildAt(0);
    ImageView image = (ImageView) layout.getChildAt(0);
    assertNotNull(image.getDrawable());
    assertTrue(image.getDrawable() instanceof BitmapDrawable);
    assertFalse(logo.get().isFinishing());
    // After 2000 ms on the main looper, the logo removes its image and finishes.
    ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
    assertEquals(0, layout.getChildCount());
    assertTrue(logo.get().isFinishing());
  }
}
