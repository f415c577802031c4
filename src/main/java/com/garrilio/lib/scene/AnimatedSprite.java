/*
 * Plays one action of an Animation2 on a component, drawing the current frame and advancing one
 * tick per drawFrame call. Mode bits choose playback: bit 1 cycles, bit 2 counts loops down and
 * then holds the end frame, bit 8 is cleared once frame equals loops, and mode 4 alone sets a
 * frame without advancing. A frame lasts ticksPerFrame draws, taken from the atlas frame duration
 * divided by speed. Wrapping past an end dispatches event 2 when the component's events has bit 2
 * set.
 */
package com.garrilio.lib.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.GameConfig;
import com.garrilio.lib.animation.Animation2;
import com.garrilio.lib.tables.BinaryReader;

public final class AnimatedSprite extends Texture2 {
    private byte mode;
    private short index;
    private short frame;
    private short loops;
    private short tick;
    /**
     * Number of draw calls per frame; tick is compared with it after each increment.
     */
    private int ticksPerFrame;

    public Animation2 atlas;
    private float speed;
    private boolean reverse;

    /**
     * With a null or empty group, atlas stays null and ticksPerFrame 0 until init() obtains one.
     * index is still 0 when ticksPerFrame is computed here, so it uses action 0's first frame.
     */
    public AnimatedSprite(String group, int animaIndex) {
        if (group != null && group.length() != 0) {
            this.atlas = Animation2.obtain(group);
            this.speed = GameConfig.CONF_SPEED != 0 ? GameConfig.CONF_SPEED : 1.0f;
            this.computeTicksPerFrame();
        }
        this.mode = 1;
        this.index = (short) animaIndex;
    }

    private void computeTicksPerFrame() {
        // A duration of 6 at speed 1.5 gives 4 draws per frame; a speed of zero or below gives
        // Integer.MAX_VALUE, so the frame never advances.
        this.ticksPerFrame = speed <= 0.0f ? Integer.MAX_VALUE : (int) (this.atlas.getFrameDuration(this.index, this.frame) / speed);
    }

    @Override
    public final Object getProperty(byte propertyId) {
        Object value = null;
        switch (propertyId) {
            case 1:
                value = atlas;
                break;
            case 2:
                value = this.index;
                break;
            case 3:
            case 6:
                // Ids 3 and 6 build a new array on each call, so a caller's copy does not follow
                // later changes.
                value = new short[] { this.mode, this.index, this.frame };
                break;
            case 4:
                value = this.speed;
                break;
            case 5:
                value = this.reverse;
                break;
        }
        return value;
    }

    public final short getIndex() {
        return this.index;
    }

    /**
     * Only the exact values 2, 4 and 8 read params, defaulting to 1 loop, frame 0 and 0
     * respectively; combined values such as 3 store the mode but leave loops and frame as they
     * were.
     */
    public final void setMode(byte mode, short ...params) {
        this.mode = mode;
        switch (mode) {
            case 2:
                this.loops = params.length > 0 ? params[0] : 1;
                break;
            case 4:
                this.frame = params.length > 0 ? params[0] : 0;
                break;
            case 8:
                this.loops = params.length > 0 ? params[0] : 0;
                break;
        }
    }

    @Override
    public final void drawFrame(SpriteBatch batch, float baseX, float baseY) {
        this.atlas.setParticleListener(this.component);
        // Nothing is drawn and no tick is counted while the index is outside the atlas's actions
        // or the atlas has not finished loading.
        boolean flag = (this.index >= 0
                && this.index < this.atlas.actionCount
                && this.atlas.loaded);
        if (!flag) return;

        super.drawFrame(batch, baseX, baseY);

        baseY = BinaryReader.adjustY(baseY, component.height);
        // Passes the component centre and a pivot whose y is measured down from the top, height -
        // originy.
        this.atlas.draw(batch, this.index, this.frame,
                baseX + (component.width >> 1),
                baseY + (component.height >> 1),
                baseX + component.originx,
                baseY + component.height - component.originy,
                component.scalex, component.scaley,
                component.rotate, component.color);
        if ((mode & 1) != 0 || (mode & 2) != 0 ||(mode & 8) != 0){
            this.tick++;
            if (this.tick >= this.ticksPerFrame) {
                this.tick = 0;

                if (this.reverse) {
                    this.frame--;
                    // In reverse the wrap happens as soon as the frame reaches 0, jumping to the
                    // action's last frame.
                    if (this.frame <= 0) {
                        if ((component.events & 2) != 0) {
                            EventDispatcher.dispatch(component, 2, new Object[0]);
                        }
                        if ((mode & 2) != 0) {
                            this.loops--;
                            if (this.loops <= 0) {
                                this.frame++;
                                mode &= ~2;
                                return;
                            }
                        }
                        this.frame = (short) (this.atlas.framesPerAction[this.index] - 1);
                    }
                } else {
                    this.frame++;
                    if (this.frame >= this.atlas.framesPerAction[this.index]) {
                        if ((component.events & 2) != 0) {
                            EventDispatcher.dispatch(component, 2, new Object[0]);
                        }
                        // With mode 2, loops 2 and 3 frames: the first wrap leaves loops 1 and
                        // restarts at 0; the second leaves loops 0, steps back to frame 2, clears
                        // bit 2 and returns before ticksPerFrame is recomputed.
                        if ((mode & 2) != 0) {
                            this.loops--;
                            if (this.loops <= 0) {
                                this.frame--;
                                mode &= ~2;
                                return;
                            }
                        }
                        this.frame = 0;
                    }
                }
                if ((mode & 8) != 0) {
                    // Here loops holds a target frame index, not a count.
                    if (this.loops == this.frame) {
                        mode &= ~8;
                    }
                }
                this.computeTicksPerFrame();
            }
        }
    }

    @Override
    public final void copyFrom(Texture2 referenced) {
        if (referenced instanceof AnimatedSprite) {
            AnimatedSprite inst = (AnimatedSprite) referenced;
            // Retained rather than just shared, so each copy must release the atlas once in
            // dispose().
            this.atlas = inst.atlas == null ? null : inst.atlas.retain();
            this.index = inst.index;
            this.mode = inst.mode;
            this.frame = inst.frame;
            this.loops = inst.loops;
            this.tick = inst.tick;
            this.ticksPerFrame = inst.ticksPerFrame;
            this.reverse = inst.reverse;
        }
    }

    public final void setIndex(short animaIndex) {
        this.index = animaIndex;
        this.frame = 0;
        this.tick = 0;
        // Uses the frame duration cast to short, without the division by speed that
        // computeTicksPerFrame applies after the next frame step.
        this.ticksPerFrame = (short) this.atlas.getFrameDuration(animaIndex, this.frame);
        component.clearParticle();
    }

    @Override
    public final void init(Object ...parameters) {
        // Expects at least three parameters, group name, action index and mode, plus an optional
        // mode argument; each is parsed from toString(), so strings and numbers both work.
        this.atlas = Animation2.obtain(String.valueOf(parameters[0]));
        this.atlas.setParticleListener(this.component);
        this.setIndex(Short.parseShort(parameters[1].toString()));
        if (parameters.length > 3) {
            this.setMode(Byte.parseByte(parameters[2].toString()), Short.parseShort(parameters[3].toString()));
        } else {
            this.setMode(Byte.parseByte(parameters[2].toString()));
        }
        component.clearParticle();
    }

    @Override
    public final void dispose() {
        // Drops the reference this sprite took through obtain() or retain().
        this.atlas.release();
    }
}
