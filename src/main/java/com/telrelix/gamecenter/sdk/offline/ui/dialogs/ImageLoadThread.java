/*
 * Loads one ad's image off the UI thread and stores it as a soft reference in bitmapCache under
 * the ad's id. It then posts message 4 so GameAdHandler shows it. If the load returns null,
 * nothing is cached or sent, and the page stays empty.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.models.ActionItem;

import java.lang.ref.SoftReference;

final class ImageLoadThread extends Thread {
   final GameAdDialog adDialog;
   private final ActionItem ad;

   ImageLoadThread(GameAdDialog adDialog, ActionItem ad) {
      this.adDialog = adDialog;
      this.ad = ad;
   }

   @Override
   public final void run() {
      Bitmap bitmap = this.adDialog.imageLoader.loadImage(this.ad.getImage());
      if(bitmap != null) {
         Log.i("GameAdDialog", "Bitmap width =" + bitmap.getWidth());
         Log.i("GameAdDialog", "Bitmap height =" + bitmap.getHeight());
         // The soft reference lets the bitmap be reclaimed under memory pressure; loadImages()
         // reloads any cleared entry.
         SoftReference ref = new SoftReference(bitmap);
         this.adDialog.bitmapRef = ref;
         SparseArray cache = this.adDialog.bitmapCache;
         int id = this.ad.getId();
         cache.put(id, ref);
         Message message;
         (message = new Message()).arg1 = this.ad.getId();
         // Message 4, with arg1 set to the ad id, tells GameAdHandler which cache entry to apply.
         message.what = 4;
         this.adDialog.handler.sendMessage(message);
      }

   }
}
