/*
 * Applies GameAdDialog updates on the handler's thread: message 3 moves the pager to currentPage,
 * and message 4 shows a loaded bitmap. Other codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

final class GameAdHandler extends Handler {
   final GameAdDialog adDialog;

   GameAdHandler(GameAdDialog adDialog) {
      this.adDialog = adDialog;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 3:
         this.adDialog.viewPager.setCurrentItem(this.adDialog.currentPage);
         return;
      case 4:
         // arg1 is the ad id that ImageLoadThread sets; it is used both as the bitmapCache key and
         // as the imageViews position.
         int index = message.arg1;
         ImageView imageView = (ImageView)this.adDialog.imageViews.get(index);
         SoftReference ref = (SoftReference)this.adDialog.bitmapCache.get(index);
         imageView.setImageBitmap((Bitmap)ref.get());
         return;
      default:
      }
   }
}
