package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.api2.GameApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mostly passes calls through to GameApi; a few calls catch exceptions and return null.
 */
public final class DataApi {
    public Context context = null;
    public GameApi jsonDb = null;

    public DataApi(final Context context1) {
        context = context1;
        jsonDb = new GameApi(context);
    }

    public final String redeemCdkey(final String session, final String cdKey) {
        return jsonDb.redeemCdkey(session, cdKey);
    }
    
    public final String bindPhone(final String session, final String phone, final String smsCode)
    {
    	return jsonDb.bindPhone(session, phone, smsCode);
    }

    /**
     * Returns data only when status equals 1 and a data field is present; otherwise it returns
     * null.
     */
    public final JSONArray getDataArray() {
        try {
            final JSONObject jsonObject = jsonDb.getDailyInfo();

            if (jsonObject != null && jsonObject.has("status") && jsonObject.getInt("status") == 1 && jsonObject.has("data"))
            {
                final JSONArray jsonArray = jsonObject.getJSONArray("data");
                return jsonArray;
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final JSONObject getLevelReward(final String session, final int level) {
        JSONObject jsonObject = null;
        try {
            final GameApi jsonDb = new GameApi(context);
            jsonObject = jsonDb.getLevelReward(session, level);
        }
        catch (final Exception e)
        {
        	e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 判断应用是否安装
     */
    public final boolean isPackageInstalled(final String pname) {
        // getPackageInfo throws when the package is not installed, and that case returns false.
        try {
            final PackageInfo packInfo = context.getPackageManager().getPackageInfo(pname, 0);
            if (packInfo != null)
                return true;
            else
            {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public final String getAccountInfo(final String session) {
        return jsonDb.getAccountInfo(session);
    }

    public final String submitScore(final String session, final String score) {
        return jsonDb.submitScore(session, score);
    }

    public final JSONObject getVipReward(final String session, final int vip_id) {
        JSONObject jsonObject = null;
        try {
            final GameApi jsonDb = new GameApi(context);
            jsonObject = jsonDb.getVipReward(session, vip_id);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public final String getRankByType(final String session) {
        return jsonDb.getRankByType(session);
    }

    public final String addRankScore(final String session, final String value) {
        return jsonDb.addRankScore(session, value);
    }

    /**
     * Merges server messages with the cached inbox, saves the merge and returns the unread count.
     */
    public final int countUnread(final String session) {
        // Messages written back to the cache.
        final ArrayList messages = new ArrayList();
        // List for messages obtained from server.
        final ArrayList serverMesages = new ArrayList();
        // Cached messages that are already read.
        final ArrayList storedMesages = new ArrayList();

        final SharedPreferences prefs = SdkGlobals.appContext.getSharedPreferences("user_msg_file", Context.MODE_PRIVATE);
        int unreadCount = 0;

        try {
            final JSONObject jsonObject = jsonDb.getUserSummary(session);
            // If the server fails, the count comes from cached messages alone.
            if (jsonObject != null && jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                final JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject object = jsonArray.getJSONObject(i);
                    final InboxMessage message = new InboxMessage(object);
                    if (message.isRead == 0)
                        unreadCount++;
                    serverMesages.add(message);
                }
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
        }

        messages.addAll(serverMesages);

        try {
            final String s = prefs.getString("user_msg", "");
            if (!"".equals(s)) {
                final JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final InboxMessage message = new InboxMessage(jsonObject);
                    boolean valid = true;
                    // A cached copy of a server message passes its read status to that message, so
                    // locally read state wins, in the count too.
                    for (int j = 0; j < serverMesages.size(); j++)
                        if (message.id == ((InboxMessage) serverMesages.get(j)).id) {
                            unreadCount += (message.isRead == 0 ? 1 : 0) - (((InboxMessage) serverMesages.get(j)).isRead == 0 ? 1 : 0);
                            ((InboxMessage) serverMesages.get(j)).isRead = message.isRead;
                            valid = false;
                        }

                    // Cached messages the server did not return are kept; unread ones add to the
                    // count.
                    if (valid) {
                        if (message.isRead == 0)
                            unreadCount++;
                        else
                            storedMesages.add(message);
                        messages.add(message);
                    }
                }
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
        }

        // Drop read cached messages once the list reaches the limit.
        if (messages.size() >= 10)
            for (int i = 0; i < storedMesages.size(); i++)
                messages.remove(storedMesages.get(i));

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_msg", new InboxMessage().toJsonString(messages));
        editor.commit();

        return unreadCount;
    }

    public final String getGiftByType(final String session, final String type) {
        return jsonDb.getGiftByType(session, type);
    }

    public final String getMailList(final String session) {
        return jsonDb.getMailList(session);
    }

    public final String sendSmsCode(final String session, final String phone) {
        return jsonDb.sendSmsCode(session, phone);
    }

    public final String setNickname(final String session, final String nickname) {
        return jsonDb.setNickname(session, nickname);
    }

    public final String uploadScore(final String session, final String score) {
        return jsonDb.uploadScore(session, score);
    }

    public final String queryByType(final String type, final String query) {
        return jsonDb.queryByType(type, query);
    }

    public final String queryRecord(final String session, final String uuid) {
        return jsonDb.queryRecord(session, uuid);
    }

    public final String saveRecord(final String session, final String uuid) {
        return jsonDb.saveRecord(session, uuid);
    }

    public final String queryTypeInfo(final String type, final String query) {
        return jsonDb.queryTypeInfo(type, query);
    }

    public final JSONObject getFriendInfo(final String session, final String phone) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new GameApi(context).getFriendInfo(session, phone);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
