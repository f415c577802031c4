package com.velbeno.popstar.obj;

/**
 * One cell of Group's work grid: the box's colour id and check id, the group it falls in (0 before
 * grouping) and its place in that group.
 */
public class TempInt {

	/**
	 * Both ids are fixed by the constructor; group and index start at 0 for every cell.
	 */
	public int actionId;
	public int checkID;
	public int group = 0;
	public int index = 0;

	public TempInt(int actionId, int checkID) {
		this.actionId = actionId;
		this.checkID = checkID;
	}
}
