/*
 * Splits a 10x10 board into groups of orthogonally adjacent cells of one colour. Two cells match
 * when both actionIds are below 10 and are equal modulo 5. init copies the Box grid into the
 * static intArray. grouping then floods out from one cell with matchUp, marking reached cells with
 * the temporary ID 1000, and groupingUnit swaps that mark for a final ID: 1, 2, 3... for groups of
 * two or more, and -1, -2... for lone cells. All state is static and only init resets it.
 */
package com.velbeno.popstar.obj;

import java.util.ArrayList;

/**
 * 消除检测算法,重要!!
 */
public class Group {
	// 最大的分组ID（即所占数字）
	public static int groupCount = 0;
	public static int _groupCount = 0;
	/**
	 * Working board indexed [y][x]; null cells are empty and every scan skips them.
	 */
	public static TempInt[][] intArray = new TempInt[10][10];
	/**
	 * Holds each multi-cell group ID found by matchGroup, boxed as a Float, in the order the
	 * groups are found.
	 */
	public static ArrayList notice = new ArrayList();
	public static int lastCount = 0;
	/**
	 * Starts at 1 for each flood and grows as neighbours join, so count >= 2 means at least one
	 * neighbour joined.
	 */
	public static int count = 1;
	//默认分组ID
	private static final int TEMPGROUP = 1000;
	/**
	 * 消除检测算法实现
	 * 
	 * @param sequence
	 */

	public static void matchGroup(Box[][] sequence) {
		// 1.初始化
		init(sequence);
		// 2.执行分组算法
		// ===消除分组检测
		notice.clear();
		lastCount = 0;
		// 不断分组，直到所有连通块消除完成
		for (int y = 0; y < intArray.length; y++) {
			for (int x = 0; x < intArray[0].length; x++) {
				// 去除无效隔点
				if (intArray[y][x] != null&& intArray[y][x].group == 0) {
					// 单一检索
					grouping(y, x);
					// 如果有分组成功的
					if (intArray[y][x].group > 0) {
						
						notice.add((float)intArray[y][x].group);
					}
				}
				// Counted for every non-null cell, so lastCount ends as the number of occupied
				// cells.
				if(intArray[y][x] != null){
					lastCount++;
				}
			}
		}
	}

	/**
	 * Runs the same scan as matchGroup but returns at the first multi-cell group. notice stays
	 * empty, lastCount covers only the cells visited so far, and later cells keep group 0.
	 */
	public static void _matchGroup(Box[][] sequence) {
		// 1.初始化
		init(sequence);
		// 2.执行分组算法
		// ===消除分组检测
		notice.clear();
		lastCount = 0;
		// 不断分组，直到所有连通块消除完成
		for (int y = 0; y < intArray.length; y++) {
			for (int x = 0; x < intArray[0].length; x++) {
				if (intArray[y][x] != null) {
					lastCount++;
				}
				// 去除无效隔点
				if (intArray[y][x] != null&& intArray[y][x].group == 0) {
					// 单一检索
					grouping(y, x);
					// 如果有分组成功的
					if (intArray[y][x].group > 0) {
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 统计某组数字个数
	 * 
	 * @return
	 */
	public static int countNum(int group) {
		int count = 0;
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				if (intArray[y][x] != null) {
					if (intArray[y][x].group == group) {
						count++;
					}
				}
			}
		}
		return count;
	}

	public static int[][] getStarGroup() {
		return null;
	}
	
	/**
	 * 初始化函数
	 * 
	 * @param sequence
	 */
	public static void init(Box[][] sequence) {
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++) {
				if (sequence[i][j] != null) {
					intArray[i][j] = new TempInt(sequence[i][j].actionId,
							sequence[i][j].checkID);
				} else {
					intArray[i][j] = null;
				}
			}
		groupCount = 0;
		_groupCount = 0;
		count = 1;
	}
	/**
	 * 核心分组算法
	 * 
	 * @param y
	 * @param x
	 */
	public static void grouping(int y, int x) {
		// 防止连通数只有一个的情况
		count = 1;
		matchUp(y, x);
		// matchUp marks only the neighbours it reaches, so the start cell is marked here so that
		// it joins its group, even when it is alone.
		intArray[y][x].group = TEMPGROUP;
		if (count >= 2) { // 解决分组
			groupCount += 1;
			groupingUnit(groupCount);

		} else {
			_groupCount -= 1;
			groupingUnit(_groupCount);
		}
	}

	/**
	 * (非递归)相同ID迭代
	 * 
	 * @param currentID
	 */
	public static void groupingUnit(int currentID) {
		// Indexes run 1..n column by column: cells at (y=0,x=1) and (y=3,x=0) get 2 and 1.
		int i = 1;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				if (intArray[y][x] != null && intArray[y][x].group == TEMPGROUP) {
					intArray[y][x].group = currentID;
					intArray[y][x].index = i++;
				}
			}
		}
	}
	
	/**
	 * 坐标向周围移动,寻找分组(向下方向迭代,其余方向递归)
	 * 
	 * @param row
	 * @param col
	 */
	public static void matchUp(int row, int col){
		// Left, right and up are followed by recursion, and down by stepping k in the loop. The
		// walk returns at once on a cell whose actionId is 10 or more, and stops at a down
		// neighbour that is empty, already marked or of another colour.
		int y = row,x = col;
		int k = y;
		for (; intArray[k][x] != null;) {
			if (intArray[k][x].actionId >= 10) {
				return;
			}
			// 向左检索
			if (x > 0 && intArray[k][x - 1] != null) {
				if (intArray[k][x - 1].group != 1000) {
					if (intArray[k][x - 1].actionId < 10) {
						if (intArray[k][x - 1].actionId % 5 == intArray[k][x].actionId % 5) {
							intArray[k][x - 1].group = 1000;
							count++;
							matchUp(k, x - 1);
						}
					}
				}
			}
			//向右检索
			if (x < 9 && intArray[k][x + 1] != null) {
				if (intArray[k][x + 1].group != 1000) {
					if (intArray[k][x + 1].actionId < 10) {
						if (intArray[k][x + 1].actionId % 5 == intArray[k][x].actionId % 5) {
							intArray[k][x + 1].group = 1000;
							count++;
							matchUp(k, x + 1);
						}
					}
				}
			}
			//向上检索k--
			if (k > 0 && intArray[k - 1][x] != null) {
				if (intArray[k - 1][x].group != 1000) {
					if (intArray[k - 1][x].actionId < 10) {
						if (intArray[k - 1][x].actionId % 5== intArray[k][x].actionId % 5) {
							intArray[k - 1][x].group = 1000;
							count++;
							matchUp(k-1, x);
						}
					}
				}
			}
			//向下检索k++
			if (k < 9 && intArray[k + 1][x] != null) {
				if (intArray[k + 1][x].group != 1000) {
					if (intArray[k + 1][x].actionId < 10) {
						if (intArray[k + 1][x].actionId % 5 == intArray[k][x].actionId % 5) {
							intArray[k + 1][x].group = 1000;
							count++;
							k +=1;
							continue;
						} else {
							return;
						}
					} else {
						return;
					}
				}
				else {
					return;
				}
			}
			else {
				return;
			}
		}

		
	}

}
