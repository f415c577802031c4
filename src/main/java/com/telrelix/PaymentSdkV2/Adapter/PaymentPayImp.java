package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

/** Base of the billing adapters: PaymentJoy inits one, forwards the activity's lifecycle and charges through Pay. */
public abstract class PaymentPayImp {
	public abstract boolean initPay(Context context, String first, String second, PaymentInnerCb cb);

	/**
	 * doStart, doStop and doDestroy are the activity lifecycle calls that PaymentJoy forwards.
	 */
	public abstract void doStart();

	public abstract void doStop();

	public abstract void doDestroy();

	public abstract void Final();

	/**
	 * chargeIndex is passed as a string, and reserves may be empty.
	 */
	public abstract void Pay(String first, String second, String chargeIndex, String... reserves);
}
