package com.garrilio.lib.tables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Sound effects through Gdx.audio from sound/&lt;name&gt;. Effects play only while soundOn;
 * musicOn and musicMuted are the music switches the game reads.
 */
public final class SystemHelper {
	public static boolean soundOn = true;
	public static boolean musicOn = true;
	public static boolean musicMuted = false;
	/**
	 * Concurrent map because the loader thread and the GL thread both load sounds.
	 */
	private static final ConcurrentHashMap<String, Sound> sounds = new ConcurrentHashMap<String, Sound>();

	public static void init() {
		sounds.clear();
	}

	/** Loads the named sounds; safe on the loader thread. */
	public static void preloadSounds(String... names) {
		for (String name : names) {
			load(name);
		}
	}

	private static Sound load(String name) {
		Sound sound = sounds.get(name);
		// With no audio backend yet this returns null and stores nothing, so a later call tries
		// again.
		if (sound == null && Gdx.audio != null) {
			try {
				sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + name));
				// Only successful loads are cached, so a missing file is retried on every play.
				sounds.put(name, sound);
			} catch (Exception e) {
				Gdx.app.error("SystemHelper", "no sound " + name);
			}
		}
		return sound;
	}

	public static void playEffect(String name) {
		// Checked before loading, so playing while muted loads nothing.
		if (soundOn) {
			Sound sound = load(name);
			if (sound != null) {
				sound.play();
			}
		}
	}

	public static void playSound(String name) {
		playEffect(name);
	}

	/** Stops every playing sound. */
	public static void onActivityPause() {
		// Stops playback without disposing, so the sounds can play again afterwards.
		for (Sound sound : sounds.values()) {
			sound.stop();
		}
	}
}
