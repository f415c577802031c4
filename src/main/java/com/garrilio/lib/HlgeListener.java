/*
 * Drives the libGDX application. create builds the camera, batch and shape renderer, calls the
 * game's create, starts the loader thread and opens the first form. Each render call runs the
 * activity's render hook, turns queued pixmaps into textures, runs queued disposals and clears the
 * screen. It then advances tweens, draws the forms, and drains GL errors before doing deferred
 * work: a one-second resume delay and staged particle preloading. attach copies the launcher
 * class's CONF_ fields into GameConfig by reflection and runs the helper initialisers.
 */
package com.garrilio.lib;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;
import com.h.a.z.u.util.d;
import com.garrilio.lib.particle.ParticleGroups;
import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.DialogController;
import com.garrilio.lib.script.UploadableResource;
import com.garrilio.lib.tables.GeometryUtils;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.tween.TweenSequence;
import com.garrilio.lib.ui.FormRouter;

import java.lang.reflect.Field;

public final class HlgeListener implements ApplicationListener {
	public static OrthographicCamera camera = null;
	/**
	 * Set by the first render call and not cleared anywhere here.
	 */
	public static boolean rendered = false;
	public static boolean debugTiming = false;
	public static double debugStartMillis = 0.0D;
	public static double debugRenderMillis = 0.0D;
	public static double debugFrameMillis = 0.0D;
	public static boolean active = true;
	public static boolean paused = false;
	/**
	 * particlesReady, warmupIndex and warmupCounter together step ParticleManager.preload through
	 * one index every few frames until it reports true.
	 */
	public static boolean particlesReady = false;
	public static int warmupIndex = 0;
	public static int warmupCounter = 0;
	/**
	 * Allows only one resume delay at a time; ResumeCallback clears it when the delay ends.
	 */
	public static boolean resumePending = false;
	private Class launcherClass;
	/**
	 * Static so that AssetLoaderThread and Globals can reach the game callbacks; each new listener
	 * replaces it.
	 */
	public static GameLifecycle lifecycle;

	public HlgeListener(Class launcherClass, GameLifecycle lifecycle) {
		this.launcherClass = launcherClass;
		HlgeListener.lifecycle = lifecycle;
	}

	/**
	 * Works out how many design units one screen pixel spans on each axis, after matching the
	 * screen's orientation to the configured one.
	 */
	private static void updateScale(int width, int height) {
		int screenWidth = width;
		int screenHeight = height;
		// on Android the reported size may be rotated against the configured orientation
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			if (GameConfig.CONF_SCREEN_WIDTH < GameConfig.CONF_SCREEN_HEIGHT) {
				if (screenWidth > screenHeight) {
					// Swaps the two sizes through their sum; for example, 1280 and 720 give temp
					// 2000, width 720 and height 1280.
					int temp = screenWidth + screenHeight;
					screenWidth = temp - screenWidth;
					screenHeight = temp - screenHeight;
				}
			} else if (screenWidth < screenHeight) {
				int temp2 = screenWidth + screenHeight;
				screenWidth = temp2 - screenWidth;
				screenHeight = temp2 - screenHeight;
			}
		}

		// Float division; for example, a 480-wide design on a 720-pixel-wide screen gives scaleX =
		// 480/720 ≈ 0.667.
		Globals.scaleX = (float) GameConfig.CONF_SCREEN_WIDTH / screenWidth;
		Globals.scaleY = (float) GameConfig.CONF_SCREEN_HEIGHT / screenHeight;
	}

	@Override
	public final void create() {
		camera = new OrthographicCamera(GameConfig.CONF_SCREEN_WIDTH,
				GameConfig.CONF_SCREEN_HEIGHT);
		// Centring the camera on the design area puts world point (0,0) at the view's bottom-left
		// corner.
		camera.position.set(GameConfig.CONF_SCREEN_WIDTH / 2,
				GameConfig.CONF_SCREEN_HEIGHT / 2, 0.0F);

		camera.update();
		Globals.spriteBatch = new SpriteBatch();
		Globals.spriteBatch.setProjectionMatrix(camera.combined);
		Globals.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		updateScale(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		// The game's create runs once the batch exists, and the loader thread starts only after it
		// returns.
		lifecycle.create();
		Globals.startLoadThread();
		Globals.shapeRenderer = new ShapeRenderer();
		// The forms take the back key in keyDown (key 4); caught here, the same press does not
		// also reach the activity's onBackPressed (FormRouter.handleBack).
		Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
		FormRouter.init();
		ParticleGroups.loadGroups();
		DialogController.init();
		// The initial flags include bit 1, so the splash form opens unless something cleared that
		// bit first.
		if (Globals.hasFlag(1)) {
			FormRouter.showForm("Splash", GameConfig.CONF_SPLASH_FORM_NAME);
		} else {
			FormRouter.showForm(null, GameConfig.CONF_MAIN_FORM_NAME);
		}
	}

	@Override
	public final void resize(int width, int height) {
		updateScale(width, height);
	}

	/**
	 * Called by the activity once the view exists: loads the configuration.
	 */
	public final void attach(HlgeActivity activity) {
		loadConfig(activity);
	}

	/**
	 * 加载配置，对配置项一一赋值
	 */
	public final void loadConfig(Activity context) {
		// Any reflection failure other than a missing field stops the copy and is only printed;
		// the init calls below still run.
		try {
			GameConfig gameConfig = new GameConfig();
			// The launcher class is instantiated with its no-argument constructor, and that
			// instance supplies the field values.
			Object obj = this.launcherClass.newInstance();
			for (Field field : GameConfig.class.getDeclaredFields()) {
				try {
					// Only CONF_ fields are copied. If the launcher class lacks a matching field,
					// the error is logged and that config field keeps its current value.
					if (field.getName().startsWith("CONF_")) {
						Field field2 = this.launcherClass
								.getDeclaredField(field.getName());
						field.set(gameConfig, field2.get(obj));
					}
				} catch (NoSuchFieldException e) {
					Gdx.app
							.error("HlgeLauncher::setConfig", new StringBuilder(
									String.valueOf(this.launcherClass.getName()))
									.append(" has no field: ")
									.append(field.getName()).toString());
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		GameConfig.loadSettings();
		GeometryUtils.init();
		d.a(context);
		InputHelper.init();
		SystemHelper.init();
	}

	@Override
	public final void render() {
		if (debugTiming) {
			debugStartMillis = (double) System.currentTimeMillis();
		}

		// The activity's render hook runs before anything else in the frame.
		HlgeActivity.$this.LauncherRender();
		rendered = true;

		// Textures are created here because render runs on the thread that owns the GL context.
		// Each pixmap is disposed after this step, even when a texture under its key already
		// existed.
		if (Globals.pendingUploads.size > 0) {
			Gdx.app.error("DEBUG", "start upload texture...");
			synchronized (Globals.pendingPixmaps) {
				for (String key : Globals.pendingPixmaps.keys()) {
					Pixmap pixmap = Globals.pendingPixmaps.get(key);
					// An existing cache entry wins, and the new pixmap is discarded instead of
					// replacing it.
					if (!Globals.textureCache.containsKey(key)) {
						Texture texture = new Texture(pixmap);
						texture.setFilter(Texture.TextureFilter.Linear,
								Texture.TextureFilter.Linear);
						Globals.textureCache.put(key, texture);
					}

					pixmap.dispose();
				}

				Globals.pendingPixmaps.clear();
				// Waiting resources are notified only after every queued pixmap has been handled.
				for (UploadableResource resource : Globals.pendingUploads) {
					resource.onUploaded();
				}
				Globals.pendingUploads.clear();
			}

			Gdx.app.error("DEBUG", "end upload texture...");
		}

		if (Globals.pendingDispose.size > 0) {
			Gdx.app.error("DEBUG", "start dispose...");
			// pendingDispose is drained under the pendingDisposals lock, so additions made while
			// holding that lock cannot interleave with the drain.
			synchronized (Globals.pendingDisposals) {
				for (Disposable disposable : Globals.pendingDispose) {
					disposable.dispose();
				}
				Globals.pendingDispose.clear();
			}

			Gdx.app.error("DEBUG", "end dispose...");
		}

		GL20 gl = Gdx.gl;
		gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);

		// color and depth buffer bits
		gl.glClear(16640);

		// Tweens advance by this frame's delta before the forms draw, so drawing sees the updated
		// values.
		Globals.tweenManager.update(Gdx.graphics.getDeltaTime());
		if (debugTiming) {
			debugRenderMillis = (double) System.currentTimeMillis();
		}

		Globals.spriteBatch.begin();
		FormRouter.render(Globals.spriteBatch);
		Globals.spriteBatch.end();

		// drain the GL error queue before finishing the frame
		while (true) {
			int error = Gdx.gl
					.glGetError();
			// glGetError returns 0 once the queue is empty; each nonzero code is logged and the
			// loop asks again.
			if (error == 0) {
				// While the activity is not marked resumed, a one-second tween delay on a
				// throwaway component schedules ResumeCallback, which sets the flag.
				if (!HlgeActivity.isResume && !resumePending) {
					resumePending = true;
					TweenSequence.delay(new Component(null), 1.0F).setCallback(
							new ResumeCallback(this));
				}

				if (!particlesReady) {
					// The counter reaches 6 every six frames, and each time one preload index is
					// tried. Counting from start: frame 7 loads index 0, frame 13 loads index 1,
					// and so on.
					if (warmupCounter > 5) {
						if (ParticleManager.preload(warmupIndex)) {
							particlesReady = true;
						}

						++warmupIndex;
						warmupCounter = 0;
					}

					++warmupCounter;
				}

				// Logs the time until the tween step and the whole frame time, both in
				// milliseconds.
				if (debugTiming) {
					Log.e("log---------------",
							new StringBuilder("tweenlog=======")
									.append(debugRenderMillis - debugStartMillis)
									.toString());
					Log.e("log---------------", new StringBuilder("log=======")
							.append(System.currentTimeMillis()
									- debugStartMillis).toString());
				}

				return;
			}

			Gdx.app.error("error", "code " + error);
		}
	}

	@Override
	public final void pause() {
		// Pause and resume only forward to DialogController.
		DialogController.pause();
	}

	@Override
	public final void resume() {
		DialogController.resume();
	}

	@Override
	public final void dispose() {
		DialogController.dispose();
		Gdx.app
				.error("HlgeLauncher", "dispose");
		// Only cached textures are disposed here; pendingDisposals entries are just removed from
		// the map.
		for (Texture texture : Globals.textureCache.values()) {
			texture.dispose();
		}

		Globals.textureCache.clear();
		Globals.pendingDisposals.clear();
	}
}
