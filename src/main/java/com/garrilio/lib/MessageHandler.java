/*
 * Handler that passes every message it receives to the handleMessage method of HlgeActivity.$this.
 */
package com.garrilio.lib;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler extends Handler {

@Override
public final void handleMessage(Message msg) {
	HlgeActivity.$this.handleMessage(msg);
}

}
