/*
 * Click handler for the ad image. The tap always ends with the dialog closing, even if reading the
 * ad's package name throws.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

final class AdClickListener implements View.OnClickListener
{
    final AdDialog dialog;
    
    AdClickListener(final AdDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
	public final void onClick(final View view) {
		try {
			if (this.dialog.adInfo != null
					&& this.dialog.adInfo.packageName != null) {
				final String packageName = this.dialog.adInfo.packageName;
			}
		} catch (Exception ex) {
			Logger.printInfo(ex.toString());
		} finally {
			// In finally, so an exception logged above still closes the dialog.
			this.dialog.dismissIfShowing();
		}
    }
}
