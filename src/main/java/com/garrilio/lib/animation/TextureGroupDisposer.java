/*
 * Disposes, when run, the textures TextureGroup.release() removed from the cache, skipping null
 * entries, then clears the list so a second run disposes nothing.
 */
package com.garrilio.lib.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

final class TextureGroupDisposer implements Runnable {
    final TextureGroup owner;
    private final Array<Texture> textures;

    TextureGroupDisposer(TextureGroup owner, Array<Texture> textures) {
        this.owner = owner;
        this.textures= textures;
    }

    @Override
    public final void run() {
        for (Texture t : textures) {
            if (t != null) {
                t.dispose();
            }
        }
        textures.clear();
    }
}
