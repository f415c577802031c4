/*
 * Plays one pooled particle effect for a scene component: the constructor borrows the effect from
 * ParticleManager by id, draw advances and renders it each frame, and dispose returns it to the
 * pool. On completion, draw raises event 16 when the owner's events mask has bit 0x10 set, which
 * addEventListener keeps in step with registrations. It then restarts the effect as far as its
 * kind and repeatCount allow.
 */
package com.garrilio.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.garrilio.lib.GameConfig;
import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventDispatcher;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;

public final class ParticleActor implements Disposable, EventSender, EventListener {

	private byte kind;
	private short repeatCount;
	private int particleId;
	private ParticleEffect emitter;
	private Component owner;

	boolean finished = false;

	public ParticleActor(float x, float y, int id, byte kind, short repeatCount,
			Component owner) {
		this.emitter = ParticleManager.obtainEffect(id);
		if (null != emitter) {
			this.particleId = id;
			this.kind = kind;
			// Zero or negative counts become 1, so a kind 2 effect plays at least once; reset
			// applies the same rule.
			this.repeatCount = (short) (repeatCount <= 0 ? 1 : repeatCount);
			this.owner = owner;
			emitter.start();
			emitter.setPosition(x, y);
		}
	}

	public final void finish() {
		this.finished = true;
	}

	public final void reset(byte kind, short repeatCount) {
		this.kind = kind;
		this.repeatCount = (short) (repeatCount <= 0 ? 1 : repeatCount);
		this.emitter.reset();
	}

	public final void setPosition(float x, float y) {
		emitter.reset();
		// y is given from the top of the screen and flipped into the effect's bottom-up
		// coordinates.
		emitter.setPosition(x, GameConfig.CONF_SCREEN_HEIGHT - y);
	}

	public final void draw(SpriteBatch spriteBatch) {
			if (null != emitter) {
				// While the app is paused, the effect is rewound and event 16 is raised each frame
				// instead of drawing.
				if (!HlgeActivity.isResume) {
					if (null != emitter) {
						emitter.reset();
					}
					EventDispatcher.dispatch(this, 16);
					return;
				}
				
				if (emitter.isComplete()) {
					// 结束了
					if ((owner.events & 0x10) != 0) {
						EventDispatcher.dispatch(this, 16);
					}
					// For kind 2 with repeatCount 3, the first two completions rewind the effect
					// and the third leaves it complete; any other kind rewinds on every
					// completion, looping without end.
					switch (kind) {
					default: {
						if (null != emitter) {
							emitter.reset();
						}
						break;
					}
					case 2:
						--repeatCount;
						if (repeatCount > 0) {
							if (null != emitter) {
								emitter.reset();
							}
						}
						break;
					}
				} else {
					if (null != emitter
							&& HlgeActivity.isResume) {
						emitter.draw(spriteBatch, Gdx.graphics.getDeltaTime());
					}
				}
			}
		}

	@Override
	public final void addEventListener(int event, EventListener listener,
			Object... extra) {
		if (null != owner) {
			if (null != listener) {
				owner.events |= event;
				EventDispatcher.addListener(event, this, listener);
			} else {
				owner.events &= ~event;
				EventDispatcher.removeListener(event, this);
			}
		}
	}

	@Override
	public final void dispose() {
		ParticleManager.recycleEffect(emitter, particleId);
		emitter = null;
		particleId = -1;
	}

	@Override
	public final boolean onRecvEvent(int event, EventSender sender,
			Object... extra) {
		return true;
	}

}
