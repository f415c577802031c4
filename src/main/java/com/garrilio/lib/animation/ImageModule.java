package com.garrilio.lib.animation;

/**
 * A rectangle cut from one of the animation's textures.
 */
public final class ImageModule {
    /**
     * srcX and srcY place the rectangle inside texture textureIndex; width and height give its
     * size.
     */
    public int textureIndex;
    public int srcX;
    public int srcY;
    public short width;
    public short height;
}
