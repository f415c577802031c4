/*
 * Posts the shared parameters plus an optional token to the message-list endpoint and turns each
 * element of the response's "msg" array into a ChatMessage. A message is kept only if its id, send
 * time and "data" object all parse. A bad entry is logged and skipped, and the remaining entries
 * are still processed. The method always returns a list, which is empty when the request fails or
 * the array is missing.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageRequest extends BaseRequest {
  public MessageRequest(Context context) {
    super(context);
  }

  public final ArrayList<ChatMessage> fetchMessages(String token) {

    ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    try {

      List<BasicNameValuePair> params = getBaseParams();

      // A null token leaves the token key out of the request.
      if (token != null) {
        params.add(new BasicNameValuePair("token", token));
      }

      JSONObject response = HttpClient.post(AdKeyUtil.messageListUrl, params);
      if (response != null) {

        // getJSONArray throws if "msg" is absent or is not an array, and the outer catch then
        // returns the empty list.
        final JSONArray list = response.getJSONArray("msg");

        if (list != null && response.length() > 0) {

          JSONObject jsonObject;
          for (int i = 0; i < list.length(); i++) {
            jsonObject = list.getJSONObject(i);
            if (jsonObject != null) {
              final ChatMessage note = new ChatMessage();
              try {
                note.id = jsonObject.getLong("id");

                // send_time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" in the default time
                // zone, and an unparseable value drops this message. A missing send_time uses the
                // current time.
                if (jsonObject.has("send_time")) {
                  DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  note.sendTime = dateFormat.parse(jsonObject.getString("send_time"));
                }
                else {
                  note.sendTime = new Date();
                }
                // The message is added only after parseJson has handled the nested "data" object
                // without throwing.
                note.parseJson(context, jsonObject.getJSONObject("data"));
                messages.add(note);
              }
              catch (Exception ex) {
                Logger.logException(ex);
              }
            }

          }
        }
      }
    }
    catch (Exception ex) {
      Logger.logException(ex);
    }
    return messages;
  }
}
