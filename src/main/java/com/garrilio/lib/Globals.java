/*
 * Static holder for render objects, caches and work queues shared across the program. Each frame,
 * HlgeListener.render turns pendingPixmaps into cached textures, notifies pendingUploads and
 * disposes pendingDispose. A short bit set of flags is read at startup to choose the first form.
 * The class also clips drawing inside a running SpriteBatch: setClip pushes a scissor rectangle
 * and endBatch pops it, so the two calls must come in pairs.
 */
package com.garrilio.lib;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.io.FontSet;
import com.garrilio.lib.scene.FormManager;
import com.garrilio.lib.scene.RefEntry;
import com.garrilio.lib.scene.TweenHelper;
import com.garrilio.lib.script.UploadableResource;
import com.garrilio.lib.tables.BinaryReader;
import com.garrilio.lib.ui.FormRouter;

/**
 * Shared render state; spriteBatch, shapeRenderer and camera-related fields stay null until
 * HlgeListener.create() runs on the GL thread.
 */
public final class Globals {
	public static SpriteBatch spriteBatch = null;
	public static ShapeRenderer shapeRenderer = null;
	public static FormManager formManager = null;
	public static final TweenManager tweenManager = TweenHelper.createManager();
	public static float scaleX;
	public static float scaleY;
	public static final ObjectMap<String, Texture> textureCache = new ObjectMap<String, Texture>();
	public static final ObjectMap<String, Pixmap> pendingPixmaps = new ObjectMap<String, Pixmap>();
	public static final Array<UploadableResource> pendingUploads = new Array<UploadableResource>();
	public static final Array<Disposable> pendingDispose = new Array<Disposable>();
	public static final ObjectMap<String, RefEntry> pendingDisposals = new ObjectMap<String, RefEntry>();
	public static FontSet fontSet = null;
	/**
	 * Starts with bits 0x10 and 1 set.
	 */
	private static short flags = (short) (0x10 | 1);
	public static String pauseFormName = "pause";

	public static final void showPauseForm() {
		FormRouter.showForm(null, pauseFormName);
	}

	public static final boolean hasFlag(int flag) {
		return (flags & flag) != 0;
	}

	public static void startLoadThread() {
		(new AssetLoaderThread()).start();
	}

	public static final void setFlags(int flags) {
		// Bits only accumulate here; clearFlags is the only way to remove them.
		Globals.flags |= flags;
	}

	/**
	 * Shows the pause form first, then lets the game react through its lifecycle.
	 */
	public static final void pauseGame() {
		showPauseForm();
		HlgeListener.lifecycle.pause();
	}

	public static final void clearFlags(int flags) {
		// flags ^ -1 is the bitwise complement, so only the given bits are cleared; for example,
		// flags 0x11 cleared with 1 leave 0x10.
		Globals.flags &= (flags ^ -1);
	}

	public static final void enableBlend() {
		com.badlogic.gdx.Gdx.gl.glEnable(3042);
		com.badlogic.gdx.Gdx.gl.glBlendFunc(770, 771);
	}

	/**
	 * Closes a clip opened by setClip. The flush draws queued sprites while the scissor is still
	 * active, the scissor is popped, and the batch restarts for later drawing.
	 */
	public static void endBatch(SpriteBatch spriteBatch) {
		spriteBatch.flush();
		spriteBatch.end();
		ScissorStack.popScissors();
		spriteBatch.begin();
	}

	public static void setClip(
			SpriteBatch spriteBatch, float x, float y,
			float width, float height) {
		// Ending and restarting the batch flushes sprites queued before the clip, so the new
		// scissor does not cut them.
		spriteBatch.end();
		spriteBatch.begin();
		Rectangle scissors = new Rectangle();
		// The y coordinate is converted by BinaryReader.flipY before the rectangle is projected
		// through the camera and transform into window scissors.
		Rectangle clipBounds = new Rectangle(x, BinaryReader.flipY(y, height), width, height);
		ScissorStack.calculateScissors(HlgeListener.camera, spriteBatch.getTransformMatrix(), clipBounds, scissors);
		// pushScissors returns false when the resulting scissor area is empty; that case is raised
		// as an error that reports all the inputs.
		if (!ScissorStack.pushScissors(scissors)) {
			throw new RuntimeException("oh, no! clip is invalid that x " + x
					+ " y " + y + " width " + width + " height " + height
					+ " bounds " + clipBounds.toString() + " scissors "
					+ scissors.toString());
		}
	}

	/**
	 * Readies the shape renderer for a filled shape in design-screen coordinates, alpha blended;
	 * the sprite batch must be ended first.
	 */
	public static final void prepareShapeRenderer() {
		enableBlend();
		shapeRenderer.setProjectionMatrix(HlgeListener.camera.combined);
	}
}
