package com.velbeno.popstar.obj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.Globals;
import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.ClickListener;
import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.tween.TweenSequence;
import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.Config;
import com.velbeno.popstar.LauncherListener;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.script.Constant;
import com.velbeno.popstar.script.ScriptLib;

/**
 * 游戏界面: the 10x10 board. A tap on a star of a group of two or more pops the group, the stars
 * above fall, empty columns close to the left; when no group is left the stars left give a bonus,
 * and the stage is passed or the game is over. Callbacks are the GameForm$N classes.
 */
public class GameForm extends Dialog2 {

	public static final int GAME_READY = 0;
	public static final int GAME_RUN = 1;
	public static final int GAME_OVER = 2;

	// ===== Rules of play (decided for this game; no file gives them) =====
	/** Points for popping n stars at once. */
	public static int popScore(int n) {
		return 5 * n * n;
	}

	/** Combo shown for n stars: getComb(0) from 5, (1) from 8, (2) from 10; -1 for none. */
	public static int combIndex(int n) {
		return n >= 10 ? 2 : n >= 8 ? 1 : n >= 5 ? 0 : -1;
	}

	/** Bonus for k stars left when no group is left. */
	public static int bonusFor(int k) {
		return k < 10 ? 2000 - 20 * k * k : 0;
	}

	/** Target score of a stage: 1000, then 2000 more a stage. */
	public static int targetScore(int stage) {
		return 1000 + 2000 * (stage - 1);
	}

	/** VIP share: person_vip_info[vip][0] percent (0/5/10/15) of the points scored in the stage. */
	public static int vipShare(int stagePoints, int vip) {
		return stagePoints * PersonalData.person_vip_info[vip][0] / 100;
	}
	// =====================================================================

	public Box[][] boxArray = new Box[10][10];
	public int stage;
	public boolean isPass;
	public boolean isGameOver;
	public boolean isGameStuck;
	public boolean isShowOver;
	public int gameState;

	boolean ban_touch, moveover, ismoveleft, islastnum, islastbox, isLastScore, isPromptVip,
			isLevelStageMove, playOver, text;
	public int clearBoxStep, lastBoxNum, bonusScore, vipscore, stageScore, boxChangeState, limitTime,
			curscorenum;
	float moveX, moveY;
	Component pass;
	/** x where levelInfo_2_1 stops in the level intro (its place in the form file). */
	float levelInfo_2_1;
	List<Box> clearBoxList = new ArrayList<Box>();
	List<Component> bombMap = new ArrayList<Component>();
	List<Component> scoreMap = new ArrayList<Component>();

	/** 0 none, 1 bomb waiting for a star, 2 bomb going off. */
	int mineState;
	Box changeBox, changeMark;
	boolean titleShown, decided;
	Tween limitTimer;
	float levelInfo_1_1, levelLastX, levelRewardX, levelVipX;
	Component scorenum, targetscorenum, stagenum, levelLastNum, clearNum;
	Component[] changeButtons = new Component[6];
	static Random random = new Random();

	public GameForm(Dialog2 owner) {
		super(owner);
	}

	@Override
	public void initialize() {
		super.initialize();
		ScriptLib.gameForm = this;
		scorenum = findByName(Constant.COM_GAMEFORM_SCORENUM);
		targetscorenum = findByName(Constant.COM_GAMEFORM_TARGETSCORENUM);
		stagenum = findByName(Constant.COM_GAMEFORM_STAGENUM);
		levelLastNum = findByName(Constant.COM_GAMEFORM_LEVEL_LAST_NUM);
		clearNum = findByName(Constant.COM_GAMEFORM_CLEAR_NUM);
		String[] names = { Constant.COM_GAMEFORM_BTN_CHANGERED, Constant.COM_GAMEFORM_BTN_CHANGEGREEN,
				Constant.COM_GAMEFORM_BTN_CHANGEPURPLE, Constant.COM_GAMEFORM_BTN_CHANGEBLUE,
				Constant.COM_GAMEFORM_BTN_CHANGEYELLOW, Constant.COM_GAMEFORM_BTN_CHANGECANCLE };
		for (int k = 0; k < names.length; k++) {
			changeButtons[k] = findByName(names[k]);
		}
		setChangeButtons(false);
		levelInfo_1_1 = ScriptLib.levelInfo_1_1.x;
		levelInfo_2_1 = ScriptLib.levelInfo_2_1.x;
		levelLastX = ScriptLib.level_last.x;
		levelRewardX = ScriptLib.level_reward.x;
		levelVipX = ScriptLib.level_vip.x;
		ScriptLib.level_last.setValid(false);
		ScriptLib.level_reward.setValid(false);
		ScriptLib.level_vip.setValid(false);
		if (ScriptLib.isResumeGame && ScriptLib.gamePatten == 0) {
			stage = Math.max(1, InputHelper.getInt("savedStage"));
			ScriptLib.score = InputHelper.getInt("savedScore");
			ScriptLib.lastScore = InputHelper.getInt("lastScore");
		} else {
			ScriptLib.isResumeGame = false;
			stage = 1;
			ScriptLib.score = 0;
			ScriptLib.lastScore = 0;
		}
		if (ScriptLib.gamePatten != 0) {
			limitTime = Config.PATTEN_LIMIT_TIME;
			limitTimer = Tween.call(new GameForm$20(this)).repeat(Tween.INFINITY, 0.1f)
					.start(Globals.tweenManager);
		}
		startStage();
	}

	@Override
	public void paint(SpriteBatch g, float x, float y) {
		super.paint(g, x, y);
		update();
	}

	/** The back key (key 4) pauses the game, as btn_pause does. */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == 4) {
			Globals.pauseGame();
		}
		return super.keyDown(keycode);
	}

	/** Per frame: the end-of-stage title once the leftover stars and rewards are shown. */
	void update() {
		if (gameState == GAME_OVER && !titleShown && islastbox && isLastScore && isPromptVip) {
			titleShown = true;
			purgeDisposed();
			boolean ok = ScriptLib.gamePatten != 0
					|| ScriptLib.score + bonusScore + vipscore > stageScore;
			SystemHelper.playEffect(ok ? LauncherListener.EFF_GAME_GUO : LauncherListener.EFF_FAIL);
			Component title = new Component(null);
			title.setTexture(new AnimatedSprite("ui_gameform",
					ok ? Constant.ANIMATION_ui_gameform_gongxi : Constant.ANIMATION_ui_gameform_yihan));
			((AnimatedSprite) title.texture).setMode((byte) 4, new short[] { 0 });
			title.setPosition(140, 300);
			addDisplayable(title);
			TweenSequence.after(new Component(null), 0.3f).setCallback(new GameForm$10(this, title));
		}
		if (islastnum) {
			islastnum = false;
			isPass();
		}
	}

	/** Resets the round and plays the stage intro, which ends in loadBox. */
	void startStage() {
		resetStage();
		ScriptLib.isGameFormIn = true;
		isLevelStageMove = true;
		InputHelper.putInt("lastScore", ScriptLib.lastScore);
		showScore();
		if (ScriptLib.gamePatten == 0) {
			Component l1 = ScriptLib.levelInfo_1_1, l2 = ScriptLib.levelInfo_2_1;
			setNum(l1, stage);
			setNum(l2, stageScore);
			l1.setValid(true);
			l2.setValid(true);
			l1.setPosition(-480, l1.y);
			l2.setPosition(-480, l2.y);
			Tween.to(l1, 0, 0.5f).target(levelInfo_1_1, l1.y).start(Globals.tweenManager)
					.setCallback(new GameForm$18(this));
		} else {
			setNum(ScriptLib.fight_stage, stage);
			ScriptLib.fight_stage.setValid(true);
			ScriptLib.fight_stage.setScale(1, 1);
			ScriptLib.fight_stage.setPosition(140, 300);
			TweenSequence.after(new Component(null), 0.5f).setCallback(new GameForm$19(this));
		}
	}

	void resetStage() {
		gameState = GAME_READY;
		isGameOver = isGameStuck = isPass = isShowOver = false;
		islastnum = islastbox = isLastScore = isPromptVip = titleShown = decided = false;
		ban_touch = ismoveleft = moveover = false;
		bonusScore = vipscore = lastBoxNum = boxChangeState = mineState = clearBoxStep = 0;
		clearBoxList.clear();
		changeBox = null;
		setChangeButtons(false);
		ScriptLib.isSettleEnter = false;
		stageScore = targetScore(stage);
		if (pass != null) {
			rmDisplayable(pass);
			pass = null;
		}
	}

	/**
	 * Fills the board: from the saved board when resuming (savedArray, 10000 = empty), else at
	 * random; then the start callback checks for a stuck board.
	 */
	public void loadBox(boolean resume) {
		int[][] ids = null;
		if (resume) {
			ScriptLib.isResumeGame = false;
			Object saved = InputHelper.get("savedArray");
			if (saved instanceof int[][] && hasBox((int[][]) saved)) {
				ids = (int[][]) saved;
			}
		}
		fillBoard(ids);
		SaveStatus.saveGameRun(this);
		TweenSequence.after(new Component(null), 0.6f)
				.setCallback(resume ? new GameForm$3(this) : new GameForm$1(this));
	}

	/** Plays the stage again from its start (continue after game over), from the run save. */
	public void resumeLevelData() {
		if (InputHelper.hasKey("saved_Stage")) {
			stage = InputHelper.getInt("saved_Stage");
		}
		ScriptLib.score = InputHelper.getInt("saved_LastScore");
		ScriptLib.lastScore = ScriptLib.score;
		resetStage();
		if (limitTime <= 0 && ScriptLib.gamePatten != 0) {
			limitTime = Config.PATTEN_LIMIT_TIME;
		}
		showScore();
		Object saved = InputHelper.get("saved_Array");
		fillBoard(saved instanceof int[][] && hasBox((int[][]) saved) ? (int[][]) saved : null);
		TweenSequence.after(new Component(null), 0.6f).setCallback(new GameForm$2(this));
	}

	static boolean hasBox(int[][] ids) {
		for (int[] row : ids) {
			for (int id : row) {
				if (id < 10) {
					return true;
				}
			}
		}
		return false;
	}

	void fillBoard(int[][] ids) {
		for (int i = subs.size - 1; i >= 0; i--) {
			if (subs.get(i) instanceof Box && subs.get(i) != changeMark) {
				subs.get(i).dispose();
				subs.removeIndex(i);
			}
		}
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				boxArray[i][j] = null;
				int id = ids == null ? random.nextInt(5) : ids[i][j];
				if (id >= 10) {
					continue;
				}
				Box b = new Box(j * 48, i * 49 + ScriptLib.BOX_DIS_GROUND, id, "box");
				b.point_i = i;
				b.point_j = j;
				if (b.width == 0) {
					b.setWidthHeight(48, 49);
				}
				b.setClickable(true);
				b.setOnClickListener(new ClickListener() {
					@Override
					public boolean onClick(Component c, byte action, String... args) {
						return tapBox((Box) c);
					}
				});
				boxArray[i][j] = b;
				addDisplayable(b);
				b.setPosition(b.x, b.y - 480);
				Tween.to(b, 0, 0.4f).target(j * 48, i * 49 + ScriptLib.BOX_DIS_GROUND)
						.delay(0.02f * (9 - i)).start(Globals.tweenManager);
			}
		}
	}

	/** A tap on a star: the bomb, the star to recolour, or the pop of its group. */
	boolean tapBox(Box b) {
		int i = b.point_i, j = b.point_j;
		if (boxArray[i][j] != b || gameState != GAME_RUN || ban_touch || ismoveleft
				|| isLevelStageMove) {
			return true;
		}
		if (mineState == 1) {
			mineState = 2;
			ban_touch = true;
			PersonalData.updatePersonCrytal(-PaymentLib.useMine, null);
			PaymentLib.addPlace("1", PaymentLib.ItemID_MINE, null, null);
			SystemHelper.playEffect(LauncherListener.EFF_BOMB);
			TweenSequence.after(new Component(null), 0f).setCallback(new GameForm$23(this, i, j));
			return true;
		}
		if (boxChangeState == 1) {
			changeBox = b;
			boxChangeState = 2;
			SystemHelper.playEffect(LauncherListener.EFF_SELECT);
			setChangeButtons(true);
			return true;
		}
		if (boxChangeState != 0) {
			return true;
		}
		Group.matchGroup(boxArray);
		TempInt t = Group.intArray[i][j];
		if (t == null || t.group <= 0) {
			return true;
		}
		int n = Group.countNum(t.group);
		ban_touch = true;
		clearBoxStep++;
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				TempInt c = Group.intArray[y][x];
				if (c != null && c.group == t.group) {
					clearBoxList.add(boxArray[y][x]);
					TweenSequence.after(new Component(null), 0.06f * (c.index - 1))
							.setCallback(new GameForm$7(this, y, x, n));
				}
			}
		}
		curscorenum = popScore(n);
		moveX = j * 48;
		moveY = i * 49 + ScriptLib.BOX_DIS_GROUND;
		TweenSequence.after(new Component(null), 0.06f * n).setCallback(new GameForm$5(this));
		int comb = combIndex(n);
		if (comb >= 0) {
			TweenSequence.after(new Component(null), 0.06f * n).setCallback(new GameForm$6(this, comb, this));
		}
		return true;
	}

	/** Removes boxes that were popped (disposed) from the form. */
	void purgeDisposed() {
		for (int i = subs.size - 1; i >= 0; i--) {
			if (subs.get(i) instanceof Box && subs.get(i).texture == null) {
				subs.removeIndex(i);
			}
		}
	}

	/** Lets the stars fall into the holes below them; after a pop or a bomb, the next step. */
	void boxDrop() {
		purgeDisposed();
		for (int j = 0; j < 10; j++) {
			int r = 9;
			for (int i = 9; i >= 0; i--) {
				Box b = boxArray[i][j];
				if (b == null) {
					continue;
				}
				if (i != r) {
					boxArray[r][j] = b;
					boxArray[i][j] = null;
					b.point_i = r;
					Tween.to(b, 0, 0.2f).target(j * 48, r * 49 + ScriptLib.BOX_DIS_GROUND)
							.start(Globals.tweenManager).setCallback(new GameForm$24(this));
				}
				r--;
			}
		}
		if (clearBoxList.size() > 0) {
			for (int k = clearBoxList.size() - 1; k >= 0; k--) {
				if (clearBoxList.get(k).texture == null) {
					clearBoxList.remove(k);
				}
			}
			if (clearBoxList.size() == 0) {
				TweenSequence.after(new Component(null), 0.25f).setCallback(new GameForm$8(this));
			}
		} else if (mineState == 2) {
			mineState = 0;
			TweenSequence.after(new Component(null), 0.25f).setCallback(new GameForm$21(this));
		}
	}

	/** Starts closing the empty columns, if a column right of an empty one has stars. */
	void boxMoveLeft() {
		boolean empty = false;
		for (int j = 0; j < 10; j++) {
			boolean has = boxArray[9][j] != null;
			if (!has) {
				empty = true;
			} else if (empty) {
				ismoveleft = true;
				TweenSequence.after(new Component(null), 0.05f).setCallback(new GameForm$29(this));
				return;
			}
		}
	}

	/** Moves every column with stars left over the empty ones. */
	void box_move_left() {
		int c = 0;
		Box last = null;
		for (int j = 0; j < 10; j++) {
			if (boxArray[9][j] == null) {
				continue;
			}
			if (j != c) {
				for (int i = 0; i < 10; i++) {
					Box b = boxArray[i][j];
					boxArray[i][c] = b;
					boxArray[i][j] = null;
					if (b != null) {
						b.point_j = c;
						Tween.to(b, 0, 0.2f).target(c * 48, i * 49 + ScriptLib.BOX_DIS_GROUND)
								.start(Globals.tweenManager);
						last = b;
					}
				}
			}
			c++;
		}
		if (last != null) {
			ismoveleft = true;
			TweenSequence.after(new Component(null), 0.25f).setCallback(new GameForm$22(this));
		}
	}

	/** Checks for a stuck board once the moves have settled (GameForm$9). */
	void checkGameOver() {
		TweenSequence.after(new Component(null), 0.5f).setCallback(new GameForm$9(this));
	}

	/** True when no group of two or more is left. */
	public boolean gameStuck() {
		Group._matchGroup(boxArray);
		isGameStuck = Group.groupCount == 0;
		return isGameStuck;
	}

	public void setGameRun() {
		gameState = GAME_RUN;
		ban_touch = false;
	}

	public void setGameOver() {
		gameState = GAME_OVER;
	}

	/** Removes the stars left one by one (GameForm$11, then GameForm$12); returns how many. */
	public int clearLastBox() {
		int k = 0;
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (boxArray[i][j] != null) {
					TweenSequence.after(new Component(null), 0.5f + 0.1f * k)
							.setCallback(new GameForm$11(this, i, j));
					k++;
				}
			}
		}
		TweenSequence.after(new Component(null), 0.7f + 0.1f * k).setCallback(new GameForm$12(this));
		return k;
	}

	/** Shows how many stars are left. */
	public void promptLastNum() {
		setNum(levelLastNum, lastBoxNum);
		slideIn(ScriptLib.level_last, levelLastX, null);
	}

	/** The bonus for the stars left and the VIP share. Outside pattern 0 they go to the score. */
	public void calBonus() {
		int k = 0;
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (boxArray[i][j] != null) {
					k++;
				}
			}
		}
		bonusScore = bonusFor(k);
		vipscore = vipShare(ScriptLib.score - ScriptLib.lastScore, PersonalData.person_VIP);
		if (ScriptLib.gamePatten != 0) {
			ScriptLib.score += bonusScore + vipscore;
		}
		TweenSequence.after(new Component(null), 0.5f).setCallback(new GameForm$17(this));
	}

	/** Shows the bonus (GameForm$13) and the VIP share (GameForm$15) of the stage. */
	public void celRewardScore() {
		calBonus();
		setNum(ScriptLib.level_reward_num, 0);
		slideIn(ScriptLib.level_reward, levelRewardX, new GameForm$13(this));
		if (vipscore > 0) {
			setNum(ScriptLib.level_vip_num, 0);
			slideIn(ScriptLib.level_vip, levelVipX, new GameForm$15(this));
		} else {
			isPromptVip = true;
		}
	}

	void slideIn(Component c, float x, TweenCallback cb) {
		c.setValid(true);
		c.setPosition(-480, c.y);
		Tween t = Tween.to(c, 0, 0.5f).target(x, c.y).start(Globals.tweenManager);
		if (cb != null) {
			t.setCallback(cb);
		}
	}

	/** Shows a number of the stage result in c. */
	void lastScoreMove(Component c, int score) {
		setNum(c, score);
	}

	/**
	 * After the stage: passed goes to the next stage (or round), failed to game over. In pattern 0
	 * the bonus and VIP share count here unless the settle screen has added them already.
	 */
	public boolean isPass() {
		if (decided) {
			return isPass;
		}
		decided = true;
		if (ScriptLib.gamePatten != 0) {
			isPass = stage < 2 && limitTime > 0;
		} else {
			int total = ScriptLib.score;
			if (!ScriptLib.isSettleEnter) {
				total += bonusScore + vipscore;
			}
			isPass = total > stageScore;
			if (isPass) {
				ScriptLib.score = total;
				ScriptLib.lastScore = total;
			}
		}
		if (isPass) {
			SystemHelper.playEffect(LauncherListener.EFF_NEXT_GAME);
			stage++;
			ScriptLib.isResumeGame = false;
			startStage();
		} else {
			isGameOver = true;
			setGameOver();
			if (limitTimer != null) {
				limitTimer.kill();
			}
			ScriptLib.showOverForm();
		}
		return isPass;
	}

	/** Shows the score, the target and the stage; the pass sign when the target is first beaten. */
	public void showScore() {
		setNum(scorenum, ScriptLib.score);
		setNum(targetscorenum, stageScore);
		setNum(stagenum, stage);
		if (ScriptLib.gamePatten == 0 && pass == null && gameState == GAME_RUN
				&& ScriptLib.score > stageScore) {
			pass = new Component(null);
			pass.setTexture(new AnimatedSprite("ui_gameform", Constant.ANIMATION_ui_gameform_gongxi));
			((AnimatedSprite) pass.texture).setMode((byte) 2, new short[] { 0 });
			pass.setPosition(140, 300);
			addDisplayable(pass);
			SystemHelper.playEffect(LauncherListener.EFF_GAME_GUO);
			pass.addEventListener(2, new GameForm$4(this));
		}
	}

	/** Floats the points of a pop from x, y to the score; they count when it lands. */
	void addScoreMove(float x, float y, int score) {
		Component s = scoreMap.isEmpty() ? new Component(null) : scoreMap.remove(scoreMap.size() - 1);
		if (s.texture == null) {
			s.setTexture(new TextTexture(""));
		}
		((TextTexture) s.texture).setText("{i:ui_gameform:13:left}" + score);
		s.setValid(true);
		s.setPosition(x, y);
		addDisplayable(s);
		float tx = scorenum != null ? scorenum.globalx() - globalx() : 200;
		float ty = scorenum != null ? scorenum.globaly() - globaly() : 100;
		Tween.to(s, 0, 0.6f).target(tx, ty).start(Globals.tweenManager)
				.setCallback(new GameForm$14(this, s, score));
		TweenSequence.after(new Component(null), 0.7f).setCallback(new GameForm$26(this, s));
	}

	/** The combo sprite for id 0-2, reused from bombMap when one is free. */
	public Component getComb(int id) {
		int action = Constant.ANIMATION_ui_gameform_jili + 2 * id;
		for (int k = 0; k < bombMap.size(); k++) {
			Component c = bombMap.get(k);
			if (((AnimatedSprite) c.texture).getIndex() == action) {
				return bombMap.remove(k);
			}
		}
		Component c = new Component(null);
		c.setTexture(new AnimatedSprite("ui_gameform", action));
		return c;
	}

	/** n fireworks over the board for a combo. */
	void addCoolEffect(int n) {
		for (int k = 0; k < n; k++) {
			Component particle = ParticleManager.obtainSprite(5);
			particle.setPosition(random.nextInt(480), ScriptLib.BOX_DIS_GROUND + random.nextInt(490));
			addDisplayable(particle);
			particle.addParticleEventListener(16, new GameForm$16(this, this, particle, 5));
		}
	}

	/** The pop particle of colour id at x, y on form. */
	void bubbleFly(Component form, float posX, float posY, int id) {
		Component particle = ParticleManager.obtainSprite(id);
		particle.setPosition(posX, posY);
		form.addDisplayable(particle);
		SystemHelper.playEffect(LauncherListener.EFF_CLEAR);
		particle.addParticleEventListener(16, new GameForm$16(this, form, particle, id));
	}

	/** Ticks of 0.1 s left in patterns 1 and 2; at 0 the game ends. */
	void updateLimitTime() {
		setNum(clearNum, Math.max(0, limitTime) / 10);
		if (limitTime <= 0) {
			setGameOver();
			isPass();
		}
	}

	/** The "saved" label, removed when its animation ends (GameForm$31). */
	public void SaveEffect() {
		Component save = new Component(null);
		save.setTexture(new AnimatedSprite("prop", Constant.ANIMATION_prop_cundang));
		((AnimatedSprite) save.texture).setMode((byte) 2, new short[] { 0 });
		save.setPosition(140, 400);
		addDisplayable(save);
		save.addEventListener(2, new GameForm$31(this, save));
	}

	// ===== Props (btn_mine, btn_change and the colour buttons, btn_resume, btn_save) =====

	/** The prop can be used now; with too few crystals the top-up opens instead. */
	boolean canUse(int price) {
		if (gameState != GAME_RUN || ban_touch || ismoveleft) {
			return false;
		}
		if (PersonalData.personCrytalNum < price) {
			PaymentLib.showPayment("charge", 0);
			return false;
		}
		return true;
	}

	/** Bomb: the next tapped star goes; pressed again, it is put away. */
	public void useMine() {
		if (mineState == 1) {
			mineState = 0;
		} else if (boxChangeState == 0 && canUse(PaymentLib.useMine)) {
			mineState = 1;
		}
	}

	/** Change colour: tap a star, then a colour button; pressed again (or cancel), it is put away. */
	public void useChange() {
		if (boxChangeState == 1 || boxChangeState == 2) {
			boxChangeState = 0;
			changeBox = null;
			setChangeButtons(false);
		} else if (boxChangeState == 0 && mineState == 0 && canUse(PaymentLib.useChange)) {
			boxChangeState = 1;
		}
	}

	/** Gives the chosen star colour id (0 red, 1 green, 2 purple, 3 blue, 4 yellow). */
	public void changeColor(int id) {
		if (boxChangeState != 2 || changeBox == null || id < 0 || id > 4) {
			return;
		}
		boxChangeState = 3;
		setChangeButtons(false);
		PersonalData.updatePersonCrytal(-PaymentLib.useChange, null);
		PaymentLib.addPlace("1", PaymentLib.ItemID_CHANGE, null, null);
		SystemHelper.playEffect(LauncherListener.EFF_CHANGE);
		changeBox.turnOnther(id);
		if (changeMark == null) {
			changeMark = new Box(0, 0, id, "box");
			addDisplayable(changeMark);
		} else {
			changeMark.turnOnther(id);
		}
		changeMark.setPosition(changeBox.x, changeBox.y);
		changeBox = null;
		TweenSequence.after(new Component(null), 0f).setCallback(new GameForm$25(this, changeMark));
	}

	/** Reshuffle: the stars on the board swap colours at random. */
	public void useResume() {
		if (boxChangeState != 0 || mineState != 0 || !canUse(PaymentLib.useResume)) {
			return;
		}
		PersonalData.updatePersonCrytal(-PaymentLib.useResume, null);
		PaymentLib.addPlace("1", PaymentLib.ItemID_RESUME, null, null);
		SystemHelper.playEffect(LauncherListener.EFF_RUSEME);
		List<Integer> ids = new ArrayList<Integer>();
		for (Box[] row : boxArray) {
			for (Box b : row) {
				if (b != null) {
					ids.add(b.actionId % 5);
				}
			}
		}
		Collections.shuffle(ids, random);
		ban_touch = true;
		int k = 0;
		for (Box[] row : boxArray) {
			for (Box b : row) {
				if (b != null) {
					b.turnOnther(ids.get(k++));
					b.setScale(0.3f, 0.3f);
					Tween.to(b, 1, 0.3f).target(1, 1).start(Globals.tweenManager);
				}
			}
		}
		TweenSequence.after(new Component(null), 0.35f).setCallback(new GameForm$27(this));
		TweenSequence.after(new Component(null), 0.35f).setCallback(new GameForm$28(this));
	}

	/** Save (btn_save, game_save): the board, stage and score go to the save main's resume reads. */
	public void useSave() {
		SaveStatus.saveGameForm(this);
		PaymentLib.addPlace("1", PaymentLib.ItemID_SAVE, null, null);
		SaveEffect();
	}

	void setChangeButtons(boolean show) {
		for (Component c : changeButtons) {
			if (c != null) {
				c.setValid(show);
			}
		}
	}

	/** Sets a number label's text, keeping its style tag ("{...}") if it has one. */
	static void setNum(Component c, int v) {
		if (c == null || !(c.texture instanceof TextTexture)) {
			return;
		}
		TextTexture t = (TextTexture) c.texture;
		String s = t.getText();
		int k = s == null || !s.startsWith("{") ? -1 : s.indexOf('}');
		t.setText((k >= 0 ? s.substring(0, k + 1) : "") + v);
	}
}
