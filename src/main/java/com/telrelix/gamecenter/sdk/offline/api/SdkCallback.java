package com.telrelix.gamecenter.sdk.offline.api;

/**
 * Declares no methods. It is only held, for example by CallbackSenderThread.
 */
public interface SdkCallback {
}
