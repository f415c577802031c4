/*
 * Draws one whole Texture, given as params[0] of init(), at the component's position, origin,
 * size, scale and rotation. Property id 1 returns the texture and other ids return null. dispose()
 * disposes the Texture itself, and copyFrom always throws.
 */
package com.garrilio.lib.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class BitmapTexture extends Texture2 {
    public Texture texture;

    @Override
    public final Object getProperty(byte propertyId) {
        Object value;
        switch (propertyId) {
            case 1:
                value = this.texture;
                break;
            default:
                value = null;
        }
        return value;
    }

    @Override
    public final void drawFrame(SpriteBatch batch, float baseX, float baseY) {
        super.drawFrame(batch, baseX, baseY);
        batch.draw(this.texture, baseX, baseY, component.originx, component.originy, component.width, component.height, component.scalex, component.scaley, component.rotate, 0, 0, this.texture.getWidth(), this.texture.getHeight(), false, false);
    }

    @Override
    public final void copyFrom(Texture2 referenced) {
        throw new RuntimeException("BitmapTexture can not cloneable");
    }

    @Override
    public final void init(Object ...params) {
        // The cast throws ClassCastException unless params[0] is a Texture.
        this.texture = (Texture) params[0];
    }

    @Override
    public final void dispose() {
        this.texture.dispose();
    }
}
