/*
 * Shows a full-screen paged dialog built from a list of ActionItem objects: type-1 items become
 * scrolling text pages and all others become image pages. show() builds the view tree, then
 * buildAdViews() fills imageViews and indicatorViews in list order. loadImages() then fills image
 * pages from bitmapCache or starts one ImageLoadThread per page. Loaded bitmaps and pager moves
 * return through a GameAdHandler, so view changes run on the thread that built the dialog. With
 * two or more ads, AutoScrollTask runs every five seconds. A SystemDialogWatcher registered at
 * construction closes the dialog and is unregistered in dismiss().
 */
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

public final class GameAdDialog extends Dialog {
   private int screenWidth;
   /**
    * Factor passed to getScaledDrawable for the action button: 1.0 at widths of 1000 px and up,
    * 0.6 from 720 to 999 px, 0.5 below 720.
    */
   float scale;
   /**
    * Created only when show() finds two or more ads; stays null otherwise.
    */
   ScheduledExecutorService scheduler;
   Context context;
   /**
    * Page index that GameAdHandler moves the pager to when it receives message 3.
    */
   int currentPage;
   /**
    * Ends as 1 from the two-argument constructor and 0 from the three-argument one.
    */
   int displayMode;
   /**
    * One page view per ad, in adList order; loadImages() and GameAdHandler look views up by
    * position.
    */
   ArrayList imageViews;
   /**
    * One indicator dot per ad, kept in the same order as imageViews.
    */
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
   /**
    * Soft references to loaded bitmaps keyed by ActionItem id; a cleared or recycled entry makes
    * loadImages() fetch the image again.
    */
   SparseArray bitmapCache;
   /**
    * Holds the reference stored by whichever ImageLoadThread finished last.
    */
   SoftReference bitmapRef;
   /**
    * The values -1 and -2 set below are Android's MATCH_PARENT and WRAP_CONTENT layout sizes.
    */
   private int contentHeight;
   private int wrapContent;
   private int indicatorSize;
   private int viewPagerHeight;
   private SystemDialogWatcher adController;
   Handler handler;

   public GameAdDialog(Context context, ArrayList adList) {
      super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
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
      // Built here, on the constructing thread, so its messages are handled on that thread's
      // looper.
      this.handler = new GameAdHandler(this);
      this.initialize(context, adList);
   }

   /**
    * Same setup as the two-argument constructor, except that displayMode is overwritten with 0
    * before initialize() runs.
    */
   public GameAdDialog(Context context, ArrayList adList, byte modeZero) {
      super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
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
      this.initialize(context, adList);
   }

   /**
    * Appends one page view and one indicator dot per ad. Callers must clear both lists first, or a
    * second call would add duplicates.
    */
   private void buildAdViews() {
      LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(this.indicatorSize, this.indicatorSize);
      // Page width uses integer division: a 1080 px screen gives 1080*437/480 = 471960/480 = 983
      // px; the height is MATCH_PARENT.
      RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480, this.contentHeight);

      for(int i = 0; i < this.adList.size(); ++i) {
         ActionItem item = (ActionItem)this.adList.get(i);
         Object pageView;
         if(item.getType() == 1) {
            pageView = new ScrollView(this.context);
            RelativeLayout textLayout = new RelativeLayout(this.context);
            textLayout.setLayoutParams(pageParams);
            // Horizontal padding follows the same width bands as scale: 60 px at 1000 and up, 40
            // px from 720, 20 px below.
            if(this.screenWidth >= 1000) {
               textLayout.setPadding(60, 0, 60, 0);
            } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
               textLayout.setPadding(40, 0, 40, 0);
            } else {
               textLayout.setPadding(20, 0, 20, 0);
            }

            TextView titleText = new TextView(this.context);
            // Local id so that the body text can be placed BELOW the title inside this page.
            titleText.setId(12320);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleText.setLayoutParams(titleParams);
            titleText.setTextColor(Color.WHITE);
            titleText.setTextSize(22.0F);
            // On text pages the title comes from getImage() and the body from getValue().
            titleText.setText(item.getImage());
            TextView bodyText = new TextView(this.context);
            RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bodyParams.addRule(RelativeLayout.CENTER_VERTICAL);
            bodyParams.addRule(RelativeLayout.BELOW, 12320);
            bodyText.setLayoutParams(bodyParams);
            bodyText.setTextColor(Color.WHITE);
            bodyText.setTextSize(16.0F);
            bodyText.setText(item.getValue());
            textLayout.addView(titleText);
            textLayout.addView(bodyText);
            ((ScrollView)pageView).addView(textLayout);
         } else {
            // Image pages start empty; loadImages() or GameAdHandler sets their bitmap later.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
            pageView = new ImageView(this.context);
            ((ImageView)pageView).setLayoutParams(imageParams);
         }

         ((View)pageView).setId(i);
         // Each page's id is its list index, so a page's position in imageViews matches its ad's
         // position in adList.
         this.imageViews.add((View)pageView);
         ImageView dot = new ImageView(this.context);
         // Dot ids start at 100000 so they do not clash with page ids 0..n-1.
         dot.setId(100000 + i);
         dot.setLayoutParams(dotParams);
         dot.setPadding(10, 0, 0, 0);
         // The first dot gets a different drawable from the rest, matching the pager's start at
         // page 0.
         if(i == 0) {
            dot.setImageDrawable(this.sdkHelper.getDrawable("assets/adImg/ad_baidian.png"));
         } else {
            dot.setImageDrawable(this.sdkHelper.getDrawable("assets/adImg/ad_heidian.png"));
         }

         this.indicatorViews.add(dot);
      }

   }

   /**
    * Reads the screen width once; scale and every size in show() derive from it, so later display
    * changes are not picked up.
    */
   private void initialize(Context context, ArrayList adList) {
      this.context = context;
      this.imageLoader = new ImageLoader(context);
      this.sdkHelper = DrawableCache.getInstance(context);
      this.adList = adList;
      // The window manager supplies the default display metrics; only widthPixels is used.
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      this.screenWidth = metrics.widthPixels;
      if(this.screenWidth >= 1000) {
         this.scale = 1.0F;
      } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
         this.scale = 0.6F;
      } else {
         this.scale = 0.5F;
      }

      try {
         // A failure here is only printed, and the dialog then has no watcher to close it.
         SystemDialogWatcher watcher = this.adController = new SystemDialogWatcher(context);
         watcher.setCallback(new HomeKeyListener2(this));
         watcher = this.adController;
         watcher.register();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // Reflectively calls the configured class's method with the given argument.
   static void invokeConfiguredMethod(String argument) {
      try {
         // getDeclaredMethod finds only methods declared on that class itself. newInstance needs
         // an accessible no-argument constructor. Any failure is printed and swallowed.
         Class configuredClass = Class.forName(UserConfig.getInstance().getLoginClass());
         configuredClass.getDeclaredMethod(UserConfig.getInstance().getGameFightConfig(), String.class)
               .invoke(configuredClass.newInstance(), argument);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Skips text pages. A live, unrecycled cached bitmap is set at once; otherwise an
    * ImageLoadThread fetches it and GameAdHandler applies it on message 4. This relies on
    * buildAdViews() having just filled imageViews, since the loop indexes it by i.
    */
   private void loadImages() {
      for(int i = 0; i < this.adList.size(); ++i) {
         ActionItem item = (ActionItem)this.adList.get(i);
         if(item.getType() != 1) {
            SoftReference cachedRef;
            if((cachedRef = (SoftReference)this.bitmapCache.get(item.getId())) != null && cachedRef.get() != null && !((Bitmap)cachedRef.get()).isRecycled()) {
               ((ImageView)this.imageViews.get(i)).setImageBitmap((Bitmap)cachedRef.get());
            } else {
               (new ImageLoadThread(this, item)).start();
            }
         }
      }

   }

   @Override
   public final void dismiss() {
      // Unregistering first stops watcher callbacks into a closed dialog; an exception is printed,
      // and super.dismiss() still runs.
      try {
         if(this.adController != null) {
            SystemDialogWatcher watcher = this.adController;
            watcher.unregister();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      super.dismiss();
   }

   @Override
   public final void show() {
      // The whole view tree is rebuilt on every show(), after the window itself is shown.
      super.show();
      // At 720 px the pager width is 720*437/480 = 655, and the root, bars and content are 10 px
      // wider at 665.
      RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
      this.rootLayout = new RelativeLayout(this.context);
      this.rootLayout.setLayoutParams(rootParams);
      RelativeLayout contentLayout = new RelativeLayout(this.context);
      // The top bar is placed ABOVE this id and the bottom bar BELOW it, so the content block sits
      // between them.
      contentLayout.setId(16396);
      RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, this.screenWidth * 437 / 480);
      contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      contentLayout.setLayoutParams(contentParams);
      contentLayout.setBackgroundDrawable(this.sdkHelper.getDrawable("assets/adImg/ad_bg.png"));
      RelativeLayout topBar = new RelativeLayout(this.context);
      topBar.setId(4119);
      RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
      topBarParams.addRule(RelativeLayout.ABOVE, 16396);
      topBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      topBar.setLayoutParams(topBarParams);
      topBar.setBackgroundDrawable(this.sdkHelper.getNinePatchDrawable("assets/adImg/ad_top.9.png"));
      this.titleView = new TextView(this.context);
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.titleView.setLayoutParams(titleParams);
      this.titleView.setTextSize(24.0F);
      this.titleView.setTextColor(Color.WHITE);
      this.titleView.getPaint().setFakeBoldText(true);
      this.closeButton = new ImageView(this.context);
      RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
      closeParams.setMargins(0, 5, 5, 5);
      this.closeButton.setLayoutParams(closeParams);
      this.closeButton.setBackgroundDrawable(this.sdkHelper.getDrawable("assets/adImg/chacha.png"));
      this.viewPager = new ViewPager(this.context);
      // Pager height is MATCH_PARENT, so it fills the fixed-height content block.
      RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480, this.viewPagerHeight);
      pagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      this.viewPager.setLayoutParams(pagerParams);
      RelativeLayout bottomBar = new RelativeLayout(this.context);
      // The indicator row is anchored ABOVE this id.
      bottomBar.setId(16393);
      RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480 + 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
      bottomBarParams.addRule(RelativeLayout.BELOW, 16396);
      bottomBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      bottomBar.setLayoutParams(bottomBarParams);
      bottomBar.setBackgroundDrawable(this.sdkHelper.getNinePatchDrawable("assets/adImg/ad_bottom.9.png"));
      this.actionButton = new ImageView(this.context);
      RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      // Below 720 px no margins are set on the action button.
      if(this.screenWidth >= 1000) {
         actionParams.setMargins(0, 40, 0, 40);
      } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
         actionParams.setMargins(0, 30, 0, 30);
      }

      actionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.actionButton.setLayoutParams(actionParams);
      this.indicatorLayout = new LinearLayout(this.context);
      RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(this.wrapContent, this.wrapContent);
      indicatorParams.addRule(RelativeLayout.ABOVE, 16393);
      indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      indicatorParams.setMargins(0, 0, 0, 10);
      this.indicatorLayout.setLayoutParams(indicatorParams);
      this.indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
      topBar.addView(this.titleView);
      topBar.addView(this.closeButton);
      contentLayout.addView(this.viewPager);
      bottomBar.addView(this.actionButton);
      this.rootLayout.addView(topBar);
      this.rootLayout.addView(contentLayout);
      this.rootLayout.addView(bottomBar);
      this.setContentView(this.rootLayout);
      this.closeButton.setOnClickListener(new DismissClickListener(this));
      this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
      this.actionButton.setOnClickListener(new ActionClickListener(this));
      // Clearing the lists keeps a repeated show() from appending a second set of pages and dots.
      this.imageViews.clear();
      this.indicatorViews.clear();
      this.buildAdViews();
      // Must follow buildAdViews(), because it indexes imageViews by ad position.
      this.loadImages();
      // The adapter is attached only after the page list is built and image loads have been
      // started.
      AdPagerAdapter adapter = new AdPagerAdapter(this, (byte)0);
      this.viewPager.setAdapter(adapter);
      // With an empty list the title and button image stay unset and no scroll task starts.
      if(this.adList.size() > 0) {
         // The title text and button image are chosen from the first ad's type.
         if(((ActionItem)this.adList.get(0)).getType() == 1) {
            this.titleView.setText("公告");
            this.actionButton.setImageDrawable(this.sdkHelper.getScaledDrawable("assets/adImg/ad_queding.png", this.scale));
         } else {
            this.titleView.setText("活动");
            this.actionButton.setImageDrawable(this.sdkHelper.getScaledDrawable("assets/adImg/ad_xiangqing.png", this.scale));
         }

         // Auto-scroll and the dot row appear only with two or more ads.
         if(this.adList.size() > 1) {
            this.scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run comes after 5 s; each later run starts 5 s after the previous one
            // ends.
            this.scheduler.scheduleWithFixedDelay(new AutoScrollTask(this, (byte)0), 5L, 5L, TimeUnit.SECONDS);
            Iterator iterator = this.indicatorViews.iterator();

            while(iterator.hasNext()) {
               ImageView dot = (ImageView)iterator.next();
               this.indicatorLayout.addView(dot);
            }

            this.rootLayout.addView(this.indicatorLayout);
         }

      }
   }
}
