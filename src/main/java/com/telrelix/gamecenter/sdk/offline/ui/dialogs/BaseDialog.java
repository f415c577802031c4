/*
 * Builds the shared frame for the SDK's dialogs: a title-less, non-cancel-on-outside dialog with a
 * root layout stacking a title bar, a content area and a footer. The title bar holds a back image
 * that highlights while pressed, through the shared touch listener, and dismisses the dialog on
 * click. Subclass code fills contentLayout and footerLayout and sets titleView's text. The
 * constructor only builds this view tree; it does not install rootLayout as the dialog's content.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.CustomToast;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.LoadingDialog;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import android.graphics.Color;

public class BaseDialog extends Dialog {
   private static final RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
   public Context context = null;
   public RelativeLayout titleBar = null;
   public RelativeLayout contentLayout = null;
   public RelativeLayout footerLayout = null;
   public RelativeLayout rootLayout = null;
   private ImageView backButton = null;
   public TextView titleView = null;
   private LoadingDialog loadingIndicator = null;
   protected DrawableCache resources = null;
   /**
    * One listener instance per dialog, so any button that should highlight on press can reuse it.
    */
   protected View.OnTouchListener touchListener = new TouchHighlightListener(this);

   public BaseDialog(Context context) {
      // Theme_Dialog gives the floating dialog window that the layout below is sized for.
      super(context, android.R.style.Theme_Dialog);
      // requestFeature must run before any content is set on the window, so it has to come first
      // in the constructor.
      this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      // Touches outside the window do not cancel it; closing goes through the back button or
      // dismiss().
      this.setCanceledOnTouchOutside(false);
      this.context = context;
      this.resources = DrawableCache.getInstance(this.context);
      this.loadingIndicator = new LoadingDialog(this.context);
      // "window" is the string value of Context.WINDOW_SERVICE; the metrics read here drive the
      // root width.
      WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      this.rootLayout = new RelativeLayout(this.context);
      this.rootLayout.setBackgroundColor(-527385);
      // The root is 80 percent of the screen width, truncated to an int; on a 1080-pixel-wide
      // screen that is 864 pixels. Height follows the content.
      RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams((int)((double)metrics.widthPixels * 0.8), RelativeLayout.LayoutParams.WRAP_CONTENT);
      this.rootLayout.setLayoutParams(rootParams);
      this.titleBar = new RelativeLayout(this.context);
      // This id is what contentParams below refers to with BELOW, so the two values must stay
      // equal.
      this.titleBar.setId(4108);
      this.titleBar.setBackgroundDrawable(this.resources.getDrawable("assets/pic/draw_top_bg.png"));
      RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.titleBar.setLayoutParams(titleBarParams);
      this.backButton = new ImageView(this.context);
      this.backButton.setImageDrawable(this.resources.getDrawable("assets/pic/draw_btn_back_bg.png"));
      // Zero padding and no background keep the pressed highlight set by touchListener the only
      // background this view ever shows.
      this.backButton.setPadding(0, 0, 0, 0);
      this.backButton.setBackgroundDrawable(null);
      RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      backParams.addRule(RelativeLayout.CENTER_VERTICAL);
      backParams.setMargins(10, 0, 0, 0);
      this.backButton.setLayoutParams(backParams);
      // Both listeners are needed: the touch listener returns false, so the click still reaches
      // the close listener after the highlight is drawn.
      this.backButton.setOnTouchListener(this.touchListener);
      this.backButton.setOnClickListener(new BaseDialogCloseListener(this));
      this.titleView = new TextView(this.context);
      this.titleView.setTextColor(Color.WHITE);
      this.titleView.setTextSize(20.0F);
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.titleView.setLayoutParams(titleParams);
      this.titleBar.addView(this.backButton);
      this.titleBar.addView(this.titleView);
      this.contentLayout = new RelativeLayout(this.context);
      this.contentLayout.setPadding(8, 8, 8, 8);
      // Referenced by footerParams with BELOW, which keeps the footer under the content area.
      this.contentLayout.setId(4111);
      RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Places the content directly under the title bar via its id 4108.
      contentParams.addRule(RelativeLayout.BELOW, 4108);
      contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      this.contentLayout.setLayoutParams(contentParams);
      this.footerLayout = new RelativeLayout(this.context);
      this.footerLayout.setId(4114);
      RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      footerParams.addRule(RelativeLayout.BELOW, 4111);
      this.footerLayout.setLayoutParams(footerParams);
      // Add order matches the BELOW chain: title bar, then content, then footer.
      this.rootLayout.addView(this.titleBar);
      this.rootLayout.addView(this.contentLayout);
      this.rootLayout.addView(this.footerLayout);
      RelativeLayout root = this.rootLayout;
   }

   /**
    * Shows text at the bottom of the screen through the shared toast instance for this context, so
    * repeated calls reuse one toast.
    */
   protected final void showToast(String text) {
      CustomToast toast = CustomToast.getInstance(this.context);
      toast.showAtBottom(text);
   }
}
