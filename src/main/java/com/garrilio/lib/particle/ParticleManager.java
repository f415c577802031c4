/*
 * Keeps per-group pools of ParticleEffect instances, filled by preload and drained by
 * obtainEffect, which loads a fresh effect from particle/<group>.p when a group's list is empty or
 * absent. recycleEffect puts an effect back on its group's list, or disposes it if the group was
 * never preloaded. A second cache, keyed by the decimal id string, holds reusable sprite
 * Components: obtainSprite registers a key on first use, and recycleSprite stores sprites only
 * under registered keys. Group names come from ParticleGroups, so its groups must be loaded first.
 */
package com.garrilio.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;

import java.util.ArrayList;

public final class ParticleManager {

	private static ObjectMap pool;

	private static int poolLimit = 10;

	/* sprite id string -> list of cached sprites */
	public static ObjectMap drawableCache = new ObjectMap();

	/* 每个粒子组最大缓存个数 */
	public static int[] emitCounts = new int[] { 5, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4, 0, 1, 1, 1, 2, 2, 2 };
	/**
	 * emitCounts above has one entry per group, in the group list's order: entry i is how many
	 * copies preload creates for group i, so index 11 creates none; groupCount matches its 18
	 * entries.
	 */
	public static int groupCount = 18;

	public static ParticleEffect obtainEffect(int id) {
		ParticleEffect emitter = null;

		String particleGroupName = ParticleGroups.findGroupName(id);
		if (particleGroupName == null) {
			Gdx.app.error("ParticleManager", "particle " + id + " is not exist!");
		} else {
			// pool stays null until preload first runs, and in that case this method returns null.
			if (pool == null) {
				try {
					emitter.load(Gdx.files
							.internal("particle/" + particleGroupName + ".p"), Gdx.files
							.internal("particle/"));
				} catch (Exception e) {
					return null;
				}
			} else {
				if (pool.containsKey(particleGroupName)) {
					@SuppressWarnings("unchecked")
					ArrayList<ParticleEffect> emitters = (ArrayList<ParticleEffect>) pool
							.get(particleGroupName);
					if (emitters != null) {
						// Pooled effects are taken from the front of the list and removed, so the
						// same instance is not handed out again until it is recycled.
						if (emitters.size() > 0) {
							emitter = emitters.get(0);
							emitters.remove(emitter);
						} else {
							emitter = new ParticleEffect();
							emitter.load(Gdx.files
									.internal("particle/" + particleGroupName + ".p"),
									Gdx.files.internal("particle/"));
						}
					}
				} else {
					emitter = new ParticleEffect();
					emitter.load(
							Gdx.files.internal("particle/" + particleGroupName + ".p"),
							Gdx.files.internal("particle/"));
				}
			}
		}

		return emitter;
	}

	public static void recycleEffect(ParticleEffect emitter, int id) {
		String particleGroupName = ParticleGroups.findGroupName(id);
		if (particleGroupName == null) {
			Gdx.app.error("ParticleManager", "particle " + id
					+ " is not exist!");
		} else {
			// Effects for groups never preloaded are not stored and are disposed.
			if (pool.containsKey(particleGroupName)) {
				@SuppressWarnings("unchecked")
				ArrayList<ParticleEffect> emitters = (ArrayList<ParticleEffect>) pool
						.get(particleGroupName);
				// No size limit is applied here, so a list can grow past its preloaded count when
				// extra effects are created and later recycled.
				emitters.add(emitter);
			} else {
				emitter.dispose();
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static void recycleSprite(Component sprite, int id) {
		String key = Integer.toString(id);
		// Sprites are kept only for ids that obtainSprite has already registered, and the identity
		// check stops one object from being stored twice.
		if (drawableCache.containsKey(key)) {
			ArrayList<Component> sprites = (ArrayList<Component>) drawableCache.get(key);
			boolean isRecycled = false;
			for (Component s : sprites) {
				if (s == sprite) {
					isRecycled = true;
					break;
				}
			}
			if (!isRecycled) {
				sprites.add(sprite);
			}
		}
	}

	/**
	 * Each call fills one group, counting down from list index 17: level 0 fills group 17 with
	 * emitCounts[17] = 2 effects, and level 6 fills group 11 with none. It returns true once level
	 * reaches the group count, and false after doing work.
	 */
	public static boolean preload(int level) {
		if (pool == null) {
			pool = new ObjectMap();
		}

		ArrayList<String[]> groups = ParticleGroups.getGroups();
		if (level >= groups.size()) {
			return true;
		}
		
		String[] group = groups.get(17 - level);
		String particleGroupName = ParticleGroups.findGroupName(Integer.parseInt(group[1]));
		if (particleGroupName == null) {
			Gdx.app.error("ParticleManager", "particle " + group + " is not exist!");
		} else {
			ArrayList<ParticleEffect> emitters;
			ParticleEffect emitter;
			for (int i = 0; i < ParticleManager.emitCounts[17 - level]; ++i) {
				emitter = new ParticleEffect();
				emitter.load(
						Gdx.files.internal("particle/" + particleGroupName + ".p"), Gdx.files.internal("particle/"));
				if (pool.containsKey(particleGroupName)) {
					@SuppressWarnings("unchecked")
					ArrayList<ParticleEffect> particles = (ArrayList<ParticleEffect>) pool
							.get(particleGroupName);
					emitters = particles;
				} else {
					emitters = new ArrayList<ParticleEffect>();
					pool.put(particleGroupName, emitters);
				}
				emitters.add(emitter);
			}
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	public static Component obtainSprite(int id) {
		String key = Integer.toString(id);
		// A fresh Component is built on every call, though it is discarded when a cached one is
		// reused.
		Component sprite = new Component(null);
		if (drawableCache.containsKey(key)) {
			ArrayList<Component> drawables = (ArrayList<Component>) drawableCache
					.get(key);
			if (drawables == null) {
				drawables = new ArrayList<Component>();
			}
			if (drawables.size() > 0) {
				sprite = drawables.get(0);
				drawables.remove(0);
			} else {
				AnimatedSprite drawable = new AnimatedSprite("particle", id);
				 sprite.setTexture(drawable);
			}
		} else {
			ArrayList<Component> drawables = new ArrayList<Component>();
			AnimatedSprite aSprite = new AnimatedSprite("particle", id);
			 sprite.setTexture(aSprite);
			// The list starts empty; this first sprite joins it only when recycled.
			drawableCache.put(key, drawables);
		}

		return sprite;
	}

}
