/*
 * Holds the prices and settings for the game's paid items, and turns each payment result into
 * stored spending totals, crystal grants, recharge logs and follow-up forms. A caller first picks
 * a package: showPayment or showPaymentStatice sets gamePaymentIndex and opens an offer form.
 * setPaymentID then records paymentStyleID, marks isPayment and passes a code to
 * NewActivity.instance.setPayment. When the outcome arrives, paymentBack reads the same static
 * paymentStyleID and gamePaymentIndex to decide what to grant, then clears the in-payment flags.
 * All state is static and shared with ScriptLib and PersonalData, and every gamePaymentMap value
 * is read as a String.
 */
package com.velbeno.popstar;

import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.script.ScriptLib;

public class PaymentLib {

	/**
	 * Candidate values for payment_SMS_Index, which starts as PAYMENT_SMS_YIDONG (2); the code
	 * below only compares that index with SMS_GIFT (1).
	 */
	public final static int PAYMENT_SMS_NOMAL = 0;

	public final static int PAYMENT_SMS_DIANXIN = 1;

	public final static int PAYMENT_SMS_YIDONG = 2;

	public final static int PAYMENT_SMS_YIDONG_MM = 3;

	/**
	 * GIFT_PRICE_DX is added to the spending totals when payment_SMS_Index equals SMS_GIFT, and
	 * GIFT_PRICE_NM is added otherwise.
	 */
	public static int GIFT_PRICE_DX = 1;

	public static int GIFT_PRICE_NM = 1;

	public static int CRYTAL_PRICE = 12;

	public static int payment_SMS_Index = PAYMENT_SMS_YIDONG;

	/**
	 * When true, a failed crystal or gift payment reopens the gamemessage or giftmessage form.
	 */
	public static boolean paymentDialogDisappeat = false;

	/**
	 * These purchase kinds are stored in paymentStyleID and switched on in paymentBack; the three
	 * VIP kinds are consecutive so that paymentStyleID - SMS_UP_VIP_1 + 1 yields levels 1 to 3.
	 */
	public final static int SMS_GIFT = 1;

	public final static int SMS_CRYTAL = 2;

	public final static int SMS_SHOP_ITEM1 = 3;

	public final static int SMS_SHOP_ITEM2 = 4;

	public final static int SMS_SHOP_ITEM3 = 5;

	public final static int SMS_SHOP_ITEM4 = 6;

	public final static int SMS_UP_VIP_1 = 7;

	public final static int SMS_UP_VIP_2 = 8;

	public final static int SMS_UP_VIP_3 = 9;

	public static int paymentStyleID = 0;

	public static boolean isPayment = false;// 标记是否正在支付

	public static int paymentEnter = 0;

	// 无钻石支付价格

	public static int[][] shopItemData = { { 15, 5, 2 }, { 50, 10, 5 },
			{ 100, 20, 8 }, { 400, 200, 30 }, { 200, 200, 30 } };

	public static int[] giftData = { 20, 0, 0 };

	/**
	 * Settings looked up by the keys free_charge, charge, charge3, chargeVip and iscd; each value
	 * is cast to String when read.
	 */
	public static ObjectMap gamePaymentMap = new ObjectMap();

	/**
	 * Row of gameMessageData for the pending crystal purchase; for example, row 5 grants 160 + 60
	 * crystals for a price of 12.
	 */
	public static int gamePaymentIndex = 0;

	// 每项为 {基础数量, 赠送数量, 价格}
	public static int[][] gameMessageData = { { 0, 0, 0 }, { 0, 0, 1 },
			{ 15, 5, 2 }, { 50, 10, 5 }, { 100, 20, 8 }, { 160, 60, 12 }, };

	/**
	 * Crystals deducted when paymentBack restarts the level after a top-up made from the game-over
	 * message.
	 */
	public static int gameOverRestar = 5;

	public static int useMine = 5;

	public static int useChange = 5;

	public static int useResume = 5;

	public static int FIGHT_PK_START = 2;

	public static int FIGHT_PK_REFUSH = 1;

	public static int FIGHT_RANK_START = 5;

	public static int PK_OVER_PK_CRYTAL_GET = 3;

	public static int PK_OVER_CONTINUE = 2;

	public static int RANK_OVER_CONTINUE = 5;

	public static int buyGiftTime = 0;// 购买次数

	public static int BUY_GIFT_TIME = 1;// 有效购买次数 -1 代表无限次购买

	/**
	 * Set to true at the end of getCenterKeyData.
	 */
	public static boolean isGetCenterKeyData = false;

	// 道具代号

	public static String ItemID_MINE = "1";

	public static String ItemID_CHANGE = "2";

	public static String ItemID_RESUME = "3";

	public static String ItemID_RESTAR = "4";

	public static String ItemID_PK_REFUSH = "5";

	public static String ItemID_PK_CHALLENGE = "6";

	public static String ItemID_RANK_PK = "7";

	public static String ItemID_PK_FU = "8";

	public static String ItemID_SAVE = "9";

	public static String ItemID_LUCKY = "10";

	public static String ItemID_UP_VIP1 = "11";

	public static String ItemID_UP_VIP2 = "12";

	public static String ItemID_UP_VIP3 = "13";

	// 收费代号
	public static String ChargeID_GIFT = "0";

	public static String ChargeID_CRYTAL = "1";

	public static String ChargeID_SHOP_1 = "2";

	public static String ChargeID_SHOP_2 = "3";

	public static String ChargeID_SHOP_3 = "4";

	public static String ChargeID_SHOP_4 = "5";

	public static String ChargeID_VIP_1 = "6";

	public static String ChargeID_VIP_2 = "7";

	public static String ChargeID_VIP_3 = "8";

	public static String Payment_HeroID = null; // 收费英雄代码

	// 英雄代码

	public static String HeroID_CRYTAL_MINE = "1";

	public static String HeroID_CRYTAL_CHANGE = "2";

	public static String HeroID_CRYTAL_RESUME = "3";

	public static String HeroID_CRYTAL_RESTAR = "4";

	public static String HeroID_CRYTAL_SAVE = "5";

	public static String HeroID_CRYTAL_PK_CH = "6";

	public static String HeroID_CRYTAL_PK_RE = "7";

	public static String HeroID_CRYTAL_RANK_PK = "8";

	public static String HeroID_CRYTAL_PK_FU = "9";

	public static String HeroID_CRYTAL_LUCKY = "10";

	public static String HeroID_CRYTAL_GAME = "11";

	public static String HeroID_CRYTAL_FIGHT = "12";

	public static String HeroID_VIP_VIP1 = "13";

	public static String HeroID_VIP_VIP2 = "14";

	public static String HeroID_VIP_VIP3 = "15";

	public static String HeroID_REWARD_VIP1 = "16";

	public static String HeroID_REWARD_VIP2 = "17";

	public static String HeroID_REWARD_VIP3 = "18";

	public static String HeroID_VIP1 = "19";

	public static String HeroID_VIP2 = "20";

	public static String HeroID_VIP3 = "21";

	/**
	 * Runs the recharge log and the personal data refresh on a new thread, in that order, so the
	 * caller does not wait; paymentBack passes index "0" for charges and "1" for item use.
	 */
	public static void addPlace(final String index, final String id,
			final String money, final String heroId) {

		new Thread() {
			@Override
			public void run() {
				SeiverData.addRechargeLog(index, id, money, heroId);
				PersonalData.getPersonData();
			}
		}.start();
	}

	/**
	 * Resets the gift purchase count and commits the stored value; getCenterKeyData calls it when
	 * ScriptLib.checkLoginTime() returns true.
	 */
	public static void clearBuyGift() {
		buyGiftTime = 0;
		InputHelper.putInt("buyGiftTime", buyGiftTime);
		InputHelper.commit();

	}

	/**
	 * Applies settings from gamePaymentMap. When the login-time check passes, it sets
	 * showCenterFormIndex to 1 if free_charge is "1" and to 2 otherwise, and resets the gift
	 * count. It then reloads buyGiftTime, takes the purchase limit from charge3, and sets
	 * isShowGameSettle from iscd.
	 */
	public static void getCenterKeyData() {
		if (ScriptLib.checkLoginTime()) {
			if (PaymentLib.gamePaymentMap.containsKey("free_charge")) {
				/** 游戏每天登陆第一次是否免费 */
				if (((String) PaymentLib.gamePaymentMap.get("free_charge"))
						.equals("1")) {
					ScriptLib.showCenterFormIndex = 1;
				} else {
					ScriptLib.showCenterFormIndex = 2;
				}

			}
			// The reset runs even when free_charge is absent.
			clearBuyGift();
		}
		// Reading the count back after a possible reset keeps buyGiftTime equal to the stored
		// count.
		if (InputHelper.hasKey("buyGiftTime")) {

			buyGiftTime = InputHelper.getInt("buyGiftTime");

		}

		// charge3 is split on underscores and the second piece becomes the limit, so "x_3" sets
		// BUY_GIFT_TIME to 3. A value without an underscore leaves the limit unchanged, and a
		// non-numeric second piece throws NumberFormatException.
		if (PaymentLib.gamePaymentMap.containsKey("charge3")) {
			String string = (String) PaymentLib.gamePaymentMap.get("charge3");
			if (string.contains("_")) {
				String[] ss = string.split("_");
				PaymentLib.BUY_GIFT_TIME = Integer.parseInt(ss[1]);
			}
		}

		isGetCenterKeyData = true;
		// A missing iscd key, or any value other than "1", turns game settlement off.
		if (gamePaymentMap.containsKey("iscd")) {
			String str = (String) gamePaymentMap.get("iscd");
			if (str.equals("1")) {
				ScriptLib.isShowGameSettle = true;
			} else {
				ScriptLib.isShowGameSettle = false;
			}
		} else {
			ScriptLib.isShowGameSettle = false;
		}
	}

	/**
	 * Decides whether the gift offer may be shown. With a limit of 1 or less, it refuses once
	 * ScriptLib.isGiftBuy is set, and also whenever style is 1. It also refuses when
	 * payment_SMS_Index equals SMS_GIFT. Otherwise the count is compared with the limit: with
	 * BUY_GIFT_TIME 3, counts 0 to 2 allow and 3 refuses. A limit of -1 skips the count check, but
	 * the first test still applies to it, because -1 <= 1.
	 */
	public static boolean isBuyGift(int style) {
		if ((BUY_GIFT_TIME <= 1 && ScriptLib.isGiftBuy)
				|| (BUY_GIFT_TIME <= 1 && style == 1)
				|| PaymentLib.payment_SMS_Index == PaymentLib.SMS_GIFT) {
			return false;
		} else {
			if (buyGiftTime >= BUY_GIFT_TIME && BUY_GIFT_TIME != -1) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Handles the result of the payment started by setPaymentID: style 1 means success and any
	 * other value means failure. It relies on paymentStyleID, and for crystals on
	 * gamePaymentIndex, still holding their values from that start. Every path clears isPayment,
	 * ScriptLib.isInPayment and ScriptLib.isGetUpVip.
	 */
	public static void paymentBack(int style) {
		switch (style) {
		case 1:// 支付成功
			switch (paymentStyleID) {
			// Each shop item adds its price (column 2) to the daily and total spending, stores
			// both, logs the charge and grants base plus bonus crystals; for example, item 1
			// grants 15 + 5 = 20 crystals for a price of 2.
			case SMS_SHOP_ITEM1:
				PersonalData.everyDay_Price += shopItemData[0][2];
				PersonalData.All_Price += shopItemData[0][2];
				InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
				InputHelper.putInt("All_Price", PersonalData.All_Price);
				addPlace(0 + "", ChargeID_SHOP_1, shopItemData[0][2] + "",
						Payment_HeroID);
				PersonalData.updatePersonCrytal(shopItemData[0][0]
						+ shopItemData[0][1], null);
				break;
			case SMS_SHOP_ITEM2:
				PersonalData.everyDay_Price += shopItemData[1][2];
				PersonalData.All_Price += shopItemData[1][2];
				InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
				InputHelper.putInt("All_Price", PersonalData.All_Price);
				addPlace(0 + "", ChargeID_SHOP_2, shopItemData[1][2] + "",
						Payment_HeroID);
				PersonalData.updatePersonCrytal(shopItemData[1][0]
						+ shopItemData[1][1], null);
				break;
			case SMS_SHOP_ITEM3:
				PersonalData.everyDay_Price += shopItemData[2][2];
				PersonalData.All_Price += shopItemData[2][2];
				InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
				InputHelper.putInt("All_Price", PersonalData.All_Price);
				addPlace(0 + "", ChargeID_SHOP_3, shopItemData[2][2] + "",
						Payment_HeroID);
				PersonalData.updatePersonCrytal(shopItemData[2][0]
						+ shopItemData[2][1], null);
				break;
			case SMS_SHOP_ITEM4:
				PersonalData.everyDay_Price += shopItemData[3][2];
				PersonalData.All_Price += shopItemData[3][2];
				InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
				InputHelper.putInt("All_Price", PersonalData.All_Price);
				addPlace(0 + "", ChargeID_SHOP_4, shopItemData[3][2] + "", null);
				PersonalData.updatePersonCrytal(shopItemData[3][0]
						+ shopItemData[3][1], null);
				break;
			case SMS_CRYTAL: // 充值成功
				// Uses the row chosen earlier; index 3 gives {50, 10, 5}, which adds 5 to spending
				// and grants 60 crystals.
				PersonalData.everyDay_Price += gameMessageData[gamePaymentIndex][2];
				PersonalData.All_Price += gameMessageData[gamePaymentIndex][2];
				InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
				InputHelper.putInt("All_Price", PersonalData.All_Price);
				addPlace(0 + "", ChargeID_CRYTAL,
						gameMessageData[gamePaymentIndex][2] + "",
						Payment_HeroID);
				PersonalData.updatePersonCrytal(
						gameMessageData[gamePaymentIndex][0]
								+ gameMessageData[gamePaymentIndex][1], null);
				FormRouter.close(13);

				// When buyCrytalStyle is 1 and isMessageStyle_over is set, gameOver_Style decides
				// the follow-up. Style 0 closes form 14, restores the level and charges
				// gameOverRestar crystals, logged as item use. Styles 1 and 2 show main and then
				// reopen the PK or rank fight form.
				if (ScriptLib.buyCrytalStyle == 1) {
					// 游戏结束框的处理
					if (ScriptLib.isMessageStyle_over) {
						ScriptLib.isCloseOverForm = false;
						if (ScriptLib.gameOver_Style == 0) {
							FormRouter.close(14);
							ScriptLib.gameForm.resumeLevelData();
							PersonalData.updatePersonCrytal(-gameOverRestar,
									null);
							addPlace(1 + "", ItemID_RESTAR, null, null);
						} else if (ScriptLib.gameOver_Style == 1) {
							ScriptLib.gamePK_InterStyle = 1;
							ScriptLib.isShowSmallYanHua = false;
							FormRouter.showForm(null, "main", false);
							FormRouter.showForm(null, "gamefight_pk");
						} else if (ScriptLib.gameOver_Style == 2) {
							FormRouter.showForm(null, "main", false);
							FormRouter.showForm(null, "gamefight_rank");
							ScriptLib.isShowSmallYanHua = false;
						}
					}
					ScriptLib.isMessageStyle_over = false;
				} else if (ScriptLib.buyCrytalStyle != 2
						&& ScriptLib.gameForm != null
						&& ScriptLib.gameForm.isShowOver) {
					// 游戏结束处理
					if (ScriptLib.gamePatten == 0) {
						FormRouter.showForm(null, "gameover");
					}
					if (ScriptLib.gamePatten == 1) {
						FormRouter.showForm(null, "fight_pk_over");
					} else if (ScriptLib.gamePatten == 2) {
						FormRouter.showForm(null, "fight_rank_over");
					}
					ScriptLib.gameForm.isShowOver = false;
				}
				// Resetting buyCrytalStyle to 0 keeps the next top-up from repeating these
				// follow-up forms.
				ScriptLib.buyCrytalStyle = 0;
				break;
			case SMS_GIFT: // 或者礼包成功
				// Grants 20 crystals at GIFT_PRICE_DX when payment_SMS_Index equals SMS_GIFT, and
				// 10 crystals at GIFT_PRICE_NM otherwise; both branches pass the current form to
				// the crystal update.
				if (payment_SMS_Index == SMS_GIFT) {
					PersonalData.everyDay_Price += GIFT_PRICE_DX;
					PersonalData.All_Price += GIFT_PRICE_DX;
					InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
					InputHelper.putInt("All_Price", PersonalData.All_Price);
					PersonalData.updatePersonCrytal(20, FormRouter.currentForm());
					addPlace(0 + "", ChargeID_GIFT, GIFT_PRICE_DX + "",
							Payment_HeroID);

				} else {
					PersonalData.everyDay_Price += GIFT_PRICE_NM;
					PersonalData.All_Price += GIFT_PRICE_NM;
					InputHelper.putInt("everyDay_Price", PersonalData.everyDay_Price);
					InputHelper.putInt("All_Price", PersonalData.All_Price);
					addPlace(0 + "", ChargeID_GIFT, GIFT_PRICE_NM + "",
							Payment_HeroID);
					PersonalData.updatePersonCrytal(10, FormRouter.currentForm());

				}
				// Counting the purchase feeds the limit that isBuyGift checks.
				saveBuyGiftTime();

				if (ScriptLib.buyCrytalStyle == 1) {
					// 游戏结束框的处理
					if (ScriptLib.isMessageStyle_over) {
						ScriptLib.isCloseOverForm = false;

						// Unlike the crystal branch, only gameOver_Style 0 is handled after a
						// gift.
						if (ScriptLib.gameOver_Style == 0) {
							FormRouter.close(14);
							ScriptLib.gameForm.resumeLevelData();
							PersonalData.updatePersonCrytal(-gameOverRestar,
									null);
							addPlace(1 + "", ItemID_RESTAR, null, null);
						}
					}
					ScriptLib.isMessageStyle_over = false;
				} else if (ScriptLib.buyCrytalStyle != 2
						&& ScriptLib.gameForm != null
						&& ScriptLib.gameForm.isShowOver) {
					// 游戏结束处理
					if (ScriptLib.gamePatten == 0) {
						FormRouter.showForm(null, "gameover");
					}
					if (ScriptLib.gamePatten == 1) {
						FormRouter.showForm(null, "fight_pk_over");
					} else if (ScriptLib.gamePatten == 2) {
						FormRouter.showForm(null, "fight_rank_over");
					}
					ScriptLib.gameForm.isShowOver = false;
				}

				// 首次购买送礼包处理
				FormRouter.close(17);
				// For a gift bought from the main screen, isGiftBuy is stored so that isBuyGift
				// refuses later offers while the limit is 1 or less. The VIP button is then
				// enabled and the main gift button disabled; either step is skipped when its
				// button is null.
				if (ScriptLib.isMainGift) {
					ScriptLib.isGiftBuy = true;
					InputHelper.putBoolean("isGiftBuy", ScriptLib.isGiftBuy);
					if (ScriptLib.vipbtn != null) {
						ScriptLib.vipbtn.setValid(true);
						ScriptLib.eff_HuXi(ScriptLib.vipbtn);
					}
					if (ScriptLib.main_gift != null) {
						ScriptLib.main_gift.setValid(false);
					}
				}
				ScriptLib.buyCrytalStyle = 0;
				ScriptLib.isMainGift = false;
				break;
			// The three VIP kinds share one branch: the charge code is picked by kind, and the
			// level is computed, so SMS_UP_VIP_2 (8) gives 8 - 7 + 1 = 2. Spending totals do not
			// change here.
			case SMS_UP_VIP_1:
			case SMS_UP_VIP_2:
			case SMS_UP_VIP_3:
				addPlace(0 + "", paymentStyleID == SMS_UP_VIP_1 ? ChargeID_VIP_1
						: paymentStyleID == SMS_UP_VIP_2 ? ChargeID_VIP_2 : ChargeID_VIP_3, null, Payment_HeroID);
				ScriptLib.upVip(paymentStyleID - SMS_UP_VIP_1 + 1);
				break;
			}
			// The hero id belongs to a single payment, so it is cleared after any success,
			// including kinds that match no case.
			Payment_HeroID = null;
			break;
		default:// 支付失败
			// On failure, only crystal and gift purchases reopen their offer form, and only when
			// paymentDialogDisappeat is set.
			switch (paymentStyleID) {
			case SMS_CRYTAL:
				if (paymentDialogDisappeat) {
					FormRouter.showForm(null, "gamemessage");
				}
				break;
			case SMS_GIFT:
				if (paymentDialogDisappeat) {
					FormRouter.showForm(null, "giftmessage");
				}
				break;
			}
			break;
		}
		isPayment = false;
		ScriptLib.isInPayment = false;
		ScriptLib.isGetUpVip = false;
	}

	/**
	 * Increments the gift count and commits it at once, so that a later reload in getCenterKeyData
	 * sees it.
	 */
	public static void saveBuyGiftTime() {
		buyGiftTime++;
		InputHelper.putInt("buyGiftTime", buyGiftTime);
		InputHelper.commit();

	}

	/**
	 * Records the purchase kind and marks a payment in progress before asking NewActivity.instance
	 * to start it with a code. Crystal purchases map gamePaymentIndex 2, 3, 4 and 5 to codes 3, 4,
	 * 5 and 2, and any other index to 2. VIP kinds are shifted down by one when payment_SMS_Index
	 * equals SMS_GIFT, so SMS_UP_VIP_1 sends 6.
	 */
	public static void setPaymentID(int paymentID, int paymentEnter, int enterID) {
		paymentStyleID = paymentID;
		isPayment = true;
		// The parameter has the same name as the field, so the class name is needed to store it.
		PaymentLib.paymentEnter = paymentEnter;
		if (PaymentLib.paymentStyleID == SMS_CRYTAL) {
			if (gamePaymentIndex == 2) {
				NewActivity.instance.setPayment(3);
			} else if (gamePaymentIndex == 3) {
				NewActivity.instance.setPayment(4);
			} else if (gamePaymentIndex == 4) {
				NewActivity.instance.setPayment(5);
			} else if (gamePaymentIndex == 5) {
				NewActivity.instance.setPayment(2);
			} else {
				NewActivity.instance.setPayment(paymentStyleID);
			}
		} else {
			if (payment_SMS_Index == PaymentLib.SMS_GIFT
					&& (PaymentLib.paymentStyleID == SMS_UP_VIP_1
							|| PaymentLib.paymentStyleID == SMS_UP_VIP_2 || PaymentLib.paymentStyleID == SMS_UP_VIP_3)) {
				NewActivity.instance.setPayment(paymentStyleID - 1);
			} else {
				NewActivity.instance.setPayment(paymentStyleID);
			}
		}
	}

	/**
	 * Sets gamePaymentIndex from the entry under key, or from the charge entry when key is absent;
	 * the stored value must parse as an integer. It then shows the gift offer if isBuyGift(1)
	 * allows it, which never happens while BUY_GIFT_TIME is 1 or less, and the crystal offer
	 * otherwise. A null key only opens the gift offer and leaves gamePaymentIndex unchanged.
	 */
	public static void showPayment(String key, int style) {
		if (key == null) {
			FormRouter.showForm(null, "giftmessage");
		} else {
			if (PaymentLib.gamePaymentMap.containsKey(key)) {
				gamePaymentIndex = Integer
						.parseInt((String) PaymentLib.gamePaymentMap.get(key));
			} else {
				gamePaymentIndex = Integer
						.parseInt((String) PaymentLib.gamePaymentMap
								.get("charge"));
			}
			if (isBuyGift(1)) {
				FormRouter.showForm(null, "giftmessage");
			} else {
				FormRouter.showForm(null, "gamemessage");
			}
		}
	}

	/**
	 * Picks the crystal package by amount. With no chargeVip setting, or a setting of "0", it uses
	 * row 5. Otherwise a style from 1 to 60 picks row 3, 61 to 120 picks row 4, and larger values
	 * pick row 5, so 90 gives row 4. A style of zero or less also gives row 4, because the first
	 * test needs style > 0.
	 */
	public static void showPaymentStatice(int style) {
		String chargeVip = null;
		if (gamePaymentMap.containsKey("chargeVip")) {
			chargeVip = (String) gamePaymentMap.get("chargeVip");
		}
		if (chargeVip == null || chargeVip.equals("0")) {
			gamePaymentIndex = 5;
		} else {
			if (style > 0 && style <= 60) {
				gamePaymentIndex = 3;
			} else if (style <= 120) {
				gamePaymentIndex = 4;
			} else {
				gamePaymentIndex = 5;
			}
		}
		FormRouter.showForm(null, "gamemessage");
	}

}
