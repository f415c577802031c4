package com.garrilio.lib;

/**
 * Button labels of the text-input dialog.
 */
public final class Texts {
	/**
	 * Read each time a dialog is built, so a change applies only to dialogs built afterwards.
	 */
	public static String ok = "OK";
	public static String cancel = "Cancel";
}
