/*
 * Wraps the account endpoints: login, registration, device identity, token checks and refresh,
 * profile, password and username changes, coin balance, and avatar or photo uploads. Each public
 * method starts from the parameters given by getBaseParams or buildParams, adds its own fields and
 * posts them through HttpClient. It then turns the JSON reply into an ErrorInfo via parseResponse,
 * or into a Result whose data holds a parsed UserInfo, a Download or a string. Calls that return
 * user data go through requestJson, which maps network exceptions to negative codes with localized
 * messages and keeps the last failure in the shared errorResult field. Most methods log exceptions
 * and return null, false or -1 rather than throwing.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;
import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.Download;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.AppUtils;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public final class UserApi extends BaseRequest {
    /**
     * Holds the result of the most recent network failure seen by requestJson or getDeviceUuid,
     * and each failure replaces it. requestJson also returns it when the reply is null, so a
     * caller may receive a result left from an earlier failed call, or null if none has happened
     * yet.
     */
    private Result errorResult = null;
    /**
     * These five messages are loaded once in the constructor and reused as the text for the
     * negative error codes.
     */
    private String failMessage = null;
    private String closeMessage = null;
    private String loseMessage = null;
    private String netErrorMessage = null;
    private String timeoutMessage = null;

    public UserApi(final Context context) {
        super(context);
        // All five messages are resolved here, so the error paths only copy strings and need no
        // Context lookups.
        this.closeMessage = LocalizeUtil.getLocalizedString(this.context, "connect_close");
        this.loseMessage = LocalizeUtil.getLocalizedString(this.context, "connect_lose");
        this.failMessage = LocalizeUtil.getLocalizedString(this.context, "connect_fail");
        this.netErrorMessage = LocalizeUtil.getLocalizedString(this.context, "lab_net_error");
        this.timeoutMessage = LocalizeUtil.getLocalizedString(this.context, "request_time_out");
    }

    /**
     * Copies each key present in the JSON into UserInfo and leaves absent fields at their
     * defaults. Several keys land in fields with other names: coin goes to timestamp, gender to
     * rankPos, type to sex, email to region and score to flags. Any failure outside the two nested
     * try blocks discards the partly filled object and returns null.
     */
    private static UserInfo parseUser(final JSONObject jsonObject) {
        UserInfo userInfo = null;
        try {
            userInfo = new UserInfo();
            // id wins over uid when both are present; with neither, userId keeps its default.
            if (jsonObject.has("id")) {
                int userId = jsonObject.getInt("id");
                userInfo.userId = userId;
            } else if (jsonObject.has("uid")) {
                int userId = jsonObject.getInt("uid");
                userInfo.userId = userId;
            }
            if (jsonObject.has("username")) {
                String title = jsonObject.getString("username");
                userInfo.title = title;
            }
            if (jsonObject.has("nickname")) {
                String nickname = jsonObject.getString("nickname");
                userInfo.nickname = nickname;
            }
            if (jsonObject.has("user_type")) {
                int level = jsonObject.getInt("user_type");
                userInfo.level = level;
            }
            if (jsonObject.has("avatar")) {
                String avatar = jsonObject.getString("avatar");
                userInfo.avatar = avatar;
            }
            if (jsonObject.has("coin")) {
                long timestamp = jsonObject.getLong("coin");
                userInfo.timestamp = timestamp;
            }
            if (jsonObject.has("system_avatar")) {
                int avatarIndex = jsonObject.getInt("system_avatar");
                userInfo.avatarIndex = avatarIndex;
            }
            if (jsonObject.has("gender")) {
                int rankPos = jsonObject.getInt("gender");
                userInfo.rankPos = rankPos;
            }
            if (jsonObject.has("type")) {
                int sex = jsonObject.getInt("type");
                userInfo.sex = sex;
            }
            if (jsonObject.has("password")) {
                String remark = jsonObject.getString("password");
                userInfo.remark = remark;
            }
            if (jsonObject.has("email")) {
                String region = jsonObject.getString("email");
                userInfo.region = region;
            }
            if (jsonObject.has("ziliao")) {
                // The list is created before the inner try, so friends stays non-null, possibly
                // empty or partly filled, even when reading the array fails.
                userInfo.friends = new ArrayList<String>();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("ziliao");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            String field = jsonArray.getString(i);
                            // An entry equal to username sets selected, and the entry is still
                            // added. For example, ["nickname","username"] gives two friends
                            // entries and selected true.
                            if (field.equals("username")) {
                                userInfo.selected = true;
                            }
                            userInfo.friends.add(field);
                        }
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
            if (jsonObject.has("token")) {
                // The token becomes download.path. expired_time is read only when a token is
                // present, and becomes download.size.
                userInfo.download = new Download();
                userInfo.download.path = jsonObject.getString("token");
                if (jsonObject.has("expired_time")) {
                    long size = jsonObject.getLong("expired_time");
                    userInfo.download.size = size;
                }
            }
            if (jsonObject.has("online")) {
                // Any non-zero integer counts as true. A value that cannot be read as an integer
                // throws, which makes the whole parse return null.
                boolean online = jsonObject.getInt("online") != 0;
                userInfo.online = online;
            }
            if (jsonObject.has("gamebox")) {
                boolean vip = jsonObject.getInt("gamebox") != 0;
                userInfo.vip = vip;
            }
            if (jsonObject.has("appname")) {
                String location = jsonObject.getString("appname");
                userInfo.location = location;
            }
            if (jsonObject.has("appList")) {
                // Keys must be decimal integers, so {"12":"gold"} stores "gold" at 12. A
                // non-numeric key throws NumberFormatException, which the inner catch swallows,
                // leaving badges with only the entries put before it.
                userInfo.badges = new SparseArray<String>();
                try {
                    JSONObject appList = jsonObject.getJSONObject("appList");
                    final Iterator<String> keys = appList.keys();
                    while (keys.hasNext()) {
                        final String key = keys.next();
                        final Object appValue = appList.get(key);
                        userInfo.badges.put(Integer.parseInt(key), appValue.toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (jsonObject.has("score")) {
                int flags = jsonObject.getInt("score");
                userInfo.flags = flags;
            }
            if (jsonObject.has("autograph")) {
                String extra = jsonObject.getString("autograph");
                userInfo.extra = extra;
            }
            if (jsonObject.has("city")) {
                int count = jsonObject.getInt("city");
                userInfo.count = count;
            }
            if (jsonObject.has("regTime")) {
                long createTime = jsonObject.getLong("regTime");
                userInfo.createTime = createTime;
                // The registration time is also written to the global SdkGlobals.timeoutMillis, so
                // every parsed user that has regTime overwrites that shared value.
                SdkGlobals.timeoutMillis = jsonObject.getLong("regTime");
            }
            return userInfo;
        } catch (Exception ex) {
            Logger.logException(ex);
            return null;
        }
    }

    // Parses the user from the response itself, or from its sub-object named by userKey.
    // Network failures are mapped to negative error codes in the shared error result.
    private Result requestJson(final String url, final List<NameValuePair> params, final String userKey) {
        try {
            final JSONObject request = HttpClient.request(url, params);
            // A null reply skips both branches and falls through to return whatever errorResult
            // last held.
            if (request != null) {
                Logger.logDebug("debug", "login - result status " + request.optInt("status"));
                final Result result = new Result();
                result.error = parseResponse(request);
                // The user is parsed only when parseResponse yields an error object with a
                // positive code. Otherwise data stays unset and callers see just the error.
                if (result.error != null && result.error.code > 0) {
                    JSONObject jsonObject;
                    // A null or empty userKey means the user fields sit at the top level;
                    // refreshUser passes user. A missing sub-object throws JSONException, which
                    // lands in the catch below with none of the five codes.
                    if (userKey != null && !userKey.equals("")) {
                        jsonObject = request.getJSONObject(userKey);
                    } else {
                        jsonObject = request;
                    }
                    // If parseUser fails, data is null while error keeps its positive code.
                    result.data = parseUser(jsonObject);
                }
                return result;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
            this.errorResult = new Result();
            // ConnectException must be tested before SocketException, its superclass, or refused
            // connections would get -10002. Exceptions of any other type keep whatever code and
            // message the new Result starts with.
            if (ex instanceof ConnectException) {
                this.errorResult.error.code = -10001;
                this.errorResult.error.message = this.closeMessage;
            } else if (ex instanceof SocketException) {
                this.errorResult.error.code = -10002;
                this.errorResult.error.message = this.failMessage;
            } else if (ex instanceof EOFException) {
                this.errorResult.error.code = -10003;
                this.errorResult.error.message = this.loseMessage;
            } else if (ex instanceof UnknownHostException) {
                this.errorResult.error.code = -10004;
                this.errorResult.error.message = this.netErrorMessage;
            } else if (ex instanceof SocketTimeoutException) {
                this.errorResult.error.code = -10005;
                this.errorResult.error.message = this.timeoutMessage;
            }
        }
        return this.errorResult;
    }

    /**
     * Only the old password is MD5-hashed; the new one is sent as given. Returns null on a null
     * reply or on any exception, including one caused by a null download.
     */
    public final ErrorInfo changePassword(final String newPassword, final String oldPassword, final Download download) {
        JSONObject jsonObject;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("new_pass", newPassword));
            baseParams.add(new BasicNameValuePair("old_pass", AppUtils.md5(oldPassword)));
            baseParams.add(new BasicNameValuePair("token", download.path));
            jsonObject = HttpClient.request(AdKeyUtil.CHANGE_PASSWORD_URL, baseParams);
            if (jsonObject != null) {
                return this.parseResponse(jsonObject);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
            return null;
        }
        return null;
    }

    /**
     * As in changePassword, the current password is sent as an MD5 hash under old_pass, and null
     * marks a null reply or any failure.
     */
    public final ErrorInfo changeUsername(final String newUsername, final String password, final Download download) {
        JSONObject jsonObject;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("new_user", newUsername));
            baseParams.add(new BasicNameValuePair("old_pass", AppUtils.md5(password)));
            baseParams.add(new BasicNameValuePair("token", download.path));
            jsonObject = HttpClient.request(AdKeyUtil.CHANGE_USERNAME_URL, baseParams);
            if (jsonObject != null) {
                return this.parseResponse(jsonObject);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
            return null;
        }
        return null;
    }

    /**
     * The password is added as given and gender as a decimal string. requestJson may parse a user
     * from the reply, but only its error part is returned, and null when requestJson returns null.
     */
    public final ErrorInfo register(final String username, final String nickname, final String password, final String email, final int gender) {
        ErrorInfo errorInfo = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("username", username));
            baseParams.add(new BasicNameValuePair("nickname", nickname));
            baseParams.add(new BasicNameValuePair("password", password));
            baseParams.add(new BasicNameValuePair("email", email));
            baseParams.add(new BasicNameValuePair("gender", String.valueOf(gender)));
            final Result json = this.requestJson(AdKeyUtil.REGISTER_URL, baseParams, null);
            if (json != null) {
                errorInfo = json.error;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return errorInfo;
    }

    /**
     * Uses buildParams with the target URL, unlike most methods here, which use getBaseParams.
     * requestJson catches its own exceptions, so this catch handles failures from buildParams,
     * with the same code mapping.
     */
    public final Result getDeviceUuid() {
        try {
            final List<NameValuePair> buildParams = this.buildParams(AdKeyUtil.DEVICE_UUID_URL);
            return this.requestJson(AdKeyUtil.DEVICE_UUID_URL, buildParams, null);
        } catch (Exception ex) {
            Logger.logException(ex);
            this.errorResult = new Result();
            if (ex instanceof ConnectException) {
                this.errorResult.error.code = -10001;
                this.errorResult.error.message = this.closeMessage;
            } else if (ex instanceof SocketException) {
                this.errorResult.error.code = -10002;
                this.errorResult.error.message = this.failMessage;
            } else if (ex instanceof EOFException) {
                this.errorResult.error.code = -10003;
                this.errorResult.error.message = this.loseMessage;
            } else if (ex instanceof UnknownHostException) {
                this.errorResult.error.code = -10004;
                this.errorResult.error.message = this.netErrorMessage;
            } else if (ex instanceof SocketTimeoutException) {
                this.errorResult.error.code = -10005;
                this.errorResult.error.message = this.timeoutMessage;
            }
            return this.errorResult;
        }
    }

    /**
     * A return of -1 means no coin value was obtained: a null reply, a status of zero or below, a
     * missing coin key or an exception. A null token just leaves the token parameter out. On
     * success the value is also stored in the current account's timestamp field.
     */
    public final int fetchCoin(final String token) {
        int coin = -1;
        final List<NameValuePair> baseParams = this.getBaseParams();
        if (token != null) {
            baseParams.add(new BasicNameValuePair("token", token));
        }
        try {
            final JSONObject request = HttpClient.request(AdKeyUtil.COIN_URL, baseParams);
            if (request != null && request.getInt("status") > 0 && request.has("coin")) {
                coin = request.getInt("coin");
                AccountAPI.getCurrentAccount().timestamp = coin;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return coin;
    }

    /**
     * Returns true only when parseResponse gives a positive code. Every exception yields false, so
     * a network failure looks the same as a negative answer.
     */
    public final boolean isEmailTaken(final String email) {
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("email", email));
            final ErrorInfo response = this.parseResponse(HttpClient.request(AdKeyUtil.CHECK_EMAIL_URL, baseParams));
            return response != null && response.code > 0;
        } catch (Exception ex) {
            Logger.logException(ex);
            return false;
        }
    }

    /**
     * Follows the same rule as isEmailTaken, checking the username at its own endpoint.
     */
    public final boolean isUsernameTaken(final String username) {
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("username", username));
            final ErrorInfo response = this.parseResponse(HttpClient.request(AdKeyUtil.CHECK_USERNAME_URL, baseParams));
            return response != null && response.code > 0;
        } catch (Exception ex) {
            Logger.logException(ex);
            return false;
        }
    }

    /**
     * The password is MD5-hashed before sending, the token is attached only when a download is
     * given, and channel is fixed at 1. Network errors come back through requestJson's code
     * mapping, and null comes back when building the parameters fails or requestJson returns null.
     */
    public final Result loginWithPassword(final String username, final String password, final Download download) {
        Result json = null;
        try {
            final List<NameValuePair> buildParams = this.buildParams(AdKeyUtil.LOGIN_URL);
            buildParams.add(new BasicNameValuePair("username", username));
            buildParams.add(new BasicNameValuePair("password", AppUtils.md5(password)));
            if (download != null) {
                buildParams.add(new BasicNameValuePair("token", download.path));
            }
            buildParams.add(new BasicNameValuePair("channel", String.valueOf(1)));
            json = this.requestJson(AdKeyUtil.LOGIN_URL, buildParams, null);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return json;
    }

    /**
     * Each optional field is sent only when it carries a value: gender other than -1, non-null
     * email and nickname, and systemAvatar of zero or more. For example, (null, -1, 3, null, d)
     * sends only token and system_avatar=3. A null download throws here and the method returns
     * null.
     */
    public final ErrorInfo updateProfile(final String nickname, final int gender, final int systemAvatar, final String email, final Download download) {
        ErrorInfo parseResponse = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("token", download.path));
            if (gender != -1) {
                baseParams.add(new BasicNameValuePair("gender", String.valueOf(gender)));
            }
            if (email != null) {
                baseParams.add(new BasicNameValuePair("email", email));
            }
            if (nickname != null) {
                baseParams.add(new BasicNameValuePair("nickname", nickname));
            }
            if (systemAvatar >= 0) {
                baseParams.add(new BasicNameValuePair("system_avatar", String.valueOf(systemAvatar)));
            }
            return this.parseResponse(HttpClient.request(AdKeyUtil.UPDATE_PROFILE_URL, baseParams));
        } catch (Exception ex) {
            Logger.logException(ex);
            return parseResponse;
        }
    }

    /**
     * Posts to the same endpoint as updateProfile, with only the token and city.
     */
    public final ErrorInfo updateCity(final Download download, final int city) {
        ErrorInfo parseResponse = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("token", download.path));
            baseParams.add(new BasicNameValuePair("city", String.valueOf(city)));
            return this.parseResponse(HttpClient.request(AdKeyUtil.UPDATE_PROFILE_URL, baseParams));
        } catch (Exception ex) {
            Logger.logException(ex);
            return parseResponse;
        }
    }

    /**
     * Sends the avatar index as a plain request to AVATAR_URL, while uploadAvatar sends a file to
     * the same URL.
     */
    public final ErrorInfo setSystemAvatar(final int systemAvatar, final Download download) {
        ErrorInfo parseResponse = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("system_avatar", String.valueOf(systemAvatar)));
            baseParams.add(new BasicNameValuePair("token", download.path));
            return this.parseResponse(HttpClient.request(AdKeyUtil.AVATAR_URL, baseParams));
        } catch (Exception ex) {
            Logger.logException(ex);
            return parseResponse;
        }
    }

    public final Result uploadAvatar(final File file, final Download download) {
        Result result = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("token", download.path));
            final JSONObject upload = HttpClient.upload(AdKeyUtil.AVATAR_URL, file, baseParams);
            result = new Result();
            result.error = this.parseResponse(upload);
            // data holds the avatar string from the reply when present. A null reply ends in the
            // catch and returns null.
            if (upload.has("avatar")) {
                result.data = upload.getString("avatar");
            }
            return result;
        } catch (Exception ex) {
            Logger.logException(ex);
            return null;
        }
    }

    public final Result uploadPhoto(final File file, final Download download) {
        Result result = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("token", download.path));
            final JSONObject upload = HttpClient.upload(AdKeyUtil.UPLOAD_PHOTO_URL, file, baseParams);
            result = new Result();
            // Only the parsed status is returned; data is left unset.
            result.error = this.parseResponse(upload);
            return result;
        } catch (Exception ex) {
            Logger.logException(ex);
            return null;
        }
    }

    public final Result refreshToken(final Download download) {
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("token", download.path));
            final JSONObject request = HttpClient.request(AdKeyUtil.REFRESH_TOKEN_URL, baseParams);
            if (request != null) {
                final Result result = new Result();
                result.error = this.parseResponse(request);
                // On a positive code, the caller's own Download becomes data and its size is
                // updated in place from expired_time, so the object passed in changes. A null
                // error from parseResponse throws on reading its code and leads to a null return,
                // as does a null reply.
                if (result.error.code > 0) {
                    result.data = download;
                    if (request.has("expired_time")) {
                        ((Download) result.data).size = request.getLong("expired_time");
                    }
                }
                return result;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return null;
    }

    public final Result refreshUser(final Download download) {
        Result json = null;
        try {
            final List<NameValuePair> baseParams = this.getBaseParams();
            baseParams.add(new BasicNameValuePair("token", download.path));
            // The user fields are read from the reply's user object.
            json = this.requestJson(AdKeyUtil.USER_INFO_URL, baseParams, "user");
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return json;
    }

    public final boolean verifyToken(final Download download) {
        boolean b = true;
        final List<NameValuePair> baseParams = this.getBaseParams();
        if (download != null) {
            baseParams.add(new BasicNameValuePair("token", download.path));
        }
        try {
            // Returns true only when status is exactly 1, whereas fetchCoin accepts any positive
            // status. A null reply, a missing status or any other exception gives false, and
            // without a download the token is simply left out.
            if (HttpClient.request(AdKeyUtil.VERIFY_TOKEN_URL, baseParams).getInt("status") != 1) {
                b = false;
            }
            return b;
        } catch (Exception ex) {
            Logger.logException(ex);
            return false;
        }
    }
}
