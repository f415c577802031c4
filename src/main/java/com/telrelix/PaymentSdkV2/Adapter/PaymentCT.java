/*
 * Stores the context, identifiers and callback given to initPay. In Pay, it records chargeIndex as
 * chargePoint on the UI thread of the context, which must be an Activity for the cast to succeed.
 * The lifecycle hooks and Final are empty.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentCT extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentCT";
	public static String smsdec = "";
	private String payAlias = "";

	@Override
	public boolean initPay(Context mContext, String mCpId, String mChannelId,
			PaymentInnerCb mCb) {
		this.mContext = mContext;
		this.mChannelId = mChannelId;
		this.mCpId = mCpId;
		this.mCb = mCb;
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

	private ArrayList<String> cbParam = null;
	String chargePoint = "";
	String smsprice = "";

	@Override
	public void Pay(String pMethod, final String price,
			final String chargeIndex, String... reserves) {
		
		// A null chargeIndex is only logged: no result is sent to the callback, and chargePoint
		// keeps its previous value.
		if (chargeIndex != null) {
			((Activity) mContext).runOnUiThread(new Runnable(){

				@Override
				public void run() {
					chargePoint = chargeIndex;
					String priceValue = price;
				}
			});
		} else {
			Log.e(TAG, "chargeIndex is null");
		}

	}

	@Override
	public void Final() {

	}
}
