/*
 * Exposes account operations as static calls that each build a fresh AccountBiz from the given
 * Context and return its result, so no helper object is kept between calls. The only state shared
 * across methods is SdkGlobals.currentMsg: getCurrentAccount and getCurrentAccountJson read it,
 * and both logout variants clear it after using its title as the username. Several update and
 * upload calls catch every exception, log it through Logger, and return false or null instead.
 * getAvatarPath resolves a local file path without AccountBiz, and commitScore hands score data to
 * ShowUploadScoreActivity through an Intent.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.models.Download;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.ShowUploadScoreActivity;
import com.telrelix.gamecenter.sdk.offline.util.AppUtils;
import com.telrelix.gamecenter.sdk.offline.util.FileUtils;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.File;
import java.util.ArrayList;

public class AccountAPI {
   /**
    * Returns AccountBiz.verifyAccount unchanged, with no exception guard, so any exception reaches
    * the caller.
    */
   public static boolean isEmailExists(Context context, String credential) {
      return (new AccountBiz(context)).verifyAccount(credential);
   }

   public static boolean isUsernameExists(Context context, String username) {
      return (new AccountBiz(context)).isUsernameTaken(username);
   }

   public static Result quickReg(Context context) {
      return (new AccountBiz(context)).autoLogin();
   }

   /**
    * Any exception, including one thrown while building AccountBiz, is logged and turned into
    * false, so callers cannot tell a failed update from a thrown one.
    */
   public static boolean updateUserInfo(Context context, String nickname, String username, int sex, int city, String autograph) {
      boolean flag;

      try {
         AccountBiz accountBiz = new AccountBiz(context);
         flag = accountBiz.updateProfile(nickname, username, sex, city, autograph);
      } catch (Exception e) {
         flag = false;
         Logger.logException(e);
      }

      return flag;
   }

   public static boolean updateCityInfo(Context context, String username, int city) {
      boolean flag;

      try {
         AccountBiz accountBiz = new AccountBiz(context);
         flag = accountBiz.setCity(username, city);
      } catch (Exception e) {
         flag = false;
         Logger.logException(e);
      }

      return flag;
   }

   public static boolean updateUsername(Context context, String oldUsername, String newUsername, String password) {
      boolean flag;

      try {
         AccountBiz accountBiz = new AccountBiz(context);
         flag = accountBiz.changeUsername(oldUsername, newUsername, password);
      } catch (Exception e) {
         flag = false;
         Logger.logException(e);
      }

      return flag;
   }

   /**
    * Returns whatever AccountBiz.loginByFile gives, or null when it throws; callers must check for
    * null before reading the Result.
    */
   public static Result updateCustomAvatart(Context context, String username, File avatar) {
      Result result;

      try {
         AccountBiz accountBiz = new AccountBiz(context);
         result = accountBiz.loginByFile(username, avatar);
      } catch (Exception e) {
         result = null;
         Logger.logException(e);
      }

      return result;
   }

   public static boolean updateSysAvatar(Context context, String username, int avatarId) {
      boolean flag;

      try {
         AccountBiz accountBiz = new AccountBiz(context);
         flag = accountBiz.updateSystemAvatar(username, avatarId);
      } catch (Exception e) {
         flag = false;
         Logger.logException(e);
      }

      return flag;
   }

   /**
    * Unlike the update methods, there is no try/catch here, so exceptions from AccountBiz
    * propagate.
    */
   public static int showCoin(Context context) {
      return (new AccountBiz(context)).getCurrentAccountCode();
   }

   /**
    * Starts a BackgroundTask for the current user, then clears the global without waiting for that
    * task to finish.
    */
   public static void logout(Context context) {
      UserInfo msg = getCurrentAccount();

      if (msg != null) {
         // The UserInfo title field serves as the username for the background task.
         String username = msg.title;
         (new BackgroundTask(context, username)).start();
      }

      // Cleanup
      SdkGlobals.currentMsg = null;
   }

   /**
    * Runs hasValidToken on the calling thread and discards its return value; the global is cleared
    * afterwards either way.
    */
   public static void logoutWithoutThread(Context context) {
      AccountBiz biz = new AccountBiz(context);

      if (getCurrentAccount() != null) {
         UserInfo msg = getCurrentAccount();
         String username = msg.title;
         biz.hasValidToken(username);
      }

      // Cleanup
      SdkGlobals.currentMsg = null;
   }

   /**
    * Returns the shared SdkGlobals.currentMsg directly. It is null once either logout method has
    * run, until other code sets it again.
    */
   public static UserInfo getCurrentAccount() {
      return SdkGlobals.currentMsg;
   }

   public static String getCurrentAccountJson() {
      String str;

      // With no current account, this yields an empty string rather than null.
      if (SdkGlobals.currentMsg != null) {
         str = SdkGlobals.currentMsg.toJson();
      } else {
         str = "";
      }

      return str;
   }

   /**
    * The simple and remember flags go to AccountBiz.login unchanged.
    */
   public static Result login(Context context, String username, String password, boolean simple, boolean remember) {
      AccountBiz biz = new AccountBiz(context);
      return biz.login(username, password, simple, remember);
   }

   public static void deleteLoginRecord(Context context, String username) {
      (new AccountBiz(context)).removeAccount(username);
   }

   /**
    * Returns a raw ArrayList, so callers must cast its elements.
    */
   public static ArrayList getLoginRecords(Context context) {
      return (new AccountBiz(context)).getLoginRecords();
   }

   public static UserInfo getLoginRecord(Context context, String username) {
      return (new AccountBiz(context)).findAccount(username);
   }

   public static void deleteLastLoginUsername(Context context) {
      (new AccountBiz(context)).deleteLastLoginRecord();
   }

   public static UserInfo getLastLoginRecord(Context context) {
      return (new AccountBiz(context)).getLastLoginAccount();
   }

   public static void clearAllLoginRecord(Context context) {
      (new AccountBiz(context)).clearLoginRecords();
   }

   public static Result reg(Context context, String username, String password, String nickname, String autograph, int city) {
      AccountBiz biz = new AccountBiz(context);
      return biz.registerAndLogin(username, password, nickname, autograph, city);
   }

   public static Result uploadAvatarFromWeb(Context context, String username, File avatar) {
      Result result;

      try {
         AccountBiz accountBiz = new AccountBiz(context);
         result = accountBiz.fetchWithFile(username, avatar);
      } catch (Exception e) {
         result = null;
         Logger.logException(e);
      }

      return result;
   }

   public static Bitmap getAvatar(Context context, String username, int sex) {
      return (new AccountBiz(context)).loadAvatar(username, sex);
   }

   public static Result getUserInfo(Context context, String token) {
      return (new AccountBiz(context)).loginByToken(token);
   }

   /**
    * Returns the full path of an avatar file only when that file exists on disk, otherwise null.
    */
   public static String getAvatarPath(Context context, String avatar, int sex) {
      String avatarDir;
      String dirSuffix;
      StringBuilder builder;

      // A null or empty avatar falls back to the system avatar for the given sex. For example, sex
      // 1 gives AdKeyUtil.sysAvatarPrefix followed by "1.png", looked up under systemAvatarDir.
      if (avatar == null || "".equals(avatar)) {
         avatar = "" + AdKeyUtil.sysAvatarPrefix + sex + ".png";
         avatarDir = AppConstants.systemAvatarDir;
      } else {
         avatarDir = AppConstants.avatarDir;
      }

      // Uses external storage when it is mounted, else the app's /data/data/<package> directory;
      // in both cases avatarDir is appended after a slash.
      if (AppUtils.isExternalStorageMounted()) {
         builder = (new StringBuilder()).append(Environment.getExternalStorageDirectory().getPath());
         dirSuffix = "/" + avatarDir;
      } else {
         StringBuilder pathBuilder = new StringBuilder();
         String pkg = context.getPackageName();
         builder = pathBuilder.append("/data/data/").append(pkg);
         dirSuffix = "/" + avatarDir;
      }

      String avatarPathPrefix = builder.append(dirSuffix).toString();

      // Calculate actual avatar path
      String actualAvatar = FileUtils.getFileName(avatar);
      // The file name from FileUtils.getFileName is joined to the prefix with no separator added
      // here, so the result depends on how avatarDir ends.
      String actualAvatarPath = avatarPathPrefix + actualAvatar;

      // Check whether file exists
      File file = new File(actualAvatarPath);
      // A missing file yields null, not the computed path, so callers never receive a path to a
      // file that does not exist.
      if (!file.exists()) {
         actualAvatarPath = null;
      }

      return actualAvatarPath;
   }

   /**
    * Exceptions are logged and reported as false, as in the other update methods.
    */
   public static boolean updatePassword(Context context, String username, String oldPassword, String newPassword) {
      boolean flag;

      try {
         AccountBiz biz = new AccountBiz(context);
         flag = biz.resetPassword(username, oldPassword, newPassword);
      } catch (Exception e) {
         flag = false;
         Logger.logException(e);
      }

      return flag;
   }

   public static Download getToken(Context context, String avatar) {
      return (new AccountBiz(context)).getToken(avatar);
   }

   public static boolean keepToken(Context context, String token) {
      return (new AccountBiz(context)).refreshToken(token);
   }

   public static int getSysAvatarCount(Context context) {
      return (new AccountBiz(context)).countAvatarFiles();
   }

   /**
    * Opens ShowUploadScoreActivity and passes all arguments as Intent extras; nothing is uploaded
    * in this method itself.
    */
   public static void commitScore(Context context, String nickname, int score, String singing, int boss, int plane, int type) {
      Intent intent = new Intent(context, ShowUploadScoreActivity.class);
      intent.putExtra("score", score);
      intent.putExtra("boss", boss);
      intent.putExtra("plane", plane);
      intent.putExtra("singing", singing);
      // The nickname argument is stored under the "uuid" key, so the activity must read it by that
      // name.
      intent.putExtra("uuid", nickname);
      intent.putExtra("type", type);
      context.startActivity(intent);
   }
}
