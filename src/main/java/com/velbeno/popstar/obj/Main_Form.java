/*
 * Runs per-frame extras for a Dialog2 menu from paint. After a short wait it fetches the mach ID
 * through ScriptLib, and it reacts once each time PaymentLib raises its reward flag. It also
 * slides a one-time welcome-back text across the screen and fires bursts of firework particles
 * while the current form is named "main". It works with the rest of the game through static flags
 * on ScriptLib and PaymentLib, which it checks and then sets or clears so each action runs once.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quart;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.Globals;
import com.garrilio.lib.tween.TweenSequence;
import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.ui.Dialog2;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.LauncherListener;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.script.ScriptLib;

/**
 * 主菜单 主窗口
 */
public class Main_Form extends Dialog2 {

	public Main_Form(Dialog2 cDialog) {
		super(cDialog);
	}

	/**
	 * Counts paint calls; getCenterData does nothing for the first five and starts its work on the
	 * sixth.
	 */
	int delaytime = 0;
	/** 是否显示返回提示 */
	public boolean isShowBack = false;
	
	/** 中心数据获取 */
	public void getCenterData() {

		if (delaytime < 5) {
			delaytime++;
		} else {
			// The first pass after the wait sets isAddCenterData and fetches the ID; every later
			// frame only sets isMainLogic.
			if (ScriptLib.isAddCenterData) {
				ScriptLib.isMainLogic = true;
			} else {
				ScriptLib.isAddCenterData = true;
				//获取submachid
				ScriptLib.getMachId();
				if (ScriptLib.showCenterFormIndex == 0) {
					isShowBack = true;
				}
			}
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Input.Keys.BACK) {
			ScriptLib.main_cancle();
		}
		return super.keyDown(keyCode);
	}

	@Override
	public void initialize() {
		super.initialize();

	}

	int spaceTime=0;
	/**
	 * spaceTime is the frame counter inside a burst: a firework fires when it is 0 and it wraps
	 * after 60, giving one every 61 frames. YanHuaNum counts the fireworks in the burst, and five
	 * end it.
	 */
	int YanHuaNum=0;
	public void updateYanHua(){
		
		if (FormRouter.currentForm()!=null) {
			if (FormRouter.currentForm().name.equals("main")) {
				spaceTime_Lun++;
				// A burst starts every 381 frames on the main form; spaceTime_Lun keeps counting
				// during a burst.
				if (spaceTime_Lun > 380) {
					isspacetime=true;
					spaceTime_Lun=0;
				}
				if (isspacetime) {
					if (spaceTime==0) {
						showYanHua();
						YanHuaNum++;
						if (YanHuaNum>=5) {
							YanHuaNum=0;
							// spaceTime is still incremented to 1 below, so the next burst's first
							// firework waits until it wraps back to 0.
							isspacetime=false;
						}
					}
					spaceTime++;
					if (spaceTime>60) {
						spaceTime=0;
					}
				}
			}
		}
	}
	
	public void paint(SpriteBatch batch, float cx, float cy) {
		super.paint(batch, cx, cy);
		getCenterData();
		showGetReward();
		showWelcomeBack();
		updateYanHua();

	}

	@Override
	public void resume() {
		super.resume();
	}

	/** 选关领奖 */
	public void showGetReward() {
		if (PaymentLib.isGetCenterKeyData) {
			// Cleared at once, so each raised flag is handled one time.
			PaymentLib.isGetCenterKeyData = false;

			if (ScriptLib.showCenterFormIndex == 1) {//非VIP领奖
				ScriptLib.reward_VIP_Style = 0;
				FormRouter.showForm(null, "getreward");
			} else {
				ScriptLib.showCenterPromrt();
			}

			ScriptLib.showCenterFormIndex = 0;
			ScriptLib.isMainLogic = true;
		}
	}
	/** 欢迎回来界面 */
	public void showWelcomeBack() {
		if (isShowBack && !ScriptLib.isShowWelcomeBack) {
			// The flag is static on ScriptLib, so the text is not shown again, even by another
			// Main_Form.
			ScriptLib.isShowWelcomeBack = true;
			final Component backGame = new Component(null);
			backGame.setWidth(20);
			backGame.setHeight(20);
			backGame.setTexture(new TextTexture(ScriptLib.setString("欢迎您回来！",
					0, 28, 0, 0, "center", ScriptLib.COLOR_WITHE_)));
			backGame.setPosition(550, 270);
			addDisplayable(backGame);
			// The text slides in from x=550 to x=230 over 4 s, holds for 1 s through a delay on a
			// spare Component, then slides out to x=-100 over 3 s before it is removed and
			// disposed.
			Tween vm = Tween.to(backGame, 0, 4f).ease(Quart.IN).target(230, 270)
					.start(Globals.tweenManager);
			vm.setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					TweenSequence.delay(new Component(null), 1f).setCallback(
							new TweenCallback() {

								@Override
								public void onEvent(int type,
										BaseTween<?> source) {
									Tween
											.to(backGame, 0,
													3f)
											.ease(
													Quart.IN)
											.target(
													-100,
													270)
											.start(
													Globals.tweenManager)
											.setCallback(
													new TweenCallback() {

														@Override
														public void onEvent(
																int type,
																BaseTween<?> source) {
															rmDisplayable(backGame);
															backGame
																	.dispose();
														}
													});
								}
							});

				}
			});
		}

	}
	int spaceTime_Lun=0;
	boolean isspacetime=false;
	/**
	 * Particle type passed to both obtainSprite and recycleSprite.
	 */
	int action=5;
	/**
	 * 显示烟花
	 */
	public void showYanHua(){

		final Component particle = ParticleManager.obtainSprite(action);
		//x 512-32  y 300
		particle.setPosition(ScriptLib.random(0, 480), ScriptLib.random(0, 300)); // 设置位置
		addDisplayable(particle);
		// On particle event 16 the sprite is taken off the form and handed back to
		// ParticleManager.
		particle.addParticleEventListener(16,
				new EventListener() {
					@Override
					public boolean onRecvEvent(int type,
							EventSender sender, Object... args) {
						rmDisplayable(particle);
						ParticleManager.recycleSprite(particle, action);
						return false;
					}
				});

		final Component delay = new Component(null);
		TweenSequence.delay(delay, 0.05f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				SystemHelper.playSound(
						LauncherListener.EFF_FIRE_LOTS);
			}
		});

	}
}
