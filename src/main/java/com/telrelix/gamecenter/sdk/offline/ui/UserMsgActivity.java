/*
 * Shows the user's saved inbox in a centered panel. The panel has a header with a close image, a
 * list, and a footer with select-all and delete buttons. Messages are read from a JSON array
 * stored under "user_msg" in the private "user_msg_file" preferences. The adapter holds one 0/1
 * selection flag per entry in messages, and the click listeners edit both through package-private
 * fields. finish() writes the list back and sends the unread count to Unity.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.ui.message.MessageAdapter;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import com.telrelix.gamecenter.sdk.offline.util.EndlessScrollListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserMsgActivity extends Activity {
	/**
	 * Static and public, so it is shared by all instances; its value is passed to the adapter as
	 * its mode.
	 */
	public static int listMode = 1;

	private int screenWidth;//屏幕的宽
	private int screenHeight;//屏幕的高
	private float scale;//缩放比例
	/**
	 * -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT used for the layout
	 * params below.
	 */
	private int matchSize = -1;
	private int  wrapSize = -2;
	private int wrapHeight = -2;
	//布局
	private RelativeLayout rootLayout = null;
	private RelativeLayout headerLayout = null;		// title header
	private ImageView closeButton = null;
	private ListView listView = null;				// message list
	private Button selectAllButton = null;			// select button
	private Button deleteButton = null;				// delete button
	//加载和缓存图片的辅助类
	protected DrawableCache drawableLoader = null;
	private SharedPreferences prefs = null;//存储数据的类
	private Context context=null;//上下文
	/**
	 * This one list is shared with the adapter and with the delete listener, which removes entries
	 * from it in place.
	 */
	final ArrayList<InboxMessage> messages=new ArrayList<InboxMessage>();//存储数据的集合

	/**
	 * Appends each stored object to messages. If a later element fails to parse, the ones already
	 * added stay and the error is only printed; an empty stored string adds nothing.
	 */
	private void loadMessages(){
		String content=prefs.getString("user_msg", "");
		boolean isEmpty = "".equals(content);
		try {
			if(!isEmpty){
				JSONArray arr=new JSONArray(content);
				for(int i=0;i<arr.length();i++){
					JSONObject object=arr.getJSONObject(i);
					InboxMessage msg=new InboxMessage(object);
					messages.add(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void finish() {
		if(messages!=null){
			int count=0;
			for(InboxMessage i:messages){
				if(i.isRead==0)
					count++;
			}
			SingleAPI.sendMessageToUnity("msgCount", count+"");
			
			InboxMessage msg=new InboxMessage();
			String content=msg.toJsonString(messages);
			// prefs is null only if finish runs before onCreate assigns it. In that case the count
			// is still sent, but nothing is saved.
			if(prefs!=null){
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString("user_msg", content);
				// commit writes synchronously, so the data is stored before the activity finishes.
				editor.commit();
			}
		}
		else{
			SingleAPI.sendMessageToUnity("msgCount", "0");
		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context=this;
		this.drawableLoader = DrawableCache.getInstance(this.context);//初始化
		prefs = this.context.getSharedPreferences("user_msg_file",Context.MODE_PRIVATE);
		//获取手机尺寸与分辨率
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth=dm.widthPixels;
		// Scale follows screen width: 1000 px or more gives 1, 720 to 999 gives 0.5, and anything
		// narrower gives 0.4. An 800 px screen, for example, scales the images to half size.
		if(screenWidth >= 1000){
			scale = 1f;
		}else if(screenWidth >= 720 && screenWidth < 1000){
			scale = 0.5f;
		}else{
			scale=0.4f;
		}
		screenHeight=dm.heightPixels;
		// prefs must already be set here. The messages must be loaded before the adapter and
		// selection array are built from them below.
		loadMessages();
		//布局相关代码
		rootLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(wrapSize, wrapSize);
		rootLayout.setLayoutParams(rootParams);
		RelativeLayout contentLayout=new RelativeLayout(this.context);
		// The integer math multiplies first, so on a 1080x1920 screen the panel is 900x1440.
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(5 * screenWidth / 6, 3 * screenHeight / 4);
		contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.setLayoutParams(contentParams);
		contentLayout.setBackgroundDrawable(drawableLoader.getNinePatchDrawable("assets/msgImg/mc_bg.9.png"));
		// header
		headerLayout = new RelativeLayout(context);
		// The list background is placed BELOW this id. The id only needs to be unique among the
		// panel's children.
		int headerId = 4119;
		headerLayout.setId(headerId);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
				matchSize, wrapSize);
		headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		headerParams.setMargins(10, 10, 10, 0);//设置控件的边距
		headerLayout.setLayoutParams(headerParams);
		headerLayout.setBackgroundDrawable(drawableLoader.getNinePatchDrawable("assets/msgImg/mc_header_bg.9.png"));
		//标题
		ImageView titleTv = new ImageView(context);
		RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(wrapSize, wrapSize);
		tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		tvParams.setMargins(0, 20, 0, 20);
		titleTv.setLayoutParams(tvParams);
		Drawable tvDrawable=drawableLoader.getScaledDrawable("assets/msgImg/mc_header_title.png",scale);//根据比例进行缩放

		titleTv.setImageDrawable(tvDrawable);
		// 关闭
		closeButton = new ImageView(context);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(wrapSize, wrapSize);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButton.setLayoutParams(closeParams);
		Drawable closeDrawable=drawableLoader.getScaledDrawable("assets/msgImg/mc_close.png",scale);//根据比例进行缩放
		closeButton.setImageDrawable(closeDrawable);
		// list background
		RelativeLayout listBg = new RelativeLayout(context);
		RelativeLayout.LayoutParams listBgParams = new RelativeLayout.LayoutParams(
		matchSize, matchSize);
		int footerId = 16393;
		// The footer id is referenced before the footer exists. RelativeLayout resolves these
		// rules at layout time, once all children are added.
		listBgParams.addRule(RelativeLayout.ABOVE, footerId);
		listBgParams.addRule(RelativeLayout.BELOW, headerId);
		listBgParams.setMargins(20, 0, 20, 0);
		int bgId = 4107;
		listBg.setId(bgId);
		listBg.setLayoutParams(listBgParams);
		listBg.setBackgroundDrawable(drawableLoader.getNinePatchDrawable("assets/msgImg/mc_list_bg.9.png"));
		// list
		RelativeLayout.LayoutParams listParams1 = new RelativeLayout.LayoutParams(matchSize, matchSize);
		listParams1.setMargins(10, 5, 10, 5);
		listView = new ListView(context);
		// A color hint of 0 is transparent, so scrolling doesn't paint a solid color over the
		// nine-patch background.
		listView.setCacheColorHint(0);//缓存背景色设为透明
		listView.setSelector(android.R.color.transparent);
		// setDivider(null) resets the divider height to 0. The height set next therefore has to
		// come after it, to leave a blank 5 px gap between rows.
		listView.setDivider(null);
		listView.setDividerHeight(5);
		listView.setLayoutParams(listParams1);
		// list footer
		LinearLayout footerLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams footerLayoutParams = new RelativeLayout.LayoutParams(matchSize, wrapSize); 
		footerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//底部布局放在父布局的最底部
		footerLayoutParams.setMargins(0, 15, 0, 10);
		footerLayout.setId(footerId);
		footerLayout.setOrientation(LinearLayout.HORIZONTAL);//线性布局控件水平排列
		footerLayout.setLayoutParams(footerLayoutParams);
		// footer buttons
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, wrapHeight);
		// Zero width with weight 1 makes the two button cells split the footer width equally.
		buttonLayoutParams.weight = 1.0f;//权重
		RelativeLayout selectButtonLayout = new RelativeLayout(context);//选择的布局
		selectButtonLayout.setLayoutParams(buttonLayoutParams);
		RelativeLayout deleteButtonLayout = new RelativeLayout(context);//删除布局
		deleteButtonLayout.setLayoutParams(buttonLayoutParams);
		// One params object serves both buttons, centering each in its own cell.
		RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams
		(wrapHeight, wrapHeight);
		buttonLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		// select button
		selectAllButton = new Button(context);
		selectAllButton.setLayoutParams(buttonLayout);
		selectAllButton.setBackgroundDrawable(drawableLoader.getScaledDrawable("assets/msgImg/mc_quanxuan.png",scale));
		// delete button
		deleteButton = new Button(context);
		deleteButton.setLayoutParams(buttonLayout);
		deleteButton.setBackgroundDrawable(drawableLoader.getScaledDrawable("assets/msgImg/mc_delete.png",scale));

		headerLayout.addView(titleTv);
		headerLayout.addView(closeButton);

		selectButtonLayout.addView(selectAllButton);
		deleteButtonLayout.addView(deleteButton);

		footerLayout.addView(selectButtonLayout);
		footerLayout.addView(deleteButtonLayout);

		listBg.addView(listView);

		// Children added later are drawn on top, so the header and footer sit above the list
		// background.
		contentLayout.addView(listBg);
		contentLayout.addView(headerLayout);
		contentLayout.addView(footerLayout);

		rootLayout.addView(contentLayout);

		setContentView(rootLayout);

		closeButton.setOnClickListener(new CloseClickListener(this));

		deleteButton.setOnClickListener(new DeleteClickListener(this));

		selectAllButton.setOnClickListener(new SelectAllClickListener(this));

		// The adapter is created only after messages is loaded. The click listeners read
		// activity.adapter when clicked, so it must be set before any click.
		adapter = new MessageAdapter(context, messages, listMode, this);
		EndlessScrollListener listener = new EndlessScrollListener(adapter);
		listView.setOnScrollListener(listener);
		adapter.setSources(listView, listener);
		// An all-zero array with one flag per message starts with nothing selected. Both the
		// delete and select-all listeners rely on its length matching messages.
		int [] selection = new int[messages.size()];
		adapter.setSelection(selection); 
		// The adapter is attached last, after its sources and selection are set.
		listView.setAdapter(adapter);
	}

	// message adapter
	MessageAdapter adapter = null;
}
