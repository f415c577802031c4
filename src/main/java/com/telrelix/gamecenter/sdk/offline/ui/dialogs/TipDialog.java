/*
 * A popup panel that shows one text message with a close icon in its top-right corner. The
 * constructor reads the screen size and picks the icon scale, and show() builds the view tree each
 * time it is called and wires the close icon to dismiss the dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.JustifyTextView;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import android.graphics.Color;
import android.view.Window;

public final class TipDialog extends Dialog {
   private Context context = null;
   private String message = null;
   protected DrawableCache resources = null;
   private ImageView closeView = null;
   /**
    * -1 and -2 are the values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, used as
    * width and height below.
    */
   private int matchWidth = -1;
   private int wrapSize = -2;
   private int screenHeight = 0;
   private int screenWidth;
   private float scale;

   public TipDialog(Context context, String message) {
      // Theme_Panel gives a frameless window, so the nine-patch drawable set in show() supplies
      // the visible background.
      super(context, android.R.style.Theme_Panel);
      this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      this.context = context;
      this.message = message;
      WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      this.screenHeight = metrics.heightPixels;
      this.screenWidth = metrics.widthPixels;
      this.resources = DrawableCache.getInstance(context);
      // The icon scale steps down with screen width: 1000 or more gives 1.0, 720 to 999 gives 0.5,
      // and anything narrower gives 0.4. An 800-pixel-wide screen gets 0.5.
      if(this.screenWidth >= 1000) {
         this.scale = 1.0F;
      } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
         this.scale = 0.5F;
      } else {
         this.scale = 0.4F;
      }

   }

   /**
    * The content is built after super.show(), and every call replaces it with a fresh tree and a
    * new close view.
    */
   @Override
   public final void show() {
      super.show();
      RelativeLayout root = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(this.wrapSize, this.wrapSize);
      root.setLayoutParams(rootParams);
      RelativeLayout panel = new RelativeLayout(this.context);
      // The panel is 437/480 of the screen width and a quarter of its height, in integer math; on
      // 1080 by 1920 that is 983 by 480.
      RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480, this.screenHeight / 4);
      panel.setLayoutParams(panelParams);
      // The margins are set on the same params object already attached, so they still take effect.
      panelParams.setMargins(10, 10, 10, 10);
      panel.setBackgroundDrawable(this.resources.getNinePatchDrawable("assets/msgImg/mc_tk_bg.9.png"));
      JustifyTextView textView = new JustifyTextView(this.context);
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(this.matchWidth, this.wrapSize);
      textParams.setMargins(15, 15, 15, 15);
      // The text is centred and stretched to the panel width minus its 15-pixel margins; the close
      // icon is added after it so it draws on top.
      textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      textView.setText(this.message);
      textView.setTextSize(18.0F);
      textView.setTextColor(Color.WHITE);
      textView.setLayoutParams(textParams);
      this.closeView = new ImageView(this.context);
      RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(this.wrapSize, this.wrapSize);
      closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      this.closeView.setImageDrawable(this.resources.getScaledDrawable("assets/msgImg/mc_close.png", this.scale));
      this.closeView.setLayoutParams(closeParams);
      panel.addView(textView);
      panel.addView(this.closeView);
      root.addView(panel);
      this.setContentView(root);
      this.closeView.setOnClickListener(new TipDialogCloseListener(this));
   }
}
