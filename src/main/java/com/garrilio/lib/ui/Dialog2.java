/*
 * A full-screen form that takes over libGDX input when entered. It routes raw touches through a
 * gesture detector and then its own pointer-capture logic. On touch down it remembers the hit
 * component for each of the first three pointers, then forwards drags and releases to that
 * component in component-local coordinates. Back presses run a parsed back action through a
 * listener. Lifecycle hooks dispatch events only when the matching bit is set in events. As a
 * message box, it paints a translucent full-screen shade under its texture.
 */
package com.garrilio.lib.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.garrilio.lib.GameConfig;
import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.ClickCode;
import com.garrilio.lib.scene.ClickListener;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventDispatcher;

public class Dialog2 extends Component implements InputProcessor, TouchSink{
	/**
	 * The component captured for each pointer, indexed by pointer id; only slots 0 to 2 are used.
	 * It is static, so all dialogs share it, and _enter clears it.
	 */
	static Component[] focus_coms = new Component[10];
	/**
	 * A single multiplexer shared by every dialog; entering a dialog rebuilds it, so only the most
	 * recently entered dialog receives input.
	 */
	static InputMultiplexer __im__ = new InputMultiplexer();
	boolean isMessageBox;
	private ClickListener onbackListener;
	public Dialog2() {
		this(null);
	}

	public Dialog2(Component parent) {
		super(parent);
	}
	
	protected void _enter() {
		__im__.clear();
		for(int i = 0;i < focus_coms.length;i++)focus_coms[i] = null;
		
		// The gesture detector is added before this dialog, so it sees every event first, and this
		// dialog's raw handlers get only events the detector does not consume.
		__im__.addProcessor(new TouchGestureDetector(this));
		__im__.addProcessor(this);
		Gdx.input.setInputProcessor(__im__);
		setValid(true);

		// The form manager becomes the back listener only when a back action exists and no
		// listener was set explicitly; an explicit listener is never replaced.
		if(onbackListener == null && on_back_func != null)
			setOnbackListener(Globals.formManager);
		if((events & 0x20) != 0)EventDispatcher.dispatch(this, 32);
	}
	
	public void back() {
		// Closes the form by id only when no back action handled the press.
		if(!onBackPressed()) FormRouter.close(id);
	}

	public void dispose() {
		if((events & 4) != 0)
			EventDispatcher.dispatch(this, 4);
		super.dispose();
	}

	public boolean fling(float x, float y, int button) {
		// A fling is ignored unless at least one velocity component reaches 200 or more in
		// magnitude; for example, (150, -180) is dropped, while (250, 0) reaches flingListener.
		if (x > -200 && x < 200 && y > -200 && y < 200) {
			System.out.println("no flying");
		} else if(flingListener != null){
			return flingListener.onFling(x, y);
		}
		return false;
	}

	protected void initialize() {
		Globals.formManager.initialize(this);
	}

	public boolean keyDown(int keycode) {
		switch (keycode) {
		// The back key is consumed here, so it does not propagate; the back action runs through
		// back().
		case 4: // back key
			return true;
		}
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean longPress(float x, float y) {
		float cx = (Globals.scaleX);
		float cy = (Globals.scaleY);
		System.out.println("longPress");
		return false;
	}

	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}
	//处理返回事件
	public boolean onBackPressed()							
	{
		if (on_back_func != null) {
			// The back action string is parsed into an action code and arguments each time, then
			// handed to onbackListener together with this dialog.
			ClickCode code = parseCode(on_back_func);
			onbackListener.onClick(this, code.action, code.args);
			return true;
		}
		return false;
	}
	
	public void paint(SpriteBatch g, float x, float y) {
		if(isMessageBox){
			// The sprite batch is ended before the shape renderer draws and restarted afterwards,
			// since libGDX does not allow both to draw at once.
			g.end();
			Globals.prepareShapeRenderer();
			Globals.shapeRenderer.begin(ShapeType.Filled);
			Globals.shapeRenderer.setColor(0, 0, 0, 0.5f);
			// Screen size is divided by the scale factors, turning configured screen units into
			// the renderer's coordinates, so the shade covers the whole screen.
			Globals.shapeRenderer.rect(0, 0, GameConfig.CONF_SCREEN_WIDTH / Globals.scaleX, GameConfig.CONF_SCREEN_HEIGHT/ Globals.scaleY);
			Globals.shapeRenderer.end();
			g.begin();
		}
		texture.draw(g, x, y);
		_paint_sons(g, x, y);
	}

	public void paint(SpriteBatch g, float x, float y, boolean in) {
		if(isMessageBox){
			g.end();
			Globals.prepareShapeRenderer();
			Globals.shapeRenderer.begin(ShapeType.Filled);
			Globals.shapeRenderer.setColor(0, 0, 0, 0.5f);
			Globals.shapeRenderer.rect(0, 0, GameConfig.CONF_SCREEN_WIDTH / Globals.scaleX, GameConfig.CONF_SCREEN_HEIGHT/ Globals.scaleY);
			Globals.shapeRenderer.end();
			g.begin();
		}
		texture.draw(g, x, y);
		// Children are painted only when in is true; the shade and texture are always drawn.
		if(in)_paint_sons(g, x, y);
	}

	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	public void pause() {
		if((events & 0x40) != 0)
			EventDispatcher.dispatch(this, 64);
	}

	public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer) {
		System.out.println("pinch ");
		return false;
	}

	public void recvParams(Object... params) {
		Globals.formManager.recvParams(this, params);
	}

	public void resume() {
		if((events & 0x80) != 0)
			EventDispatcher.dispatch(this, 128);
	}

	public void run() {
		// Clearing isDraw before checkDraw makes the check run from a not-drawn state.
		isDraw = false;
		checkDraw();
	}

	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public boolean touchCancelled(int x, int y, int pointer, int button) {
		return false;
	}
	
	public void setMessageBox(boolean isMessageBox) {
		this.isMessageBox = isMessageBox;
	}
	
	public void setOnbackListener(ClickListener onbackListener) {
		this.onbackListener = onbackListener;
	}

	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		// Pointers 3 and above are swallowed without hit testing, because focus_coms tracks only
		// three.
		if(pointer>=3)return true;
		// Touch coordinates are multiplied by the scale factors before hit testing, and the hit
		// component (or null) is stored as this pointer's capture.
		Component clickCom = focus_coms[pointer] = onTouchDown(x * Globals.scaleX, y * Globals.scaleY);
		return clickCom != null;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if(pointer<3){
			Component com = focus_coms[pointer]; 
			if(com!=null){
				// Converts the scaled touch into the captured component's parent frame. With scale
				// 2, touch x = 100 gives 200; a component at global x 150 with local x 50 receives
				// 200 - 150 + 50 = 100. If the component rejects the move, it is deactivated and
				// loses the capture.
				if(!com.onTouchMove(x * Globals.scaleX -com.globalx() + com.x, y * Globals.scaleY - com.globaly() + com.y)){
					com.setActive(false);
					focus_coms[pointer] = null;
				}
			}
		}
		return true; 
	}

	public boolean touchUp(int x, int y, int pointer, int arg3) {
		if(pointer<3){
			Component com = focus_coms[pointer]; 
			if(com!=null){
				// The component is deactivated only when it handles the release, but the capture
				// slot is cleared either way.
				if(com.onTouchUp(x * Globals.scaleX -com.globalx() + com.x, y * Globals.scaleY - com.globaly() + com.y))
					com.setActive(false);
				focus_coms[pointer] = null;
			}
		}
		return true;
	}

	public boolean zoom(float originalDistance, float currentDistance) {
		System.out.println("zoom ");
		return false;
	}
}
