/*
 * Cleans up one particle effect when its component sends an event: the particle leaves form, goes
 * back to ParticleManager under id, and playOver is set.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.particle.ParticleManager;

class GameForm$16 implements EventListener{
			final GameForm $outer;
			private final Component form;
			private final Component particle;
			private final int id;

			GameForm$16(GameForm $outer, Component form, Component particle, int id) {
				this.$outer = $outer;
				this.form = form;
				this.particle = particle;
				this.id = id;
			}

			@Override
			public boolean onRecvEvent(int arg0, EventSender arg1,
					Object... arg) {
				form.rmDisplayable(particle);
				ParticleManager.recycleSprite(particle, id);
				// playOver is set only after the removal and the recycle, so code that reads it
				// finds the particle already gone.
				$outer.playOver = true;
				return false;
			}
			
		}
