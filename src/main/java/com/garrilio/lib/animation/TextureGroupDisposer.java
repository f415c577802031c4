package com.garrilio.lib.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.a;

/**
 * Runs on the GL thread, disposes the textures collected by release(), then clears the list.
 */
final class TextureGroupDisposer implements Runnable {
    final TextureGroup owner;
    private final a textures;

    TextureGroupDisposer(TextureGroup owner, a textures) {
        this.owner = owner;
        this.textures= textures;
    }

    @Override
    public final void run() {
        for (Texture t : (Iterable<Texture>) textures) {
            if (t != null) {
                t.dispose();
            }
        }
        textures.d();
    }
}
