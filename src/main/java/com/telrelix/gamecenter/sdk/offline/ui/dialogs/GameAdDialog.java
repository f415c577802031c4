package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.models.ActionItem;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;
import com.telrelix.gamecenter.sdk.offline.util.UserConfig;
import com.telrelix.gamecenter.sdk.offline.listener.SystemDialogWatcher;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;

/**
 * Fullscreen translucent pager of ad or notice items with page dots, a close button, an action
 * button and auto-scroll when more than one item exists.
 */
public final class GameAdDialog extends Dialog {
   private int screenWidth;
   float scale;
   ScheduledExecutorService scheduler;
   Context context;
   int currentPage;
   int displayMode;
   ArrayList imageViews;
   ArrayList indicatorViews;
   ViewPager viewPager;
   private ImageView closeButton;
   ArrayList adList;
   protected DrawableCache sdkHelper;
   private RelativeLayout rootLayout;
   TextView titleView;
   ImageView actionButton;
   private LinearLayout indicatorLayout;
   ImageLoader imageLoader;
   SparseArray bitmapCache;
   SoftReference bitmapRef;
   private int contentHeight;
   private int wrapContent;
   private int indicatorSize;
   private int viewPagerHeight;
   private SystemDialogWatcher adController;
   Handler handler;

   public GameAdDialog(Context var1, ArrayList var2) {
      super(var1, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      this.context = null;
      this.viewPager = null;
      this.closeButton = null;
      this.adList = null;
      this.sdkHelper = null;
      this.rootLayout = null;
      this.titleView = null;
      this.actionButton = null;
      this.indicatorLayout = null;
      this.imageLoader = null;
      this.imageViews = new ArrayList();
      this.indicatorViews = new ArrayList();
      this.bitmapCache = new SparseArray();
      this.bitmapRef = null;
      this.contentHeight = -1;
      this.wrapContent = -2;
      this.indicatorSize = -2;
      this.viewPagerHeight = -1;
      this.adController = null;
      this.displayMode = 1;
      this.handler = new GameAdHandler(this);
      this.initialize(var1, var2);
   }

   /**
    * The byte argument only selects display mode 0 instead of the default 1.
    */
   public GameAdDialog(Context var1, ArrayList var2, byte var3) {
      super(var1, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      this.context = null;
      this.viewPager = null;
      this.closeButton = null;
      this.adList = null;
      this.sdkHelper = null;
      this.rootLayout = null;
      this.titleView = null;
      this.actionButton = null;
      this.indicatorLayout = null;
      this.imageLoader = null;
      this.imageViews = new ArrayList();
      this.indicatorViews = new ArrayList();
      this.bitmapCache = new SparseArray();
      this.bitmapRef = null;
      this.contentHeight = -1;
      this.wrapContent = -2;
      this.indicatorSize = -2;
      this.viewPagerHeight = -1;
      this.adController = null;
      this.displayMode = 1;
      this.handler = new GameAdHandler(this);
      this.displayMode = 0;
      this.initialize(var1, var2);
   }

   /**
    * Builds one page view and one dot per ad item, in list order, so list index, page index and
    * view id all match.
    */
   private void buildAdViews() {
      LinearLayout.LayoutParams var1 = new LinearLayout.LayoutParams(this.indicatorSize, this.indicatorSize);
      // Page width is 437/480 of the screen width, e.g. 960 px wide gives 960*437/480 = 874 px.
      android.widget.RelativeLayout.LayoutParams var2 = new android.widget.RelativeLayout.LayoutParams(this.screenWidth * 437 / 480, this.contentHeight);

      for(int var4 = 0; var4 < this.adList.size(); ++var4) {
         ActionItem var3 = (ActionItem)this.adList.get(var4);
         Object var9;
         // Type 1 items are text notices in a scroll view; all other types become images filled
         // later by loadImages.
         if(var3.getType() == 1) {
            var9 = new ScrollView(this.context);
            RelativeLayout var5 = new RelativeLayout(this.context);
            var5.setLayoutParams(var2);
            if(this.screenWidth >= 1000) {
               var5.setPadding(60, 0, 60, 0);
            } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
               var5.setPadding(40, 0, 40, 0);
            } else {
               var5.setPadding(20, 0, 20, 0);
            }

            TextView var6 = new TextView(this.context);
            var6.setId(12320);
            android.widget.RelativeLayout.LayoutParams var7 = new android.widget.RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
            var7.addRule(RelativeLayout.CENTER_HORIZONTAL);
            var6.setLayoutParams(var7);
            var6.setTextColor(Color.WHITE);
            var6.setTextSize(22.0F);
            var6.setText(var3.getImage());
            TextView var8 = new TextView(this.context);
            android.widget.RelativeLayout.LayoutParams var10 = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            var10.addRule(RelativeLayout.CENTER_VERTICAL);
            // Places the body text below the title TextView, which relies on the title's id 12320.
            var10.addRule(RelativeLayout.BELOW, 12320);
            var8.setLayoutParams(var10);
            var8.setTextColor(Color.WHITE);
            var8.setTextSize(16.0F);
            var8.setText(var3.getValue());
            var5.addView(var6);
            var5.addView(var8);
            ((ScrollView)var9).addView(var5);
         } else {
            android.widget.RelativeLayout.LayoutParams var11 = new android.widget.RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
            var9 = new ImageView(this.context);
            ((ImageView)var9).setLayoutParams(var11);
         }

         ((View)var9).setId(var4);
         this.imageViews.add((View)var9);
         ImageView var12 = new ImageView(this.context);
         // Dot ids are offset by 100000 so they do not clash with page ids, which start at 0.
         var12.setId(100000 + var4);
         var12.setLayoutParams(var1);
         var12.setPadding(10, 0, 0, 0);
         // The first dot starts highlighted because the pager opens on page 0.
         if(var4 == 0) {
            var12.setImageDrawable(this.sdkHelper.getDrawable("assets/adImg/ad_baidian.png"));
         } else {
            var12.setImageDrawable(this.sdkHelper.getDrawable("assets/adImg/ad_heidian.png"));
         }

         this.indicatorViews.add(var12);
      }

   }

   private void initialize(Context var1, ArrayList var2) {
      this.context = var1;
      this.imageLoader = new ImageLoader(var1);
      this.sdkHelper = DrawableCache.getInstance(var1);
      this.adList = var2;
      WindowManager var3 = (WindowManager)var1.getSystemService("window");
      DisplayMetrics var4 = new DisplayMetrics();
      var3.getDefaultDisplay().getMetrics(var4);
      this.screenWidth = var4.widthPixels;
      // Scale for the action button image by screen width: at least 1000 px gives 1.0, 720 to 999
      // gives 0.6, narrower gives 0.5.
      if(this.screenWidth >= 1000) {
         this.scale = 1.0F;
      } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
         this.scale = 0.6F;
      } else {
         this.scale = 0.5F;
      }

      // A failure to set up the home key watcher is only logged; the dialog still works without
      // it.
      try {
         SystemDialogWatcher var6 = this.adController = new SystemDialogWatcher(var1);
         var6.setCallback(new HomeKeyListener2(this));
         var6 = this.adController;
         var6.register();
      } catch (Exception var7) {
         var7.printStackTrace();
      }
   }

   // Reflectively calls the configured class's method with the given argument.
   static void invokeConfiguredMethod(String var0) {
      try {
         Class var1 = Class.forName(UserConfig.getInstance().getLoginClass());
         var1.getDeclaredMethod(UserConfig.getInstance().getGameFightConfig(), String.class)
               .invoke(var1.newInstance(), var0);
      } catch (Exception var2) {
         var2.printStackTrace();
      }
   }

   /**
    * Must run after buildAdViews, since it indexes imageViews by list position.
    */
   private void loadImages() {
      for(int var1 = 0; var1 < this.adList.size(); ++var1) {
         ActionItem var2 = (ActionItem)this.adList.get(var1);
         if(var2.getType() != 1) {
            SoftReference var3;
            // Reuses a cached bitmap only if the soft reference still holds it and it is not
            // recycled; otherwise it loads on a new thread.
            if((var3 = (SoftReference)this.bitmapCache.get(var2.getId())) != null && var3.get() != null && !((Bitmap)var3.get()).isRecycled()) {
               ((ImageView)this.imageViews.get(var1)).setImageBitmap((Bitmap)var3.get());
            } else {
               (new ImageLoadThread(this, var2)).start();
            }
         }
      }

   }

   @Override
   public final void dismiss() {
      // Unregisters the home key watcher before closing; errors are logged so the dialog is still
      // dismissed.
      try {
         if(this.adController != null) {
            SystemDialogWatcher var1 = this.adController;
            var1.unregister();
         }
      } catch (Exception var2) {
         var2.printStackTrace();
      }

      super.dismiss();
   }

   @Override
   public final void show() {
      // The whole view tree is built here, after super.show(), so it is rebuilt on every call.
      super.show();
      android.widget.RelativeLayout.LayoutParams var4 = new android.widget.RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, -2);
      this.rootLayout = new RelativeLayout(this.context);
      this.rootLayout.setLayoutParams(var4);
      RelativeLayout var1 = new RelativeLayout(this.context);
      var1.setId(16396);
      android.widget.RelativeLayout.LayoutParams var5 = new android.widget.RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, this.screenWidth * 437 / 480);
      var5.addRule(RelativeLayout.CENTER_IN_PARENT);
      var1.setLayoutParams(var5);
      var1.setBackgroundDrawable(this.sdkHelper.getDrawable("assets/adImg/ad_bg.png"));
      RelativeLayout var2 = new RelativeLayout(this.context);
      var2.setId(4119);
      android.widget.RelativeLayout.LayoutParams var6 = new android.widget.RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, -2);
      // The top bar sits above the content area (16396) and the bottom bar below it, so those ids
      // must stay unique.
      var6.addRule(RelativeLayout.ABOVE, 16396);
      var6.addRule(RelativeLayout.CENTER_HORIZONTAL);
      var2.setLayoutParams(var6);
      var2.setBackgroundDrawable(this.sdkHelper.getNinePatchDrawable("assets/adImg/ad_top.9.png"));
      this.titleView = new TextView(this.context);
      android.widget.RelativeLayout.LayoutParams var7 = new android.widget.RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      var7.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.titleView.setLayoutParams(var7);
      this.titleView.setTextSize(24.0F);
      this.titleView.setTextColor(Color.WHITE);
      this.titleView.getPaint().setFakeBoldText(true);
      this.closeButton = new ImageView(this.context);
      android.widget.RelativeLayout.LayoutParams var8 = new android.widget.RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      var8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      var8.addRule(RelativeLayout.CENTER_VERTICAL);
      var8.setMargins(0, 5, 5, 5);
      this.closeButton.setLayoutParams(var8);
      this.closeButton.setBackgroundDrawable(this.sdkHelper.getDrawable("assets/adImg/chacha.png"));
      this.viewPager = new ViewPager(this.context);
      android.widget.RelativeLayout.LayoutParams var9 = new android.widget.RelativeLayout.LayoutParams(this.screenWidth * 437 / 480, this.viewPagerHeight);
      var9.addRule(RelativeLayout.CENTER_HORIZONTAL);
      this.viewPager.setLayoutParams(var9);
      RelativeLayout var10 = new RelativeLayout(this.context);
      var10.setId(16393);
      android.widget.RelativeLayout.LayoutParams var3 = new android.widget.RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, -2);
      var3.addRule(RelativeLayout.BELOW, 16396);
      var3.addRule(RelativeLayout.CENTER_HORIZONTAL);
      var10.setLayoutParams(var3);
      var10.setBackgroundDrawable(this.sdkHelper.getNinePatchDrawable("assets/adImg/ad_bottom.9.png"));
      this.actionButton = new ImageView(this.context);
      android.widget.RelativeLayout.LayoutParams var11 = new android.widget.RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      if(this.screenWidth >= 1000) {
         var11.setMargins(0, 40, 0, 40);
      } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
         var11.setMargins(0, 30, 0, 30);
      }

      var11.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.actionButton.setLayoutParams(var11);
      this.indicatorLayout = new LinearLayout(this.context);
      android.widget.RelativeLayout.LayoutParams var12 = new android.widget.RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      // The page dots sit just above the bottom bar (16393).
      var12.addRule(RelativeLayout.ABOVE, 16393);
      var12.addRule(RelativeLayout.CENTER_HORIZONTAL);
      var12.setMargins(0, 0, 0, 10);
      this.indicatorLayout.setLayoutParams(var12);
      this.indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
      var2.addView(this.titleView);
      var2.addView(this.closeButton);
      var1.addView(this.viewPager);
      var10.addView(this.actionButton);
      this.rootLayout.addView(var2);
      this.rootLayout.addView(var1);
      this.rootLayout.addView(var10);
      this.setContentView(this.rootLayout);
      this.closeButton.setOnClickListener(new DismissClickListener(this));
      this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
      this.actionButton.setOnClickListener(new ActionClickListener(this));
      // Page views must exist before the adapter is set, and images are requested right after they
      // are built.
      this.imageViews.clear();
      this.indicatorViews.clear();
      this.buildAdViews();
      this.loadImages();
      AdPagerAdapter var13 = new AdPagerAdapter(this, (byte)0);
      this.viewPager.setAdapter(var13);
      // With an empty list the pager has no pages, the title stays blank and no timer starts.
      if(this.adList.size() > 0) {
         // The first item's type alone decides the title and the action button image for the whole
         // dialog.
         if(((ActionItem)this.adList.get(0)).getType() == 1) {
            this.titleView.setText("公告");
            this.actionButton.setImageDrawable(this.sdkHelper.getScaledDrawable("assets/adImg/ad_queding.png", this.scale));
         } else {
            this.titleView.setText("活动");
            this.actionButton.setImageDrawable(this.sdkHelper.getScaledDrawable("assets/adImg/ad_xiangqing.png", this.scale));
         }

         // Auto-scroll and dots are added only when there is more than one page; the timer first
         // runs after 5 s and then every 5 s.
         if(this.adList.size() > 1) {
            this.scheduler = Executors.newSingleThreadScheduledExecutor();
            this.scheduler.scheduleWithFixedDelay(new AutoScrollTask(this, (byte)0), 5L, 5L, TimeUnit.SECONDS);
            Iterator var14 = this.indicatorViews.iterator();

            while(var14.hasNext()) {
               ImageView var15 = (ImageView)var14.next();
               this.indicatorLayout.addView(var15);
            }

            this.rootLayout.addView(this.indicatorLayout);
         }

      }
   }
}
