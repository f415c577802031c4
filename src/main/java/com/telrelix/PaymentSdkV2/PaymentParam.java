package com.telrelix.PaymentSdkV2;

/** One charge request: the charge id from the game's table (1 gift, 2 crystal pack, 3-6 shop items, 7-9 VIP). */
public class PaymentParam {
	private final int id;

	/**
	 * Not checked here; PaymentJoy needs an id from 0 to 9 to index its price table.
	 */
	public PaymentParam(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
