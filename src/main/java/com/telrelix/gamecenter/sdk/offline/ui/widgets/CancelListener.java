/*
 * Empty interface; LoadingDialog stores one as its cancel listener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

public interface CancelListener {

}
