/*
 * Holds the save data as one in-memory map guarded by the class lock, and persists the whole map
 * with Java serialization. init replaces the map with the file's contents. The map stays empty
 * when there is no file opener, no file, or the read fails. Every save rewrites the whole file
 * from the map. The typed getters and the aliases all go through get, put, containsKey and remove.
 */
package com.garrilio.lib.tables;

import com.garrilio.lib.Globals;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Persistent key-value store of the game's saves: Integer, Boolean, String, int[][] or other
 * serializable values, kept in the app-private file FILE through Globals.fontSet. init() loads it,
 * save(), flush() and commit() write it.
 */
public final class InputHelper {
	public static final String FILE = "save.dat";
	private static HashMap<String, Object> values = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public static synchronized void init() {
		// Resetting first means an absent or failed read starts from an empty store rather than
		// from old values.
		values = new HashMap<String, Object>();
		if (Globals.fontSet == null) {
			return;
		}
		InputStream in = Globals.fontSet.openInput(FILE);
		if (in == null) {
			return;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(in);
			// The file holds the whole map as a single serialized object; if reading throws,
			// values stays the empty map made above.
			values = (HashMap<String, Object>) ois.readObject();
			ois.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized void save() {
		if (Globals.fontSet == null) {
			return;
		}
		OutputStream out = Globals.fontSet.openOutput(FILE);
		if (out == null) {
			return;
		}
		try {
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(values);
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void flush() {
		save();
	}

	public static void commit() {
		save();
	}

	public static void onActivityPause() {
		save();
	}

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	public static void putInt(String key, int value) {
		put(key, value);
	}

	public static void putString(String key, String value) {
		put(key, value);
	}

	public static void putBoolean(String key, boolean value) {
		put(key, value);
	}

	public static synchronized Object get(String key) {
		return values.get(key);
	}

	/** 0 when the key holds no number. */
	public static int getInt(String key) {
		Object v = get(key);
		// Any Number counts here, so a stored Long 5 reads as 5; anything else, including a
		// missing key, gives 0.
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public static String getString(String key) {
		Object v = get(key);
		// Non-string values come back in their string form, so Integer 7 reads as "7".
		return v == null ? null : String.valueOf(v);
	}

	/** false when the key holds no boolean. */
	public static boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	public static boolean hasInt(String key) {
		// Only an Integer counts here, unlike getInt, which accepts any Number.
		return get(key) instanceof Integer;
	}

	public static boolean hasString(String key) {
		return get(key) instanceof String;
	}

	public static synchronized boolean containsKey(String key) {
		return values.containsKey(key);
	}

	public static boolean hasKey(String key) {
		return containsKey(key);
	}

	public static boolean contains(String key) {
		return containsKey(key);
	}

	public static boolean isSaved(String key) {
		return containsKey(key);
	}

	public static synchronized void remove(String key) {
		values.remove(key);
	}

	public static void clearSaved(String key) {
		remove(key);
	}

	public static synchronized void clear() {
		values.clear();
	}
}
