package com.telrelix.PaymentSdkV2.Logic;

import java.util.ArrayList;

/** How an adapter answers a charge: status (1 paid, 2 failed, 4 cancelled) and its item list. */
public interface PaymentInnerCb {
	/**
	 * PaymentJoy copies item as soon as this is called, so the adapter may reuse or change the
	 * list afterwards.
	 */
	void InnerResult(int status, ArrayList<String> item);
}
