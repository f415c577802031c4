package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.listener.CloseListener;
import com.telrelix.gamecenter.sdk.offline.listener.SystemDialogWatcher;
import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.ui.message.MessageAdapter;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import com.telrelix.gamecenter.sdk.offline.util.EndlessScrollListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Full-screen inbox dialog. Messages are saved in the "user_msg_file" preferences under
 * "user_msg". The unread count is reported when the dialog closes.
 */
public final class UserMsgDialog extends Dialog {
   /**
    * -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT layout sizes.
    */
   private int matchWidth = -1;
   private int wrapSize = -2;
   private int buttonSize = -2;
   private RelativeLayout rootLayout = null;
   private RelativeLayout headerLayout = null;
   private ImageView closeView = null;
   private ListView listView = null;
   private Button selectAllButton = null;
   private Button deleteButton = null;
   protected DrawableCache resources = null;
   private SharedPreferences preferences = null;
   private Context context = null;
   /**
    * The adapter and the delete and select-all listeners all share this list. The selection array
    * must keep the same length as the list.
    */
   final ArrayList messages = new ArrayList();
   MessageAdapter adapter = null;
   private int mode = 0;
   private int screenWidth;
   private int screenHeight;
   private float scale;
   private CloseListener closeCallback = null;
   private SystemDialogWatcher messageLoader = null;

   public UserMsgDialog(Context context) {
      super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      this.context = context;
      // Only this constructor sets mode to 1. The callback constructor keeps mode 0.
      this.mode = 1;
      this.initViews();
   }

   public UserMsgDialog(Context context, CloseListener closeCallback) {
      super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      this.context = context;
      this.closeCallback = closeCallback;
      this.initViews();
   }

   private void initViews() {
      this.resources = DrawableCache.getInstance(this.context);
      this.preferences = this.context.getSharedPreferences("user_msg_file", Context.MODE_PRIVATE);
      WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      this.screenWidth = metrics.widthPixels;
      // Icon scale depends on screen width: 1.0 from 1000px up, 0.5 from 720 to 999px, and 0.4
      // below that. For example, a 800px-wide screen gets 0.5.
      if(this.screenWidth >= 1000) {
         this.scale = 1.0F;
      } else if(this.screenWidth >= 720 && this.screenWidth < 1000) {
         this.scale = 0.5F;
      } else {
         this.scale = 0.4F;
      }

      this.screenHeight = metrics.heightPixels;

      // If the watcher fails to register, the error is logged and the dialog still works, just
      // without dismissing on the home key.
      try {
         this.messageLoader = new SystemDialogWatcher(this.context);
         this.messageLoader.setCallback(new HomeKeyListener(this));
         this.messageLoader.register();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Counts messages with isRead == 0 and reports that count. It goes to closeCallback if one is
    * set, otherwise to Unity as "msgCount". The list is then saved, so deletions and read states
    * persist.
    */
   @Override
   public final void dismiss() {
      if(this.messages != null) {
         int unreadCount = 0;

         for(Object item : this.messages) {
            InboxMessage message = (InboxMessage)item;
            if(message.isRead == 0) {
               ++unreadCount;
            }
         }

         if(this.closeCallback != null) {
            this.closeCallback.onClose(unreadCount);
         } else {
            SingleAPI.sendMessageToUnity("msgCount", unreadCount + "");
         }

         new InboxMessage();
         String json = InboxMessage.toJsonString(this.messages);
         if(this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString("user_msg", json);
            editor.commit();
         }
      } else if(this.closeCallback != null) {
         this.closeCallback.onClose(0);
      } else {
         SingleAPI.sendMessageToUnity("msgCount", "0");
      }

      // Unregisters the watcher so it does not outlive the dialog. Any failure is only logged.
      try {
         if(this.messageLoader != null) {
            this.messageLoader.unregister();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      super.dismiss();
   }

   /**
    * Reloads the saved messages every time the dialog is shown. They are appended to the list,
    * which is never cleared first, so showing the same instance again adds duplicates.
    */
   @Override
   public final void show() {
      super.show();
      String stored = this.preferences.getString("user_msg", "");
      if(!"".equals(stored)) {
         // Bad JSON stops the load at the first failing entry. The entries parsed before it are
         // kept.
         try {
            JSONArray array = new JSONArray(stored);

            for(int index = 0; index < array.length(); ++index) {
               JSONObject json = array.getJSONObject(index);
               InboxMessage message = new InboxMessage(json);
               this.messages.add(message);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      this.rootLayout = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(this.wrapSize, this.wrapSize);
      this.rootLayout.setLayoutParams(rootParams);
      RelativeLayout panel = new RelativeLayout(this.context);
      // The panel is centred (rule 13) at 437/480 of the screen width and 3/4 of its height. For
      // example, a 1080x1920 screen gives 983x1440.
      RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(this.screenWidth * 437 / 480, this.screenHeight * 3 / 4);
      panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      panel.setLayoutParams(panelParams);
      panel.setPadding(0, 0, 0, 0);
      panel.setBackgroundDrawable(this.resources.getNinePatchDrawable("assets/msgImg/mc_bg.9.png"));
      this.headerLayout = new RelativeLayout(this.context);
      this.headerLayout.setId(4119);
      RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(this.matchWidth, this.wrapSize);
      headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.headerLayout.setLayoutParams(headerParams);
      this.headerLayout.setBackgroundDrawable(this.resources.getNinePatchDrawable("assets/msgImg/mc_header_bg.9.png"));
      ImageView titleView = new ImageView(this.context);
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(this.wrapSize, this.wrapSize);
      titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      titleParams.setMargins(0, 20, 0, 20);
      titleView.setLayoutParams(titleParams);
      titleView.setImageDrawable(this.resources.getScaledDrawable("assets/msgImg/mc_header_title.png", this.scale));
      this.closeView = new ImageView(this.context);
      RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(this.wrapSize, this.wrapSize);
      closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
      closeParams.setMargins(0, 0, 5, 0);
      this.closeView.setLayoutParams(closeParams);
      this.closeView.setImageDrawable(this.resources.getScaledDrawable("assets/msgImg/mc_close.png", this.scale));
      RelativeLayout listContainer = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams listContainerParams = new RelativeLayout.LayoutParams(this.matchWidth, this.matchWidth);
      // Rule 2 places the list above the button bar (id 16393), and rule 3 places it below the
      // header (id 4119). These ids must match the setId calls.
      listContainerParams.addRule(RelativeLayout.ABOVE, 16393);
      listContainerParams.addRule(RelativeLayout.BELOW, 4119);
      listContainerParams.setMargins(20, 10, 20, 0);
      listContainer.setId(4107);
      listContainer.setLayoutParams(listContainerParams);
      listContainer.setBackgroundDrawable(this.resources.getNinePatchDrawable("assets/msgImg/mc_list_bg.9.png"));
      RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(this.matchWidth, this.matchWidth);
      listParams.setMargins(10, 5, 10, 5);
      this.listView = new ListView(this.context);
      this.listView.setCacheColorHint(0);
      this.listView.setSelector(android.R.color.transparent);
      this.listView.setDivider(null);
      this.listView.setDividerHeight(5);
      this.listView.setLayoutParams(listParams);
      LinearLayout buttonBar = new LinearLayout(this.context);
      buttonBar.setId(16393);
      RelativeLayout.LayoutParams buttonBarParams = new RelativeLayout.LayoutParams(this.matchWidth, this.wrapSize);
      buttonBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      buttonBarParams.setMargins(0, 5, 0, 15);
      buttonBar.setOrientation(LinearLayout.HORIZONTAL);
      buttonBar.setLayoutParams(buttonBarParams);
      LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, this.buttonSize);
      cellParams.weight = 1.0F;
      RelativeLayout selectAllCell = new RelativeLayout(this.context);
      selectAllCell.setLayoutParams(cellParams);
      RelativeLayout deleteCell = new RelativeLayout(this.context);
      deleteCell.setLayoutParams(cellParams);
      RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.selectAllButton = new Button(this.context);
      this.selectAllButton.setLayoutParams(buttonParams);
      this.selectAllButton.setBackgroundDrawable(this.resources.getScaledDrawable("assets/msgImg/mc_quanxuan.png", this.scale));
      this.deleteButton = new Button(this.context);
      this.deleteButton.setLayoutParams(buttonParams);
      this.deleteButton.setBackgroundDrawable(this.resources.getScaledDrawable("assets/msgImg/mc_delete.png", this.scale));
      this.headerLayout.addView(titleView);
      this.headerLayout.addView(this.closeView);
      selectAllCell.addView(this.selectAllButton);
      deleteCell.addView(this.deleteButton);
      buttonBar.addView(selectAllCell);
      buttonBar.addView(deleteCell);
      listContainer.addView(this.listView);
      panel.addView(listContainer);
      panel.addView(this.headerLayout);
      panel.addView(buttonBar);
      this.rootLayout.addView(panel);
      this.setContentView(this.rootLayout);
      this.closeView.setOnClickListener(new UserMsgCloseListener(this));
      this.deleteButton.setOnClickListener(new DeleteClickListener(this));
      this.selectAllButton.setOnClickListener(new SelectAllClickListener(this));
      this.adapter = new MessageAdapter(this.context, this.messages, this.mode, this);
      EndlessScrollListener scrollListener = new EndlessScrollListener(this.adapter);
      this.listView.setOnScrollListener(scrollListener);
      this.adapter.setSources(this.listView, scrollListener);
      // Builds one selection flag per loaded message, all 0 (unselected). This must happen after
      // the messages are loaded.
      int[] selection = new int[this.messages.size()];
      this.adapter.setSelection(selection);
      this.listView.setAdapter(this.adapter);
   }
}
