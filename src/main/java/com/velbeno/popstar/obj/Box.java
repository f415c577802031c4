/*
 * Models one grid cell as a Component whose sprite is chosen by actionId. A cell holds its row and
 * column (point_i, point_j), a check flag and a clear countdown. Adding 5 to actionId switches
 * from the normal sprite (below 5) to the grey one (5 to 9), and subtracting 5 switches back.
 * update_clear ticks the countdown and, once it runs out, bursts the cell into a pooled particle
 * at its pixel position.
 */
package com.velbeno.popstar.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.animation.Bounds;
import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.tables.SystemHelper;
import com.velbeno.popstar.LauncherListener;
import com.velbeno.popstar.script.ScriptLib;

public class Box extends Component {

	public int group = 0;
	public int actionId = 0;
	public int propType = 0;
	public int mark = 0;
	
	public int checkID = 0;
	/**
	 * Row and column in the grid; update_clear turns them into pixels as x = point_j*48, y =
	 * point_i*49 + BOX_DIS_GROUND.
	 */
	public int point_i = 0;
	public int point_j = 0;
	public boolean ischecked = false;

	public int clearTime = 0;
	Bounds spriteArea;

	public Box(int posX, int posY, int actionId, String name) {
		super(null);
		x = posX;
		y = posY;
		this.actionId = actionId;

		setTexture(new AnimatedSprite(name, actionId));
		((AnimatedSprite)texture).setMode((byte) 4, new short[] { 0 });
		try {
			spriteArea = ((AnimatedSprite)texture).atlas.getRegion(0, false);
			setWidthHeight(spriteArea.getWidth(), spriteArea.getHeight());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Box(Component source) {
		super(source);
	}

	public	void bubbleFly(final Component form,float posX,float posY,final int id){
		final Component particle = ParticleManager.obtainSprite(id);
		particle.setPosition(posX, posY);
		form.addDisplayable(particle);
		SystemHelper.playEffect(LauncherListener.EFF_CLEAR);
		if (particle != null) {
			// On particle event 16 the sprite is taken off the form and returned to the pool under
			// the same id it was obtained with.
			particle.addParticleEventListener(16, new EventListener() {
				@Override
				public boolean onRecvEvent(int enventType, EventSender sender, Object... params) {
					form.rmDisplayable(particle);
					ParticleManager.recycleSprite(particle, id);
					return false;
				}
			});
		}
	}

	public void draw(SpriteBatch batch) {
		isDraw = false;
		super.paint(batch);
	}
	
	public void setCheck(boolean isto) {
		this.ischecked = isto;
	}

	public void setClear(int time) {
		this.clearTime = time;
	}

	public void turn2Grey() {
		// Only acts below 5, so a second call cannot push an already grey cell past 9; for example
		// actionId 2 becomes 7.
		if (actionId < 5) {
			this.dispose();
			actionId += 5;
			setTexture(new AnimatedSprite("box", actionId));
			((AnimatedSprite)texture).setMode((byte) 4, new short[] { 0 });
		}
	}

	public void turnFromGrey() {
		if (actionId >= 5 && actionId <= 9) {
			this.dispose();
			actionId -= 5;
			setTexture(new AnimatedSprite("box", actionId));
			((AnimatedSprite)texture).setMode((byte) 4, new short[] { 0 });
		}
	}

	public void turnOnther(int actionId){
		this.dispose();
		this.actionId = actionId;
		setTexture(new AnimatedSprite("box", this.actionId));
		((AnimatedSprite)texture).setMode((byte) 4, new short[] { 0 });
	}
	
	public boolean update_clear(final Component form) {// 用于动画延迟播放，清除
		boolean d = false;
		// After setClear(3) the calls return false, false, true; every later call also returns
		// true and spawns another particle.
		this.clearTime--;
		if (this.clearTime <= 0) {
			bubbleFly(form, point_j * 48, point_i * 49 + ScriptLib.BOX_DIS_GROUND, actionId);
			d = true;
		}
		return d;
	}
	
}
