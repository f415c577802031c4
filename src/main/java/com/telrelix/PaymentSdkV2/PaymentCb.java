package com.telrelix.PaymentSdkV2;

/**
 * The game's side of a charge: status 1 is paid, any other status is unpaid; item is the adapter's
 * list (charge index, price, "", SDK code).
 */
public interface PaymentCb {
	/**
	 * PaymentJoy calls this on the UI thread, with at most one answer for each charge.
	 */
	void PaymentResult(int status, String[] item);
}
