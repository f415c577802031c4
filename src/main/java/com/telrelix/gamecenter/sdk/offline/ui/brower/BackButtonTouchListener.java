package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.view.MotionEvent;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;

/**
 * Highlights the title-bar button while it is pressed. Returns false so the click listener still
 * fires.
 */
final class BackButtonTouchListener implements View.OnTouchListener {
  final BrowserActivity activity;

  BackButtonTouchListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    int action = event.getAction();
    // MOVE keeps the highlight while the finger slides; UP, CANCEL and every other action clear
    // it.
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
      view.setBackgroundDrawable(DrawableCache.getInstance(activity).getDrawable("assets/pic/draw_btn_ck_bg.png"));
    } else {
      view.setBackgroundDrawable(null);
    }
    return false;
  }
}
