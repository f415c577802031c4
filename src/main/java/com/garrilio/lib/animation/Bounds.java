package com.garrilio.lib.animation;

/**
 * Box around the sprites of a frame, in animation pixels.
 */
public final class Bounds {
    public short minX;
    public short minY;
    public short maxX;
    public short maxY;

    /**
     * Max minus min: minX -4 and maxX 12 give 16. The shorts widen to int, so the difference
     * cannot overflow.
     */
    public int getWidth() {
        return maxX - minX;
    }

    public int getHeight() {
        return maxY - minY;
    }
}
