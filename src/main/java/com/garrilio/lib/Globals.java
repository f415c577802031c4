package com.garrilio.lib;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.a;
import com.garrilio.lib.font.FontSet;
import com.garrilio.lib.scene.FormManager;
import com.garrilio.lib.scene.TweenHelper;
import com.garrilio.lib.tables.BinaryReader;
import com.garrilio.lib.ui.FormRouter;

/**
 * Shared render state; spriteBatch, shapeRenderer and camera-related fields stay null until
 * HlgeListener.a() runs on the GL thread.
 */
public final class Globals {
	public static com.badlogic.gdx.graphics.g2d.n spriteBatch = null;
	public static ShapeRenderer shapeRenderer = null;
	public static FormManager formManager = null;
	public static final aurelienribon.tweenengine.m tweenManager = TweenHelper.createManager();
	public static float scaleX;
	public static float scaleY;
	public static final com.badlogic.gdx.utils.n textureCache = new com.badlogic.gdx.utils.n();
	public static final com.badlogic.gdx.utils.n pendingPixmaps = new com.badlogic.gdx.utils.n();
	public static final a pendingUploads = new a();
	public static final a pendingDispose = new a();
	public static final com.badlogic.gdx.utils.n pendingDisposals = new com.badlogic.gdx.utils.n();
	public static FontSet fontSet = null;
	/**
	 * Bit flags start with 0x10 and 1 set, so hasFlag(1) is true and the splash form opens unless
	 * cleared first.
	 */
	private static short flags = (short) (0x10 | 1);
	public static String pauseFormName = "pause";

	public static final void showPauseForm() {
		FormRouter.open(null, pauseFormName);
	}

	public static final boolean hasFlag(int flag) {
		return (flags & flag) != 0;
	}

	public static void startLoadThread() {
		(new AssetLoaderThread()).start();
	}

	public static final void setFlags(int flags) {
		// Sets the given bits and leaves the others, e.g. flags 0x11 with setFlags(2) gives 0x13.
		Globals.flags |= flags;
	}

	public static final void pauseGame() {
		showPauseForm();
		HlgeListener.lifecycle.pause();
	}

	public static final void clearFlags(int flags) {
		// Clears the given bits: flags ^ -1 is the bitwise complement, so 0x13 with clearFlags(1)
		// gives 0x12.
		Globals.flags &= (flags ^ -1);
	}

	public static final void enableBlend() {
		com.badlogic.gdx.Gdx.g.glEnable(3042);
		// GL_BLEND with SRC_ALPHA and ONE_MINUS_SRC_ALPHA, the usual alpha blending.
		com.badlogic.gdx.Gdx.g.glBlendFunc(770, 771);
	}

	public static void endBatch(com.badlogic.gdx.graphics.g2d.n spriteBatch) {
		spriteBatch.d();
		spriteBatch.b();
		ScissorStack.a();
		spriteBatch.a();
	}

	public static void setClip(
			com.badlogic.gdx.graphics.g2d.n spriteBatch, float x, float y,
			float width, float height) {
		// The batch is flushed before the scissor changes, so sprites queued earlier are not
		// clipped by the new rectangle.
		spriteBatch.b();
		spriteBatch.a();
		g scissors = new g();
		// The y is flipped from top-left to GL's bottom-left origin before scissors are computed.
		g clipBounds = new g(x, BinaryReader.flipY(y, height), width, height);
		ScissorStack.a(HlgeListener.camera, spriteBatch.e(), clipBounds, scissors);
		// An empty or off-screen clip fails the push and is treated as fatal.
		if (!ScissorStack.a(scissors)) {
			throw new RuntimeException("oh, no! clip is invalid that x " + x
					+ " y " + y + " width " + width + " height " + height
					+ " bounds " + clipBounds.toString() + " scissors "
					+ scissors.toString());
		}
	}
}
