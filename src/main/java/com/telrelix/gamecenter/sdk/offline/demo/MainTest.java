/*
 * Builds a test screen entirely in code: a vertical root holding a scrolling column of buttons
 * above an ad banner. Each button is wired to a listener that calls one SDK entry point. Listeners
 * are given this activity and read its context and handler fields. Work done on background threads
 * comes back as Message objects sent to handler, which MainHandler processes on the main thread
 * where toasts and activity starts are made. Two buttons made by addButton use the activity itself
 * as listener and are told apart by view id in onClick.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.AdBanner;

public class MainTest extends Activity implements View.OnClickListener {
	/**
	 * Set to this at the start of onCreate and null before that; listeners and MainHandler use it
	 * to build toasts, intents and custom toasts.
	 */
	Context context = null;
	/**
	 * Vertical column that holds every button; it must exist before addButton runs, since
	 * addButton appends to it.
	 */
	private LinearLayout buttonContainer;
	/**
	 * Wraps buttonContainer so the column can scroll while the banner below stays put.
	 */
	private ScrollView scrollView = null;
	/**
	 * One LayoutParams object shared by every button: full width and content height. Because it is
	 * shared, changing it changes all buttons at once.
	 */
	LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Each button field is set once in onCreate; the order on screen follows the addView calls
	 * there, not the order of these fields.
	 */
	private Button btnMove = null;
	private Button btnInvite = null;
	private Button btnQqActivity = null;
	private Button btnRankPage = null;
	private Button btnClearLogin = null;
	private Button btnRankData = null;
	private Button btnPrizeInfo = null;
	private Button btnConfigMeta = null;
	private Button btnConsumeRecord = null;
	private Button btnEnvelope = null;
	private Button btnPersonalInfo = null;
	private Button btnMoreGames = null;
	private Button btnCurrentUser = null;
	private Button btnSharePage = null;
	private Button btnShowAd = null;
	private Button btnMyTeam = null;
	private Button btnOtherTeam = null;
	private Button btnFriendPage = null;
	private Button btnAddFriendPage = null;
	private Button btnPhysicalTask = null;
	private Button btnAvatarPath = null;
	private Button btnShowEnvelope = null;
	private Button btnActivityPage = null;
	private Button btnActivityDetail = null;
	private Button btnTestTimeout = null;
	private Button btnWebAd = null;
	private Button btnReceiveReward = null;
	private Button btnGiftDetail = null;
	private Button btnTeamRank = null;
	private Button btnPlayerRank = null;
	private Button btnSendLog = null;
	private Button btnHalfAd = null;
	private Button btnHideAd = null;
	private Button btnTestCallback = null;
	private Button btnShowBanner = null;
	private Button btnHideBanner = null;
	private Button btnFestival = null;
	private Button btnUnassigned = null;
	private Button btnScreenshotShare = null;
	private Button btnShareWebToWechat = null;
	private Button btnUnreadCount = null;
	private Button btnShowUserMsg = null;
	private Button btnAddUserMsg = null;
	private Button btnPopup = null;

	/**
	 * Built while the activity object is constructed on the main thread, so MainHandler's implicit
	 * no-argument Handler constructor binds it to the main looper. Background threads send
	 * messages here to reach the UI.
	 */
	Handler handler = new MainHandler(this);

	/**
	 * Handles only the buttons made by addButton, matched on the id given there. Id 1 starts
	 * FastLoginThread2 on a new thread; any other id, such as 2, takes the default branch and does
	 * nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case 1:
			new FastLoginThread2(this).start();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because every view built below and every listener reads context.
		this.context = this;
		// The SDK is initialised before any listener is attached, so no click can reach the SDK
		// earlier.
		SdkAPI.initAPI(this, 224);
		LinearLayout rootLayout = new LinearLayout(this.context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		this.scrollView = new ScrollView(this.context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Weight 1 gives the scroll view whatever
		// height the banner, which has no weight, leaves free, so the banner keeps its place at
		// the bottom however many buttons there are.
		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
				-1, -2);
		scrollParams.weight = 1.0F;
		this.scrollView.setLayoutParams(scrollParams);
		// FrameLayout params are used because the container's parent is a ScrollView, which is a
		// FrameLayout subclass; -1, -1 fill both ways.
		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
				-1, -1);
		this.buttonContainer = new LinearLayout(this.context);
		this.buttonContainer.setOrientation(LinearLayout.VERTICAL);
		this.buttonContainer.setLayoutParams(containerParams);
		// Called before any other button is added, so the login button with id 1 is the top row.
		addButton(1, "登录");
		this.btnPopup = new Button(this.context);
		this.btnPopup.setText("弹框");
		this.btnPopup.setLayoutParams(this.buttonParams);
		// Each button below gets its own listener object holding this activity; creating a button
		// does not place it, the addView calls further down do.
		this.btnPopup.setOnClickListener(new InitAdClickListener(this));

		this.btnUnreadCount = new Button(this.context);
		this.btnUnreadCount.setText("用户未读消息数");
		this.btnUnreadCount.setLayoutParams(this.buttonParams);
		// Its listener fetches the unread count on a new thread and shows it through handler code
		// 6.
		this.btnUnreadCount.setOnClickListener(new UserMsgCountListener(this));

		this.btnAddUserMsg = new Button(this.context);
		this.btnAddUserMsg.setText("添加用户消息");
		this.btnAddUserMsg.setLayoutParams(this.buttonParams);
		// The listener starts its thread only when SdkGlobals.currentMsg is set; otherwise it
		// shows a short toast.
		this.btnAddUserMsg.setOnClickListener(new LoginCheckListener(this));

		this.btnShowUserMsg = new Button(this.context);
		this.btnShowUserMsg.setText("显示用户消息");
		this.btnShowUserMsg.setLayoutParams(this.buttonParams);
		this.btnShowUserMsg.setOnClickListener(new UserMsgClickListener(this));

		this.btnMove = new Button(this.context);
		this.btnMove.setText("移动");
		this.btnMove.setLayoutParams(this.buttonParams);
		this.btnMove.setOnClickListener(new UnusedClickListener3(this));

		this.btnInvite = new Button(this.context);
		this.btnInvite.setText("弹出邀请");
		this.btnInvite.setLayoutParams(this.buttonParams);
		this.btnInvite.setOnClickListener(new NickNameClickListener(this));

		this.btnQqActivity = new Button(this.context);
		this.btnQqActivity.setText("QQ活动");
		this.btnQqActivity.setLayoutParams(this.buttonParams);
		this.btnQqActivity.setOnClickListener(new XiuInstallCheckClickListener(
				this));

		this.btnRankPage = new Button(this.context);
		this.btnRankPage.setText("排行页面");
		this.btnRankPage.setLayoutParams(this.buttonParams);
		this.btnRankPage.setOnClickListener(new ModuleClickListener(this));

		this.btnClearLogin = new Button(this.context);
		this.btnClearLogin.setText("清除登录记录");
		this.btnClearLogin.setLayoutParams(this.buttonParams);
		this.btnClearLogin.setOnClickListener(new BearPageClickListener(this));

		this.btnRankData = new Button(this.context);
		this.btnRankData.setText("获得排行数据");
		this.btnRankData.setLayoutParams(this.buttonParams);
		this.btnRankData.setOnClickListener(new RankUploadClickListener(this));

		this.btnPrizeInfo = new Button(this.context);
		this.btnPrizeInfo.setText("查看奖品信息");
		this.btnPrizeInfo.setLayoutParams(this.buttonParams);
		this.btnPrizeInfo.setOnClickListener(new AwardPageClickListener(this));

		this.btnConfigMeta = new Button(this.context);
		this.btnConfigMeta.setText("获得配置文件元数据");
		this.btnConfigMeta.setLayoutParams(this.buttonParams);
		this.btnConfigMeta.setOnClickListener(new RankFetchClickListener(this));

		this.btnConsumeRecord = new Button(this.context);
		this.btnConsumeRecord.setText("提交消费记录");
		this.btnConsumeRecord.setLayoutParams(this.buttonParams);
		this.btnConsumeRecord.setOnClickListener(new UnusedClickListener4(this));

		this.btnEnvelope = new Button(this.context);
		this.btnEnvelope.setText("小信封");
		this.btnEnvelope.setLayoutParams(this.buttonParams);
		this.btnEnvelope
				.setOnClickListener(new ShowMsgServiceClickListener(this));

		this.btnPersonalInfo = new Button(this.context);
		this.btnPersonalInfo.setText("个人信息页面");
		this.btnPersonalInfo.setLayoutParams(this.buttonParams);
		this.btnPersonalInfo.setOnClickListener(new PersonalPageClickListener(
				this));

		this.btnMoreGames = new Button(this.context);
		this.btnMoreGames.setText("更多游戏");
		this.btnMoreGames.setLayoutParams(this.buttonParams);
		this.btnMoreGames.setOnClickListener(new MoreGameClickListener(this));

		this.btnCurrentUser = new Button(this.context);
		this.btnCurrentUser.setText("获得当前用户信息");
		this.btnCurrentUser.setLayoutParams(this.buttonParams);
		this.btnCurrentUser
				.setOnClickListener(new AccountLogClickListener(this));

		this.btnSharePage = new Button(this.context);
		this.btnSharePage.setText("分享页面");
		this.btnSharePage.setLayoutParams(this.buttonParams);
		this.btnSharePage.setOnClickListener(new SharePageClickListener(this));

		this.btnShowAd = new Button(this.context);
		this.btnShowAd.setText("显示广告");
		this.btnShowAd.setLayoutParams(this.buttonParams);
		this.btnShowAd.setOnClickListener(new AdDialogClickListener(this));

		this.btnMyTeam = new Button(this.context);
		this.btnMyTeam.setText("显示我的战队");
		this.btnMyTeam.setLayoutParams(this.buttonParams);
		this.btnMyTeam.setOnClickListener(new MyTeamClickListener(this));

		this.btnOtherTeam = new Button(this.context);
		this.btnOtherTeam.setText("显示其他战队");
		this.btnOtherTeam.setLayoutParams(this.buttonParams);
		this.btnOtherTeam.setOnClickListener(new TeamDetailClickListener(this));

		this.btnFriendPage = new Button(this.context);
		this.btnFriendPage.setText("进入好友页面");
		this.btnFriendPage.setLayoutParams(this.buttonParams);
		this.btnFriendPage
				.setOnClickListener(new FriendsDialogClickListener(this));

		this.btnAvatarPath = new Button(this.context);
		this.btnAvatarPath.setText("获取头像路径");
		this.btnAvatarPath.setLayoutParams(this.buttonParams);
		this.btnAvatarPath.setOnClickListener(new AvatarClickListener(this));

		this.btnAddFriendPage = new Button(this.context);
		this.btnAddFriendPage.setText("进入添加好友页面");
		this.btnAddFriendPage.setLayoutParams(this.buttonParams);
		this.btnAddFriendPage
				.setOnClickListener(new AddFriendClickListener(this));

		this.btnPhysicalTask = new Button(this.context);
		this.btnPhysicalTask.setText("体力值任务");
		this.btnPhysicalTask.setLayoutParams(this.buttonParams);
		this.btnPhysicalTask.setOnClickListener(new EnergyDialogClickListener(
				this));

		this.btnShowEnvelope = new Button(this.context);
		this.btnShowEnvelope.setText("显示小信封");
		this.btnShowEnvelope.setLayoutParams(this.buttonParams);
		this.btnShowEnvelope
				.setOnClickListener(new MessageServiceClickListener(this));

		this.btnActivityPage = new Button(this.context);
		this.btnActivityPage.setText("进入活动页面");
		this.btnActivityPage.setLayoutParams(this.buttonParams);
		this.btnActivityPage
				.setOnClickListener(new PlaneActivityClickListener(this));

		this.btnActivityDetail = new Button(this.context);
		this.btnActivityDetail.setText("进入活动详情页面");
		this.btnActivityDetail.setLayoutParams(this.buttonParams);
		this.btnActivityDetail
				.setOnClickListener(new PlaneDetailListener(this));

		this.btnTestTimeout = new Button(this.context);
		this.btnTestTimeout.setText("测试超时时间");
		this.btnTestTimeout.setLayoutParams(this.buttonParams);
		// FastLoginListener runs SingleAPI.fastLogin on a new thread and shows the outcome plus
		// the elapsed milliseconds through handler code 5.
		this.btnTestTimeout.setOnClickListener(new FastLoginListener(this));

		this.btnWebAd = new Button(this.context);
		this.btnWebAd.setText("Web广告");
		this.btnWebAd.setLayoutParams(this.buttonParams);
		// WebAdListener, GetAwardListener, the rank listeners and SendLogListener each make a
		// single SingleAPI call on the click thread itself, with no thread of their own.
		this.btnWebAd.setOnClickListener(new WebAdListener(this));

		this.btnReceiveReward = new Button(this.context);
		this.btnReceiveReward.setText("领取奖励");
		this.btnReceiveReward.setLayoutParams(this.buttonParams);
		this.btnReceiveReward.setOnClickListener(new GetAwardListener(this));

		this.btnGiftDetail = new Button(this.context);
		this.btnGiftDetail.setText("礼物详情页面");
		this.btnGiftDetail.setLayoutParams(this.buttonParams);
		// Sends a JSON object with money 800 and level 1 as the item detail parameters.
		this.btnGiftDetail.setOnClickListener(new ItemDetailListener(this));

		this.btnTeamRank = new Button(this.context);
		this.btnTeamRank.setText("战队排行榜");
		this.btnTeamRank.setLayoutParams(this.buttonParams);
		this.btnTeamRank.setOnClickListener(new WarRankListener(this));

		this.btnPlayerRank = new Button(this.context);
		this.btnPlayerRank.setText("玩家排行榜");
		this.btnPlayerRank.setLayoutParams(this.buttonParams);
		// Same SingleAPI.showWarRankPage call as the team rank button, but with 2 instead of 1.
		this.btnPlayerRank.setOnClickListener(new PlayerRankListener(this));

		this.btnSendLog = new Button(this.context);
		this.btnSendLog.setText("发送日志");
		this.btnSendLog.setLayoutParams(this.buttonParams);
		this.btnSendLog.setOnClickListener(new SendLogListener(this));

		this.btnHalfAd = new Button(this.context);
		this.btnHalfAd.setText("半屏广告");
		this.btnHalfAd.setLayoutParams(this.buttonParams);
		// Shows the dialog on this activity's context; the hide button below calls
		// SingleAPI.hideHalfDialog.
		this.btnHalfAd.setOnClickListener(new HalfAdListener(this));

		this.btnHideAd = new Button(this.context);
		this.btnHideAd.setText("隐藏广告");
		this.btnHideAd.setLayoutParams(this.buttonParams);
		this.btnHideAd.setOnClickListener(new HideHalfAdListener(this));

		this.btnTestCallback = new Button(this.context);
		this.btnTestCallback.setText("测试回调");
		this.btnTestCallback.setLayoutParams(this.buttonParams);
		// Only writes ScoreApi debug info for this activity to the log under the debug tag;
		// nothing appears on screen.
		this.btnTestCallback.setOnClickListener(new TestCallbackListener(this));

		this.btnShowBanner = new Button(this.context);
		this.btnShowBanner.setText("显示Banner广告");
		this.btnShowBanner.setLayoutParams(this.buttonParams);
		this.btnShowBanner.setOnClickListener(new ShowBannerClickListener(this));

		this.btnHideBanner = new Button(this.context);
		this.btnHideBanner.setText("隐藏Banner广告");
		this.btnHideBanner.setLayoutParams(this.buttonParams);
		this.btnHideBanner.setOnClickListener(new HideBannerClickListener(this));

		this.btnFestival = new Button(this.context);
		this.btnFestival.setText("节平");
		this.btnFestival.setLayoutParams(this.buttonParams);
		this.btnFestival.setOnClickListener(new LocateClickListener(this));

		this.btnScreenshotShare = new Button(this.context);
		this.btnScreenshotShare.setText("截屏分享到微信");
		this.btnScreenshotShare.setLayoutParams(this.buttonParams);
		this.btnScreenshotShare
				.setOnClickListener(new UnusedClickListener1(this));

		this.btnShareWebToWechat = new Button(this.context);
		this.btnShareWebToWechat.setText("分享网页到微信");
		this.btnShareWebToWechat.setLayoutParams(this.buttonParams);
		this.btnShareWebToWechat
				.setOnClickListener(new UnusedClickListener2(this));

		// These calls set the on-screen order below the login button. For example, btnShowUserMsg
		// comes before btnAddUserMsg, and btnHideBanner before btnShowBanner, the reverse of the
		// order they were built.
		this.buttonContainer.addView(this.btnPopup);
		this.buttonContainer.addView(this.btnUnreadCount);
		this.buttonContainer.addView(this.btnShowUserMsg);
		this.buttonContainer.addView(this.btnAddUserMsg);
		this.buttonContainer.addView(this.btnWebAd);
		this.buttonContainer.addView(this.btnAvatarPath);
		this.buttonContainer.addView(this.btnMove);
		this.buttonContainer.addView(this.btnInvite);
		this.buttonContainer.addView(this.btnQqActivity);
		this.buttonContainer.addView(this.btnRankPage);
		this.buttonContainer.addView(this.btnClearLogin);
		this.buttonContainer.addView(this.btnRankData);
		this.buttonContainer.addView(this.btnPrizeInfo);
		this.buttonContainer.addView(this.btnConfigMeta);
		this.buttonContainer.addView(this.btnConsumeRecord);
		this.buttonContainer.addView(this.btnEnvelope);
		this.buttonContainer.addView(this.btnPersonalInfo);
		this.buttonContainer.addView(this.btnMoreGames);
		this.buttonContainer.addView(this.btnCurrentUser);
		this.buttonContainer.addView(this.btnSharePage);
		this.buttonContainer.addView(this.btnShowAd);
		this.buttonContainer.addView(this.btnMyTeam);
		this.buttonContainer.addView(this.btnOtherTeam);
		this.buttonContainer.addView(this.btnFriendPage);
		this.buttonContainer.addView(this.btnAddFriendPage);
		this.buttonContainer.addView(this.btnPhysicalTask);
		this.buttonContainer.addView(this.btnShowEnvelope);
		this.buttonContainer.addView(this.btnActivityPage);
		this.buttonContainer.addView(this.btnActivityDetail);
		this.buttonContainer.addView(this.btnTestTimeout);
		this.buttonContainer.addView(this.btnReceiveReward);
		this.buttonContainer.addView(this.btnGiftDetail);
		this.buttonContainer.addView(this.btnTeamRank);
		this.buttonContainer.addView(this.btnPlayerRank);
		this.buttonContainer.addView(this.btnSendLog);
		this.buttonContainer.addView(this.btnHalfAd);
		this.buttonContainer.addView(this.btnHideAd);
		this.buttonContainer.addView(this.btnTestCallback);
		this.buttonContainer.addView(this.btnHideBanner);
		this.buttonContainer.addView(this.btnShowBanner);
		this.buttonContainer.addView(this.btnFestival);
		this.buttonContainer.addView(this.btnScreenshotShare);
		this.buttonContainer.addView(this.btnShareWebToWechat);
		// Added after all other buttons, so it is the last row. Its id 2 reaches onClick, which
		// has no case for it.
		addButton(2, "Facebook 分享");
		// The column goes into the scroll view, then the scroll view and the banner go into the
		// root, in that order, so the banner sits below the scroll area.
		this.scrollView.addView(this.buttonContainer);
		rootLayout.addView(this.scrollView);
		AdBanner adBanner = new AdBanner(this.context);
		// Full width and content height with no weight, so the banner keeps its own size while the
		// scroll view takes the rest.
		adBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		rootLayout.addView(adBanner);
		setContentView(rootLayout);
	}

	// Adds a button whose clicks are handled by this activity's onClick.
	private void addButton(int id, String text) {
		Button button = new Button(this.context);
		// The id is what onClick switches on, so only an id with a case there, currently 1, makes
		// the button do anything.
		button.setId(id);
		button.setText(text);
		button.setLayoutParams(this.buttonParams);
		button.setOnClickListener(this);
		// addView appends, so the order of addButton calls relative to the other addView calls
		// sets the row position.
		this.buttonContainer.addView(button);
	}

	/**
	 * Launches the app whose package is AppConstants.taobaoPackage with the URL as data, and
	 * returns true once startActivity returns. If that app is not installed,
	 * getLaunchIntentForPackage returns null and the next call on it throws. The exception is
	 * printed and false is returned.
	 */
	public final boolean openLink(String url) {
		boolean retValue = false;

		Log.d("debug", "OpenTaobaoTmallLink : " + url);
		try {
			Intent intent = getPackageManager().getLaunchIntentForPackage(
					AppConstants.taobaoPackage);
			Uri u = Uri.parse(url);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The app's own launch intent is reused with the parsed URL set as its data, so the
			// app is asked to open at that address.
			intent.setData(u);
			startActivity(intent);
			retValue = true;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error err) {
			err.printStackTrace();
		}
		return retValue;
	}

	protected void onDestroy() {
		System.exit(0);
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
		// Only logs the pause; no SDK call is made here.
		Log.d("debug", "onPause");
	}

	protected void onResume() {
		super.onResume();
	}
}
