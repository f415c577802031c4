package com.garrilio.lib.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Opens app-private files; null when a file cannot be opened.
 */
public interface FontSet {
	/**
	 * InputHelper skips loading or saving when this returns null.
	 */
	FileOutputStream openOutput(String fileName);

	FileInputStream openInput(String fileName);
}
