/*
 * Writes a GameForm's 10x10 box grid, stage and score through InputHelper, and each method flushes
 * after its writes. Empty cells are stored as 10000. saveGameForm and saveGameStatus write the
 * savedArray, savedStage and savedScore keys and reuse the shared static savedArray. saveGameRun
 * writes a separate set of saved_ keys from a local grid. saveGameRun and saveGameStatus also push
 * the stage to PersonalData as "lv".
 */
package com.velbeno.popstar.obj;

import android.util.Log;

import com.garrilio.lib.tables.InputHelper;
import com.velbeno.popstar.NewActivity;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.script.ScriptLib;

/**
 * 存档临时对象
 */
public class SaveStatus {

	// 默认存档数组
	static int savedScore;
	/**
	 * Hold the values last written under savedStage and savedScore by saveGameForm or
	 * saveGameStatus.
	 */
	static int savedStage;
	public static int[][] savedArray = new int[10][10];
	public static int[][] saved_Array = new int[10][10];

	public static void saveGameForm(GameForm form) {
		// 1.保存当前ID
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				if (form.boxArray[y][x] != null) {
					// Takes 5 off IDs of 5 or more in the save only, so 7 is stored as 2 and the
					// live box keeps its id.
					int id = form.boxArray[y][x].actionId;
					savedArray[y][x] = id >= 5 ? id - 5 : id;
				} else {
					savedArray[y][x] = 10000;
				}
			}
		}
		// 2.保存当前关卡
		savedStage = form.stage;
		// 3.保存分数
		savedScore = ScriptLib.score;

		if (NewActivity.isShowLog) {
			Log.e("tag", "当前关" + savedStage + "当前分数" + savedScore);
		}

		InputHelper.put("savedArray", savedArray);
		InputHelper.put("savedStage", savedStage);
		InputHelper.put("savedScore", savedScore);
		InputHelper.put("isPass", Boolean.valueOf(form.isPass));
		// 缓冲数据
		InputHelper.flush();
	}

	/**
	 * 实时存档
	 */
	public static void saveGameRun(GameForm form) {

		// A local grid is used, so the shared savedArray keeps what saveGameForm or saveGameStatus
		// last wrote.
		int[][] tmpSave = new int[10][10];
		// 1.保存当前ID
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				if (form.boxArray[y][x] != null) {
					int id = form.boxArray[y][x].actionId;
					tmpSave[y][x] = id >= 5 ? id - 5 : id;
				} else {
					tmpSave[y][x] = 10000;
				}
			}
		}

		// 2.保存当前过关信息
		InputHelper.put("isPass", form.isPass);
		// 3.保存当前棋盘数据
		InputHelper.put("saved_Array", tmpSave);
		// 4.保持当前关卡
		InputHelper.put("saved_Stage", form.stage);
		// 5.当前关卡数
		PersonalData.upUserData("lv",form.stage);
		// saved_LastScore mirrors lastScore; when no lastScore exists, both start at 0 and are
		// flushed at once.
		if (InputHelper.hasKey("lastScore")) {
			InputHelper.put("saved_LastScore", InputHelper.get("lastScore"));
		} else {
			InputHelper.put("lastScore", 0);
			InputHelper.put("saved_LastScore", 0);
			InputHelper.flush();
		}
		// 6.是否游戏失败
		if (form.isGameOver) {
			// After a loss, saved_Score takes lastScore instead of the live score.
			InputHelper.put("saveGameOver", true);
			InputHelper.put("saved_Score", InputHelper.get("lastScore"));
			
		} else {
			InputHelper.put("saveGameOver", false);
			InputHelper.put("saved_Score", ScriptLib.score);
			
		}
		
		
		
		
		// 缓冲数据
		InputHelper.flush();

	}

	/**
	 * 结算存档
	 */
	public static void saveGameStatus(GameForm form, boolean over) {
		// 1.保存当前ID
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				if (form.boxArray[y][x] != null) {
					if (!over) {
						int id = form.boxArray[y][x].actionId;
						savedArray[y][x] = id >= 5 ? id - 5 : id;
					} else {
						// A finished game stores an all-empty grid, so only the stage and score
						// carry over.
						savedArray[y][x] = 10000;
					}
				} else {
					savedArray[y][x] = 10000;
				}
			}
		}
		// 2.保存当前关卡
		if (!over) {
			savedStage = form.stage;
			// 3.清空结算标志位
			if (InputHelper.containsKey("gameSettle")) {
				InputHelper.remove("gameSettle");
			}
			// 4.保持过关结算信息
			InputHelper.put("isPass", form.isPass);
		} else {
			// Settling moves the save to the next stage, e.g. stage 3 is stored as 4, and the same
			// value goes to lv below.
			savedStage = form.stage + 1;
			// 3.保持结算标志位
			InputHelper.put("gameSettle", (Object) "gameSettle");
			// 4.清空过关结算信息
			InputHelper.put("isPass", false);
		}

		// 5.保存分数
		savedScore = ScriptLib.score;

		// 单机存档
		// 6.保持当前棋盘数据
		InputHelper.put("savedArray", savedArray);
		// 7.保持当前关卡
		InputHelper.put("savedStage", savedStage);
		// 8.保存分数
		InputHelper.put("savedScore", savedScore);
		
		// 9.当前关卡数
		PersonalData.upUserData("lv",savedStage);
		InputHelper.flush();
	}

	/**
	 * 保存每关的分数记录
	 * 
	 * @param stage
	 * @param lastScore
	 */
	public static void savelevelScore(int stage, int lastScore) {
		// One key per stage, e.g. stage 3 writes saved_LevelScore3.
		InputHelper.put("saved_LevelScore" + stage, lastScore);
		InputHelper.flush();
	}

}
