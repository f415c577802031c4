/*
 * Bridges JavaScript in an SDK web page to native code: methods marked @JavascriptInterface are
 * callable from the page, and most forward a fixed message name plus the page's argument to Unity
 * through SingleAPI. Others act on the current account (SdkGlobals.currentMsg or AccountAPI), on
 * the hosting BrowserView (close, reload), or on the hosting Activity (finish, image picker, title
 * bar). showPage keeps the page title and button list on this instance between calls. The
 * unannotated updateAvatar and upload are for native callers only.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.listener.EventTracker;
import com.telrelix.gamecenter.sdk.offline.models.Link;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserView;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.CustomToast;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;
import com.telrelix.gamecenter.sdk.offline.util.UserConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptInterface {

  /**
   * Used both as a plain Context and, in backToHome, showSelectAvatar and showPage, cast to
   * Activity or BrowserActivity, so those calls need an activity here.
   */
  Context context;
  /**
   * Kept across showPage calls, so a later call without "title" reuses the last title.
   */
  String pageTitle = "";
  /**
   * Null until showPage receives a "data" array; each such call replaces it with a new list of
   * Link.
   */
  ArrayList buttonItems = null;
  /**
   * Set by upload before its UploadThread starts, which gets a reference to this instance.
   */
  Bitmap pendingImage = null;
  private BrowserView widget = null;
  private WebView webView;

  public JavaScriptInterface(Context context, BrowserView widget) {
    this.context = context;
    this.widget = widget;
    this.webView = widget.getWebView();
  }

  /**
   * Same body as the Context overload; Java picks this one when the argument's static type is
   * BrowserActivity.
   */
  public JavaScriptInterface(BrowserActivity context, BrowserView widget) {
    this.context = context;
    this.widget = widget;
    this.webView = widget.getWebView();
  }

  /**
   * Reports result 1, asks the widget to close, then shows the localized success message.
   */
  @JavascriptInterface
  public void shareSuccess() {
    SingleAPI.sendCommitResult(1, "success");
    closePage();

    String message = LocalizeUtil.getLocalizedString(context, "lab_share_success");
    showMsg(message);
  }

  /**
   * Unlike shareSuccess, leaves the page open; the reported code is -3 when a network is available
   * and -1 when it is not.
   */
  @JavascriptInterface
  public void shareFailed() {
    if (ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
      SingleAPI.sendCommitResult(-3, "failed");
    } else {
      SingleAPI.sendCommitResult(-1, "failed");
    }

    String message = LocalizeUtil.getLocalizedString(context, "lab_share_failed");
    showMsg(message);
  }

  @JavascriptInterface
  public void helloWorld() {
    Toast.makeText(context, "hello", Toast.LENGTH_SHORT).show();
  }

  @JavascriptInterface
  public void myGoods() {
    SingleAPI.sendMessageToUnity("myGoodsT", "");
  }

  @JavascriptInterface
  public void startCharge(String name) {
    // Null from JavaScript becomes an empty string so the Unity message always carries a string;
    // the same guard appears in the sibling forwarders.
    SingleAPI.sendMessageToUnity("StartCharge", name == null ? "" : name);
  }

  @JavascriptInterface
  public void startChallenge(String name) {
    SingleAPI.sendMessageToUnity("StartChallenge", name == null ? "" : name);
  }

  @JavascriptInterface
  public void startNormalLevel(String name) {
    SingleAPI.sendMessageToUnity("StartNormalLevel", name == null ? "" : name);
  }

  @JavascriptInterface
  public void AddDidmond(String name) {
    SingleAPI.sendMessageToUnity("AddDidmond", name == null ? "" : name);
  }

  @JavascriptInterface
  public void callback(String methodName, String msg) {
    SingleAPI.sendMessageToUnity(methodName, msg == null ? "" : msg);
  }

  @JavascriptInterface
  public void addMoney(String number) {
    SingleAPI.sendMessageToUnity("AddCoinAndCostTicket", number);
  }

  @JavascriptInterface
  public void openQQT() {
    SdkAPI.openQQT(null);
  }

  @JavascriptInterface
  public void addItem(String msgT) {
    SingleAPI.sendMessageToUnity("AddItem", msgT == null ? "" : msgT);
  }

  @JavascriptInterface
  public void backToHome() {
    Activity ac = (Activity) context;
    ac.finish();
  }

  @JavascriptInterface
  public void updateNickname(String userName) {
    Log.i("updateNickname", userName);
    AccountBiz login = new AccountBiz(context);
    UserInfo info = SdkGlobals.currentMsg;
    // Without a current account the nickname change is silently dropped; modifyPassword and
    // modifyUsername follow the same rule.
    if (info != null) {
      login.setNickname(userName, info.title, info.remark);
    }
  }

  @JavascriptInterface
  public void close() {
    closePage();
  }

  @JavascriptInterface
  public void closePage() {
    // Closing is delegated to the widget's callback; with no widget nothing happens.
    if (widget != null) {
      widget.notifyCallback();
    }
  }

  @JavascriptInterface
  public void showDialog(String phoneNumber) {
    SdkAPI.showDialog(phoneNumber);
  }

  /**
   * The reward route depends on AppConstants.mode: 0 calls a configured native method by
   * reflection, 1 forwards to Unity, any other value does nothing.
   */
  @JavascriptInterface
  public void giveUserReward(String name) {
    if (AppConstants.mode == 0) {
      try {
        // The class and method names both come from UserConfig; the method must take one String,
        // and the class needs a no-argument constructor for newInstance.
        Class cls = Class.forName(UserConfig.getInstance().getLoginClass());
        Method method = cls.getDeclaredMethod(UserConfig.getInstance().getRewardConfig(), String.class);
        method.invoke(cls.newInstance(), name);
      } catch (Exception e) {
        // Any lookup or invocation failure is only printed, so the page gets no sign the reward
        // failed.
        e.printStackTrace();
      }
    } else if (AppConstants.mode == 1) {
      SingleAPI.sendMessageToUnity("giveUserReward", name);
    }
  }

  /**
   * Returns "1" or "0" as a string for the page; any exception during the check leaves "0".
   */
  @JavascriptInterface
  public String isInstall(String info) {
    String isInstall = "0";
    try {
      isInstall = ApkInstaller.isAppInstalled(context, info) ? "1" : "0";
    } catch (Exception e) {
    }
    return isInstall;
  }

  @JavascriptInterface
  public void modifyPassword(String password) {
    AccountBiz login = new AccountBiz(context);
    UserInfo currentMsg = SdkGlobals.currentMsg;
    if (currentMsg != null) {
      login.setPassword(password, currentMsg.title);
    }
  }

  @JavascriptInterface
  public void modifyUsername(String newUsername) {
    Log.i("newUsername", newUsername);
    AccountBiz login = new AccountBiz(context);
    UserInfo info = SdkGlobals.currentMsg;
    if (info != null) {
      login.setAccountUsername(newUsername, info.title);
    }
  }

  @JavascriptInterface
  public void reduceUserItems(String param) {
    SingleAPI.sendMessageToUnity("reduceUserItems", param);
  }

  @JavascriptInterface
  public void showErrorPage() {
    LocalPageHelper.loadLocalPage(context, webView, "error.zip", "error/error.html");
  }

  @JavascriptInterface
  public void showMsg(String msg) {
    // Shared by the share callbacks, so their messages use the same centered toast.
    CustomToast.getInstance(context).showCentered(msg);
  }

  @JavascriptInterface
  public void reload() {
    widget.loadUrlWithParams();
  }

  /**
   * Expects JSON such as {"title":"T","data":[{...},{...}]}, which sets the title to T and builds
   * two Link buttons before updating the BrowserActivity's title bar.
   */
  @JavascriptInterface
  public void showPage(String paramStr) {
    Log.i("result", paramStr);
    try {
      JSONObject json = new JSONObject(paramStr);
      if (json.has("title")) {
        pageTitle = json.getString("title");
      }
      if (json.has("data")) {
        JSONArray buttonConfs = json.getJSONArray("data");
        buttonItems = new ArrayList();
        int count = buttonConfs.length();
        for (int i = 0; i < count; ++i) {
          JSONObject buttonConf = buttonConfs.getJSONObject(i);
          Link link = new Link(buttonConf);
          buttonItems.add(link);
        }
      }

      ((BrowserActivity) this.context).setTitleAndButtons(pageTitle, buttonItems);
    } catch (JSONException e) {
      // A malformed string is only logged, so the title bar keeps its previous state.
      Log.i("debug", e.toString());
      e.printStackTrace();
    }
  }

  @JavascriptInterface
  public void onEditUserInfoSuccess(String msg) {
    SingleAPI.sendMessageToUnity("EditUserInfoCallback", msg);
  }

  /**
   * The chosen image comes back to the activity's onActivityResult under request code 1001, not to
   * this method.
   */
  @JavascriptInterface
  public void showSelectAvatar() {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    ((Activity) context).startActivityForResult(intent, 1001);
  }

  public void updateAvatar(File imagePath) {
    UserInfo user = AccountAPI.getCurrentAccount();
    // With no current account the avatar file is ignored; the account's title is passed as the
    // openId.
    if (user != null) {
      String openId = user.title;
      AccountAPI.updateCustomAvatart(context, openId, imagePath);
    }
  }

  public void upload(Bitmap bitmap, EventTracker tracker) {
    // Stored first so the thread, created with this instance, can reach the bitmap.
    this.pendingImage = bitmap;

    UploadThread thread = new UploadThread(this, tracker);
    thread.start();
  }

  /** Only a package on the game-center server is downloaded; any page can call this. */
  @JavascriptInterface
  public void downloadPkg(String jsonInfo, String downUrl, String actId) {
    // Null is rejected, and the appended slash means a URL must have the server value followed by
    // a path separator, not merely begin with the same characters.
    if (downUrl != null && downUrl.startsWith(AdKeyUtil.server + "/")) {
      SdkAPI.downLoadAndInstall(jsonInfo, downUrl, actId);
    }
  }

  @JavascriptInterface
  public void startPromotActivity(String jsonInfo) {
    SingleAPI.sendMessageToUnity("StartPromotActivity", jsonInfo == null ? "" : jsonInfo);
  }
}
