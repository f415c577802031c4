/*
 * Adapts the GameInterface billing library to the PaymentPayImp contract. initPay checks and
 * splits a three-part comma key to initialize the library, and stores the callback, the context
 * and a billing mode. Pay then parses gameInfo to choose between reporting an already-activated
 * item at once and starting doBilling. Pay stores the order index and reserves in fields that
 * payCallback reads later, so initPay must run before Pay. Each result reaches
 * PaymentInnerCb.InnerResult as a four-entry list whose first entry is the order index.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentCMG extends PaymentPayImp {
	private static final String TAG = "PaymentCMGC";
	private PaymentInnerCb mCb;
	/**
	 * Static, so the mode set by the latest initPay on any instance picks the first integer
	 * argument of every doBilling call: "1" gives 1, and anything else gives 2.
	 */
	private static String billingindex;
	private String[] reserves;
	private String sprice;
	private String mIndex;
	private Context mContext;

	/**
	 * Reads mIndex, reserves and sprice from the latest Pay call. resultCode 1 reports code 1 with
	 * reserves[1] in the second slot; every other code reports 2 with only the index filled.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			Log.e(TAG, "resultCode ==>" + resultCode);
			ArrayList<String> list = new ArrayList<String>();

			switch (resultCode) {

			case 1:
				list.add(mIndex);
				list.add(reserves[1]);
				list.add("");
				list.add("");
				mCb.InnerResult(1, list);

				Log.e(TAG, "上传成功 " + Double.parseDouble(sprice));
				break;
			default:

				list.add(mIndex);
				list.add("");
				list.add("");
				list.add("");
				mCb.InnerResult(2, list);
				break;
			}
		}
	};

	@Override
	public boolean initPay(Context mContext, String billingindex, String appKey, PaymentInnerCb mCb) {
		// A key like "a,b,c" passes, and its three parts go to initializeApp in that order. "a,b"
		// or "a,b,c,d" returns false before any field is set.
		if (mContext == null || mCb == null || appKey == null) {
			Log.e(TAG, "上层参数appContent，result，appKey传递错误！");
			return false;
		}
		if (appKey.split(",").length != 3) {
			Log.e(TAG, "appKey参数错误！");
			return false;
		} else {
			this.mCb = mCb;
			this.mContext = mContext;
			PaymentCMG.billingindex = billingindex;

			// Errors thrown by initializeApp are only logged, so initPay still returns true once
			// the key has three parts.
			try {
				String[] arrayOfString = appKey.split(",");
				GameInterface.initializeApp((Activity) mContext, arrayOfString[0], arrayOfString[1], arrayOfString[2], null,
						null);
			} catch (Throwable e) {
				Log.e(TAG, "移动接口初始化错误！");
				e.printStackTrace();
			}

			return true;
		}
	}

	/**
	 * Passes through the library's music setting; being static, it needs no instance or initPay
	 * call.
	 */
	public static boolean isMusic() {

		return GameInterface.isMusicEnabled();
	}

	@Override
	public void doDestroy() {
		// Clears only the callback reference; the context and order fields stay set.
		mCb = null;
		System.gc();
	}

	@Override
	public void Pay(String count, final String gameInfo, String mIndex, String... reserves) {
		// A null index is reported as code 2 using the stored mIndex, which still holds the
		// previous order's index, or null if no order has been stored yet.
		if (mIndex == null) {
			Log.e(TAG, "上层参数Index传递错误！");
			Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
			ArrayList<String> list = new ArrayList<String>();
			list.add(this.mIndex);
			list.add("");
			list.add("");
			list.add("");
			mCb.InnerResult(2, list);
			return;
		}
		// Stored before billing starts because payCallback reads these fields when the
		// asynchronous result arrives.
		this.reserves = reserves;
		this.mIndex = mIndex;
		this.sprice = reserves[1];

		// gameInfo is split on commas: the first part selects the branch and the second names the
		// billing item. For example, "false,item" checks and bills "item", while "true,item" bills
		// it without the activation check.
		final String[] gameInfos = gameInfo.split(",");

		try {
			if (gameInfos[0].equals("false")) {
				Log.e(TAG, "gameInfo[0] ===>false");

				// When the library reports the item as already activated, success is reported at
				// once with the price and doBilling is skipped.
				if (GameInterface.getActivateFlag(gameInfos[1])) {
					ArrayList<String> list = new ArrayList<String>();
					list.add(this.mIndex);
					list.add(reserves[1]);
					list.add("");
					list.add("");
					mCb.InnerResult(1, list);
				} else {
					try {
						// The second integer argument is 1 in this branch and 2 in the other
						// branch; the first follows billingindex.
						if (billingindex.equals("1")) {
							GameInterface.doBilling((Activity) mContext, 1, 1, gameInfos[1], null,
									payCallback);
						} else {
							GameInterface.doBilling((Activity) mContext, 2, 1, gameInfos[1], null,
									payCallback);
						}
					} catch (Exception e) {
						Log.e(TAG, "移动接口内部错误！");
						Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
						ArrayList<String> list = new ArrayList<String>();
						list.add(this.mIndex);
						list.add("");
						list.add("");
						list.add("");
						mCb.InnerResult(2, list);
					}
				}
			} else {
				Log.e(TAG, "gameInfo[0] ===>true");

				try {
					if (billingindex.equals("1")) {
						GameInterface
								.doBilling((Activity) mContext, 1, 2, gameInfos[1], null, payCallback);
					} else {
						GameInterface
								.doBilling((Activity) mContext, 2, 2, gameInfos[1], null, payCallback);
					}
				} catch (Exception e) {
					ArrayList<String> list = new ArrayList<String>();
					list.add(this.mIndex);
					list.add("");
					list.add("");
					list.add("");
					mCb.InnerResult(2, list);
				}
			}
		} catch (Throwable e) {
			Log.e(TAG, "移动接口内部错误！");
			Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
			ArrayList<String> list = new ArrayList<String>();
			list.add(this.mIndex);
			list.add("");
			list.add("");
			list.add("");
			mCb.InnerResult(2, list);
			e.printStackTrace();
		}

	}

	@Override
	public void Final() {

	}

	@Override
	public void doStart() {

	}

	@Override
	public void doStop() {

	}

}
