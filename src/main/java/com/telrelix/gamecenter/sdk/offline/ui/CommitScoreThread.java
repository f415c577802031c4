/*
 * Submits a score when no account is current. It first runs a fast login with the SDK's
 * application context. Only a non-null result carrying non-null data leads to
 * SingleAPI.commitScore; otherwise nothing is sent.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.models.Result;

final class CommitScoreThread extends Thread {
	final ShowUploadScoreActivity activity;
	private final int score;
	private final String uuid;
	private final int plane;
	private final int boss;
	private final int type;
	private final String singing;

	/**
	 * Arguments come as score, uuid, singing, boss, plane, type. This differs from
	 * UploadScoreThread, which takes boss and plane before singing.
	 */
	CommitScoreThread(ShowUploadScoreActivity activity, int score, String uuid,
			String singing, int boss, int plane, int type) {
		this.activity = activity;
		this.score = score;
		this.uuid = uuid;
		this.singing = singing;
		this.plane = plane;
		this.boss = boss;
		this.type = type;
	}

	@Override
	public final void run() {
		AccountBiz biz = new AccountBiz(
				com.telrelix.gamecenter.sdk.offline.SdkGlobals.appContext);
		Result r = biz.fastLogin();
		if (r != null && r.data != null) {
			SingleAPI.commitScore(this.score, this.uuid,
					this.singing, this.boss, this.plane, this.type);
		}
	}
}
