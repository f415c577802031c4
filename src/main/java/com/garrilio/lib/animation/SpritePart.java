package com.garrilio.lib.animation;

/**
 * One module placed in a frame or in a composite part; layer is the flip type of drawRotated,
 * particleId -1 means none and changeIndex selects the colour, rotation and scale entry.
 */
public final class SpritePart {
    public short moduleId;
    /**
     * Only offsetX is an int. offsetY and the ids must fit in a short.
     */
    public int offsetX;
    public short offsetY;
    public byte layer;
    public short particleId;
    public short changeIndex;
}
