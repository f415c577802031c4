/*
 * Shows a web page inside a screen laid out in code, with a title bar (back, refresh, title) above
 * and a row of up to four link buttons below. loadIntentData reads titles, button URLs and screen
 * mode from the launching intent. buildViews creates the views. onCreate then loads a start URL
 * that buildUrl decorates with app, locale, version and login-token parameters, and wires the
 * listeners. Title and button changes reach the screen only through message 4 on the shared
 * handler. The back key walks the web history, stepping over local file pages two entries at a
 * time.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.models.Link;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.LTActivity;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserView;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.CustomToast;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

public class BrowserActivity extends LTActivity {

  /**
   * Set to false in onCreate when a default page URL is supplied; being static, the change
   * outlasts this activity.
   */
  public static boolean showHomeTitle = true;
  /**
   * Latest created activity, set in onCreate and cleared in onDestroy only if it still points at
   * that activity.
   */
  private static BrowserActivity instance = null;
  BrowserView webWidget;
  LinearLayout buttonRow;
  Button button1;
  Button button2;
  Button button3;
  Button button4;
  String buttonTitle1;
  String buttonTitle2;
  String buttonTitle3;
  String buttonTitle4;
  String buttonUrl1;
  String buttonUrl2;
  String buttonUrl3;
  String buttonUrl4;
  ImageView backButton;
  ImageView refreshButton;
  TextView titleText;
  String homePageTitle;
  /**
   * Created with the no-argument constructor, so it is bound to the looper of the thread that
   * constructs the activity; view updates posted to it run there.
   */
  Handler handler = new BrowserHandler(this);
  private RelativeLayout titleBar;
  private RelativeLayout webContainer;
  private RelativeLayout bottomBar;
  private RelativeLayout rootLayout;
  private DrawableCache resourceLoader;
  private String homePageUrl;
  private String screenType;
  private CookieManager cookieManager;
  private boolean useDefaultPage;
  private String defaultPageUrl;
  /**
   * Last Link read by setTitleAndButtons; it holds the final list entry, even one past the fourth.
   */
  private Link currentItem;

  {
    titleBar = null;
    webContainer = null;
    bottomBar = null;
    rootLayout = null;
    buttonRow = null;
    webWidget = null;
    backButton = null;
    refreshButton = null;
    button1 = null;
    button2 = null;
    button3 = null;
    button4 = null;
    resourceLoader = null;
    titleText = null;
    homePageUrl = null;
    homePageTitle = null;
    buttonTitle1 = "";
    buttonTitle2 = "";
    buttonTitle3 = "";
    buttonTitle4 = "";
    buttonUrl1 = "";
    buttonUrl2 = "";
    buttonUrl3 = "";
    buttonUrl4 = "";
    screenType = "";
    cookieManager = null;
    useDefaultPage = false;
    defaultPageUrl = null;
    currentItem = null;
  }

  /**
   * Adds "&" unless the URL already ends with "?" or "&", then "key=value" as given, without
   * encoding. Examples: ("p?", "a", "1") gives "p?a=1", and ("p?x=2", "a", "1") gives "p?x=2&a=1".
   */
  static String appendParam(String url, String key, String value) {
    if (!url.endsWith("&") && !url.endsWith("?")) {
      url = url + "&";
    }
    url = url + key + "=" + value;
    return url;
  }

  static boolean isNotEmpty(String value) {
    return value != null && !"".equals(value);
  }

  public static BrowserActivity getInstance() {
    return instance;
  }

  /**
   * Requires a non-null url, because contains is called on it first.
   */
  private String buildUrl(String url, Bundle paramData) {
    // Ensures a "?" so appendParam treats the first parameter as a query start instead of
    // prefixing "&".
    if (url.contains("?") == false) url = url + "?";
    if (paramData != null && paramData.containsKey("param_key")
        && paramData.containsKey("param_values")) {
      ArrayList keyList = paramData.getStringArrayList("param_key");
      ArrayList valueList = paramData.getStringArrayList("param_values");

      // Uses the shorter list's length, so extra keys or values are dropped. For example, keys
      // [a,b,c] with values [1,2] append only a=1 and b=2.
      int maxLen = keyList.size() > valueList.size() ? valueList.size() : keyList.size();
      for (int i = 0; i < maxLen; ++i) {
        url = appendParam(url, (String) keyList.get(i), (String) valueList.get(i));
      }
    }

    // Basic parameters
    url = appendParam(url, "appid", String.valueOf(SdkGlobals.appId));
    url = appendParam(url, "api", String.valueOf(AppConstants.sdkIndex));
    url = appendParam(url, "language", Locale.getDefault().getLanguage());
    url = appendParam(url, "country", Locale.getDefault().getCountry());
    url = appendParam(url, "channel_id", LocalPageHelper.getChannelId(context));
    url = appendParam(url, "version", LocalPageHelper.getVersionName(context));
    url = appendParam(url, "versionCode", String.valueOf(LocalPageHelper.getVersionCode(context)));

    // The token comes from the current account's download path. Failing that, it comes from the
    // last login record. With neither, it is an empty string.
    String token = "";
    UserInfo info = AccountAPI.getCurrentAccount();
    if (info != null) {
      token = info.download.path;
    } else {
      if (AccountAPI.getLastLoginRecord(context) == null) {
        token = "";
      } else {
        token = AccountAPI.getLastLoginRecord(context).download.path;
      }
      // Runs only when there is no current account, so each such URL build starts another sync
      // thread.
      AccountSyncThread thread = new AccountSyncThread(this);
      thread.start();
    }
    url = appendParam(url, "token", token);

    return url;
  }

  @Override
  public final void loadIntentData() {
    resourceLoader = DrawableCache.getInstance(context);
    Intent intent = getIntent();
    homePageTitle = intent.getStringExtra("home_page_title");
    homePageUrl = intent.getStringExtra("home_page_url");
    buttonTitle1 = intent.getStringExtra("btn_title_1");
    buttonTitle2 = intent.getStringExtra("btn_title_2");
    buttonTitle3 = intent.getStringExtra("btn_title_3");
    buttonTitle4 = intent.getStringExtra("btn_title_4");

    buttonUrl1 = intent.getStringExtra("btn_url_1");
    buttonUrl2 = intent.getStringExtra("btn_url_2");
    buttonUrl3 = intent.getStringExtra("btn_url_3");
    buttonUrl4 = intent.getStringExtra("btn_url_4");

    screenType = intent.getStringExtra("screen");
  }

  /**
   * Acts only while homePageTitle is null or empty. A URL containing "weibo" puts the title bar
   * back with a localized title and a home icon; any other URL removes the bar.
   */
  public final void updateHomeForWeibo(String url) {
    if (!isNotEmpty(homePageTitle)) {
      if (url.contains("weibo")) {
        if (rootLayout != null) {
          // Removed before being added again, because adding a view that already has a parent
          // throws in Android. This keeps repeated calls from failing.
          rootLayout.removeView(titleBar);

          homePageTitle = LocalizeUtil.getLocalizedString(context, "lab_hot_weibo");
          titleText.setText(homePageTitle);

          rootLayout.addView(titleBar);
          backButton.setImageDrawable(resourceLoader.getDrawable("assets/pic/iv_home.png"));

          // Reset to empty after the text is shown, so later calls still pass the empty-title
          // check above.
          homePageTitle = "";

          OnClickListener weiboListener = new HomeWeiboClickListener(this);
          backButton.setOnClickListener(weiboListener);
        }
      } else {
        if (rootLayout != null) rootLayout.removeView(titleBar);
      }
    }
  }

  /**
   * An empty title keeps the current one; a null title replaces it with null. Only the first four
   * list entries fill button slots, and slots past the list's size keep their earlier values.
   */
  public final void setTitleAndButtons(String title, ArrayList buttons) {
    if (!"".equals(title)) {
      homePageTitle = title;
    }

    if (buttons != null) {
      for (int i = 0; i < buttons.size(); ++i) {
        currentItem = (Link) buttons.get(i);
        switch (i) {
        case 0:
          buttonTitle1 = currentItem.name;
          buttonUrl1 = currentItem.url;
          break;
        case 1:
          buttonTitle2 = currentItem.name;
          buttonUrl2 = currentItem.url;
          break;
        case 2:
          buttonTitle3 = currentItem.name;
          buttonUrl3 = currentItem.url;
          break;
        case 3:
          buttonTitle4 = currentItem.name;
          buttonUrl4 = currentItem.url;
          break;
        }
      }
    }

    // The views are updated by the handler instead of here, which lets callers on other threads
    // hand the work to the handler's thread.
    Message msg = new Message();
    msg.what = 4;
    handler.sendMessage(msg);
  }

  /**
   * Needs resourceLoader from loadIntentData, which supplies every drawable used here.
   */
  @Override
  public final void buildViews() {
    titleText = new TextView(context);
    titleText.setText(homePageTitle);
    titleText.setTextSize(20f);
    titleText.setTextColor(0xffffffff);
    RelativeLayout.LayoutParams titleTextParams =
        new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    titleText.setLayoutParams(titleTextParams);

    rootLayout = new RelativeLayout(context);
    rootLayout.setPadding(0, 0, 0, 0);
    RelativeLayout.LayoutParams rootParams =
        new RelativeLayout.LayoutParams(FILL_PARENT, FILL_PARENT);
    rootLayout.setLayoutParams(rootParams);

    titleBar = new RelativeLayout(context);
    titleBar.setPadding(0, 0, 0, 0);
    // Ids 0x1017 and 0x4009 are the anchors for the web container's BELOW and ABOVE rules; change
    // them together.
    titleBar.setId(0x00001017);

    titleBar.setBackgroundDrawable(resourceLoader.getDrawable("assets/pic/draw_browser.png"));

    RelativeLayout.LayoutParams titleBarParams =
        new RelativeLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT);
    titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    titleBarParams.addRule(RelativeLayout.CENTER_VERTICAL);
    titleBarParams.setMargins(0, 0, 0, 0);
    titleBar.setLayoutParams(titleBarParams);

    bottomBar = new RelativeLayout(context);
    bottomBar.setId(0x00004009);
    bottomBar.setBackgroundDrawable(resourceLoader.getDrawable("assets/pic/draw_browser.png"));
    RelativeLayout.LayoutParams bottomParams =
        new RelativeLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT);
    bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bottomBar.setLayoutParams(bottomParams);

    webContainer = new RelativeLayout(context);
    webContainer.setPadding(0, 0, 0, 0);
    webContainer.setId(0x0000400c);
    RelativeLayout.LayoutParams containerParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    containerParams.addRule(RelativeLayout.BELOW, 0x00001017);
    containerParams.addRule(RelativeLayout.ABOVE, 0x00004009);
    containerParams.setMargins(0, 0, 0, 0);
    webContainer.setLayoutParams(containerParams);

    backButton = new ImageView(context);
    backButton.setImageDrawable(resourceLoader.getDrawable("assets/pic/draw_btn_back_bg.png"));
    RelativeLayout.LayoutParams backBtnParams =
        new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    backBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
    backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    backButton.setLayoutParams(backBtnParams);

    refreshButton = new ImageView(context);
    refreshButton.setImageDrawable(resourceLoader.getDrawable("assets/pic/draw_iv_refresh.png"));
    RelativeLayout.LayoutParams refreshBtnParams =
        new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    refreshBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    refreshBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
    refreshButton.setLayoutParams(refreshBtnParams);

    // If views are built again, the old web widget stops loading before it is replaced.
    if (webWidget != null) {
      webWidget.getWebView().stopLoading();
      webWidget = null;
    }

    webWidget = new BrowserView(this, new WebViewCallback(this));
    RelativeLayout.LayoutParams widgetParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    webWidget.setLayoutParams(widgetParams);

    buttonRow = new LinearLayout(context);
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT);
    rowParams.gravity = Gravity.CENTER;
    buttonRow.setLayoutParams(rowParams);

    // The buttons share one params object with weight 1, so the buttons in the row split its width
    // equally.
    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT);
    buttonParams.weight = 1f;
    // The buttons are created but not added to buttonRow here; they appear only after message 4 is
    // handled, and only if their URL is non-empty.
    button1 = new Button(context);
    button1.setText(buttonTitle1);
    button1.setBackgroundDrawable(resourceLoader.getDrawable("assets/pic/draw_score_btn.png"));
    button1.setLayoutParams(buttonParams);

    button2 = new Button(context);
    button2.setText(buttonTitle2);
    button2.setBackgroundDrawable(resourceLoader.getDrawable("assets/pic/draw_score_btn.png"));
    button2.setLayoutParams(buttonParams);

    button3 = new Button(context);
    button3.setText(buttonTitle3);
    button3.setBackgroundDrawable(resourceLoader.getDrawable("assets/pic/draw_score_btn.png"));
    button3.setLayoutParams(buttonParams);

    button4 = new Button(context);
    button4.setText(buttonTitle4);
    button4.setBackgroundDrawable(resourceLoader.getDrawable("assets/pic/draw_score_btn.png"));
    button4.setLayoutParams(buttonParams);

    titleBar.addView(backButton);
    titleBar.addView(refreshButton);
    // Added last, so the title is drawn above both icons where they overlap.
    titleBar.addView(titleText);
    webContainer.addView(webWidget);
    bottomBar.addView(buttonRow);

    // In "full_screen" mode neither bar is added, and only the web container goes into the root.
    if (!"full_screen".equals(screenType)) {
      rootLayout.addView(titleBar);
      rootLayout.addView(bottomBar);
    }
    rootLayout.addView(webContainer);

    setContentView(rootLayout);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles request 1001 with result -1 (Activity.RESULT_OK): it decodes the chosen image and
    // passes it to the page's JavaScript interface for upload.
    if (requestCode == 1001) {
      switch (resultCode) {
      case -1:
        if (data != null) {
          ContentResolver cr = getContentResolver();
          Uri uri = data.getData();
          Bitmap bitmap;
          try {
            bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
            if (bitmap == null) {
              // An image that cannot be decoded is dropped without a message.
              break;
            }
            // Rejected only when both sides exceed 512 pixels. So 600x400 is uploaded, while
            // 600x600 shows the "too large" toast.
            if (bitmap.getWidth() > 512 && bitmap.getHeight() > 512) {
              String message = LocalizeUtil.getLocalizedString(context, "lab_pic_large");
              CustomToast.getInstance(context).showCentered(message);
            } else {
              JavaScriptInterface jsi = webWidget.getJsInterface();
              if (jsi != null) {
                jsi.upload(bitmap, new UploadResultCallback(this, jsi));
              }
            }
          } catch (FileNotFoundException e) {
          }
        }
        break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // After super.onCreate, homePageUrl, webWidget and the buttons are assumed to be set, since
    // they are dereferenced below without checks.
    super.onCreate(savedInstanceState);
    instance = this;
    resourceLoader = DrawableCache.getInstance(context);
    CookieSyncManager.createInstance(context);
    cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);

    Intent currentIntent = getIntent();
    Bundle paramData = currentIntent.getExtras();

    // Both keys must be present. A null URL turns the default page off; any non-null URL turns it
    // on regardless of the boolean extra.
    if (paramData != null && paramData.containsKey("is_show_default")
        && paramData.containsKey("default_page_url")) {
      useDefaultPage = paramData.getBoolean("is_show_default");
      defaultPageUrl = paramData.getString("default_page_url");

      if (defaultPageUrl == null) {
        useDefaultPage = false;
      } else {
        showHomeTitle = false;
        useDefaultPage = true;
      }
    }

    if (useDefaultPage) {
      String localUrl = LocalPageHelper.openLocalPage(context, "award.zip", "award/shiwu.html");
      // The flag is appended to homePageUrl itself, so the stored field keeps it.
      if (homePageUrl.contains("?") == false) {
        homePageUrl += "?flag=1";
      } else {
        homePageUrl += "&flag=1";
      }
      localUrl += "?" + buildUrl(homePageUrl, paramData);
      webWidget.getWebView().loadUrl(localUrl);
    } else {
      webWidget.getWebView().loadUrl(buildUrl(homePageUrl, paramData));
    }

    backButton.setOnClickListener(new BackButtonClickListener(this));
    backButton.setOnTouchListener(new BackButtonTouchListener(this));

    refreshButton.setOnClickListener(new RefreshClickListener(this));
    refreshButton.setOnTouchListener(new BackButtonTouchListener(this)); // the same highlight as the back button

    button1.setOnClickListener(new Button1ClickListener(this));
    button2.setOnClickListener(new Button2ClickListener(this));
    button3.setOnClickListener(new Button3ClickListener(this));
    button4.setOnClickListener(new Button4ClickListener(this));
  }

  @Override
  protected void onDestroy() {
    // Compared before clearing so that a newer instance's reference is left alone.
    if (instance == this) instance = null;
    // webWidget is assumed non-null here, as it is created in buildViews.
    if (webWidget.getWebView() != null) {
      webWidget.getWebView().stopLoading();
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returns true when it navigates the web view itself. Otherwise it falls through to the
    // default back handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      int backIndex = -1;
      WebBackForwardList webBackForwardList = webWidget.getWebView().copyBackForwardList();
      int index = webBackForwardList.getCurrentIndex();
      if (webBackForwardList == null || webBackForwardList.getSize() == 0
          || webBackForwardList.getCurrentItem() == null
          || webBackForwardList.getCurrentItem().getUrl() == null) return super.onKeyDown(keyCode,
          event);
      try {
        // Local file pages are stepped over two entries at a time when going back
        String currentUrl = webBackForwardList.getCurrentItem().getUrl();
        // On a file page with at most two history entries, the default back handling runs.
        if (currentUrl.contains("file:///")) {
          if (webBackForwardList.getSize() <= 2) {
            return super.onKeyDown(keyCode, event);
          } else {
            webBackForwardList = webWidget.getWebView().copyBackForwardList();
            index = webBackForwardList.getCurrentIndex();
            backIndex = 0;
            // Walks back two entries at a time while the entry is a file page. With history [web0,
            // file1, file2, file3, file4] at index 4, the walk goes 4 to 2 to 0 and stops at web0
            // with backIndex -4.
            while (index >= 0) {
              currentUrl = webBackForwardList.getItemAtIndex(index).getUrl();
              if (currentUrl.contains("file:///")) {
                // If the walk runs past the start (for example all-file history of four entries
                // from index 3 gives -4), canGoBackOrForward fails below and the default handling
                // runs.
                index -= 2;
                backIndex -= 2;
              } else
                break;
            }
          }
        } else {
          // From a web page, backIndex stays -1 unless the previous entry is a file page, in which
          // case -2 skips over it.
          if (index > 0) {
            index--;
            currentUrl = webBackForwardList.getItemAtIndex(index).getUrl();
            if (currentUrl.contains("file:///")) backIndex = -2;
          }
        }

        if (backIndex < 0) {
          if (webWidget.getWebView().canGoBack()) {
            if (webWidget.getWebView().canGoBackOrForward(backIndex)) {
              webWidget.getWebView().goBackOrForward(backIndex);
            } else {
              return super.onKeyDown(keyCode, event);
            }
          } else {
            return super.onKeyDown(keyCode, event);
          }
        } else {
          if (webWidget.getWebView().canGoBack()) {
            webWidget.getWebView().goBack();
          } else {
            return super.onKeyDown(keyCode, event);
          }
        }
      } catch (Exception e) {
        Logger.logException(e);
        return super.onKeyDown(keyCode, event);
      }

      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
