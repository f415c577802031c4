/*
 * Stores inbox messages as one JSON array under user_msg in the user_msg_file preferences. The
 * JSON constructor and toJsonString use the same eight keys, so markRead can load the array, set
 * isRead on matching ids and write the whole array back.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户消息，以 JSON 形式保存在 SharedPreferences 中
 */
public final class InboxMessage {
    public int id;
    public String content;
    public String time;
    public String reward;
    public int type;
    public String baomin;
    /**
     * markRead only ever sets this to 1; nothing in this class resets it to 0.
     */
    public int isRead = 0;// 0为未读 1为已读
    public int uuid = 0;
    
    public InboxMessage() {
        // Empty Constructor
    }
    
    /**
     * Copies only the keys that are present, so a missing key keeps the field default. A value
     * that getInt cannot read as a number throws at that key, leaving it and all later fields at
     * their defaults; the exception is only printed.
     */
    public InboxMessage(JSONObject json) {
        try {
        	if(json.has("id")) {
        	       this.id = json.getInt("id");
        	}
        	if(json.has("content")) {
        	this.content = json.getString("content");
        	}
        	if(json.has("time")) {
        	this.time = json.getString("time");
        	}
        	if(json.has("reward")) {
        	this.reward = json.getString("reward");
        	}
        	if(json.has("type")) {
        	this.type = json.getInt("type");
        	}
        	if(json.has("baomin")) {
        	this.baomin = json.getString("baomin");
        	}
        	if(json.has("isRead")) {
        	this.isRead = json.getInt("isRead");
        	}
        	if(json.has("uuid")) {
        	this.uuid = json.getInt("uuid");
        	}
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes each field in list order. org.json drops a key whose value is null, so null strings
     * are omitted and come back as null through the constructor. An empty list gives "[]", and a
     * failure gives the empty string.
     */
    public static String toJsonString(ArrayList<InboxMessage> data) {
        String jsonStr = "";
        try {
            JSONArray arr = new JSONArray();
            for(int i = 0; i < data.size(); i++) {
                InboxMessage msg = data.get(i);
                JSONObject item = new JSONObject();
                item.put("id", msg.id);
                item.put("content", msg.content);
                item.put("time", msg.time);
                item.put("reward", msg.reward);
                item.put("type", msg.type);
                item.put("baomin", msg.baomin);
                item.put("isRead", msg.isRead);
                item.put("uuid", msg.uuid);
                arr.put(item);
            }
            jsonStr = arr.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
    
    /**
     * Marks every message whose id equals no, so duplicate ids are all marked.
     * SdkGlobals.appContext must be set before the call. Empty stored data is saved back as "[]",
     * and if parsing fails part way only the messages read before the failure are saved.
     */
    public static void markRead(int no) {
        SharedPreferences sharedPreferences = SdkGlobals.appContext.getSharedPreferences("user_msg_file", Context.MODE_PRIVATE);
        String userMessageData = sharedPreferences.getString("user_msg", "");
        ArrayList<InboxMessage> msgArray = new ArrayList<InboxMessage>();
        if(!"".equals(userMessageData)) {
            try {
                JSONArray jsonArr = new JSONArray(userMessageData);
                for(int i = 0;i<jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    InboxMessage msg = new InboxMessage(jsonObj);
                    if(msg.id == no) {
                        msg.isRead = 1;
                    }
                    msgArray.add(msg);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        String userData = toJsonString(msgArray);
        if(sharedPreferences != null) {
            SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
            sharedEditor.putString("user_msg", userData);
            sharedEditor.commit();
        }
    }
}
