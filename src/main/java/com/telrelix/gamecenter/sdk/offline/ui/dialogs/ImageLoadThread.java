package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.models.ActionItem;

import java.lang.ref.SoftReference;

/**
 * Loads one ad image off the UI thread and hands it to the dialog's handler through message 4.
 */
final class ImageLoadThread extends Thread {
   final GameAdDialog adDialog;
   private final ActionItem ad;

   ImageLoadThread(GameAdDialog var1, ActionItem var2) {
      this.adDialog = var1;
      this.ad = var2;
   }

   @Override
   public final void run() {
      Bitmap var1 = this.adDialog.imageLoader.loadImage(this.ad.getImage());
      // When loading fails nothing is cached or posted, and the page stays empty.
      if(var1 != null) {
         Log.i("GameAdDialog", "Bitmap width =" + var1.getWidth());
         Log.i("GameAdDialog", "Bitmap height =" + var1.getHeight());
         // Held softly so the bitmap can be reclaimed under memory pressure; loadImages then loads
         // it again.
         SoftReference var4 = new SoftReference(var1);
         this.adDialog.bitmapRef = var4;
         SparseArray var5 = this.adDialog.bitmapCache;
         int var7 = this.ad.getId();
         var5.put(var7, var4);
         Message var6;
         (var6 = new Message()).arg1 = this.ad.getId();
         var6.what = 4;
         this.adDialog.handler.sendMessage(var6);
      }

   }
}
