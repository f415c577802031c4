package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.telrelix.PaymentSdkV2.Adapter.PaymentCMG;
import com.telrelix.PaymentSdkV2.Adapter.PaymentCT;
import com.telrelix.PaymentSdkV2.Adapter.PaymentMI;
import com.telrelix.PaymentSdkV2.Adapter.PaymentPayImp;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Logo.BeginLogo;
import com.telrelix.PaymentSdkV2.Logo.LogoConfig;

import java.util.ArrayList;

/**
 * Entry of the payment layer. The channel picks the billing adapter; a charge runs on the UI thread
 * and its one answer goes back to the activity's PaymentResult on the UI thread. An adapter that
 * gives no answer within PAY_TIMEOUT_MS is answered with PAY_TIMEOUT (unpaid).
 */
public class PaymentJoy implements PaymentInnerCb {
	public static final String CHANNEL_CMG = "CMG";
	public static final String CHANNEL_MI = "MI";
	public static final String CHANNEL_CT = "CT";
	/** The channel setting: which billing SDK charges (CMG, MI or CT); also reported as the channel id. */
	public static String channel = CHANNEL_CMG;
	/**
	 * Sent when the adapter has not answered within PAY_TIMEOUT_MS; the game treats it as unpaid.
	 */
	public static final int PAY_TIMEOUT = 3;
	public static final long PAY_TIMEOUT_MS = 30000;
	private static final String GAME_ID = "224";
	private static final String CMG_APP_KEY = "game,cp,0";
	/** Price of each charge id (index 0 unused): gift, crystal pack, shop items 1-4, VIP 1-3. */
	private static final int[] PRICES = { 0, 1, 12, 2, 5, 8, 30, 10, 20, 30 };

	private static PaymentJoy instance;
	private final Activity activity;
	private final PaymentPayImp adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeout;
	private String pendingIndex;

	private PaymentJoy(Activity activity) {
		this.activity = activity;
		if (CHANNEL_MI.equals(channel)) {
			adapter = new PaymentMI();
			adapter.initPay(activity, GAME_ID, channel, this);
		} else if (CHANNEL_CT.equals(channel)) {
			adapter = new PaymentCT();
			adapter.initPay(activity, GAME_ID, channel, this);
		} else {
			adapter = new PaymentCMG();
			adapter.initPay(activity, "1", CMG_APP_KEY, this);
		}
		// pendingIndex is read when the timer fires, so the timeout reports the charge that is
		// pending at that moment.
		timeout = new Runnable() {
			@Override
			public void run() {
				deliver(PAY_TIMEOUT, new String[] { pendingIndex, "", "", "" });
			}
		};
	}

	public static PaymentJoy getInstance(Activity activity) {
		// Another activity gets a new instance and a newly initialised adapter; the previous
		// instance's adapter is left as it was.
		if (instance == null || instance.activity != activity) {
			instance = new PaymentJoy(activity);
		}
		return instance;
	}

	/** Sets up the adapter for the game's activity and shows the start logo. */
	public static void onCreate(Activity activity) {
		getInstance(activity);
		LogoConfig.getIntance().setmActivity(activity);
		activity.startActivity(new Intent(activity, BeginLogo.class).putExtra("logo_name", LogoConfig.LOGO_START));
	}

	public static void onStart() {
		if (instance != null) {
			instance.adapter.doStart();
		}
	}

	public static void onStop() {
		if (instance != null) {
			instance.adapter.doStop();
		}
	}

	public static void onDestroy() {
		if (instance != null) {
			// Cancel the timer first so no timeout answer reaches the activity once it is
			// destroyed.
			instance.handler.removeCallbacks(instance.timeout);
			instance.adapter.doDestroy();
			instance.adapter.Final();
			instance = null;
		}
	}

	/** The billing SDK's sound switch where it has one; on otherwise. */
	public static boolean isMusicon() {
		return !CHANNEL_CMG.equals(channel) || PaymentCMG.isMusic();
	}

	public static String getgameid(Context context) {
		return GAME_ID;
	}

	public static String getcid(Context context) {
		return channel;
	}

	/**
	 * May be called from any thread; the charge itself always runs on the UI thread.
	 */
	public void startCharge(final PaymentParam param) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				charge(param.getId());
			}
		});
	}

	private void charge(int id) {
		String index = String.valueOf(id);
		// id must index PRICES (0-9); any other id throws here, before the timer is posted.
		String price = String.valueOf(PRICES[id]);
		// Zero-padded to three digits, e.g. id 7 gives "007".
		String code = String.format("%03d", id);
		// Set before Pay, so an adapter that answers at once on the UI thread still finds a
		// pending charge.
		pendingIndex = index;
		// Restart the timer, so a new charge replaces the timeout of any earlier charge.
		handler.removeCallbacks(timeout);
		handler.postDelayed(timeout, PAY_TIMEOUT_MS);
		if (adapter instanceof PaymentCMG) {
			// VIP levels (7-9) are bought once; the other items can be bought again.
			adapter.Pay("1", (id >= 7 ? "false," : "true,") + code, index, code, price);
		} else if (adapter instanceof PaymentMI) {
			// Each adapter takes its own argument count and order: MI takes four here, CT takes
			// three.
			adapter.Pay("1", price, index, code);
		} else {
			adapter.Pay(code, price, index);
		}
	}

	@Override
	public void InnerResult(final int status, ArrayList<String> item) {
		// Copied on the calling thread before posting, so later changes to the adapter's list do
		// not reach the game.
		final String[] items = item.toArray(new String[0]);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				deliver(status, items);
			}
		});
	}

	/** Hands the first answer of the pending charge to the activity; later answers are dropped. */
	private void deliver(int status, String[] item) {
		// Null once an answer or the timeout has been delivered, so a late second answer is
		// dropped here.
		if (pendingIndex == null) {
			return;
		}
		pendingIndex = null;
		// Stop the timer so it cannot send a second answer; the activity must implement PaymentCb
		// or the cast below throws.
		handler.removeCallbacks(timeout);
		((PaymentCb) activity).PaymentResult(status, item);
	}
}
