/*
 * Uploads a score for an account that already has a nickname and city, calling
 * SingleAPI.uploadScore with the captured values off the UI thread.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class UploadScoreThread extends Thread {
	final ShowUploadScoreActivity activity;
	private final int score;
	private final String uuid;
	private final int plane;
	private final int boss;
	private final int type;
	private final String singing;

	/**
	 * Parameter order is score, uuid, boss, plane, singing, type, the same order uploadScore
	 * receives them in.
	 */
	UploadScoreThread(ShowUploadScoreActivity activity, int score, String uuid, int boss, int plane, String singing, int type) {
	    this.activity = activity;
		this.score = score;
		this.uuid = uuid;
		this.plane = plane;
		this.boss = boss;
		this.type =type;
		this.singing = singing;
	}

	@Override
	public final void run() {
		SingleAPI.uploadScore(this.score, this.uuid, this.boss, this.plane, this.singing,this.type);
	}
}
