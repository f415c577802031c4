/*
 * Implements FontSet by opening the app's private files through the activity's file streams. Both
 * methods return null instead of throwing when a file cannot be opened, so callers must check for
 * null.
 */
package com.garrilio.lib;

import android.content.Context;

import com.garrilio.lib.io.FontSet;

import java.io.FileInputStream;
import java.io.FileOutputStream;

final class StorageAccess implements FontSet {
  final HlgeActivity activity;
	@Override
	public final FileOutputStream openOutput(String fileName) {
	    FileOutputStream out = null;
	    try {
	      // MODE_PRIVATE replaces any existing file of the same name rather than appending to it.
	      out = HlgeActivity.$this.openFileOutput( fileName, Context.MODE_PRIVATE );
	    } catch (Exception e) {}
	    return out;
	}

	@Override
	public final FileInputStream openInput(String name) {
		FileInputStream in = null;
		try {
			in = HlgeActivity.$this.openFileInput(name);
		} catch (Exception e) {
		}
		return in;
	}
	StorageAccess(HlgeActivity activity) {
		this.activity = activity;
	}
}
