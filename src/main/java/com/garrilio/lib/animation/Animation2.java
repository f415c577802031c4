/*
 * Parses an animation file through ScriptLoader into the AnimationData tables, keeping one
 * instance per path in a static cache. obtain adds a reference and release removes one; the last
 * release evicts the entry and frees the base resources. draw renders every sprite part of one
 * frame with per-part colour, rotation, scale and particle triggers. drawText renders a digit
 * string by using one frame per character.
 */
package com.garrilio.lib.animation;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.script.ScriptLoader;
import com.garrilio.lib.tables.BinaryReader;
import com.garrilio.lib.tables.ByteStream;

import java.io.File;

/**
 * Animation read from a binary file and shared through a reference-counted
 * cache.
 */
public final class Animation2 extends AnimationData {
	/**
	 * Keyed by file path, and touched only under its own lock in obtain and release.
	 */
	private static final ObjectMap<String, Animation2> CACHE = new ObjectMap<String, Animation2>();
	private short refCount;
	public Component particleListener;

	private Animation2(java.lang.String path) {
		super(path);
		// Mode 1 is used for a bare file name and mode 12 for a path that contains a separator;
		// BinaryReader.open interprets the mode.
		int mode = (path.lastIndexOf(File.separator) < 0 ? 1 : 12);
		try {
			// parse the file contents into this animation's tables
			ScriptLoader.load(new ByteStream(BinaryReader.open(path, (byte) mode)
					.readBytes()), this);
		} catch (java.lang.Exception ex) {
			// On a read failure the error is logged, and the object is still finished by load()
			// and cached with whatever tables were filled.
			ex.printStackTrace();
			Gdx.app.error("Animation", "Animation " + path + " is reading error");
		}

		load();
	}

	/**
	 * Returns the cached animation for the path, loading it on first use, and
	 * adds a reference to it.
	 */
	public final static Animation2 obtain(java.lang.String path) {
		// Null or empty paths return null without touching the cache, so there is no reference to
		// release.
		if (path == null || path.length() == 0) {
			return null;
		}

		synchronized (CACHE) {
			// A hit returns the same instance with its count raised. A miss parses the file while
			// holding the lock, so other callers wait for it whatever path they want.
			if (CACHE.containsKey(path)) {
				return CACHE.get(path).retain();
			}

			Animation2 ani = new Animation2(path);
			CACHE.put(path, ani);
			return ani.retain();
		}
	}

	/**
	 * Adds a reference.
	 */
	public final Animation2 retain() {
		// Not synchronised itself; obtain calls it while holding the cache lock.
		refCount++;
		return this;
	}

	@Override
	public final void onRecycle() {
	}

	public final void draw(SpriteBatch spriteBatchRenderer, int actionID,
			int frame, float x, float y, float originX, float originY,
			float xScale, float yScale, float rotation, int color) {
		int actionsFrameIndex = getFrameIndexOffset(actionID, frame);

		for (int i = 0; i < frameSpriteCounts[actionsFrameIndex]; i++) {
			int index = frameSpriteStarts[actionsFrameIndex] + i;

			short moduleID = frameSprites[index].moduleId;
			int offsetX = frameSprites[index].offsetX;
			short offsetY = frameSprites[index].offsetY;

			byte layer = frameSprites[index].layer;
			short ParticleID = frameSprites[index].particleId;
			short changeIndex = frameSprites[index].changeIndex;

			// When bit 15 is set, the 16-bit value is widened as negative; for example, 0xFFF6
			// reads as -10.
			offsetX = (offsetX & 0x8000) != 0 ? offsetX | 0xFFFF0000
					: offsetX;
			offsetY = (short) ((offsetY & 0x8000) != 0 ? offsetY | 0xFFFF0000
					: offsetY);
			moduleID = (short) ((moduleID & 0x8000) != 0 ? moduleID | 0xFFFF0000
					: moduleID);

			// Negative ids, which AnimationData treats as composite parts, cannot be drawn here
			// and raise an error.
			if (moduleID < 0) {
				throw new RuntimeException(
						"animation moduleID is less than 0");
			}

			// A part whose particle id is not -1 reports it at the animation's draw position, so
			// particleListener must be set first.
			if (ParticleID != -1) {
				particleListener.setParticle(x, y, ParticleID);
			}

			// A colour entry of -1 means the caller's colour is used. Colours are ARGB; for
			// example, 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255 ≈ 0.5.
			int actionColor = colors[changeIndex] == -1 ? color
					: colors[changeIndex];
			float rotate = rotationAngles[changeIndex];
			float red = ((actionColor & 0xff0000) >> 16) / 255f;
			float green = ((actionColor & 0xff00) >> 8) / 255f;
			float blue = (actionColor & 0xff) / 255f;
			// The unsigned shift keeps alpha within 0..255 even when the top bit makes the int
			// negative.
			float alpha = ((actionColor & 0xff000000) >>> 24) / 255f;

			spriteBatchRenderer.setColor(red, green, blue, alpha);

			// An out-of-range module or texture index stops the whole frame, skipping this part
			// and every later one.
			if (moduleID > modules.length - 1
					|| modules[moduleID].textureIndex > textures.length - 1) {
				break;
			}

			// without rotation the origin is the module's center
			if (rotation == 0f) {
				originX = offsetX + x + (modules[moduleID].width >> 1);
				originY = y - offsetY - modules[moduleID].height
						+ (modules[moduleID].height >> 1);
			}

			// The part's bottom edge is drawn at y - offsetY - height. A nonzero table rotation is
			// negated and replaces the caller's rotation, and the table scales multiply the
			// caller's scales.
			drawRotated(spriteBatchRenderer,
					textures[modules[moduleID].textureIndex], x + offsetX, y - offsetY
							- modules[moduleID].height, originX, originY, modules[moduleID].srcX,
					modules[moduleID].srcY, modules[moduleID].width,
					modules[moduleID].height, layer, xScale * scaleXs[changeIndex],
					yScale * scaleYs[changeIndex],
					(rotate == 0 ? rotation : -rotate));
		}
	}

	/**
	 * Draws a numeric string, one frame of the action per digit; spaces
	 * advance by the width of the last drawn module.
	 */
	public final void drawText(SpriteBatch spriteBatch, java.lang.String num,
			int actionID, float x, float y, float originX, float originY,
			float xScale, float yScale, float rotation, int color,
			float extraDistance) {
		// An action outside 0..actionCount-1 is logged and nothing is drawn.
		if (actionID >= actionCount || actionID < 0) {
			Gdx.app.error("drawNumber", "ActionID is Error! " + actionID);
			return;
		}

		// Each non-space byte minus '0' picks the frame; for example, '7' selects frame 7 of the
		// action.
		byte[] numbers = num.getBytes();
		x += extraDistance;
		// This is the space advance until a module has been drawn; after that, spaces use the
		// width of the latest module.
		float textureSpace = 10f;
		for (byte i = 0; i < numbers.length; i++) {
			if (numbers[i] == ' ') {
				x += textureSpace;
				continue;
			}

			int actionsFrameIndex = getFrameIndexOffset(actionID, numbers[i]
					- '0');
			// All parts of one digit are drawn from the same x, and nextX adds width plus
			// extraDistance for each part. For example, two 12-wide parts with extraDistance 2
			// move x by 28.
			float nextX = x;
			for (byte j = 0; j < frameSpriteCounts[actionsFrameIndex]; j++) {
				int index = frameSpriteStarts[actionsFrameIndex] + j;

				short moduleID = frameSprites[index].moduleId;
				int offsetX = frameSprites[index].offsetX;
				short offsetY = frameSprites[index].offsetY;

				byte layer = frameSprites[index].layer;
				short changeIndex = frameSprites[index].changeIndex;

				offsetX = (offsetX & 0x8000) != 0 ? offsetX
						| 0xFFFF0000 : offsetX;
				offsetY = (short) ((offsetY & 0x8000) != 0 ? offsetY
						| 0xFFFF0000 : offsetY);
				moduleID = (short) ((moduleID & 0x8000) != 0 ? moduleID
						| 0xFFFF0000 : moduleID);

				int actionColor = colors[changeIndex] == -1 ? color
						: colors[changeIndex];
				float red = ((actionColor & 0xff0000) >> 16) / 255f;
				float green = ((actionColor & 0xff00) >> 8) / 255f;
				float blue = (actionColor & 0xff) / 255f;
				float alpha = ((actionColor & 0xff000000) >>> 24) / 255f;

				spriteBatch.setColor(red, green, blue, alpha);

				// A drawing error, such as a bad module index, is logged and skips that part
				// without advancing x.
				try {
					drawRotated(spriteBatch, textures[modules[moduleID].textureIndex], x
							+ offsetX, y - offsetY - modules[moduleID].height, originX, originY,
							modules[moduleID].srcX, modules[moduleID].srcY,
							modules[moduleID].width, modules[moduleID].height, layer,
							xScale, yScale, rotation);
					textureSpace = modules[moduleID].width;
					nextX += textureSpace + extraDistance;
				} catch (Exception e) {
					Log.e("tag", "_textures is null !!!!");
				}
			}
			x = nextX;
		}
	}

	/** Ticks that a frame of an action stays on screen. */
	public final int getFrameDuration(short action, short frame) {
		// Reads slot 0 of the frame's six-int record in frameData.
		return frameData[(actionFrameStarts[action] + frame) * 6];
	}

	public final void setParticleListener(Component particle) {
		this.particleListener = particle;
	}

	@Override
	public final void release() {
		// The count drops on every call, but only reaching exactly zero evicts the cache entry and
		// frees the base resources; a later obtain then parses the file again.
		if (--refCount == 0) {
			synchronized (CACHE) {
				CACHE.remove(path);
			}

			super.release();
		}
	}
}
