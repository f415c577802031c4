/*
 * Feeds the inbox message list to a list view, building each row in code and binding it to one
 * message. A row shows an avatar, a title cut from the content or taken from
 * SdkAPI.getNickNameT(), the content text, a checkbox and an action button. The button image
 * depends on the message type and read state, and reward messages also get a reward label.
 * Selection lives in an int array passed in through setSelection and shared with
 * CheckedChangeListener. The click listeners read mode, dialog and activity from this adapter, and
 * the two constructors differ only in binding an activity host or a dialog host.
 */
package com.telrelix.gamecenter.sdk.offline.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.ui.UserMsgActivity;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.UserMsgDialog;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.JustifyTextView;

import java.util.ArrayList;

public class MessageAdapter extends BaseMessageAdapter {

	/** 当前显示的列表 */
	private ArrayList items = new ArrayList();
	
	/** 当前选择状态的缓存 */
	private SparseArray itemCache = new SparseArray();

	/** 选择数组 */
	int[] selection = null;
	
	/** 显示模式 */
	int mode = 0;
	
	/** 对话框 */
	UserMsgDialog dialog = null;
	
	/** Activity */
	UserMsgActivity activity = null;
	
	/**构造器*/
	public MessageAdapter(Context context, ArrayList items, int mode, UserMsgActivity activity) {
		super(context);
		this.items = items;
		this.mode = mode;
		this.activity = activity;
		// Image scale by screen width: 1000 and up draws assets at full size, 720 to 999 at half
		// size, and narrower screens at 0.4. A 1080-wide screen uses 1 and an 800-wide one uses
		// 0.5.
		if(screenWidth>=1000){
			scale = 1;
		}else if(screenWidth >= 720 && screenWidth < 1000){
			scale = 0.5f;
		}else{
			scale = 0.4f;
		}
	}
	
	public MessageAdapter(Context context, ArrayList items, int mode, UserMsgDialog dialog) {
		super(context);
		this.items = items;
		this.mode = mode;
		this.dialog = dialog;
		// Same scale choice as the activity constructor; both must stay in step if the breakpoints
		// change.
		if(screenWidth>=1000){
			scale = 1;
		}else if(screenWidth >= 720 && screenWidth < 1000){
			scale = 0.5f;
		}else{
			scale = 0.4f;
		}
	}
	
	/**
	 * 设置选择数组（用于代理选择状态）
	 * @param selection
	 */
	public final void setSelection(int[] selection) {
		// The array is kept by reference, so toggles from CheckedChangeListener are seen by
		// whoever passed it in.
		this.selection = selection;
	}
	
	/**
	 * 获取选择数组
	 * @return
	 */
	public final int[] getSelection() {
		return selection;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return (InboxMessage)items.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	final private int  wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT,
			matchParent = ViewGroup.LayoutParams.MATCH_PARENT,
			wrapHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * Factor passed to the drawable cache for every row image; it is set once by the constructor.
	 */
	float scale;
	/**
	 * Holder of the row currently being bound; it is reassigned on every getView call.
	 */
	private ViewHolder holder = null;
	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//初始化
		InboxMessage msg = (InboxMessage)items.get(position);
		// This new holder is filled only when a new row is built; for a recycled row it is
		// replaced by the one stored in the row's tag.
		holder = 
			new ViewHolder(this);
		View view = convertView;
		// A null convertView means there is no row to recycle, so the view tree below is built
		// once per row view and rebound afterwards.
		if(convertView == null) {
			//整个列表项背景
			RelativeLayout itemView = new RelativeLayout(context);
			// The nine-patch background stretches to the row's size.
			itemView.setBackgroundDrawable(imageCache.getNinePatchDrawable("assets/msgImg/mc_cell_bg.9.png"));
			view = itemView;
			
			//列表项子View容器
			RelativeLayout layout = new RelativeLayout(this.context);
			layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			
			//头像视图容器
			LinearLayout avatarContainer = new LinearLayout(this.context);
			avatarContainer.setOrientation(LinearLayout.HORIZONTAL);
			// This id lets buttonContainer sit BELOW the avatar block through its layout rule.
			avatarContainer.setId(0x3014);
			RelativeLayout.LayoutParams rlp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlp.setMargins(10,10,5,5);
			avatarContainer.setLayoutParams(rlp);

			//头像视图
			holder.avatar = 
				new ImageView(this.context);
			LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(this.itemSize,this.itemSize);
			holder.avatar.setLayoutParams(lp);
			
			//标题和内容容器
			LinearLayout vLayout = 
				new LinearLayout(this.context);
			vLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams vlp = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			vlp.setMargins(10, 0, 0, 0);
			vLayout.setLayoutParams(vlp);
			
			//标题
			holder.nameText = 
				new TextView(this.context);
			holder.nameText.setTextColor(0xff947131);
			holder.nameText.setTextSize(16f);
			LinearLayout.LayoutParams nlp = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			holder.nameText.setLayoutParams(nlp);
			
			//内容
			holder.contentText = 
				new JustifyTextView(this.context);
			holder.contentText.setTextColor(0xffffffff);
			holder.contentText.setTextSize(12f);
			holder.contentText.setLines(3);
			LinearLayout.LayoutParams clp = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			holder.contentText.setLayoutParams(clp);
			
			//按钮容器
			RelativeLayout buttonContainer = 
				new RelativeLayout(this.context);
			buttonContainer.setPadding(10, 0, 10, 0);
			RelativeLayout.LayoutParams blp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			blp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			blp.addRule(RelativeLayout.BELOW, 0x3014);
			buttonContainer.setLayoutParams(blp);
			
			//选择框
			holder.checkBox = 
				new CheckBox(this.context);
			holder.checkBox.setId(0x5006);
			RelativeLayout.LayoutParams layp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layp.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.checkBox.setLayoutParams(layp);
			
			//奖励文本
			holder.rewardText = 
				new TextView(this.context);
			holder.rewardText.setId(0x5005);
			RelativeLayout.LayoutParams llp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The ids chain the bottom row from the right edge: the action button (0x5004) sits at
			// the right, this text to its left, and the reward icon to the left of the text.
			llp.addRule(RelativeLayout.LEFT_OF, 0x5004);
			llp.addRule(RelativeLayout.CENTER_VERTICAL);
			llp.setMargins(0, 0, 5, 0);
			holder.rewardText.setLayoutParams(llp);
			holder.rewardText.setTextColor(0xffffffff);
			holder.rewardText.getPaint().setFakeBoldText(true);
			
			//奖励
			holder.rewardIcon = 
				new ImageView(this.context);
			RelativeLayout.LayoutParams llp2 = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			llp2.addRule(RelativeLayout.LEFT_OF, 0x5005);
			llp2.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.rewardIcon.setLayoutParams(llp2);
			
			//操作按钮
			holder.actionButton = 
				new ImageView(this.context);
			holder.actionButton.setId(0x5004);
			RelativeLayout.LayoutParams alp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			alp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			alp.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.actionButton.setLayoutParams(alp);
			
			//组合视图
			avatarContainer.addView(holder.avatar);
			vLayout.addView(holder.nameText);
			vLayout.addView(holder.contentText);
			avatarContainer.addView(vLayout);
			
			buttonContainer.addView(holder.checkBox);
			buttonContainer.addView(holder.actionButton);
			buttonContainer.addView(holder.rewardText);
			buttonContainer.addView(holder.rewardIcon);
			
			layout.addView(avatarContainer);
			layout.addView(buttonContainer);
			itemView.addView(layout);
			
			//保存视图持有者
			view.setTag(holder);
		}
		else {
			// A recycled row carries the holder stored in its tag when it was built, so no lookups
			// by id are needed.
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.contentText.setText(msg.content);
		// Reward views start hidden on every bind because a recycled row may have shown them for
		// an earlier reward message; only type 1 makes the text visible again.
		holder.rewardIcon.setVisibility(View.GONE);
		holder.rewardText.setVisibility(View.GONE);
		String avartarUrl = "";
		if(msg.type == 0) {//系统消息
			avartarUrl = "assets/msgImg/mc_tou_08.png";
		}
		else if(msg.type == 1) {//奖励
			avartarUrl = "assets/msgImg/mc_tou_07.png";
		}
		else {
			// uuid is made non-negative in the message itself before taking it modulo 6, which
			// gives avatars 1 to 6. For example, -13 becomes 13, and 13 % 6 + 1 = 2 selects
			// mc_tou_02.png. The changed uuid stays in the message for later avatar taps.
			if(msg.uuid < 0) {
				msg.uuid *= -1;
			}
			avartarUrl = "assets/msgImg/mc_tou_0" + 
					(msg.uuid % 6 + 1) + ".png";
		}
		
		holder.avatar.setImageDrawable(
				imageCache.getScaledDrawable(avartarUrl,scale));
		
		// The title is the text between the first '[' and the next ']'; for "a[Bob]c" it is "Bob".
		// If there is no ']', the title falls back to the nickname.
		if(msg.content.contains("[")){
			String[] sArr = msg.content.split("\\[", -1);
			// split with limit -1 keeps trailing empty parts, so a '[' guarantees at least two
			// parts and sArr[1] always exists. "x[" gives "x" and "", which has no ']' and so
			// falls back.
			if(sArr[1].contains("]")){
				holder.nameText.setText(sArr[1].split("\\]", -1)[0]);
			}else{
				holder.nameText.setText(SdkAPI.getNickNameT());
			}
		}else{
			holder.nameText.setText(SdkAPI.getNickNameT());
		}
		
		//不同活动不同按钮
		switch(msg.type) {
			case 0://系统消息
				holder.actionButton.setImageDrawable(
						imageCache.getScaledDrawable("assets/msgImg/mc_chakan.png",scale));
				break;
			case 1://奖励
				holder.rewardText.setVisibility(View.VISIBLE);
				// Reward format depends on the app id: with 1151 it is "kind_amount", where kind
				// 3 is diamond and 2 is gold; otherwise it is "x_kind_amount", where kind 1 is
				// diamond and 2 is gold. A comma marks several rewards and shows the mystery-pack
				// label.
				if(SdkGlobals.appId == 1151){
					if(!msg.reward.contains(",")){
						if(msg.reward.contains("_")){
							// Example for app 1151: "3_50" splits into "3" and "50" and shows the
							// diamond icon with "x50"; "2_1000" shows the gold icon with "x1000".
							String[] sArr = msg.reward.split("_");
							if(sArr.length == 2){
								if(sArr[0].equals("3")){//钻石
									holder.rewardIcon.setImageDrawable(
											imageCache.getScaledDrawable("assets/msgImg/mc_diamond.png",scale));
									holder.rewardIcon.setVisibility(View.VISIBLE);
									holder.rewardText.setText("x" + sArr[1]);
								}else if(sArr[0].equals("2")){//金币
									holder.rewardIcon.setImageDrawable(
											imageCache.getScaledDrawable("assets/msgImg/award_gold.png",scale));
									holder.rewardIcon.setVisibility(View.VISIBLE);
									holder.rewardText.setText("x" + sArr[1]);
								}
							}else{
								holder.rewardText.setTextColor(Color.GRAY);
								holder.rewardText.setText("神秘礼包    ");
							}
						}
					}else{
						holder.rewardText.setTextColor(Color.GRAY);
						holder.rewardText.setText("神秘礼包    ");
					}
					
				}else{
					if(!msg.reward.contains(",")){
						if(msg.reward.contains("_")){
							// Example for other apps: "0_1_20" splits into three parts with kind
							// "1" and shows the diamond icon with "x20"; a kind such as "5" shows
							// the mystery-pack label.
							String[] sArr = msg.reward.split("_");
							if(sArr.length == 3){
								if(sArr[1].equals("1")){//钻石
									holder.rewardIcon.setImageDrawable(
											imageCache.getScaledDrawable("assets/msgImg/mc_diamond.png",scale));
									holder.rewardIcon.setVisibility(View.VISIBLE);
									holder.rewardText.setText("x" + sArr[2]);
								}else if(sArr[1].equals("2")){//金币
									holder.rewardIcon.setImageDrawable(
											imageCache.getScaledDrawable("assets/msgImg/award_gold.png",scale));
									holder.rewardIcon.setVisibility(View.VISIBLE);
									holder.rewardText.setText("x" + sArr[2]);
								}else{
									holder.rewardText.setTextColor(Color.GRAY);
									holder.rewardText.setText("神秘礼包    ");
								}
							}else{
								holder.rewardText.setTextColor(Color.GRAY);
								holder.rewardText.setText("神秘礼包    ");
							}
						}
					}else{
						holder.rewardText.setTextColor(Color.GRAY);
						holder.rewardText.setText("神秘礼包    ");
					}
				}
				
				
				// The button shows mc_lingqu while unread and mc_yilingqu after
				// ActionClickListener has set isRead to 1 and refreshed the list.
				if(msg.isRead == 0) {//未读
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_lingqu.png",scale));
				}
				else {
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_yilingqu.png",scale));
				}
				break;
			// Types 2 to 4 each have their own unread image but share mc_yitiaozhan once read.
			case 4://虐他
				if(msg.isRead == 0) {//未读
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_nueta.png",scale));
				}
				else {
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_yitiaozhan.png",scale));
				}
				break;
			case 2://复仇
				if(msg.isRead == 0) {//未读
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_fuchou.png",scale));
				}
				else {
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_yitiaozhan.png",scale));
				}
				break;
			case 3://宣战
				if(msg.isRead == 0) {
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_tiaozhan.png",scale));
				}
				else {
					holder.actionButton.setImageDrawable(imageCache
							.getScaledDrawable("assets/msgImg/mc_yitiaozhan.png",scale));
				}
				break;
		}
		
		// The image follows the selection array rather than the CheckBox's own checked state,
		// matching CheckedChangeListener.
		if(selection[position] == 0) {//未选中
			holder.checkBox.setButtonDrawable(imageCache.
					getScaledDrawable("assets/msgImg/mc_cb_unselect.png",scale));
		}
		else {//选中
			holder.checkBox.setButtonDrawable((imageCache
					.getScaledDrawable("assets/msgImg/mc_cb_select.png",scale)));
		}

		//添加事件
		holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this,position));
		// Listeners are replaced on every bind because a recycled row now shows a different
		// position and message; the checkbox listener is set just above for the same reason.
		holder.avatar.setOnClickListener(new RevengeClickListener(this,msg));
		holder.actionButton.setOnClickListener(new ActionClickListener(this,msg));
		return view;
	}
	
}
