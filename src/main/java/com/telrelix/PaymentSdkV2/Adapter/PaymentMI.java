/*
 * Adapts the MiCommplatform SDK to PaymentPayImp. initPay stores the context and callback and
 * starts a login whose outcome is only logged. Each Pay logs in again and, on login code 0,
 * submits an offline purchase. Login and purchase outcomes both reach PaymentInnerCb.InnerResult
 * from inside the SDK listeners, as a four-entry list starting with chargeIndex. Because of this,
 * initPay must run first, and the context must be an Activity.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.ArrayList;
import java.util.UUID;

public class PaymentMI extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentMI";

	@Override
	public boolean initPay(Context mContext, String mCpId, String mChannelId,
			PaymentInnerCb mCb) {
		this.mContext = mContext;
		this.mChannelId = mChannelId;
		this.mCpId = mCpId;
		this.mCb = mCb;
		MiCommplatform.getInstance().miLogin((Activity) this.mContext,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code, MiAccountInfo info) {
						// Codes -12 and -102 are logged; every other code, including success, is
						// ignored here.
						switch (code) {
						case -12:
							Log.i(TAG, "login cancel");
							break;
						case -102:
							Log.i(TAG, "login failed");
							break;
						default:
							break;
						}
					}
				});
		return true;
	}

	@Override
	public void doStart() {

	}

	@Override
	public void doStop() {

	}

	@Override
	public void doDestroy() {

	}

	/**
	 * A fresh list is assigned before each callback, so a list already handed to InnerResult is
	 * not changed afterwards by this class.
	 */
	private ArrayList<String> cbParam = null;

	@Override
	public void Pay(final String count, final String price,
			final String chargeIndex, final String... reserves) {
			MiCommplatform.getInstance().miLogin((Activity) mContext,
					new OnLoginProcessListener() {
						@Override
						public void finishLoginProcess(int code,
								MiAccountInfo info) {
							// Any login code other than 0 ends the payment with result 2 and three
							// empty slots, so no purchase is attempted.
							switch (code) {
							case -12:
								cbParam = new ArrayList<String>();
								cbParam.add(chargeIndex);
								cbParam.add("");
								cbParam.add("");
								cbParam.add("");
								mCb.InnerResult(2, cbParam);
								Log.i(TAG, "login cancel");
								break;
							case 0:
								Log.i(TAG, "login suc");
								MiBuyInfoOffline miBuyInfoOffline = new MiBuyInfoOffline();
								// Each attempt gets a random UUID order id. The product code comes
								// from reserves[0] and the quantity from count, which must parse
								// as an int, for example "1".
								miBuyInfoOffline.setCpOrderId(UUID.randomUUID()
										.toString());
								miBuyInfoOffline
										.setProductCode(reserves[0]);
								miBuyInfoOffline.setCount(Integer
										.parseInt(count));
								MiCommplatform.getInstance().miUniPayOffline(
										(Activity) mContext, miBuyInfoOffline,
										new OnPayProcessListener() {

											@Override
											public void finishPayProcess(
													int code) {
												// Purchase code 0 is reported as 1, -18004 as 4, and
												// -18003 or any other code as 2. The raw code goes
												// in the fourth slot, so -18004 yields [chargeIndex,
												// "", "", "-18004"].
												switch (code) {
												case 0:
													cbParam = new ArrayList<String>();
													cbParam.add(chargeIndex);
													cbParam.add("");
													cbParam.add("");
													cbParam.add(code + "");
													mCb.InnerResult(1, cbParam);
													Log.i(TAG, "success");
													break;
												case -18003:
													cbParam = new ArrayList<String>();
													cbParam.add(chargeIndex);
													cbParam.add("");
													cbParam.add("");
													cbParam.add(code + "");
													mCb.InnerResult(2, cbParam);
													Log.i(TAG, "failed");
													break;
												case -18004:
													cbParam = new ArrayList<String>();
													cbParam.add(chargeIndex);
													cbParam.add("");
													cbParam.add("");
													cbParam.add(code + "");
													mCb.InnerResult(4, cbParam);
													Log.i(TAG, "cancel");
													break;

												default:
													cbParam = new ArrayList<String>();
													cbParam.add(chargeIndex);
													cbParam.add("");
													cbParam.add("");
													cbParam.add(code + "");
													mCb.InnerResult(2, cbParam);
													Log.i(TAG, "failed");
													break;
												}
											}
										});
								break;
							case -102:
								cbParam = new ArrayList<String>();
								cbParam.add(chargeIndex);
								cbParam.add("");
								cbParam.add("");
								cbParam.add("");
								mCb.InnerResult(2, cbParam);
								Log.i(TAG, "login failed");
								break;
							default:
								cbParam = new ArrayList<String>();
								cbParam.add(chargeIndex);
								cbParam.add("");
								cbParam.add("");
								cbParam.add("");
								mCb.InnerResult(2, cbParam);
								break;
							}
						}
					});
	}

	@Override
	public void Final() {

	}

}
