/*
 * Manages the accounts saved on the device and runs login, registration and profile changes
 * through a UserApi instance. Each saved account is a JSON string in one store keyed by username,
 * each session token is a JSON string in a second store keyed by username, and a third store holds
 * the last-login username under one fixed key; every store name ends with
 * AdKeyUtil.getKeySuffix(). After a call succeeds, the shared SdkGlobals.currentMsg is updated and
 * then written back as the stored record. Renames and record rewrites read the token first, delete
 * the old entries, then save the account and token again under the new name. Avatar bitmaps are
 * read from a folder on external storage or in the app data directory, and are downloaded first
 * when the file is missing.
 */
package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api2.UserApi;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.models.Download;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.AppUtils;
import com.telrelix.gamecenter.sdk.offline.util.FileDownloader;
import com.telrelix.gamecenter.sdk.offline.util.FileUtils;
import com.telrelix.gamecenter.sdk.offline.util.Logger;
import com.telrelix.gamecenter.sdk.offline.util.StorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches no account data, so every lookup reads the stores again and sees the latest writes made
 * through any instance.
 */
public final class AccountBiz {
    private Context context;
    /**
     * Created once from the constructor's context; every server-side operation in this class goes
     * through it.
     */
    private UserApi localStore;

    public AccountBiz(Context paramContext) {
        context = paramContext;
        localStore = new UserApi(paramContext);
    }

    /**
     * Counts the entries directly inside the directory whose names end with the suffix, without
     * recursing. A null, missing or unreadable directory, or an empty one, gives 0. For example,
     * a.png, b.png and c.txt with suffix ".png" give 2.
     */
    private static int countFilesWithSuffix(File file, String fileSuffix) {
        int totalFiles = 0;
        if (file != null && file.exists()) {
            String[] filesList = file.list();
            if (filesList != null) {
                int filesLength = filesList.length;
                if (filesLength > 0) {
                    int i = 0;
                    while (i < filesLength) {
                        // Each pass copies the running total and raises it by one only when the
                        // name matches.
                        int counter = totalFiles;
                        if (filesList[i].endsWith(fileSuffix)) {
                            counter = totalFiles + 1;
                        }
                        i += 1;
                        totalFiles = counter;
                    }
                }
            }
        }
        return totalFiles;
    }

    /**
     * Returns the bitmap for system avatar number avatarID, cached as "<id>.png". For example, id
     * 5 is read from the folder as "5.png" and, if absent, fetched from AdKeyUtil.systemAvatarUrl
     * + "5.png" first. Any exception, or a file that does not decode, gives null.
     */
    private Bitmap loadSystemAvatar(int avatarID) {
        Bitmap avatarBitmap = null;
        try {
            String avatarPath;
            String systemAvatarDir = AppConstants.systemAvatarDir;
            Context ctx = context;
            // Uses external storage when it is mounted; otherwise builds a path under the app's
            // data directory from the package name.
            if (AppUtils.isExternalStorageMounted()) {
                avatarPath = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath())).append("/").append(systemAvatarDir).toString();
            } else {
                avatarPath = "/data/data/" + context.getPackageName() + "/" + systemAvatarDir;
            }
            // The folder is created before any download so the downloader has somewhere to write.
            FileUtils.makeDirs(avatarPath);
            String avatarFileName = new StringBuilder(String.valueOf(avatarID)).append(".png").toString();
            // The file name is appended with no separator, so the file only lands inside the
            // folder when systemAvatarDir ends with one.
            String avatarFullPath = new StringBuilder(String.valueOf(avatarPath)).append(avatarFileName).toString();
            File avatarFile = new File(avatarFullPath);
            if (avatarFile.exists()) {
                avatarBitmap = BitmapFactory.decodeFile(avatarFullPath);
            } else {
                String avatarUrl = new StringBuilder(String.valueOf(AdKeyUtil.systemAvatarUrl)).append(avatarID).append(".png").toString();
                // If the file is not present by the time download() returns, the decode below
                // gives null.
                new FileDownloader(avatarFileName, avatarUrl, avatarPath).download();
                avatarBitmap = BitmapFactory.decodeFile(avatarFullPath);
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }
        return avatarBitmap;
    }

    /**
     * Serializes a token as {"token": path, "expired_time": size}; a null token gives null, and
     * saveToken stores that null as it is.
     */
    private static String tokenToJson(Download downloadInfo) {
        String jsonToken = null;
        if (downloadInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", downloadInfo.path);
                jsonObject.put("expired_time", downloadInfo.size);
                jsonToken = jsonObject.toString();
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }
        return jsonToken;
    }

    /**
     * Writes the account JSON under its username and marks that username as the last login; a null
     * account is ignored.
     */
    private void saveAccount(UserInfo user) {
        if (user != null) {
            StorageHelper.saveValue(context, "splr_" + AdKeyUtil.getKeySuffix(), user.title, accountToJson(user));
            saveLastLoginUsername(user.title);
        }
    }

    /**
     * Rewrites a stored account while keeping its token. The token has to be read first because
     * removeTokenRecord deletes it, and after the old entries are gone the record and token are
     * saved under accountInfo.title, which may differ from username.
     */
    private void saveAccountRecord(String username, UserInfo accountInfo) {
        if (accountInfo != null) {
            Download token = getToken(username);
            removeTokenRecord(username);
            deleteLastLoginRecord();
            removeAccount(username);
            saveLastLoginUsername(accountInfo.title);
            saveAccount(accountInfo);
            saveToken(accountInfo.title, token);
        }
    }

    private void saveToken(String username, Download token) {
        StorageHelper.saveValue(context, "sptr_" + AdKeyUtil.getKeySuffix(), username, tokenToJson(token));
    }

    /**
     * Builds the stored form of an account. Empty or null avatar, nickname and email are left out,
     * and jsonToAccount turns a missing avatar back into "". A null account throws inside the try
     * and gives null.
     */
    private static String accountToJson(UserInfo accountInfo) {
        String jsonAccount = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", accountInfo.userId);
            jsonObject.put("is_remember_pwd", accountInfo.visible);
            jsonObject.put("is_auto_login", accountInfo.enabled);
            jsonObject.put("joycoin", accountInfo.timestamp);
            if (!(accountInfo.avatar == null || "".equals(accountInfo.avatar))) {
                jsonObject.put("avatar", accountInfo.avatar);
            }
            jsonObject.put("system_avatar", accountInfo.avatarIndex);
            if (!(accountInfo.nickname == null || "".equals(accountInfo.nickname))) {
                jsonObject.put("nickname", accountInfo.nickname);
            }
            jsonObject.put("username", accountInfo.title);
            jsonObject.put("gender", accountInfo.rankPos);
            jsonObject.put("user_type", accountInfo.level);
            if (!(accountInfo.region == null || "".equals(accountInfo.region))) {
                jsonObject.put("email", accountInfo.region);
            }
            // The password is stored only when the remember-password flag is set, which matches
            // the check in jsonToAccount.
            if (accountInfo.visible) {
                jsonObject.put("password", accountInfo.remark);
            }
            jsonObject.put("regTime", accountInfo.createTime);
            jsonAccount = jsonObject.toString();
        } catch (Exception exception) {
            Logger.logDebug("AccountBiz", "将Account类转换为Json字符串异常");
            Logger.logException(exception);
        }
        return jsonAccount;
    }

    private static int countFiles(String directoryPath, String fileSuffix) {
        return countFilesWithSuffix(new File(directoryPath), fileSuffix);
    }

    /**
     * Rewrites the record for username with an optional new name and password. A null argument
     * keeps the current value, and a missing record does nothing. For example, updateAccount("a",
     * "b", null) moves record "a" and its token to "b" and makes "b" the last login.
     */
    private void updateAccount(String username, String newUsername, String newPassword) {
        UserInfo accountInfo = findAccount(username);
        if (accountInfo == null) {
            return;
        }
        if (newUsername == null) {
            newUsername = username;
        } else {
            accountInfo.title = newUsername;
        }
        if (newPassword != null) {
            accountInfo.remark = newPassword;
        }
        Download token = getToken(username);
        removeTokenRecord(username);
        deleteLastLoginRecord();
        removeAccount(username);
        // The last-login name is saved before the account, and saveAccount then writes the same
        // name again.
        saveLastLoginUsername(newUsername);
        saveAccount(accountInfo);
        saveToken(newUsername, token);
    }

    /**
     * Parses a stored token. Null or empty text, or malformed JSON, gives null; keys that are
     * absent leave the Download fields at their defaults.
     */
    private static Download jsonToToken(String jsonToken) {
        Download token = null;
        try {
            if (!(jsonToken == null || jsonToken.equals(""))) {
                JSONObject jsonObject = new JSONObject(jsonToken);
                token = new Download();
                if (jsonObject.has("token")) {
                    token.path = jsonObject.getString("token");
                }
                if (jsonObject.has("expired_time")) {
                    token.size = jsonObject.getLong("expired_time");
                }
            }
        } catch (Exception exception) {
            Logger.logException(exception);
            token = null;
        }
        return token;
    }

    private String getLastLoginUsername() {
        return StorageHelper.getValue(context, "spv_" + AdKeyUtil.getKeySuffix(), "spllu");
    }

    private void removeTokenRecord(String username) {
        StorageHelper.removeValue(context, "sptr_" + AdKeyUtil.getKeySuffix(), username);
    }

    private void saveLastLoginUsername(String username) {
        StorageHelper.saveValue(context, "spv_" + AdKeyUtil.getKeySuffix(), "spllu", username);
    }

    /**
     * Not static because it reads the account's token from the token store by username. Any parse
     * error gives null, so getLoginRecords skips that entry.
     */
    private UserInfo jsonToAccount(String json) {
        UserInfo accountInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            accountInfo = new UserInfo();
            if (jsonObject.has("uid")) {
                accountInfo.userId = jsonObject.getInt("uid");
            }
            if (jsonObject.has("is_auto_login")) {
                accountInfo.enabled = jsonObject.getBoolean("is_auto_login");
            }
            if (jsonObject.has("is_remember_pwd")) {
                accountInfo.visible = jsonObject.getBoolean("is_remember_pwd");
            }
            if (jsonObject.has("joycoin")) {
                accountInfo.timestamp = jsonObject.getLong("joycoin");
            }
            if (jsonObject.has("avatar")) {
                accountInfo.avatar = jsonObject.getString("avatar");
            } else {
                // A missing avatar becomes "" rather than null, and loadAvatar treats "" as no
                // custom avatar.
                accountInfo.avatar = "";
            }
            if (jsonObject.has("system_avatar")) {
                accountInfo.avatarIndex = jsonObject.getInt("system_avatar");
            }
            if (jsonObject.has("nickname")) {
                accountInfo.nickname = jsonObject.getString("nickname");
            }
            if (jsonObject.has("username")) {
                accountInfo.title = jsonObject.getString("username");
            }
            if (jsonObject.has("gender")) {
                accountInfo.rankPos = jsonObject.getInt("gender");
            }
            if (jsonObject.has("user_type")) {
                accountInfo.level = jsonObject.getInt("user_type");
            }
            // The token comes from the separate token store, not from the account JSON, so it
            // reflects the latest saveToken for this name.
            accountInfo.download = getToken(accountInfo.title);
            if (jsonObject.has("email")) {
                accountInfo.region = jsonObject.getString("email");
            }
            // The password is read only when remember-password is true, even if a password key is
            // present.
            if (accountInfo.visible && jsonObject.has("password")) {
                accountInfo.remark = jsonObject.getString("password");
            }
            if (jsonObject.has("regTime")) {
                accountInfo.createTime = jsonObject.getLong("regTime");
            }
        } catch (Exception exception) {
            Logger.logDebug("AccountBiz", "将Json字符串转换为Account类异常");
            Logger.logException(exception);
            accountInfo = null;
        }
        return accountInfo;
    }

    /**
     * Same cache-then-download flow as loadSystemAvatar, but the cached file name comes from the
     * URL through FileUtils.getFileName.
     */
    private Bitmap loadRemoteAvatar(String avatarUrl) {
        Bitmap avatarBitmap = null;
        try {
            String remoteAvatarDir = AppConstants.avatarDir;
            Context ctx = context;
            String fullAvatarPath = AppUtils.isExternalStorageMounted() ? Environment.getExternalStorageDirectory() + "/" + remoteAvatarDir : "/data/data/" + context.getPackageName() + "/" + remoteAvatarDir;
            FileUtils.makeDirs(fullAvatarPath);
            String updatedAvatarName = FileUtils.getFileName(avatarUrl);
            String updatedAvatarFullPath = new StringBuilder(String.valueOf(fullAvatarPath)).append(updatedAvatarName).toString();
            File updatedAvatarFile = new File(updatedAvatarFullPath);
            if (updatedAvatarFile.exists()) {
                avatarBitmap = BitmapFactory.decodeFile(updatedAvatarFullPath);
            } else {
                new FileDownloader(updatedAvatarName, avatarUrl, fullAvatarPath).download();
                avatarBitmap = BitmapFactory.decodeFile(updatedAvatarFullPath);
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }
        return avatarBitmap;
    }

    /**
     * Asks the local store for a saved credential. If its data holds a UserInfo, it runs a full
     * login with that username and password, with auto-login and remember both set to true.
     * Otherwise it returns the result as received, or an empty Result when that is null or an
     * exception occurs.
     */
    public final Result autoLogin() {
        Result loginResult;
        try {
            loginResult = localStore.getDeviceUuid();
            if (loginResult == null) {
                loginResult = new Result();
            }
            if (loginResult.data != null) {
                loginResult = login(((UserInfo) loginResult.data).title, ((UserInfo) loginResult.data).remark, true, true);
            }
        } catch (Exception exception) {
            Logger.logException(exception);
            loginResult = new Result();
        }
        return loginResult;
    }

    /**
     * Uploads a new avatar file with the user's stored token. A positive error code is treated as
     * success, and the returned data string becomes the current account's avatar. The local cached
     * copy is overwritten with the uploaded file only when a file with that name already exists.
     */
    public final Result loginByFile(String username, File avatar) {
        Download token = getToken(username);
        Result pcResult = localStore.uploadAvatar(avatar, token);
        if (pcResult == null) {
            pcResult = new Result();
        }
        if (pcResult != null && pcResult.error.code > 0) {
            SdkGlobals.currentMsg.avatar = (String) pcResult.data;
            saveAccountRecord(username, SdkGlobals.currentMsg);
            String avatarFileName = FileUtils.getFileName(SdkGlobals.currentMsg.avatar);
            Context ctx = context;
            String avatarFolder = AppUtils.isExternalStorageMounted() ? Environment.getExternalStorageDirectory() + "/" + AppConstants.avatarDir : "/data/data/" + context.getPackageName() + "/" + AppConstants.avatarDir;
            FileUtils.makeDirs(avatarFolder);
            File oldAvatar = new File(new StringBuilder(String.valueOf(avatarFolder)).append(avatarFileName).toString());
            if (oldAvatar.exists()) {
                oldAvatar.delete();
                FileUtils.copyFile(avatar, oldAvatar);
            }
        }
        return pcResult;
    }

    /**
     * Registers and then logs in with auto-login and remember both on when the returned code is
     * positive. A non-positive code is copied into the result's error, while a null ErrorInfo or
     * an exception gives an empty Result.
     */
    public final Result registerAndLogin(String username, String mobileNumber, String password, String nickname, int gender) {
        Result loginResult = new Result();
        try {
            ErrorInfo registerError = localStore.register(username, nickname, password, mobileNumber, gender);
            if (registerError != null && registerError.code > 0) {
                loginResult = login(username, password, true, true);
                if (loginResult == null) {
                    loginResult = new Result();
                }
            } else if (registerError != null && registerError.code <= 0) {
                loginResult.error = registerError;
            }
        } catch (Exception exception) {
            Logger.logException(exception);
            loginResult = new Result();
        }
        return loginResult;
    }

    /**
     * Logs in in two steps: loginWithPassword returns a user carrying a fresh token, then
     * refreshUser with that token fetches the full profile. The profile then gets the password,
     * the flags, the token and SdkGlobals.timeoutMillis, is persisted, and becomes
     * SdkGlobals.currentMsg.
     */
    public final Result login(String username, String password, boolean auto, boolean remember) {
        Result loginResult;
        try {
            Download currentToken = getToken(username);
            loginResult = localStore.loginWithPassword(username, password, currentToken);
            if (loginResult == null) {
                Logger.logDebug("debug", "login : " + username + " protocol null");
                loginResult = new Result();
            } else if (loginResult.error != null && loginResult.error.code == -1) {
                Logger.logDebug("debug", "login : " + username + " not exist");
                removeAccount(username);
            }
            if (loginResult.data != null) {
                Download newToken = ((UserInfo) loginResult.data).download;
                // Replaces the first result, so the caller sees the refreshUser outcome rather
                // than the password-check outcome.
                loginResult = localStore.refreshUser(newToken);
                if (loginResult == null) {
                    loginResult = new Result();
                }
                if (loginResult.data != null) {
                    ((UserInfo) loginResult.data).remark = password;
                    ((UserInfo) loginResult.data).enabled = auto;
                    ((UserInfo) loginResult.data).visible = remember;
                    ((UserInfo) loginResult.data).download = newToken;
                    ((UserInfo) loginResult.data).createTime = SdkGlobals.timeoutMillis;
                    // Token, last-login name and account are saved in that order before the shared
                    // current account is replaced.
                    saveToken(((UserInfo) loginResult.data).title, newToken);
                    saveLastLoginUsername(((UserInfo) loginResult.data).title);
                    saveAccount((UserInfo) loginResult.data);
                    SdkGlobals.currentMsg = (UserInfo) loginResult.data;
                }
            }
        } catch (Exception exception) {
            Logger.logException(exception);
            loginResult = new Result();
        }
        return loginResult;
    }

    /**
     * Renames the stored record only, without a server call; note that the new name comes first
     * and the old name second.
     */
    public final void setAccountUsername(String username, String oldUsername) {
        updateAccount(oldUsername, username, null);
        SdkGlobals.currentMsg.title = username;
    }

    public final boolean verifyAccount(String username) {
        return localStore.isEmailTaken(username);
    }

    /**
     * On success it clears the custom avatar, so accountToJson omits it and loadAvatar falls back
     * to the chosen system image.
     */
    public final boolean updateSystemAvatar(String username, int avatarIndex) {
        boolean result = false;
        Download token = getToken(username);
        ErrorInfo errorInfo = localStore.setSystemAvatar(avatarIndex, token);
        if (errorInfo != null && errorInfo.code > 0) {
            result = true;
            SdkGlobals.currentMsg.avatarIndex = avatarIndex;
            SdkGlobals.currentMsg.avatar = null;
            saveAccountRecord(username, SdkGlobals.currentMsg);
        }
        return result;
    }

    /**
     * Sends the profile change, then copies into the current account only the values that carry
     * data: an empty nickname or email, or a negative gender or headIcon, leaves the local field
     * as it is. For example, gender -1 with nickname "x" changes only the nickname before the
     * record is rewritten.
     */
    public final boolean updateProfile(String username, String nickname, int gender, int headIcon, String email) {
        ErrorInfo errorInfo;
        boolean result = false;
        Download token = getToken(username);
        ErrorInfo errorInfo2 = localStore.updateProfile(nickname, gender, headIcon, email, token);
        if (errorInfo2 == null) {
            errorInfo = new ErrorInfo();
        } else {
            errorInfo = errorInfo2;
        }
        if (errorInfo != null && errorInfo.code > 0) {
            result = true;
            if (!(nickname == null || nickname.equals(""))) {
                SdkGlobals.currentMsg.nickname = nickname;
            }
            if (!(email == null || email.equals(""))) {
                SdkGlobals.currentMsg.region = email;
            }
            if (gender >= 0) {
                SdkGlobals.currentMsg.rankPos = gender;
            }
            if (headIcon >= 0) {
                SdkGlobals.currentMsg.avatarIndex = headIcon;
            }
            saveAccountRecord(username, SdkGlobals.currentMsg);
        }
        return result;
    }

    /**
     * On a positive code it renames the stored record and the current account, then marks the
     * account returned by AccountAPI.getCurrentAccount() as selected and appends "username" to its
     * friends list.
     */
    public final boolean changeUsername(String newUsername, String oldUsername, String password) {
        boolean result = true;
        Download token = getToken(oldUsername);
        ErrorInfo errorInfo = localStore.changeUsername(newUsername, password, token);
        if (errorInfo == null || errorInfo.code <= 0) {
            result = false;
        } else {
            updateAccount(oldUsername, newUsername, null);
            SdkGlobals.currentMsg.title = newUsername;
            UserInfo currenAccount = AccountAPI.getCurrentAccount();
            if (currenAccount != null) {
                currenAccount.selected = true;
                currenAccount.friends.add("username");
            }
        }
        return result;
    }

    /**
     * Uploads a photo and reads its result from the JSON text in error.message: an "avatar" key
     * updates and saves the current account, and "url" and "data" are copied into the returned
     * map. The returned result always carries the upload's error, or none when the upload returned
     * null.
     */
    public final Result fetchWithFile(String username, File data) {
        HashMap hashMap = null;
        Download token = getToken(username);
        Result pcResult = localStore.uploadPhoto(data, token);
        Result finalResult = new Result();
        if (pcResult != null) finalResult.error = pcResult.error;
        if (!(pcResult == null || pcResult.error == null || pcResult.error.message == null)) {
            String avatarFolder;
            try {
                JSONObject jsonObject = new JSONObject(pcResult.error.message);
                hashMap = new HashMap();
                if (jsonObject.has("avatar")) {
                    SdkGlobals.currentMsg.avatar = jsonObject.getString("avatar");
                    saveAccountRecord(username, SdkGlobals.currentMsg);
                }
                if (jsonObject.has("url")) {
                    hashMap.put("url", jsonObject.getString("url"));
                }
                if (jsonObject.has("data")) {
                    hashMap.put("data", jsonObject.getString("data"));
                }
            } catch (JSONException exception) {
                Logger.logException(exception);
            } finally {
                // Runs in the finally block, so the cached avatar is replaced even when the
                // message was not valid JSON.
                String avatarFileName = FileUtils.getFileName(SdkGlobals.currentMsg.avatar);
                Context ctx = context;
                if (AppUtils.isExternalStorageMounted()) {
                    avatarFolder = Environment.getExternalStorageDirectory() + "/" + AppConstants.avatarDir;
                } else {
                    avatarFolder = "/data/data/" + context.getPackageName() + "/" + AppConstants.avatarDir;
                }
                FileUtils.makeDirs(avatarFolder);
                File iconFile = new File(new StringBuilder(String.valueOf(avatarFolder)).append(avatarFileName).toString());
                if (iconFile.exists()) {
                    iconFile.delete();
                    FileUtils.copyFile(data, iconFile);
                }
            }
        }
        // Null when there was no message or when the JSONObject constructor failed before the map
        // was created.
        finalResult.data = hashMap;
        return finalResult;
    }

    /**
     * Parses every stored account, drops entries that fail to parse, and sorts the rest using
     * UserInfo's natural order. An empty store gives null, but a store whose entries all fail to
     * parse gives an empty list.
     */
    public final ArrayList getLoginRecords() {
        ArrayList<UserInfo> loginRecords = new ArrayList<UserInfo>();
        HashMap valueMap = StorageHelper.getAllValues(context, "splr_" + AdKeyUtil.getKeySuffix());
        if (valueMap != null && valueMap.size() > 0) {
            for (Map.Entry mapEntry : (Set<Map.Entry>) valueMap.entrySet()) {
                UserInfo accountInfo = jsonToAccount((String) mapEntry.getValue());
                if (accountInfo != null) {
                    loginRecords.add(accountInfo);
                }
            }
            Collections.sort(loginRecords);
            return loginRecords;
        }
        return null;
    }

    /**
     * Changes the stored and current password locally only, with no server call.
     */
    public final void setPassword(String newPassword, String username) {
        updateAccount(username, null, newPassword);
        SdkGlobals.currentMsg.remark = newPassword;
    }

    /**
     * Updates the nickname only when the stored record has no password or its password equals the
     * one given; this is a local change with no server call.
     */
    public final void setNickname(String nickname, String username, String password) {
        UserInfo accountInfo = findAccount(username);
        if (accountInfo != null && (accountInfo.remark == null || accountInfo.remark.equals(password))) {
            accountInfo.nickname = nickname;
            saveAccountRecord(username, accountInfo);
            SdkGlobals.currentMsg.nickname = nickname;
        }
    }

    /**
     * Passes the stored token, which may be null, to the local store to check.
     */
    public final boolean hasValidToken(String username) {
        Download token = getToken(username);
        return localStore.verifyToken(token);
    }

    /**
     * The first argument is used as the username key both for the token lookup and for the record
     * rewrite. On success it stores cityCode in the current account's count field and adds "city"
     * to its friends list only once.
     */
    public final boolean setCity(String cityName, int cityCode) {
        ErrorInfo errorInfo;
        boolean result = false;
        Download token = getToken(cityName);
        ErrorInfo errorInfo2 = localStore.updateCity(token, cityCode);
        if (errorInfo2 == null) {
            errorInfo = new ErrorInfo();
        } else {
            errorInfo = errorInfo2;
        }
        if (errorInfo != null && errorInfo.code > 0) {
            result = true;
            SdkGlobals.currentMsg.count = cityCode;
            saveAccountRecord(cityName, SdkGlobals.currentMsg);
            if (!SdkGlobals.currentMsg.friends.contains("city")) {
                SdkGlobals.currentMsg.friends.add("city");
            }
        }
        return result;
    }

    /**
     * An empty or null path uses the system avatar; a remote avatar that cannot be loaded also
     * falls back to it.
     */
    public final Bitmap loadAvatar(String avatarPath, int systemAvatarIndex) {
        Bitmap bitmap = null;
        try {
            if (avatarPath == null || avatarPath.equals("")) {
                bitmap = loadSystemAvatar(systemAvatarIndex);
            } else {
                bitmap = loadRemoteAvatar(avatarPath);
                if (bitmap == null) {
                    bitmap = loadSystemAvatar(systemAvatarIndex);
                }
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }
        return bitmap;
    }

    /**
     * Logs in from a bare token string: only the path is set, so the stored expired_time keeps the
     * Download default. On success it saves the token, account and last-login name just as login
     * does.
     */
    public final Result loginByToken(String downloadPath) {
        Result loginResult;
        try {
            Download token = new Download();
            token.path = downloadPath;
            loginResult = localStore.refreshUser(token);
            if (loginResult == null) {
                loginResult = new Result();
            }
            if (loginResult.data != null) {
                ((UserInfo) loginResult.data).download = token;
                saveToken(((UserInfo) loginResult.data).title, token);
                saveLastLoginUsername(((UserInfo) loginResult.data).title);
                saveAccount((UserInfo) loginResult.data);
                SdkGlobals.currentMsg = (UserInfo) loginResult.data;
            }
        } catch (Exception exception) {
            Logger.logException(exception);
            loginResult = new Result();
        }
        return loginResult;
    }

    /**
     * Clears the last-login name, then makes the last element of the sorted records the new last
     * login, if any records exist. During a rewrite this may briefly pick the record being
     * replaced, which the caller overwrites afterwards.
     */
    public final void deleteLastLoginRecord() {
        String lastRecordStorageKey = "spv_" + AdKeyUtil.getKeySuffix();
        StorageHelper.removeValue(context, lastRecordStorageKey, "spllu");
        ArrayList loginRecords = getLoginRecords();
        UserInfo targetAccount = null;
        if (loginRecords != null && loginRecords.size() > 0) {
            targetAccount = (UserInfo) loginRecords.get(loginRecords.size() - 1);
        }
        if (targetAccount != null) {
            saveLastLoginUsername(targetAccount.title);
        }
        Logger.logDebug("AccountBiz", "deleteLastLoginUsername and replace lastLoginRecord");
    }

    /**
     * Changes the password on the server with tokenString and the stored token; only a positive
     * code updates the stored and current password.
     */
    public final boolean resetPassword(String newPassword, String targetUsername, String tokenString) {
        boolean result = false;
        Download paramToken = getToken(targetUsername);
        ErrorInfo errorInfo = localStore.changePassword(newPassword, tokenString, paramToken);
        if (errorInfo != null && errorInfo.code > 0) {
            result = true;
            updateAccount(targetUsername, null, newPassword);
            SdkGlobals.currentMsg.remark = newPassword;
        }
        return result;
    }

    /**
     * Null when no last-login name is stored or no record matches it.
     */
    public final UserInfo getLastLoginAccount() {
        return findAccount(getLastLoginUsername());
    }

    /**
     * The argument is used as the username key for both the lookup and the save. Success means the
     * refresh returned data, which is stored as the new token.
     */
    public final boolean refreshToken(String oldToken) {
        boolean result = false;
        Download token = getToken(oldToken);
        Result downloadResult = localStore.refreshToken(token);
        if (!(downloadResult == null || downloadResult.data == null)) {
            result = true;
            saveToken(oldToken, (Download) downloadResult.data);
        }
        return result;
    }

    /**
     * Null when no token is stored for the name or the stored text does not parse.
     */
    public final Download getToken(String username) {
        return jsonToToken(StorageHelper.getValue(context, "sptr_" + AdKeyUtil.getKeySuffix(), username));
    }

    /**
     * Removes every saved account and the last-login name, but leaves the token store untouched.
     */
    public final void clearLoginRecords() {
        StorageHelper.clearPrefs(context, "splr_" + AdKeyUtil.getKeySuffix());
        StorageHelper.removeValue(context, "spv_" + AdKeyUtil.getKeySuffix(), "spllu");
    }

    /**
     * Returns -1 when there is no current account; otherwise it asks the local store for the value
     * tied to the current token path.
     */
    public final int getCurrentAccountCode() {
        int result = -1;
        UserInfo currenAccount = AccountAPI.getCurrentAccount();
        if (currenAccount != null) {
            result = localStore.fetchCoin(AccountAPI.getCurrentAccount().download.path);
        }
        return result;
    }

    /**
     * Linear search over the sorted records by exact username; a null or empty name, no records,
     * or no match gives null.
     */
    public final UserInfo findAccount(String username) {
        if (!(username == null || username.equals(""))) {
            ArrayList loginRecords = getLoginRecords();
            if (!(loginRecords == null || loginRecords.size() <= 0)) {
                Iterator iterator = loginRecords.iterator();
                UserInfo accountInfo;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    accountInfo = (UserInfo) iterator.next();
                } while (!accountInfo.title.equals(username));
                return accountInfo;
            }
        }
        return null;
    }

    /**
     * Counts cached system avatar PNGs, trying the external folder first and then the app data
     * folder. It returns 13 when neither holds any.
     */
    public final int countAvatarFiles() {
        boolean hasExternalStorage;
        Context ctx = context;
        if (AppUtils.isExternalStorageMounted()) {
            hasExternalStorage = true;
        } else {
            hasExternalStorage = false;
        }
        int avatarCount;
        if (hasExternalStorage) {
            avatarCount = countFiles(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath())).append("/").append(AppConstants.systemAvatarDir).toString(), ".png");
            if (avatarCount <= 0) {
                avatarCount = countFiles("/data/data/" + context.getPackageName() + "/" + AppConstants.systemAvatarDir, ".png");
                if (avatarCount <= 0) {
                    // fallback count when no avatar files are found
                    avatarCount = 13;
                }
            }
            return avatarCount;
        }
        int avatarCount2 = countFiles("/data/data/" + context.getPackageName() + "/" + AppConstants.systemAvatarDir, ".png");
        if (avatarCount2 > 0) {
            avatarCount = avatarCount2;
        } else {
            avatarCount = 13;
        }
        return avatarCount;
    }

    public final boolean isUsernameTaken(String username) {
        return localStore.isUsernameTaken(username);
    }

    /**
     * Uses the last-login record from AccountAPI when there is one: it copies that record's
     * createTime into SdkGlobals.timeoutMillis, which login then writes back, and logs in with the
     * stored credentials and flags. Without a record it runs quick registration instead.
     */
    public final Result fastLogin() {
        Result fastLoginResult = new Result();
        UserInfo lastLoginRecord2 = AccountAPI.getLastLoginRecord(context);
        fastLoginResult.data = lastLoginRecord2;
        Result registrationResult = null;
        if (fastLoginResult.data == null) {
            Logger.logDebug("debug", "fastLogin : reg");
            registrationResult = AccountAPI.quickReg(context);
        } else {
            SdkGlobals.timeoutMillis = ((UserInfo) fastLoginResult.data).createTime;
            Logger.logDebug("debug", "fastLogin : login use local uname : " + ((UserInfo) fastLoginResult.data).title);
            registrationResult = AccountAPI.login(context, ((UserInfo) fastLoginResult.data).title, ((UserInfo) fastLoginResult.data).remark, ((UserInfo) fastLoginResult.data).enabled, ((UserInfo) fastLoginResult.data).visible);
        }
        return registrationResult;
    }

    /**
     * Deletes the saved account, and moves the last-login pointer when it pointed at this name;
     * the token entry is left in place.
     */
    public final void removeAccount(String username) {
        StorageHelper.removeValue(context, "splr_" + AdKeyUtil.getKeySuffix(), username);
        String lastRecordName = getLastLoginUsername();
        if (lastRecordName != null && lastRecordName.equals(username)) {
            deleteLastLoginRecord();
        }
    }
}
