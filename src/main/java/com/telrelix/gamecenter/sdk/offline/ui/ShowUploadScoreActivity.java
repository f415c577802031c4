/*
 * Chooses how to submit a score passed in the intent extras. With a current account, the contents
 * of account.friends decide the path. Null, or no "nickname", opens NicknameDialog. "nickname"
 * together with "city" uploads at once on UploadScoreThread. "nickname" alone opens
 * ProvinceDialog. With no account, CommitScoreThread logs in and commits. The activity finishes at
 * the end of onCreate in every case.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.app.Activity;
import android.os.Bundle;

import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.NicknameDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ProvinceDialog;

public class ShowUploadScoreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getExtras() must be non-null here. Missing int keys read as 0 and missing string keys as
		// null.
		int score = getIntent().getExtras().getInt("score");
		int type = getIntent().getExtras().getInt("type");
		int boss = getIntent().getExtras().getInt("boss");
		int plane = getIntent().getExtras().getInt("plane");
		String uuid = getIntent().getExtras().getString("uuid");
		String songs = getIntent().getExtras().getString("singing");
		UserInfo account = com.telrelix.gamecenter.sdk.offline.api.AccountAPI
				.getCurrentAccount();
		if (account != null) {
			if(account.friends==null){//昵称为空
				// The dialogs are built on the SDK's application context rather than this
				// activity, which finishes right after showing them.
				NicknameDialog dialog = new NicknameDialog(
						com.telrelix.gamecenter.sdk.offline.SdkGlobals.appContext,
						score, uuid,boss,plane,songs,type);
				dialog.show();
			}else if(account.friends.contains("nickname")&&account.friends.contains("city")){
				Thread ut = new UploadScoreThread(this, score, uuid,
						boss, plane, songs, type);
				ut.start();
				finish();
			}else if(account.friends.contains("nickname")){
				ProvinceDialog dialog = new ProvinceDialog(
						com.telrelix.gamecenter.sdk.offline.SdkGlobals.appContext,
						score, uuid,boss,plane,songs,type);
				dialog.show();
			}else{
				NicknameDialog dialog = new NicknameDialog(
						com.telrelix.gamecenter.sdk.offline.SdkGlobals.appContext,
						score, uuid,boss,plane,songs,type);
				dialog.show();
			}
		} else {
			// With no current account, the thread performs the login itself before committing.
			CommitScoreThread ct = new CommitScoreThread(this, score, uuid,
					songs, boss, plane, type);
			ct.start();
		}

		finish();
	}
}
