/*
 * Press feedback for dialog buttons: it paints a highlight background while a touch is active and
 * clears it when the touch ends.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements View.OnTouchListener {
   final BaseDialog dialog;
   TouchHighlightListener(BaseDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Any action other than cancel, outside, up or hover-exit, such as down or move, shows the
      // highlight; those four remove it.
      if(event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_OUTSIDE && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
         view.setBackgroundDrawable(this.dialog.resources.getDrawable("assets/pic/draw_btn_ck_bg.png"));
      } else {
         view.setBackgroundDrawable(null);
      }

      // Returning false leaves the event unconsumed, so the view's click listener still runs.
      return false;
   }
}
