/*
 * Acts as the game's form manager: the scene library calls customComponent to build the class of
 * each named form, then initialize to bind that form's named components into static fields and
 * start its entry effects, and onClick with the click code of each tapped component. Most state
 * sits in static fields shared by these entry points, the numbered callback classes and worker
 * threads, so a field holds whatever the last initialize of its form bound. Work that touches
 * components from other threads is posted to the GL thread through Gdx.app.postRunnable. Delayed
 * steps run as tween callbacks, and toMain and music_cancle kill every tween of
 * Globals.tweenManager before they switch forms.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.Globals;
import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.tween.TweenSequence;
import com.garrilio.lib.ui.Dialog2;
import com.garrilio.lib.ui.FormRouter;
import com.h.a.z.u.ad.IAd$AD_POS;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;
import com.velbeno.popstar.obj.*;

import java.util.Calendar;
import java.util.Random;

/**
 * The game's form manager: builds each form's class, binds its named components, and runs every
 * click code and back key of the forms.
 */
public class ScriptLib extends AppScript {

	/** The instance, for callbacks that static handlers create. */
	static ScriptLib lib;

	/**
	 * Stores the instance in lib so static handlers and the callbacks they create can call its
	 * instance methods; a later construction replaces it.
	 */
	public ScriptLib() {
		lib = this;
	}

	/**
	 * Colours as "#AARRGGBB" strings, the last field of the style header that setString builds.
	 */
	public static final String COLOR_WITHE_ = "#FFFFFFFF";
	public static final String COLOR_BLUE_ = "#FF1E64FF";
	public static final String COLOR_BLACK_ = "#FF000000";
	public static final String PERSON_NAME_COLOR = "#FFFFE100";

	/** Board top: 10 rows of 49 px end on the bottom edge of the 854 px screen. */
	public static final int BOX_DIS_GROUND = 854 - 10 * 49;

	// game state
	public static GameForm gameForm;
	/**
	 * gamePatten is the mode that newGame sets: startGame passes 0 for classic play and 1 for PK,
	 * and the rank start calls newGame with 2; showOverForm and the gameform setup branch on it.
	 */
	public static int gamePatten, score, lastScore;
	/**
	 * isResumeGame carries the read_save choice from newGame into the game; isGameFormIn is set
	 * once a game form has been bound.
	 */
	public static boolean gamerunning, isGameFormIn, isResumeGame, isShowGameSettle = true, isSettleEnter;
	public static Component useSave;

	// game form, settle and counters
	public static Component levelInfo_1_1, levelInfo_2_1, level_last, level_reward, level_reward_num, level_vip,
			level_vip_num, fight_stage, BestPlayerScore;
	public static Component settle_last, settle_last_num, settle_score, settle_vip, settle_vip_num, settle_next,
			settle_save;
	public static Component gameCrytalNum, person_crytal_num, shopcrytalnum;

	// text and effects
	public static boolean isWord, isShownum, isShowSmallYanHua, isPlayFireworks;
	/**
	 * word_step drives the blinking cursor: showGuanBiao shows the entry while it is even and
	 * hides it while it is odd.
	 */
	public static int word_step, loadTime;
	public static float addIndex;
	public static Component mainForm, f, splash;

	// main menu and centre data
	public static Component _kefu, main_option, main_help, main_more, main_gift, vipbtn;
	public static boolean ismove, isAddCenterData, isMainLogic, isShowWelcomeBack, isShowMusic;
	/**
	 * showCenterFormIndex is compared with 2 in showCenterPromrt; reward_VIP_Style is set there
	 * before getreward opens.
	 */
	public static int showCenterFormIndex, reward_VIP_Style;

	// payment and game-over continue
	public static int buyCrytalStyle, gameOver_Style, gameOverTime;
	/**
	 * isCloseOverForm makes timeOverDo return early, so every way out of an over form sets it
	 * before leaving; isInPayment does the same while a payment runs.
	 */
	public static boolean isMessageStyle_over, isCloseOverForm, isInPayment, isInOverFrom, isMainGift, isGiftBuy,
			isGetUpVip;
	public static Component overTime, pk_over_time, rank_over_time, giftOK, messageOK, message_zen;

	// PK
	public static int gamePK_State, gamePK_InterStyle, refushRivalState, fightPK_Over;
	/**
	 * isRefushRival gates the paid refresh button and isRefushRivalOver gates the PK start button;
	 * PK_REFASH clears both before it looks for a new rival.
	 */
	public static boolean isRefushRival, isRefushRivalOver, isRefushBattleOver, isPKOverEffOver, isSuccess;
	public static Component pk_self_head, pk_VS, pk_over_self_img, pk_over_rival_img, pk_over_continue,
			pk_over_success, pk_over_parcile, fight_person_head, person_pk_num, person_rank_num;

	// rank
	public static int showPiPei = -1, rankLastTime, gameRankNum, updateScore;
	public static boolean isUpdateLastTime, isRefushRankOver, isRankOverEff;
	public static Component rank_pipei_word, rank_time, rank_over_price, rank_over_rank, rank_over_score,
			rank_over_score0, rank_over_continue, formName;
	/**
	 * checkShowInterTime starts at 60; isStopInterTime starts true, so setStarInterTime only
	 * starts a new check chain after setStopTime or setStopInterTime has stopped the old one.
	 */
	public static final int CHECK_SHOW_INTER_TIME = 60;
	public static int checkShowInterTime = CHECK_SHOW_INTER_TIME;
	public static boolean isStopInterTime = true, isHasInter;

	// person and VIP
	public static String name;
	public String hint = "";
	/**
	 * isUpname blocks a second name upload while the $36 thread runs; isChangeName marks the
	 * centre's rename dialog.
	 */
	public static boolean isUpname, isChangeName;
	public static int gamePersonStyle;
	public static Component center_person_head, center_person_name, center_vip_particle, vip_particle;

	/** Seconds the player has to continue after a game over. */
	static final int OVER_TIME = 10;
	/** Lucky wheel: slot weights as zhuanpanView2.startRotate1 gives them; rewards and cost decided here. */
	static final int[] LUCKY_WEIGHT = { 0, 20, 20, 20, 20, 20, 20, 20 };
	/**
	 * LUCKY_REWARD is indexed by the slot that startRotate returns: slot 0 has weight 0 and reward
	 * 0, while slots 1 to 7 weigh 20 each, 140 in all, and pay 1 to 10 crystals against the cost
	 * of 5.
	 */
	static final int[] LUCKY_REWARD = { 0, 1, 2, 3, 5, 6, 8, 10 };
	static final int LUCKY_COST = 5;
	static zhuanpanView2 wheel;
	/**
	 * -1 means no spin is waiting: CODE_LUCKY_OK sets it, and selectMessage reads it and sets it
	 * back to -1.
	 */
	static int luckySlot = -1;
	static boolean isMenuOpen, isMusicFromOption, isPlayAfterMusic;
	static int headChoice;
	/**
	 * Name of the last form built without a parent; initialize uses it to name a form whose own
	 * name is empty.
	 */
	static String formPending = "";
	/**
	 * One generator shared by random, so every caller draws from the same sequence.
	 */
	static final Random rnd = new Random();

	// ---------------------------------------------------------------- form manager

	@Override
	public Component customComponent(Component parent, String name) {
		// A parent that is not a Dialog2, null included, gives the new form no owner.
		Dialog2 owner = parent instanceof Dialog2 ? (Dialog2) parent : null;
		// A top-level build records its name here, because initialize may get the form with an
		// empty name and must still find its case below.
		if (parent == null) {
			formPending = name;
		}
		// Both "GameForm" and "gameform" build a GameForm; initialize names either of them
		// "gameform".
		switch (name) {
		case "main": return new Main_Form(owner);
		case "GameForm": case "gameform": return new GameForm(owner);
		case "game_settle": return new GameSettle_Form(owner);
		case "gameover": return new GameOver_Form(owner);
		case "fight_pk_over": return new PK_Over_Form(owner);
		case "fight_rank_over": return new Rank_Over_Form(owner);
		case "gamefight": return new GameFightForm(owner);
		case "gamefight_pk": return new Fight_PK_Form(owner);
		case "gamefight_rank": return new Fight_Rank_Form(owner);
		case "gamemessage": return new GameMessage_Form(owner);
		case "giftmessage": return new Gift_Form(owner);
		case "intertitle": return new Inter_Form(owner);
		case "music": return new Music_Form(owner);
		case "getreward": return new GetReward_Form(owner);
		case "gamecenter": return new GameCenter_Form(owner);
		case "pause": return new Pause_Form(owner);
		case "game_save": return new GameSave_Form(owner);
		case "gameexit": return new GameExit_Form(owner);
		case "gamehelp": return new GameHelpForm(owner);
		case "gameperson": return new GamePerson_Form(owner);
		case "changenumber": return new Change_Num_Form(owner);
		case "personhead": return new PersonHead_Form(owner);
		case "read_save": return new ReadSave_Form(owner);
		case "shop": return new Shop_Form(owner);
		case "lucky": return new Lucky_Form(owner);
		case "upvip": return new UpVip_Form(owner);
		default: return null;
		}
	}

	@Override
	public void recvParams(Dialog2 form, Object... params) {
	}

	@Override
	public void initialize(Dialog2 form) {
		// A GameForm is named "gameform" whatever spelling built it; any other form takes
		// formPending, which holds the name of the latest top-level build, so no other top-level
		// build may come between a form's build and its initialize.
		if (form.name.length() == 0) {
			form.name = form instanceof GameForm ? "gameform" : formPending;
		}
		// Runs before the switch, so every form that has one of the three head components shows
		// the chosen head.
		showHead(form);
		switch (form.name) {
		case "splash":
			splash = form.findByName(Constant.COM_SPLASH_GAMELOAD);
			showload();
			break;
		case "main":
			mainForm = form;
			// NewActivity.isFirstInter is cleared first, so later returns to main send no
			// MSG_CENTER_AD.
			if (com.velbeno.popstar.NewActivity.isFirstInter) { // the first main menu after the start shows the init ad
				com.velbeno.popstar.NewActivity.isFirstInter = false;
				HlgeActivity.$this.sendEmptyMessage(HlgeActivity.MSG_CENTER_AD);
			}
			gamerunning = false;
			gameForm = null; // no game runs on main: NewActivity.onStop saves only a running one
			_kefu = form.findByName(Constant.COM_MAIN__KEFU);
			main_option = form.findByName(Constant.COM_MAIN_MAIN_OPTION);
			main_help = form.findByName(Constant.COM_MAIN_HELPBTN);
			main_more = form.findByName(Constant.COM_MAIN_MOREGAMEBTN);
			main_gift = form.findByName(Constant.COM_MAIN_BTN_GIFT);
			vipbtn = form.findByName(Constant.COM_MAIN_VIPBTN);
			// The side menu starts closed and hidden, so the first main_move tap in moveMenu opens
			// it.
			isMenuOpen = false;
			ismove = false;
			for (Component c : sideMenu()) {
				valid(c, false);
			}
			// Before the gift is bought the gift button shows, after it the VIP button; the two
			// are never visible together.
			valid(main_gift, !isGiftBuy);
			valid(vipbtn, isGiftBuy);
			// Resume is visible only while a save exists under the "savedArray" key.
			valid(form.findByName(Constant.COM_MAIN_MAIN_RESUME), hasSave());
			// The counter shows 0 until updatenum writes the count the server sends.
			setText(form.findByName(Constant.COM_MAIN_MAIN_ACTIVENUM), "0");
			new ScriptLib$41().start();
			addIndex = 0;
			// Three delayed callbacks at 1.0 s, 1.4 s and 1.8 s (addIndex grows by 0.4): i = 0
			// gives $80(120, 150, 5), i = 1 gives $81(240, 150, 5), and i = 2 gives $81(360, 200,
			// 5).
			for (int i = 0; i < 3; i++) {
				TweenSequence.delay(form, 1f + addIndex).setCallback(i == 0 ? new ScriptLib$80(120 + 120 * i, 150, 5)
						: new ScriptLib$81(120 + 120 * i, 100 + 50 * i, 5));
				addIndex += 0.4f;
			}
			TweenSequence.delay(form, 3f).setCallback(new ScriptLib$82(form));
			break;
		case "gameform":
			// gameForm is set only when the form really is a GameForm, so the prop and save
			// handlers that call GameForm methods never get another class.
			if (form instanceof GameForm) {
				gameForm = (GameForm) form;
			}
			isGameFormIn = true;
			// Cleared on every entry; CODE_USE_SAVE binds it to the save button again just before
			// it saves.
			useSave = null;
			levelInfo_1_1 = form.findByName(Constant.COM_GAMEFORM_LEVELINFO_1_1);
			levelInfo_2_1 = form.findByName(Constant.COM_GAMEFORM_LEVELINFO_2_1);
			level_last = form.findByName(Constant.COM_GAMEFORM_LEVEL_LAST);
			level_reward = form.findByName(Constant.COM_GAMEFORM_LEVEL_REWARD);
			level_reward_num = form.findByName(Constant.COM_GAMEFORM_LEVEL_REWARD_NUM);
			level_vip = form.findByName(Constant.COM_GAMEFORM_LEVEL_VIP);
			level_vip_num = form.findByName(Constant.COM_GAMEFORM_LEVEL_VIP_NUM);
			fight_stage = form.findByName(Constant.COM_GAMEFORM_FIGHT_STAGE);
			BestPlayerScore = form.findByName(Constant.COM_GAMEFORM_BESTPLAYERSCORE);
			gameCrytalNum = form.findByName(Constant.COM_GAMEFORM_CRYTALNUM);
			setText(gameCrytalNum, Integer.toString(PersonalData.personCrytalNum));
			// The fight stage label shows only in PK (1) or rank (2) play.
			valid(fight_stage, gamePatten != 0);
			// In PK or rank play the best score starts at half size and after 0.5 s gets $14 in PK
			// mode or $15 in rank mode.
			if (BestPlayerScore != null && gamePatten != 0) {
				BestPlayerScore.setScale(0.5f, 0.5f);
				TweenSequence.delay(form, 0.5f).setCallback(gamePatten == 1 ? new ScriptLib$14() : new ScriptLib$15());
			}
			break;
		case "game_settle":
			settle_last = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_LAST);
			settle_last_num = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_LAST_NUM);
			settle_score = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_SCORE);
			settle_vip = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_VIP);
			settle_vip_num = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_VIP_NUM);
			settle_next = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_NEXT);
			settle_save = form.findByName(Constant.COM_GAME_SETTLE_SETTLE_SAVE);
			// Both settle buttons start hidden and isSettleEnter false on each entry, so none of
			// them takes a tap before the entry effect's $75 runs.
			valid(settle_next, false);
			valid(settle_save, false);
			isSettleEnter = false;
			showEffect(form, new ScriptLib$75(this));
			break;
		case "gameover":
			overTime = form.findByName(Constant.COM_GAMEOVER_OVER_TIME);
			// Resets the countdown to OVER_TIME (10 s) and clears isCloseOverForm, so a new over
			// form arms timeOverDo again.
			gameOverTime = OVER_TIME;
			isInOverFrom = true;
			isCloseOverForm = false;
			showEffect(form, new ScriptLib$29(this));
			break;
		case "gamemessage":
			messageOK = form.findByName(Constant.COM_GAMEMESSAGE_BTN_MESSAGEOK);
			message_zen = form.findByName(Constant.COM_GAMEMESSAGE_MESSAGE_ZEN);
			// The pack row picked by PaymentLib.gamePaymentIndex: [0] fills the reward label and
			// [1] fills the get label.
			int[] pack = PaymentLib.gameMessageData[PaymentLib.gamePaymentIndex];
			setText(form.findByName(Constant.COM_GAMEMESSAGE_MESSAGE_REWARD), Integer.toString(pack[0]));
			setText(form.findByName(Constant.COM_GAMEMESSAGE_MESSAGE_GET), Integer.toString(pack[1]));
			showEffect(form, new ScriptLib$26(this));
			break;
		case "giftmessage":
			giftOK = form.findByName(Constant.COM_GIFTMESSAGE_GIFT_OK);
			showEffect(form, new ScriptLib$23(this));
			break;
		case "shop":
			shopcrytalnum = form.findByName(Constant.COM_SHOP_SHOPCRYTALNUM);
			setText(shopcrytalnum, Integer.toString(PersonalData.personCrytalNum));
			break;
		case "gamefight":
			fight_person_head = form.findByName(Constant.COM_GAMEFIGHT_FIGHT_PERSON_HEAD);
			person_pk_num = form.findByName(Constant.COM_GAMEFIGHT_PERSON_PK_NUM);
			person_rank_num = form.findByName(Constant.COM_GAMEFIGHT_PERSON_RANK_NUM);
			person_crytal_num = form.findByName(Constant.COM_GAMEFIGHT_PERSON_CRYTALNUM);
			setText(person_crytal_num, Integer.toString(PersonalData.personCrytalNum));
			setText(form.findByName(Constant.COM_GAMEFIGHT_PERSON_NAME), PersonalData.personName);
			showEffect(form, new ScriptLib$37(this));
			// The $40 thread fetches the PK count and rank; its runnable sets person_pk_num and
			// person_rank_num, bound just above, on the GL thread.
			new ScriptLib$40(this).start();
			break;
		case "gamefight_pk":
			pk_self_head = form.findByName(Constant.COM_GAMEFIGHT_PK_PK_SELF_IMG);
			pk_VS = form.findByName(Constant.COM_GAMEFIGHT_PK_PK_VS0);
			setText(form.findByName(Constant.COM_GAMEFIGHT_PK_PK_SELF_NAME), PersonalData.personName);
			setText(form.findByName(Constant.COM_GAMEFIGHT_PK_PK_SELF_SCORE), Integer.toString(PersonalData.bestScore_PK));
			// The refresh button stays inert until isRefushRival is set again; checkShowInter
			// starts the one-second intertitle check chain for this form.
			isRefushRival = false;
			isPKOverEffOver = true;
			showEffect(form, new ScriptLib$42(this));
			checkShowInter();
			break;
		case "gamefight_rank":
			rank_pipei_word = form.findByName(Constant.COM_GAMEFIGHT_RANK_RANK_PIPEI_WORD);
			rank_time = form.findByName(Constant.COM_GAMEFIGHT_RANK_RANK_TIME);
			isRefushRankOver = false;
			// Starts the matching dots; refushRankList stops them once the list has arrived.
			showPiPei = 0;
			showEffect(form, new ScriptLib$57(this));
			checkShowInter();
			break;
		case "fight_pk_over":
			pkOverInit(form);
			break;
		case "fight_rank_over":
			rankOverInit(form);
			break;
		case "gamecenter":
			center_person_head = form.findByName(Constant.COM_GAMECENTER_CENTER_PERSON_HEAD);
			center_person_name = form.findByName(Constant.COM_GAMECENTER_CENTER_PERSON_NAME);
			center_vip_particle = form.findByName(Constant.COM_GAMECENTER_CENTER_VIP_PARTICLE);
			setText(center_person_name, setString("名称：" + PersonalData.personName, 0, 24, 0, 0, "left", PERSON_NAME_COLOR));
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_PERSON_VIP), "VIP" + PersonalData.person_VIP);
			// person_VIP indexes person_vip_str directly, so it must be within the table; upVip
			// keeps it at most VIP_MAX.
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_VIP_INFO),
					PersonalData.person_vip_str[PersonalData.person_VIP][1]);
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_WORD),
					PersonalData.personGradeTitle[PersonalData.getTitle(PersonalData.gameSumiIntegral)]);
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_PERSON_ID), "ID:" + PersonalData.UID);
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_PERSON_LV), "LV" + PersonalData.person_LV);
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_PK_SUCCESS), Integer.toString(PersonalData.gamePK_S));
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_RANK_CUP), Integer.toString(PersonalData.gamePK_CUP));
			setText(form.findByName(Constant.COM_GAMECENTER_CENTER_BASESCORE), Integer.toString(PersonalData.gameSumiIntegral));
			showVipTable(form, "center_");
			showEffect(form, new ScriptLib$72(this));
			break;
		case "gameperson":
			name = PersonalData.personName;
			setText(form.findByName(Constant.COM_GAMEPERSON_PERSON_NAME), name);
			word_step = 0;
			// word_step 0 makes the cursor visible on the first tick; style 0 is the name entry
			// and style 1, below, the number entry.
			showGuanBiao(0, form.findByName(Constant.COM_GAMEPERSON_PERSON_NAME_TEXT));
			break;
		case "changenumber":
			word_step = 0;
			showGuanBiao(1, form.findByName(Constant.COM_CHANGENUMBER_CHANGE_WORD));
			break;
		case "getreward":
			vip_particle = form.findByName(Constant.COM_GETREWARD_VIP_PARTICLE);
			setText(form.findByName(Constant.COM_GETREWARD_NOMAL_REWARD_NUM), Integer.toString(dailyReward()));
			showVipTable(form, "");
			showEffect(form, new ScriptLib$5(this));
			break;
		case "upvip":
			vip_particle = form.findByName(Constant.COM_UPVIP_VIP_PARTICLE);
			setText(form.findByName(Constant.COM_UPVIP_VIP_INFO),
					PersonalData.person_vip_str[Math.min(PersonalData.person_VIP + 1, PersonalData.VIP_MAX)][1]);
			break;
		case "lucky":
			luckySlot = -1;
			Component pointer = form.findByName(Constant.COM_LUCKY_LUCKY_P);
			// Without the pointer component no wheel is made, and CODE_LUCKY_OK and lucky_cancle
			// both check wheel for null.
			wheel = pointer == null ? null : new zhuanpanView2(pointer);
			break;
		case "music":
			// Opened from the option button, the music form just closes; opened any other way,
			// music_cancle goes on into the game form. The flag is cleared so the next opening
			// defaults to the second path.
			isPlayAfterMusic = !isMusicFromOption;
			isMusicFromOption = false;
			showMusic(form);
			break;
		case "pause":
			showMusic(form);
			break;
		case "gamehelp":
			showHelp(form, false);
			break;
		case "personhead":
			// The pick starts at the saved head, so PERSON_HEAD_OK without a new tap keeps it.
			headChoice = PersonalData.headAction;
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onClick(Component c, byte action, String... args) {
		// Every code, known or not, ends in return true.
		switch (action) {
		// main menu
		case Constant.CODE_MAIN_PLAY:
			startGame(0, false);
			break;
		case Constant.CODE_MAIN_RESUME:
		case Constant.CODE_MAIN_READ_SAVE:
			// With a save the player chooses in read_save (READ_OK resumes, READ_CANCLE starts
			// afresh); without one a new classic game starts at once.
			if (hasSave()) {
				FormRouter.showForm(null, "read_save");
			} else {
				startGame(0, false);
			}
			break;
		case Constant.CODE_MAIN_SHOP:
			FormRouter.showForm(null, "shop");
			break;
		case Constant.CODE_MAIN_LUCKY:
			FormRouter.showForm(null, "lucky");
			break;
		case Constant.CODE_PERSON_CENTER:
			gamePersonStyle = 1;
			FormRouter.showForm(null, "gamecenter");
			break;
		case Constant.CODE_MAIN_GIFT:
			isMainGift = true;
			// The gift purchase goes through the server click "charge_1"; isMainGift marks that it
			// began on main.
			SeiverData.gamefight_click("charge_1");
			break;
		case Constant.CODE_MAIN_VIP:
		case Constant.CODE_CENTER_VIP_UP:
			FormRouter.showForm(null, "upvip");
			break;
		case Constant.CODE_MAIN_HELP:
			FormRouter.showForm(null, "gamehelp");
			break;
		case Constant.CODE_MAIN_OPTION:
			isMusicFromOption = true;
			FormRouter.showForm(null, "music");
			break;
		case Constant.CODE_MAIN_EXIT:
			FormRouter.showForm(null, "gameexit");
			break;
		case Constant.CODE_MAIN_CHALLENAGE:
			FormRouter.showForm(null, "gamefight");
			break;
		case Constant.CODE_MAIN_ACTIVITYCENTER:
		// Four click codes on main and the fight forms all open the server's activity centre.
		case Constant.CODE_FIGHT_BATTLE:
		case Constant.CODE_PK_BATTLE:
		case Constant.CODE_RANK_BATTLE:
			SeiverData.openCenter();
			break;
		case Constant.CODE_MAIN_ACTIVE_NUM:
		case Constant.CODE_PK_LIST:
			SeiverData.openUserMsg();
			break;
		case Constant.CODE_MAIN_KEFU:
			FormRouter.showForm(null, "changenumber");
			break;
		case Constant.CODE_MOREGAME:
			HlgeActivity.$this.moreGame();
			break;
		case Constant.CODE_MAIN_MOVE:
			moveMenu();
			break;
		// save, settle, game over
		case Constant.CODE_READ_OK:
			startGame(0, true);
			break;
		case Constant.CODE_READ_CANCLE:
			startGame(0, false);
			break;
		case Constant.CODE_READ_EXIT:
			read_save_cancle();
			break;
		case Constant.CODE_USE_SAVE:
		case Constant.CODE_SAVE_OK:
		case Constant.CODE_SAVE_EXIT:
			// Saves only a running game; either way the path below still closes game_save or goes
			// back to main.
			if (gameForm != null && gameForm.gameState == GameForm.GAME_RUN) {
				useSave = gameForm.findByName(Constant.COM_GAMEFORM_BTN_SAVE);
				gameForm.useSave();
			}
			// Save-and-exit leaves for main; the other two codes only close the save form and keep
			// playing.
			if (action == Constant.CODE_SAVE_EXIT) {
				toMain();
			} else {
				game_save_cancle();
			}
			break;
		case Constant.CODE_SAVE_CANCLE:
			game_save_cancle();
			break;
		case Constant.CODE_SETTLE_NEXT:
			closeForm("game_settle");
			// A parentless Component serves only as the delay's target; $76 runs 0.1 s after the
			// settle form closes.
			TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$76());
			break;
		case Constant.CODE_SETTLE_SAVE:
			toMain();
			break;
		case Constant.CODE_GAME_OVER_CONTINUE:
			// With crystals enough, the over form closes and $30 runs after 0.1 s; isCloseOverForm
			// and gameOverTime 0 stop timeOverDo from leaving on its own.
			if (PersonalData.personCrytalNum >= PaymentLib.gameOverRestar) {
				isCloseOverForm = true;
				gameOverTime = 0;
				closeForm("gameover");
				TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$30(this));
			} else {
				// Too few crystals: the top-up offer opens with buyCrytalStyle 1, gameOver_Style 0
				// and isInPayment set, and isInPayment keeps the countdown from leaving while the
				// payment is open.
				buyCrytalStyle = 1;
				gameOver_Style = 0;
				isMessageStyle_over = true;
				isInPayment = true;
				PaymentLib.showPayment("charge", 0);
			}
			break;
		case Constant.CODE_GAME_OVER_CANCLE:
			gameover_cancle();
			break;
		// game form props and pause
		case Constant.CODE_USE_MINE:
			if (gameForm != null) {
				gameForm.useMine();
			}
			break;
		case Constant.CODE_USE_CHANGE:
			if (gameForm != null) {
				gameForm.useChange();
			}
			break;
		case Constant.CODE_USE_RESUME:
			if (gameForm != null) {
				gameForm.useResume();
			}
			break;
		case Constant.CODE_CHANGE_RED:
		case Constant.CODE_CHANGE_GREEN:
		case Constant.CODE_CHANGE_PURPLE:
		case Constant.CODE_CHANGE_BLUE:
		case Constant.CODE_CHANGE_YELLOW:
			if (gameForm != null) {
				// The colour index is the code's offset from CODE_CHANGE_RED, so the five codes
				// must be consecutive: red gives 0, the next code 1, up to 4.
				gameForm.changeColor(action - Constant.CODE_CHANGE_RED);
			}
			break;
		case Constant.CODE_CRYTAL_BUY:
		case Constant.CODE_FIGHT_CRYTAL:
			// buyCrytalStyle 0 marks a purchase from the shop buttons, as against 1 from the
			// game-over continue.
			buyCrytalStyle = 0;
			PaymentLib.showPayment("charge", 0);
			break;
		case Constant.CODE_PAUSE_PLAY:
			Globals.pauseGame();
			break;
		case Constant.CODE_PAUSE_CONTINUE:
		case Constant.CODE_PAUSE_CONTINUE2:
			pause_cancle();
			break;
		case Constant.CODE_PAUSE_QUIT:
			pause_cancle();
			// Quitting a classic game that is not over offers the save form; PK, rank or a
			// finished game go straight to main.
			if (gameForm != null && gamePatten == 0 && !gameForm.isGameOver) {
				FormRouter.showForm(null, "game_save");
			} else {
				toMain();
			}
			break;
		case Constant.CODE_MUSIC_ON:
		case Constant.CODE_MUSICON:
		case Constant.CODE_MUSIC_OFF:
		case Constant.CODE_MUSICOFF:
			// Sound and music switch together, and musicMuted is their opposite.
			boolean on = action == Constant.CODE_MUSIC_ON || action == Constant.CODE_MUSICON;
			SystemHelper.soundOn = SystemHelper.musicOn = on;
			SystemHelper.musicMuted = !on;
			// The plain pair closes the music form (and may go on into the game form); the other
			// pair stays and redraws the current form's on/off images.
			if (action == Constant.CODE_MUSICON || action == Constant.CODE_MUSICOFF) {
				music_cancle();
			} else {
				showMusic(FormRouter.currentForm());
			}
			break;
		case Constant.CODE_MUSIC_EXIT:
			music_cancle();
			break;
		// shop and payments
		case Constant.CODE_SHOP_ITEM1:
		case Constant.CODE_SHOP_ITEM2:
		case Constant.CODE_SHOP_ITEM3:
		case Constant.CODE_SHOP_ITEM4:
			// The four shop codes must be consecutive: ITEM1 picks $19, the next one $20, and so
			// on, run 0.1 s later with isInPayment set.
			isInPayment = true;
			TweenCallback[] items = { new ScriptLib$19(this), new ScriptLib$20(this), new ScriptLib$21(this),
					new ScriptLib$22(this) };
			TweenSequence.delay(c, 0.1f).setCallback(items[action - Constant.CODE_SHOP_ITEM1]);
			break;
		case Constant.CODE_SHOP_CANCLE:
			shop_cancle();
			break;
		case Constant.CODE_MESSAGE_OK:
			// The message form closes before $27 runs 0.1 s later; isInPayment is set first so a
			// running countdown does not leave meanwhile.
			isInPayment = true;
			closeForm("gamemessage");
			TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$27(this));
			break;
		case Constant.CODE_MESSAGE_CANCLE:
			gamemessage_cancle();
			break;
		case Constant.CODE_GIFT_OK:
			isInPayment = true;
			closeForm("giftmessage");
			TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$24(this));
			break;
		case Constant.CODE_GIFT_CANCLE:
			gift_cancle();
			break;
		// isGetUpVip makes vipGradeUp return early until it is cleared.
		case Constant.CODE_UP_VIP_UP3:
			isGetUpVip = true;
			PaymentLib.setPaymentID(PaymentLib.SMS_UP_VIP_3, 0, 0);
			break;
		case Constant.CODE_UP_VIP_GIFT:
			isMainGift = true;
			SeiverData.gamefight_click("charge_1");
			break;
		case Constant.CODE_UP_VIP_CANCLE:
			closeForm("upvip");
			break;
		case Constant.CODE_VIP_GRADE_UP:
			vipGradeUp();
			break;
		// rewards, lucky, redeem code
		case Constant.CODE_REWARD_GET:
			// The day's reward is dailyReward, the VIP table's [1] column for the player's level;
			// it is granted before the form closes, and $6 runs 0.5 s later.
			PersonalData.updatePersonCrytal(dailyReward(), FormRouter.currentForm());
			closeForm("getreward");
			TweenSequence.delay(new Component(null), 0.5f).setCallback(new ScriptLib$6());
			break;
		case Constant.CODE_REWARD_EXIT:
			getreward_cancle();
			break;
		case Constant.CODE_LUCKY_OK:
			// A spin needs a wheel that is not turning and 5 crystals; the cost is taken before
			// the spin, and the slot chosen waits in luckySlot until selectMessage pays it.
			if (wheel != null && !wheel.flagRotate && enough(LUCKY_COST)) {
				PersonalData.updatePersonCrytal(-LUCKY_COST, null);
				PaymentLib.addPlace("1", PaymentLib.ItemID_LUCKY, null, null);
				luckySlot = wheel.startRotate(LUCKY_WEIGHT);
			}
			break;
		case Constant.CODE_LUCKY_EXIT:
			lucky_cancle();
			break;
		case Constant.CODE_CHANGE_OK:
			// The entry dialog opens empty, and $71 gets what the player types.
			HlgeActivity.setText(new ScriptLib$71(this), "");
			break;
		case Constant.CODE_CHANGE_CANCLE:
			changenumber_cancle();
			break;
		case Constant.CODE_INTER_RESUME:
			inter_cancle();
			break;
		// person
		case Constant.CODE_CENTER_CANCLE:
			gamecenter_cancle();
			break;
		case Constant.CODE_CENTER_PERSON_HEAD:
		case Constant.CODE_PERSON_CHANGE_HEAD:
			FormRouter.showForm(null, "personhead");
			break;
		case Constant.CODE_CENTER_CHANGE_NAME:
			isChangeName = true;
			HlgeActivity.setText(new ScriptLib$73(this), PersonalData.personName);
			break;
		case Constant.CODE_FIGHT_PERSON_HEAD:
			gamePersonStyle = 0;
			FormRouter.showForm(null, "gameperson");
			break;
		case Constant.CODE_PERSON_OK:
			// A second OK while the upload runs is ignored.
			if (!isUpname) {
				isUpname = true;
				new ScriptLib$36(this).start();
			}
			break;
		case Constant.CODE_PERSON_EXIT:
			gameperson_cancle();
			break;
		case Constant.CODE_HEAD_CHANGE1:
		case Constant.CODE_HEAD_CHANGE2:
		case Constant.CODE_HEAD_CHANGE3:
		case Constant.CODE_HEAD_CHANGE4:
		case Constant.CODE_HEAD_CHANGE5:
		case Constant.CODE_HEAD_CHANGE6:
			// Maps the tapped code to its place in the list: HEAD_CHANGE1 gives 0, HEAD_CHANGE6
			// gives 5. The choice is saved only by PERSON_HEAD_OK.
			int[] heads = { Constant.CODE_HEAD_CHANGE1, Constant.CODE_HEAD_CHANGE2, Constant.CODE_HEAD_CHANGE3,
					Constant.CODE_HEAD_CHANGE4, Constant.CODE_HEAD_CHANGE5, Constant.CODE_HEAD_CHANGE6 };
			for (int i = 0; i < heads.length; i++) {
				if (heads[i] == action) {
					headChoice = i;
				}
			}
			break;
		case Constant.CODE_PERSON_HEAD_OK:
			// headAction is saved before the form closes, so showHead on the next form shows the
			// new head.
			PersonalData.headAction = headChoice;
			PersonalData.saveInitPerson();
			personhead_cancle();
			break;
		case Constant.CODE_PERSON_HEAD_EXIT:
			personhead_cancle();
			break;
		// help, exit
		case Constant.CODE_HELP_CHECK:
		case Constant.CODE_ABOUT_CHECK:
			// The about check shows the about text; the help check shows the help text.
			showHelp(FormRouter.currentForm(), action == Constant.CODE_ABOUT_CHECK);
			break;
		case Constant.CODE_HELP_CANCLE:
			gamehelp_cancle();
			break;
		case Constant.CODE_EXIT_OK:
			HlgeActivity.$this.showInterstitialAd(IAd$AD_POS.GAME_EXIT); // AdExitDialog: its YES finishes the activity
			break;
		case Constant.CODE_EXIT_CANCLE:
			gameexit_cancle();
			break;
		// PK and rank
		case Constant.CODE_FIGHT_PK:
			// PK and rank entries run 0.1 s after the tap, through $38 and $39.
			TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$38(this));
			break;
		case Constant.CODE_FIGHT_RANK:
			TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$39(this));
			break;
		case Constant.CODE_FIGHT_CANCLE:
			gamefight_cancle();
			break;
		case Constant.CODE_PK_STAR:
			// The start button works only after a rival has been found; the entry cost is taken
			// here, before the PK game starts.
			if (isRefushRivalOver && enough(PaymentLib.FIGHT_PK_START)) {
				PersonalData.updatePersonCrytal(-PaymentLib.FIGHT_PK_START, null);
				PaymentLib.addPlace("1", PaymentLib.ItemID_PK_CHALLENGE, null, null);
				startGame(1, false);
			}
			break;
		case Constant.CODE_PK_REFASH:
			// Only the crystal check is done here; the charge itself is made by $45's runnable on
			// the GL thread once the rival fetch succeeds.
			if (isRefushRival && enough(PaymentLib.FIGHT_PK_REFUSH)) {
				isRefushRival = false;
				isRefushRivalOver = false;
				refushRivalState = 1;
				refushRival();
			}
			break;
		case Constant.CODE_PK_CANCLE:
			gamefight_pk_cancle();
			break;
		case Constant.CODE_RANK_STAR:
			if (enough(PaymentLib.FIGHT_RANK_START)) {
				// newGame sets rank mode at once, so gamePatten is 2 when $58 runs 0.1 s later.
				newGame(2, false);
				TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$58(this));
			}
			break;
		case Constant.CODE_RANK_CANCLE:
			gamefight_rank_cancle();
			break;
		case Constant.CODE_PK_OVER_CONTINUE:
			// Sets isCloseOverForm and zeroes the countdown before the 0.1 s delay, so timeOverDo
			// cannot leave on its own in between.
			isCloseOverForm = true;
			gameOverTime = 0;
			TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$49(this));
			break;
		case Constant.CODE_PK_OVER_EXIT:
			pk_over_cancle();
			break;
		case Constant.CODE_RANK_OVER_CONTINUE:
			isCloseOverForm = true;
			gameOverTime = 0;
			TweenSequence.delay(c, 0.1f).setCallback(new ScriptLib$64(this));
			break;
		case Constant.CODE_RANK_OVER_EXIT:
			rank_over_cancle();
			break;
		case Constant.CODE_QUIT:
			// Closes whatever form is on top, with no check of its name.
			Dialog2 top = FormRouter.currentForm();
			if (top != null) {
				FormRouter.close(top);
			}
			break;
		default:
			break;
		}
		return true;
	}

	// ---------------------------------------------------------------- flow helpers

	static void newGame(int patten, boolean resume) {
		// Resets the round's scores and gamerunning; it opens no form, which is why the rank start
		// can call it alone before $58.
		gamePatten = patten;
		isResumeGame = resume;
		score = 0;
		lastScore = 0;
		gamerunning = false;
	}

	/** Classic, PK or rank play: the music prompt the first time, then the game form ($43). */
	void startGame(int patten, boolean resume) {
		newGame(patten, resume);
		// $43 runs 0.1 s later with the mode already set.
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$43(this));
	}

	static void toMain() {
		// Kills every tween of Globals.tweenManager first, so countdowns and effects of the old
		// forms do not fire on main.
		Globals.tweenManager.killAll();
		FormRouter.showForm(null, "main", false);
	}

	static boolean hasSave() {
		// The same key that the resume button on main tests.
		return InputHelper.contains("savedArray");
	}

	/** Closes the form of that name if it is the current one. */
	static void closeForm(String form) {
		Dialog2 top = FormRouter.currentForm();
		// Does nothing when another form is on top, so a back key of an already closed form cannot
		// close the wrong one.
		if (top != null && top.name.equals(form)) {
			FormRouter.close(top);
		}
	}

	/** True when the player has cost crystals; else a word and the top-up offer. */
	static boolean enough(int cost) {
		// Only checks: callers take the cost themselves afterwards. Too few crystals shows the
		// word on the current form and opens the top-up offer.
		if (PersonalData.personCrytalNum >= cost) {
			return true;
		}
		promatWord("钻石不足", FormRouter.currentForm());
		PaymentLib.showPayment("charge", 0);
		return false;
	}

	static int dailyReward() {
		// Column [1] of the VIP table for the player's level, also what upVip grants on a raise.
		return PersonalData.person_vip_info[PersonalData.person_VIP][1];
	}

	/** The VIP table row of the player's level and of the next one ([0] score bonus %, [2] price in crystals). */
	static void showVipTable(Component form, String prefix) {
		// The next level is clamped to VIP_MAX, so at the top both rows show the same level.
		int vip = PersonalData.person_VIP, next = Math.min(vip + 1, PersonalData.VIP_MAX);
		setText(form.findByName(prefix + "vip_grade_num"), Integer.toString(vip));
		setText(form.findByName(prefix + "vip_last_add"), PersonalData.person_vip_info[vip][0] + "%");
		setText(form.findByName(prefix + "vip_next_add"), PersonalData.person_vip_info[next][0] + "%");
		setText(form.findByName(prefix + "vip_up_price"), Integer.toString(PersonalData.person_vip_info[next][2]));
	}

	/** gamehelp: the help text or the about text, as its check buttons switch them. */
	static void showHelp(Component help, boolean about) {
		// The four help parts and the two about parts are always set opposite to each other.
		for (String n : new String[] { Constant.COM_GAMEHELP_HELP_TITLE, Constant.COM_GAMEHELP_BOMB_WORD,
				Constant.COM_GAMEHELP_RESUME_WORD, Constant.COM_GAMEHELP_CHANGE_WORD }) {
			valid(help.findByName(n), !about);
		}
		valid(help.findByName(Constant.COM_GAMEHELP_ABOUT_TITLE), about);
		valid(help.findByName(Constant.COM_GAMEHELP_ABOUT_WORD), about);
	}

	/** The heads of form (centre, fight, person) show the chosen head: head_changeN's image, touxiang + N - 1. */
	public static void showHead(Component form) {
		for (String n : new String[] { Constant.COM_GAMECENTER_CENTER_PERSON_HEAD, Constant.COM_GAMEFIGHT_FIGHT_PERSON_HEAD,
				Constant.COM_GAMEPERSON_PERSON_CHANGEHEAD }) {
			Component head = form.findByName(n);
			if (head != null) {
				// The frame is touxiang plus headAction, so head choice 0 shows the touxiang frame
				// itself and choice 5 the sixth after it.
				head.setTexture(new AnimatedSprite("ui_xiugaitouxiang",
						Constant.ANIMATION_ui_xiugaitouxiang_touxiang + PersonalData.headAction));
			}
		}
	}

	/** The music on/off pair of pause (dots) or music (yes/no): the one in force shows the chosen image. */
	static void showMusic(Component form) {
		// The pause form uses the dot images and the music form the yes/no images; both forms must
		// name their pair with the pause form's component names, and their textures must be
		// AnimatedSprites.
		boolean pause = form instanceof Pause_Form, on = SystemHelper.musicOn;
		short chosen = pause ? Constant.ANIMATION_ui_pause_dian1 : Constant.ANIMATION_wangluo_yes;
		short plain = pause ? Constant.ANIMATION_ui_pause_dian2 : Constant.ANIMATION_wangluo_no;
		((AnimatedSprite) form.findByName(Constant.COM_PAUSE_MUSIC_ON).texture).setIndex(on ? chosen : plain);
		((AnimatedSprite) form.findByName(Constant.COM_PAUSE_MUSIC_OFF).texture).setIndex(on ? plain : chosen);
	}

	static void valid(Component c, boolean v) {
		if (c != null) {
			c.setValid(v);
		}
	}

	static void setText(Component c, String text) {
		if (c != null) {
			// An existing TextTexture gets the new text in place; any other texture is replaced
			// with a new TextTexture.
			if (c.texture instanceof TextTexture) {
				((TextTexture) c.texture).setText(text);
			} else {
				c.setTexture(new TextTexture(text));
			}
		}
	}

	static Component[] sideMenu() {
		// The side menu in tween order; moveMenu hangs its end step on the last non-null entry.
		return new Component[] { main_option, main_help, main_more, _kefu };
	}

	/** main_move: slides the side menu out or back; ismove blocks taps while it moves. */
	void moveMenu() {
		// A tap while the menu is moving is dropped; ismove is cleared by the end step.
		if (ismove) {
			return;
		}
		ismove = true;
		isMenuOpen = !isMenuOpen;
		Component[] menu = sideMenu();
		Tween last = null;
		for (int i = 0; i < menu.length; i++) {
			if (menu[i] != null) {
				menu[i].setValid(true);
				// Opening scales each entry from 0 to 1 in 0.3 s, closing from 1 to 0; tween type
				// 1 is scale, as in eff_HuXi.
				menu[i].setScale(isMenuOpen ? 0f : 1f, isMenuOpen ? 0f : 1f);
				last = Tween.to(menu[i], 1, 0.3f).target(isMenuOpen ? 1f : 0f, isMenuOpen ? 1f : 0f)
						.start(Globals.tweenManager);
			}
		}
		// $3 ends an opening and $2 a closing.
		TweenCallback end = isMenuOpen ? new ScriptLib$3(this) : new ScriptLib$2(this);
		if (last != null) {
			last.setCallback(end);
		} else {
			// With no menu component bound, the end step runs at once so the move does not stay
			// blocked.
			end.onEvent(TweenCallback.COMPLETE, null);
		}
	}

	/** Raises the VIP level (a paid VIP purchase or one bought with crystals), gift included. */
	public static void upVip(int vip) {
		// Only a raise counts: the current level or lower, or one above VIP_MAX, changes nothing
		// and grants nothing.
		if (vip <= PersonalData.person_VIP || vip > PersonalData.VIP_MAX) {
			return;
		}
		PersonalData.person_VIP = vip;
		InputHelper.putInt("person_VIP", vip);
		PersonalData.upUserData("vip", vip);
		// A raise grants the new level's [1] crystals, so going from 0 to 2 grants only level 2's
		// amount.
		PersonalData.updatePersonCrytal(PersonalData.person_vip_info[vip][1], null);
		Dialog2 top = FormRouter.currentForm();
		// The animation runs only when the current form has the grade component and vip_particle
		// was bound by getreward or upvip.
		Component grade = top == null ? null : top.findByName(Constant.COM_GETREWARD_VIP_GRADE);
		if (grade != null && vip_particle != null) {
			isGetUpVip = true;
			showVipTable(top, "");
			setText(top.findByName(Constant.COM_GETREWARD_NOMAL_REWARD_NUM), Integer.toString(dailyReward()));
			TweenSequence.delay(new Component(null), 0.2f).setCallback(new ScriptLib$74(grade, vip_particle));
		}
	}

	/** vip_grade_up: the next VIP level for its crystals, else its paid purchase. */
	static void vipGradeUp() {
		int next = PersonalData.person_VIP + 1;
		// Nothing past VIP_MAX, and nothing while a paid raise is still pending under isGetUpVip.
		if (next > PersonalData.VIP_MAX || isGetUpVip) {
			return;
		}
		// The cost is the next level's [2] column.
		int cost = PersonalData.person_vip_info[next][2];
		if (PersonalData.personCrytalNum >= cost) {
			PersonalData.updatePersonCrytal(-cost, null);
			// The item id list has three entries, so this path covers a next level of 1 to 3: next
			// 1 records VIP1 and next 3 records VIP3.
			PaymentLib.addPlace("1", new String[] { PaymentLib.ItemID_UP_VIP1, PaymentLib.ItemID_UP_VIP2,
					PaymentLib.ItemID_UP_VIP3 }[next - 1], null, null);
			upVip(next);
		} else {
			isGetUpVip = true;
			// The paid product id counts up from SMS_UP_VIP_1: next 2 asks for SMS_UP_VIP_1 + 1.
			PaymentLib.setPaymentID(PaymentLib.SMS_UP_VIP_1 + next - 1, 0, 0);
		}
	}

	/** Game over (classic) or end of the round (PK, rank): the over form of the mode, 0.5 s later. */
	public static void showOverForm() {
		if (gameForm != null) {
			// isShowOver is set at once, the form only 0.5 s later.
			gameForm.isShowOver = true;
		}
		// Mode 1 opens through $17, mode 2 through $18, and any other mode through $13.
		TweenCallback open = gamePatten == 1 ? new ScriptLib$17(lib)
				: gamePatten == 2 ? new ScriptLib$18(lib) : new ScriptLib$13();
		TweenSequence.delay(new Component(null), 0.5f).setCallback(open);
	}

	// ---------------------------------------------------------------- back keys

	public static void main_cancle() {
		// The back key on main asks whether to leave; on any other form it does nothing here.
		if (FormRouter.currentForm() != null && FormRouter.currentForm().name.equals("main")) {
			FormRouter.showForm(null, "gameexit");
		}
	}

	public static void gameexit_cancle() { closeForm("gameexit"); }

	public static void gamehelp_cancle() { closeForm("gamehelp"); }

	public static void shop_cancle() { closeForm("shop"); }

	public static void lucky_cancle() {
		// A turning wheel keeps the form open, so the spin's result is not lost.
		if (wheel == null || !wheel.flagRotate) {
			closeForm("lucky");
		}
	}

	public static void music_cancle() {
		closeForm("music");
		// Only when the music form was not opened from the option button; the flag is cleared so
		// this runs once.
		if (isPlayAfterMusic) {
			isPlayAfterMusic = false;
			// Old tweens are killed before the game form is shown, as toMain does before main.
			Globals.tweenManager.killAll();
			FormRouter.showForm("GameForm", "gameform", false, new Object[0]);
		}
	}

	public static void pause_cancle() { closeForm("pause"); }

	public static void game_save_cancle() { closeForm("game_save"); }

	public static void read_save_cancle() { closeForm("read_save"); }

	public static void inter_cancle() {
		closeForm("intertitle");
		// Clearing isHasInter lets the intertitle be shown again.
		isHasInter = false;
	}

	public static void getreward_cancle() { closeForm("getreward"); }

	public static void gamecenter_cancle() { closeForm("gamecenter"); }

	public static void gameperson_cancle() { closeForm("gameperson"); }

	public static void personhead_cancle() { closeForm("personhead"); }

	public static void changenumber_cancle() { closeForm("changenumber"); }

	public static void gamefight_cancle() { closeForm("gamefight"); }

	public static void gamefight_pk_cancle() {
		closeForm("gamefight_pk");
		// Leaving the PK form stops the intertitle checks and the matching dots before $44 runs.
		setStopTime();
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$44());
	}

	public static void gamefight_rank_cancle() {
		closeForm("gamefight_rank");
		setStopTime();
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$59());
	}

	public static void gamemessage_cancle() {
		closeForm("gamemessage");
		isInPayment = false;
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$28());
	}

	public static void gift_cancle() {
		closeForm("giftmessage");
		isInPayment = false;
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$25());
	}

	public static void gameover_cancle() {
		// The same order as the continue buttons: close flag and zero countdown first, then $11
		// after 0.1 s.
		isCloseOverForm = true;
		gameOverTime = 0;
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$11(lib));
	}

	public static void pk_over_cancle() {
		isCloseOverForm = true;
		gameOverTime = 0;
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$50());
	}

	public static void rank_over_cancle() {
		isCloseOverForm = true;
		gameOverTime = 0;
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$65());
	}

	// ---------------------------------------------------------------- start, centre data

	/** Reads the player's saved data when the activity starts. */
	public static void loadData() {
		// Initial data first, then the saved gift flag, last score and VIP level override it.
		PersonalData.initGameData();
		isGiftBuy = InputHelper.getBoolean("isGiftBuy");
		lastScore = InputHelper.getInt("lastScore");
		PersonalData.person_VIP = InputHelper.getInt("person_VIP");
	}

	/** Once on the main form: ids, the server's offers and the day's reward, then the player's data. */
	public static void getMachId() {
		// The id, packs list and centre key requests run on the caller's thread; the person count
		// and data run on a new thread.
		SeiverData.getUId();
		SeiverData.getPacksList();
		PaymentLib.getCenterKeyData();
		new Thread() {
			@Override
			public void run() {
				SeiverData.getPersonNum("11");
				PersonalData.getPersonData();
			}
		}.start();
	}

	/** True on the first call of a calendar day; the day is saved. */
	public static boolean checkLoginTime() {
		Calendar now = Calendar.getInstance();
		// Year times 1000 plus the day of the year: DAY_OF_YEAR is at most 366, so no two days
		// give the same number.
		int day = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
		if (InputHelper.getInt("loginDay") == day) {
			return false;
		}
		InputHelper.putInt("loginDay", day);
		// Flushed at once, so a restart on the same day returns false.
		InputHelper.flush();
		return true;
	}

	/** On a new day without the free reward: the VIP's daily reward. */
	public static void showCenterPromrt() {
		// Only when showCenterFormIndex is 2 and the player has VIP 1 or more.
		if (showCenterFormIndex == 2 && PersonalData.person_VIP > 0) {
			reward_VIP_Style = 1;
			FormRouter.showForm(null, "getreward");
		}
	}

	/** The unread message count on main; called from worker threads. */
	public static void updatenum(final String num) {
		// Posted to the GL thread because worker threads call it; the check runs there, so a main
		// form gone meanwhile is skipped.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (mainForm != null) {
					setText(mainForm.findByName(Constant.COM_MAIN_MAIN_ACTIVENUM), num);
				}
			}
		});
	}

	public static void showload() {
		TweenSequence.delay(new Component(null), 0.3f).setCallback(new ScriptLib$1());
	}

	// ---------------------------------------------------------------- text and effects

	/** A styled text: "{f:font:size:bold:italic:align:#AARRGGBB}text". */
	public static String setString(String text, int font, int size, int bold, int italic, String align, String color) {
		// setString("abc", 1, 16, 0, 0, "left", COLOR_WITHE_) gives
		// "{f:1:16:0:0:left:#FFFFFFFF}abc".
		return "{f:" + font + ":" + size + ":" + bold + ":" + italic + ":" + align + ":" + color + "}" + text;
	}

	public static int random(int min, int max) {
		// Both ends are included: random(0, 480) gives one of 481 values. max below min gives
		// nextInt a bound of 0 or less, which throws.
		return min + rnd.nextInt(max - min + 1);
	}

	/** Heads 0-2 are boys, 3-5 girls. */
	public static int getSex(String headimg) {
		try {
			// "0" to "2" give 0 and any other number 1, "-1" included; text that is not a number
			// gives 0.
			return Integer.parseInt(headimg) < 3 ? 0 : 1;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isEmojiCharacter(char c) {
		// True for any char outside tab, line feed, carriage return, 0x20-0xD7FF and
		// 0xE000-0xFFFD, so both surrogate halves of an emoji, and the char 0x0 too, are false
		// only for 0x0 among the controls.
		return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF)
				|| (c >= 0xE000 && c <= 0xFFFD));
	}

	/** Breathing pulse: the scale swings to 1.1 and back, without end. */
	public static void eff_HuXi(Component c) {
		if (c != null) {
			// Each swing takes 0.6 s with no pause between; the tween runs until something kills
			// it.
			Tween.to(c, 1, 0.6f).target(1.1f, 1.1f).repeatYoyo(Tween.INFINITY, 0).start(Globals.tweenManager);
		}
	}

	/** The VIP glow on a head, for VIP 1 and up. */
	public static void addVipParticle(Component head, int vip) {
		if (head == null) {
			return;
		}
		// An old glow is removed first, so repeated calls never stack glows, and VIP 0 just clears
		// it.
		head.rmDisplayable("vip_glow");
		if (vip > 0) {
			Component glow = new Component(head);
			glow.setName("vip_glow");
			glow.setTexture(new AnimatedSprite("particle", 14));
			head.addDisplayable(glow);
		}
	}

	/** Turns c one degree a tick while form is current ($7). */
	public static void setRound(Component c, Component form) {
		TweenSequence.delay(new Component(null), 0.02f).setCallback(new ScriptLib$7(form, c));
	}

	/** The blinking cursor of the name (style 0) or number (style 1) entry ($79). */
	public static void showGuanBiao(int style, Component word) {
		if (word == null) {
			return;
		}
		// Even steps show the text and odd steps hide it; $79 runs 0.5 s later with the same style
		// and component.
		word.setValid(word_step % 2 == 0);
		TweenSequence.delay(new Component(null), 0.5f).setCallback(new ScriptLib$79(style, word));
	}

	/** Short form-entry effect, then cb ($77). */
	static void showEffect(Component form, TweenCallback cb) {
		// cb runs through $77 0.3 s after the form starts its entry.
		TweenSequence.delay(form, 0.3f).setCallback(new ScriptLib$77(cb));
	}

	/** The exit effect of a form, then FormRouter.showForm(form) and cb ($78); may run off the GL thread. */
	public static void showEffectExit(final String form, final TweenCallback cb) {
		// The delay is created on the GL thread, because a worker thread may call this.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				TweenSequence.delay(new Component(null), 0.3f).setCallback(new ScriptLib$78(form, cb));
			}
		});
	}

	/** "+n" crystals rising on form (the current form when null), removed by $85. */
	public static void promatGetCrytal(int n, Component form, Component unused) {
		// With no form given and none on top there is nowhere to show the text, and nothing
		// happens.
		final Component on = form != null ? form : FormRouter.currentForm();
		if (on == null) {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Component promat = new Component(on);
				// The label is built on the GL thread, then tween type 0 moves it from (240, 400)
				// up to (240, 250) in 1.5 s before $85 takes it off.
				promat.setTexture(new TextTexture(setString("钻石+" + n, 0, 28, 1, 0, "center", COLOR_WITHE_)));
				promat.setPosition(240, 400);
				on.addDisplayable(promat);
				Tween.to(promat, 0, 1.5f).target(240, 250).start(Globals.tweenManager).setCallback(new ScriptLib$85(on, promat));
			}
		});
	}

	/** A word in the middle of form that fades out ($86). */
	static void promatWord(String text, Component form) {
		// One word at a time: isWord is set here, and while it stays set further words are
		// dropped.
		if (form == null || isWord) {
			return;
		}
		isWord = true;
		Component promat = new Component(form);
		promat.setTexture(new TextTexture(setString(text, 0, 28, 1, 0, "center", COLOR_WITHE_)));
		promat.setPosition(240, 420);
		form.addDisplayable(promat);
		TweenSequence.delay(promat, 0.5f).setCallback(new ScriptLib$86(promat, form));
	}

	/** One firework of pool id at x, y on form ($83 recycles it). */
	public static void playFireworks(Component form, float x, float y, int id) {
		if (form == null) {
			return;
		}
		// Each firework comes from the particle pool by id; the listener for event 16 gets the
		// form, sprite and id so $83 can hand it back.
		Component particle = ParticleManager.obtainSprite(id);
		particle.setPosition(x, y);
		form.addDisplayable(particle);
		particle.addParticleEventListener(16, new ScriptLib$83(form, particle, id));
		addYanhua(form);
	}

	/** The firework sound, if form is still current ($84). */
	public static void addYanhua(Component form) {
		TweenSequence.delay(new Component(null), 0.05f).setCallback(new ScriptLib$84(form));
	}

	/** Small fireworks on form while isShowSmallYanHua ($8 recycles, $56 goes on). */
	public void showYanHua(Component form) {
		if (form == null) {
			return;
		}
		Component particle = ParticleManager.obtainSprite(5);
		// x anywhere in 0-480, y in 100-500; $56 runs 0.8 s later.
		particle.setPosition(random(0, 480), random(100, 500));
		form.addDisplayable(particle);
		particle.addParticleEventListener(16, new ScriptLib$8(form, particle, 5));
		TweenSequence.delay(new Component(null), 0.8f).setCallback(new ScriptLib$56(this, form));
	}

	// ---------------------------------------------------------------- over countdown

	/** Starts the continue countdown on an over form ($31). */
	public static void updateOverTime(Component c) {
		// Starts from OVER_TIME (10); the first $31 tick runs 0.1 s later.
		gameOverTime = OVER_TIME;
		setText(c, Integer.toString(gameOverTime));
		TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$31(c));
	}

	/** One second of the countdown ($32). */
	public static void updateCountTime(Component c) {
		TweenSequence.delay(new Component(null), 1f).setCallback(new ScriptLib$32(c));
	}

	/** The countdown ran out: leave the over form as its exit button does, unless a payment is open. */
	public static void timeOverDo() {
		// An open payment or a leave already under way stops the timeout, and the flag is set
		// before the delay so a second call does nothing.
		if (isInPayment || isCloseOverForm) {
			return;
		}
		isCloseOverForm = true;
		// gameOver_Style 1 leaves through $34, 2 through $35, and any other value, such as the 0
		// of a classic game over, through $12.
		TweenCallback leave = gameOver_Style == 1 ? new ScriptLib$34()
				: gameOver_Style == 2 ? new ScriptLib$35() : new ScriptLib$12(lib);
		TweenSequence.delay(new Component(null), 0.1f).setCallback(leave);
	}

	// ---------------------------------------------------------------- PK

	/** A rival's challenge arrived (SeiverData.pkuser): take it in gamefight_pk ($47). */
	public static void addRival() {
		// The state is set on the caller's thread; only the form work is posted to the GL thread.
		gamePK_State = 1;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				TweenSequence.delay(new Component(null), 0.1f).setCallback(new ScriptLib$47());
			}
		});
	}

	/** Looks for a rival on the server after a second ($45), while gamefight_pk is open. */
	public void refushRival() {
		// A new $45 each call, since a Thread can be started only once; $45's runnable charges the
		// refresh or, on failure, calls this again.
		startWhileOpen("gamefight_pk", new ScriptLib$45(this));
	}

	/** Shows the rival on gamefight_pk, then the VS animation ($46). */
	public static void rivalInit() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Dialog2 top = FormRouter.currentForm();
				ObjectMap rival = SeiverData.PK_Rival;
				// Skips when the PK form is no longer on top or no rival has arrived.
				if (top == null || !top.name.equals("gamefight_pk") || rival == null) {
					return;
				}
				setText(top.findByName(Constant.COM_GAMEFIGHT_PK_PK_RIVAL_NAME), String.valueOf(rival.get("nickname", "")));
				setText(top.findByName(Constant.COM_GAMEFIGHT_PK_PK_RIVAL_SCORE), String.valueOf(rival.get("score", "0")));
				setText(top.findByName(Constant.COM_GAMEFIGHT_PK_PK_RIVAL_VIP), "VIP" + rival.get("vip", "0"));
				// The rival's "vip" is parsed to pick the glow; its other fields are shown as
				// text, with defaults "", "0" and "0".
				addVipParticle(top.findByName(Constant.COM_GAMEFIGHT_PK_PK_RIVAL_IMG),
						Integer.parseInt(String.valueOf(rival.get("vip", "0"))));
				if (pk_VS != null) {
					// VS starts at three times its size before $46 runs 0.2 s later.
					pk_VS.setScale(3f, 3f);
				}
				TweenSequence.delay(new Component(null), 0.2f).setCallback(new ScriptLib$46());
			}
		});
	}

	public static void refushBattle() {
		isRefushBattleOver = true;
	}

	static void setStopTime() {
		// Stops the intertitle chain, the remaining-time updates and the matching dots together.
		isStopInterTime = true;
		isUpdateLastTime = false;
		showPiPei = -1;
	}

	/** The intertitle check every second on the PK and rank forms ($69). */
	public void checkShowInter() {
		TweenSequence.delay(new Component(null), 1f).setCallback(new ScriptLib$69(this));
	}

	/** The server failed: the intertitle check runs again. */
	public void setStarInterTime() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Only a stopped chain is restarted, so repeated server failures start no second
				// chain.
				if (isStopInterTime) {
					isStopInterTime = false;
					checkShowInter();
				}
			}
		});
	}

	public void setStopInterTime() {
		isStopInterTime = true;
	}

	void pkOverInit(Dialog2 form) {
		pk_over_time = form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_TIME);
		pk_over_self_img = form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_SELF_IMG);
		pk_over_rival_img = form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_RIVAL_IMG);
		pk_over_continue = form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_CONTINUE);
		pk_over_success = form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_SUCCESS);
		pk_over_parcile = form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_PARCILE);
		ObjectMap rival = SeiverData.PK_Rival;
		int rivalScore = 0;
		try {
			// A rival score that is not a number counts as 0.
			rivalScore = Integer.parseInt(String.valueOf(rival.get("score", "0")));
		} catch (NumberFormatException e) {
		}
		// Only a higher score wins: 1200 against a rival's 1200 is a loss, fightPK_Over 1, no
		// crystals and 1 integral point; 1201 wins, grants PK_OVER_PK_CRYTAL_GET and 3 points.
		isSuccess = score > rivalScore;
		fightPK_Over = isSuccess ? 0 : 1;
		if (isSuccess) {
			PersonalData.gamePK_S++;
			PersonalData.upUserData("pk_s", PersonalData.gamePK_S);
			PersonalData.updatePersonCrytal(PaymentLib.PK_OVER_PK_CRYTAL_GET, null);
		} else {
			PersonalData.gamePK_F++;
			PersonalData.upUserData("pk_f", PersonalData.gamePK_F);
		}
		// The PK best changes only on a higher score, and is saved under "bestScore_PK".
		if (score > PersonalData.bestScore_PK) {
			PersonalData.bestScore_PK = score;
			InputHelper.putInt("bestScore_PK", score);
		}
		PersonalData.updateSumiIntegral(isSuccess ? 3 : 1);
		setText(form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_SELF_SCORE), Integer.toString(score));
		setText(form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SCORE), Integer.toString(rivalScore));
		setText(form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_SELF_NAME), PersonalData.personName);
		setText(form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_RIVAL_NAME), String.valueOf(rival.get("nickname", "")));
		setText(form.findByName(Constant.COM_FIGHT_PK_OVER_PK_OVER_CRYTAL_RESULT),
				isSuccess ? "+" + PaymentLib.PK_OVER_PK_CRYTAL_GET : "0");
		valid(pk_over_success, false);
		isCloseOverForm = false;
		// $51 gets the round's score; the banner effect waits for $48.
		new ScriptLib$51(this, score).start();
		showEffect(form, new ScriptLib$48(this, form));
	}

	/** Win or loss banner pops in ($54); a win adds its crystal flight ($52) and the particle ($55). */
	public void pk_over_eff(Component form) {
		if (pk_over_success != null) {
			// The banner is set at triple size; $54 runs 0.2 s later.
			setText(pk_over_success, setString(isSuccess ? "胜利" : "失败", 0, 40, 1, 0, "center", COLOR_WITHE_));
			pk_over_success.setValid(true);
			pk_over_success.setScale(3f, 3f);
		}
		if (pk_over_parcile != null) {
			// The particle shows only on a win, but its listener is added either way.
			pk_over_parcile.setValid(isSuccess);
			pk_over_parcile.addParticleEventListener(16, new ScriptLib$55(this));
		}
		// $54 runs at 0.2 s; the crystal label, on a win only, starts at 0.6 s through $52.
		TweenSequence.delay(form, 0.2f).setCallback(new ScriptLib$54(this, form));
		if (isSuccess) {
			TweenSequence.delay(form, 0.6f).setCallback(new ScriptLib$52(this, form));
		}
	}

	/** "+crystals" label flying off the PK-over form ($53). */
	public void addSuccessEff(Component form) {
		Component child = new Component(form);
		child.setTexture(new TextTexture(setString("钻石+" + PaymentLib.PK_OVER_PK_CRYTAL_GET, 0, 28, 1, 0, "center",
				COLOR_WITHE_)));
		// The label starts at (240, 500) on the over form; $53 runs 0.1 s later.
		child.setPosition(240, 500);
		form.addDisplayable(child);
		TweenSequence.delay(child, 0.1f).setCallback(new ScriptLib$53(this, child, form));
	}

	// ---------------------------------------------------------------- rank

	/** The "other players joining" dots ($61). */
	public void showPiPei() {
		// One tick of the dots, 0.5 s later, through $61.
		TweenSequence.delay(new Component(null), 0.5f).setCallback(new ScriptLib$61(this));
	}

	/** Loads the ladder list after a second ($60), while gamefight_rank is open. */
	public void addRankList() {
		// A new $60 each call for the same reason as refushRival; $60's runnable loads the list
		// again on failure.
		startWhileOpen("gamefight_rank", new ScriptLib$60(this));
	}

	/** Starts the thread after a second, if the form is still on top. */
	private void startWhileOpen(final String form, final Thread thread) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// The tween is made on the GL thread; the form check runs when it fires, one
				// second later, so a form closed meanwhile starts no thread.
				TweenSequence.delay(new Component(null), 1f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						Dialog2 top = FormRouter.currentForm();
						// The thread starts only if the same form is on top when the delay fires.
						if (top != null && top.name.equals(form)) {
							thread.start();
						}
					}
				});
			}
		});
	}

	/** Fills the 20 rows of gamefight_rank from SeiverData.PK_Rank; the matching dots stop. */
	public void refushRankList() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Dialog2 top = FormRouter.currentForm();
				// Nothing is filled when the rank form is gone or no list has arrived; the dots
				// then keep running.
				if (top == null || !top.name.equals("gamefight_rank") || SeiverData.PK_Rank == null) {
					return;
				}
				showPiPei = -1;
				valid(rank_pipei_word, false);
				// Rows past the list's end are blanked: a list of 3 fills rows 1 to 3 and empties
				// 4 to 20.
				for (int i = 1; i <= 20; i++) {
					ObjectMap row = i <= SeiverData.PK_Rank.size() ? (ObjectMap) SeiverData.PK_Rank.get(i - 1) : null;
					setText(top.findByName("rank_num" + i), row == null ? "" : Integer.toString(i));
					setText(top.findByName("rank_person_name" + i), row == null ? "" : String.valueOf(row.get("nickname", "")));
					setText(top.findByName("rank_person_score" + i), row == null ? "" : String.valueOf(row.get("score", "")));
				}
			}
		});
	}

	public String getRankLastTime(int t) {
		// Negative times show as zero; 3725 s gives 01:02:05.
		t = Math.max(t, 0);
		return String.format("剩余时间 %02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60);
	}

	/** The ladder's remaining time, a second a tick ($62). */
	public void updateRankLastTime() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				TweenSequence.delay(new Component(null), 1f).setCallback(new ScriptLib$62(ScriptLib.this));
			}
		});
	}

	/** The place of the best ladder score in the list the server gave. */
	public int getGameRank() {
		// One plus the number of list scores above the rank best: scores 900, 800 and 700 against
		// a best of 750 give 3. Ties do not push the player down, and scores that are not numbers
		// are skipped.
		int rank = 1;
		if (SeiverData.PK_Rank != null) {
			for (Object o : SeiverData.PK_Rank) {
				try {
					if (Integer.parseInt(String.valueOf(((ObjectMap) o).get("score", "0"))) > PersonalData.bestScore_Rank) {
						rank++;
					}
				} catch (NumberFormatException e) {
				}
			}
		}
		return rank;
	}

	void rankOverInit(Dialog2 form) {
		// formName and f both hold this form for later callbacks.
		formName = form;
		f = form;
		rank_over_time = form.findByName(Constant.COM_FIGHT_RANK_OVER_RANK_OVER_TIME);
		rank_over_price = form.findByName(Constant.COM_FIGHT_RANK_OVER_RANK_OVER_PRICE);
		rank_over_rank = form.findByName(Constant.COM_FIGHT_RANK_OVER_RANK_OVER_RANK);
		rank_over_score = form.findByName(Constant.COM_FIGHT_RANK_OVER_RANK_OVER_SCORE);
		rank_over_score0 = form.findByName(Constant.COM_FIGHT_RANK_OVER_RANK_OVER_SCORE0);
		rank_over_continue = form.findByName(Constant.COM_FIGHT_RANK_OVER_RANK_OVER_CONTINUE);
		// The rank best changes only on a higher score, and is saved under "bestScore_Rank".
		if (score > PersonalData.bestScore_Rank) {
			PersonalData.bestScore_Rank = score;
			InputHelper.putInt("bestScore_Rank", score);
		}
		// A rank round gives 1 integral point whatever the score.
		PersonalData.updateSumiIntegral(1);
		isRankOverEff = true;
		isCloseOverForm = false;
		new ScriptLib$68(this).start();
		showEffect(form, new ScriptLib$63(this));
	}

	/** The score count-up ($67 via updateScore), then the pulses ($66). */
	public void rank_over_eff(Component form) {
		// The count-up starts from 0 and $67 goes on from updateScore; the pulses start 0.5 s
		// later.
		updateScore = 0;
		updateScore();
		TweenSequence.delay(form, 0.5f).setCallback(new ScriptLib$66(this));
	}

	public void updateScore() {
		// One count-up step 0.05 s later.
		TweenSequence.delay(new Component(null), 0.05f).setCallback(new ScriptLib$67(this));
	}

	// ---------------------------------------------------------------- lucky wheel

	/** The wheel stopped (wheel thread): the slot's crystals, granted on the GL thread. */
	public static void selectMessage() {
		// The slot is read on the wheel's thread before posting, so a new spin set meanwhile
		// cannot change what this call pays.
		final int slot = luckySlot;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Only a known slot with a reward pays: slot 0 pays nothing, and -1 means no spin
				// was waiting.
				if (slot >= 0 && slot < LUCKY_REWARD.length && LUCKY_REWARD[slot] > 0) {
					PersonalData.updatePersonCrytal(LUCKY_REWARD[slot], FormRouter.currentForm());
				}
				luckySlot = -1;
			}
		});
	}
}
