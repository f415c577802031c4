/*
 * Drives the end-of-level settlement dialog as a chain of tweens started from paint. Once
 * ScriptLib.isSettleEnter is set, showRewardScore slides the bonus line in. After 0.8 s, a copy of
 * any positive bonus flies to (194,169) and is added to ScriptLib.score. showVip repeats this for
 * the VIP score, and save records and persists the total. save also starts a frame count in
 * updateWaitTime that later enables the next and save buttons.
 */
package com.velbeno.popstar.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.Globals;
import com.garrilio.lib.tween.TweenSequence;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.script.ScriptLib;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

public class GameSettle_Form extends Dialog2{

	/**
	 * Set true only by updateWaitTime once the buttons appear; nothing here clears it.
	 */
	public boolean isClickLogic = false;
	/**
	 * Guards the chain so it starts at most once per dialog instance.
	 */
	boolean isShowScore = false;
	boolean isWaitTime = false;
	int WaitTime = 0;
	
	public GameSettle_Form(Dialog2 owner) {
		super(owner);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public boolean keyDown(int k) {
		return super.keyDown(k);
	}
	@Override
	public void paint(SpriteBatch renderer, float offX, float offY) {
		setMessageBox(false);
		super.paint(renderer, offX, offY);
		showRewardScore();
		updateWaitTime();
		
	}
	@Override
	public void resume(){
		super.resume();
	}
	
	/**
	 * isWaitTime is raised first so the button countdown starts on the next paint. The VIP score
	 * is added here rather than when its copy lands, so it is counted once. The total is then
	 * copied to lastScore and stored for stage+1.
	 */
	public void save(){
		isWaitTime = true;
		ScriptLib.score += ScriptLib.gameForm.vipscore;
		ScriptLib.gameForm.showScore();
		ScriptLib.lastScore = ScriptLib.score;
		InputHelper.putInt("lastScore", ScriptLib.lastScore);
		SaveStatus.savelevelScore(ScriptLib.gameForm.stage+1, ScriptLib.score);
		SaveStatus.saveGameStatus(ScriptLib.gameForm,true);
	}
	
	public void showRewardScore(){
		if (ScriptLib.isSettleEnter && !isShowScore){
			isShowScore = true;
			((TextTexture) ScriptLib.settle_last_num.texture)
					.setText("" + ScriptLib.gameForm.lastBoxNum);
			((TextTexture) ScriptLib.settle_score.texture)
					.setText("" + ScriptLib.gameForm.bonusScore);
			((TextTexture) ScriptLib.settle_vip_num.texture)
					.setText("" + ScriptLib.gameForm.vipscore);
			ScriptLib.settle_last.setValid(true);
			ScriptLib.settle_score.setValid(true);
			// Centres label plus digits (20 px each) around x=240: with a label width of 100 and a
			// bonus of 1500, startX = 240 - (100+80)/2 = 150.
			int startX = 240
					- (ScriptLib.settle_last.width + ("" + ScriptLib.gameForm.bonusScore)
							.length()
							* 20) / 2;
			// Both start off to the right at x=500, the number just after the label and 10 px
			// lower, then slide to startX over 0.5 s.
			ScriptLib.settle_last.setPosition(500, ScriptLib.settle_last.y);
			ScriptLib.settle_score.setPosition(
					ScriptLib.settle_last.width + 500,
					ScriptLib.settle_last.y + 10);
			Tween.to(ScriptLib.settle_score, 0, 0.5f)
					.target(startX + ScriptLib.settle_last.width,
							ScriptLib.settle_score.y).start(Globals.tweenManager);
			Tween.to(ScriptLib.settle_last, 0, 0.5f)
					.target(startX, ScriptLib.settle_last.y)
					.start(Globals.tweenManager)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween source) {
						        TweenSequence.delay( new Component(null) , 0.8f).setCallback(new TweenCallback() {
								@Override
								public void onEvent(int type, BaseTween source) {
									// A bonus of 0 or less skips the flying copy and goes straight
									// to the VIP step.
									if (ScriptLib.gameForm.bonusScore <= 0) {
										showVip();
									}else{
										final Component flyingScore = new Component(null);
										flyingScore.setTexture(new TextTexture("{i:ui_gameform:13:left}" + ScriptLib.gameForm.bonusScore));
										flyingScore.setPosition(ScriptLib.settle_score.x,
												ScriptLib.settle_score.y);
										flyingScore.setWidthHeight(
												ScriptLib.settle_score.width,
												ScriptLib.settle_score.height);
										addDisplayable(flyingScore);
										// The copy belongs to this dialog, so its target is given
										// relative to the dialog's x and y.
										Tween.to(flyingScore, 0, 0.5f)
												.target(194 - x, 169 - y)
												.start(Globals.tweenManager)
												.setCallback(new TweenCallback() {
													@Override
													public void onEvent(
															int type,
															BaseTween source) {
														ScriptLib.score += ScriptLib.gameForm.bonusScore;
														ScriptLib.gameForm.showScore();
														rmDisplayable(flyingScore);
														showVip();
													}
												});
									}
								}
							});
						}
					});
		}
	}

	public void showVip() {//vip分数
		// The VIP label is counted as 120 px: a VIP score of 200 gives 240 - (60+120)/2 = 150, so
		// the label ends at 150 and the number at 270.
		int startX = 240
				- (("" + ScriptLib.gameForm.vipscore).length() * 20 + 120) / 2;
		ScriptLib.settle_vip.setValid(true);
		ScriptLib.settle_vip_num.setValid(true);
		ScriptLib.settle_vip.setScale(0.6f, 0.6f);
		ScriptLib.settle_vip.setPosition(500, ScriptLib.settle_vip.y);
		ScriptLib.settle_vip_num.setPosition(620,
				ScriptLib.settle_vip.y + 15);
		Tween.to(ScriptLib.settle_vip_num, 0, 0.5f)
				.target(startX + 120, ScriptLib.settle_vip_num.y)
				.start(Globals.tweenManager);
		Tween.to(ScriptLib.settle_vip, 0, 0.5f)
				.target(startX, ScriptLib.settle_vip.y)
				.start(Globals.tweenManager)
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween source) {
				        TweenSequence.delay( new Component(null) , 0.8f).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween source) {
								if (ScriptLib.gameForm.vipscore <= 0) {
									save();//保存游戏进度
								}else{
								final Component flyingScore = new Component(null);
								flyingScore.setTexture(new TextTexture("{i:ui_gameform:13:left}" + ScriptLib.gameForm.vipscore));
								flyingScore.setPosition(ScriptLib.settle_vip_num.x,
										ScriptLib.settle_vip_num.y);
								flyingScore.setWidthHeight(
										ScriptLib.settle_vip_num.width,
										ScriptLib.settle_vip_num.height);
								addDisplayable(flyingScore);
								Tween.to(flyingScore, 0, 0.5f)
										.target(194 - x, 169 - y)
										.start(Globals.tweenManager)
										.setCallback(new TweenCallback() {
											@Override
											public void onEvent(int type,
													BaseTween source) {
												// The VIP points are not added here; save adds them.
												rmDisplayable(flyingScore);
												save();//保存游戏进度
											}
										});
								}
							}
						});
					}
				});
	}
	public void updateWaitTime(){
		if (isWaitTime){
			WaitTime++;
			// Becomes true on the 31st paint after save; the next and save buttons are then made
			// valid.
			if (WaitTime>30){
				isWaitTime = false;
				isClickLogic = true;
				ScriptLib.settle_next.setValid(true);
				ScriptLib.settle_save.setValid(true);
			}
		}
	}

}
