/*
 * Ties an AdBannerListener to an AdDialog; it only stores the dialog and defines no methods of its
 * own.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.AdBannerListener;

final class ItemEventAdapter implements AdBannerListener {
   final AdDialog target;

   ItemEventAdapter(AdDialog target) {
      this.target = target;
   }
}
