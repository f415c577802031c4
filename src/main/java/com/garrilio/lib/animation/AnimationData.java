/*
 * Holds the parsed tables of a frame animation and answers bounding-box queries on them. frameData
 * stores six ints per frame across all actions, located at actionFrameStarts[action] + frame. Slot
 * 5 of that record selects a range of frameSprites through frameSpriteStarts and
 * frameSpriteCounts. A negative module id in a sprite part names a composite part whose elements
 * come from actionParts. getBounds and getRegion merge every part's rectangle, expanding
 * composites with computeBounds.
 */
package com.garrilio.lib.animation;

class AnimationData extends TextureGroup {
    /**
     * First global frame index of each action; adding a frame number and multiplying by six gives
     * that frame's record in frameData.
     */
    public short[] actionFrameStarts;
    public byte[] framesPerAction;
    /**
     * Part count and first index in frameSprites, indexed by the value getFrameIndexOffset
     * returns.
     */
    public byte[] frameSpriteCounts;
    public short[] frameSpriteStarts;
    public SpritePart[] frameSprites;
    /**
     * The same pairing for composite parts, indexed by part number -moduleId - 1.
     */
    public byte[] actionPartCounts;
    public short[] actionPartStarts;
    public SpritePart[] actionParts;
    public short[] frameHeights;
    public short[] frameWidths;
    public short canvasHeight;
    public short canvasWidth;
    public int version;
    public byte[] flags;
    public byte[] colorFlags;
    /**
     * Indexed by a part's changeIndex, together with rotationAngles, scaleXs and scaleYs; a colour
     * of -1 means the caller's colour.
     */
    public int[] colors;
    public short[] rotationAngles;
    public float[] scaleXs;
    public float[] scaleYs;
    public byte[] layers;
    public short moduleCount;
    /**
     * Source rectangles in textures, indexed by a non-negative module id.
     */
    public ImageModule[] modules;
    public short loopCount;
    public short textureCount;
    public short spriteCount;
    public short totalFrames;
    public byte[] frameSizes;
    /**
     * Six ints per frame. Slot 0 is read by getFrameDuration, slot 4 by getFrameTexture and slot 5
     * by getFrameIndexOffset.
     */
    public int[] frameData;
    public short partCount;
    public short actionCount;
    public final byte[] frameOrder = new byte[]{4, 6, 5, 7, 0, 2, 6, 7};
    public static short[] tempShortsA = new short[4];
    public static short[] tempShortsB = new short[4];
    
    AnimationData(java.lang.String path) {
        this.path = path;
    }

    /**
     * Computes the box of composite part partIndex with every element shifted by (offsetX,
     * offsetY). For example, elements at (0,0) sized 10x10 and at (5,-3) sized 4x4 give min (0,-3)
     * and max (10,10).
     */
    private Bounds computeBounds(int partIndex, int offsetX, int offsetY) {
        Bounds bounds = new Bounds();
        // Start values lie outside any 16-bit coordinate; Bounds fields are written only inside
        // the loop, so a part with no elements returns the Bounds as constructed.
        int maxX = -65535;
        int maxY = -65535;
        int minX = 65535;
        int minY = 65535;
        
        for (int j = 0; j < this.actionPartCounts[partIndex]; j++) {
            int index = this.actionPartStarts[partIndex] + j;
            short moduleID = this.actionParts[index].moduleId;
            int elementX = this.actionParts[index].offsetX;
            int elementY = this.actionParts[index].offsetY;
            // Sign-extends 16-bit offsets; the cast to short keeps 0xFFFE as -2.
            int adjustedX = ((elementX & 0x8000) != 0) ? (short) (elementX | 0xFFFF0000) : elementX;
            int adjustedY = ((elementY & 0x8000) != 0) ? (short) (elementY | 0xFFFF0000) : elementY;
            int totalX = adjustedX + offsetX;
            int totalY = adjustedY + offsetY;
            // Element module ids index modules directly, so composites are not expanded again
            // here.
            short width = this.modules[moduleID].width;
            short height = this.modules[moduleID].height;
            
            if (minX > totalX) {
                minX = totalX;
            }
            if (minY > totalY) {
                minY = totalY;
            }
            if (maxX < (totalX + width)) {
                maxX = totalX + width;
            }
            if (maxY < (totalY + height)) {
                maxY = totalY + height;
            }
            
            bounds.minX = (short) minX;
            bounds.minY = (short) minY;
            bounds.maxX = (short) maxX;
            bounds.maxY = (short) maxY;
        }
        
        return bounds;
    }

    /**
     * Reads slot 4 of the frame's six-int record in frameData.
     */
    public final int getFrameTexture(int actionIndex, int frameIndex) {
        return this.frameData[((this.actionFrameStarts[actionIndex] + frameIndex) * 6) + 4];
    }

    /**
     * Returns the box of one frame of an action, in the parts' own coordinates.
     */
    public Bounds getBounds(int actionIndex, int frameIndex, boolean forRenderer) {
        Bounds bound = null;
        
        while (true) {
            // An out-of-range action raises a checked Exception through sneakyThrow, so callers
            // receive it even though no throws clause is declared.
            if (actionIndex >= this.actionCount || actionIndex < 0) {
                throw sneakyThrow(new Exception("actionID is Error"));
            }

            bound = new Bounds();
            int x2 = -65535;
            int y2 = -65535;
            int x1 = 65535;
            int y1 = 65535;
            // Looks up the frame's sprite-table offset from frameData slot 5.
            int actionFrame = getFrameIndexOffset(actionIndex, frameIndex);
            
            for (int i = 0; i < this.frameSpriteCounts[actionFrame]; i++) {
                int index = this.frameSpriteStarts[actionFrame] + i;
                int moduleID = this.frameSprites[index].moduleId;
                int x = this.frameSprites[index].offsetX;
                int y = this.frameSprites[index].offsetY;
                int moduleX = ((x & 0x8000) != 0) ? x | 0xFFFF0000 : x;
                int moduleY = ((y & 0x8000) != 0) ? y | 0xFFFF0000 : y;
                moduleID = ((moduleID & 0x8000) != 0) ? moduleID | 0xFFFF0000 : moduleID;

                // negative ids refer to a composite part
                if (moduleID < 0) {
                    // Part id -n maps to composite part n-1, expanded at this part's offset; for
                    // example, -1 reads from actionPartStarts[0].
                    Bounds proportions = computeBounds(Math.abs(moduleID) - 1, moduleX, moduleY);
                    
                    if (x1 > proportions.minX) {
                        x1 = proportions.minX;
                    }
                    if (y1 > proportions.minY) {
                        y1 = proportions.minY;
                    }
                    if (x2 < proportions.maxX) {
                        x2 = proportions.maxX;
                    }
                    if (y2 < proportions.maxY) {
                        y2 = proportions.maxY;
                    }
                } else {
                    int proportionX = modules[moduleID].width;
                    int proportionY = modules[moduleID].height;
                    
                    moduleX += 0;
                    moduleY += 0;
                    
                    if (x1 > moduleX) {
                        x1 = moduleX;
                    }
                    if (y1 > moduleY) {
                        y1 = moduleY;
                    }
                    if (x2 < moduleX + proportionX) {
                        x2 = moduleX + proportionX;
                    }
                    if (y2 < moduleY + proportionY) {
                        y2 = moduleY + proportionY;
                    }
                }
            }
            
            // Results are narrowed to short. A frame with no parts keeps its start values, so minX
            // 65535 becomes -1 and maxX -65535 becomes 1.
            bound.minX = (short) x1;
            bound.minY = (short) y1;
            bound.maxX = (short) x2;
            bound.maxY = (short) y2;
            break;
        }

        return bound;
    }

    /**
     * Gets the bounds of the action's first frame.
     */
    public Bounds getRegion(int actionIndex, boolean isVisible) {
        Bounds bounds = null;
        
        while (true) {
            if (actionIndex >= this.actionCount || actionIndex < 0) {
                throw sneakyThrow(new Exception("actionID is Error"));
            }

            bounds = new Bounds();
            int maxX = -65535;
            int maxY = -65535;
            int minX = 65535;
            int minY = 65535;
            int spriteIndex = getFrameIndexOffset(actionIndex, 0);
            
            for (int i = 0; i < this.frameSpriteCounts[spriteIndex]; i++) {
                int index = this.frameSpriteStarts[spriteIndex] + i;
                int moduleID = this.frameSprites[index].moduleId;
                int offsetX = this.frameSprites[index].offsetX;
                int offsetY = this.frameSprites[index].offsetY;
                int totalX = ((offsetX & 0x8000) != 0) ? offsetX | 0xFFFF0000 : offsetX;
                int totalY = ((offsetY & 0x8000) != 0) ? offsetY | 0xFFFF0000 : offsetY;
                moduleID = ((moduleID & 0x8000) != 0) ? moduleID | 0xFFFF0000 : moduleID;
                Bounds effect;

                // Composite parts are merged here, and continue skips the single-module path
                // below.
                if (moduleID < 0) {
                    effect = computeBounds(Math.abs(moduleID) - 1, totalX, totalY);
                    
                    if (minX > effect.minX) {
                        minX = effect.minX;
                    }
                    if (minY > effect.minY) {
                        minY = effect.minY;
                    }
                    if (maxX < effect.maxX) {
                        maxX = effect.maxX;
                    }
                    if (maxY < effect.maxY) {
                        maxY = effect.maxY;
                    }
                    continue;
                }
                
                int proportionX = this.modules[moduleID].width;
                int proportionY = this.modules[moduleID].height;
                
                totalX += 0;
                totalY += 0;
                
                if (minX > totalX) {
                    minX = totalX;
                }
                if (minY > totalY) {
                    minY = totalY;
                }
                if (maxX < totalX + proportionX) {
                    maxX = totalX + proportionX;
                }
                if (maxY < totalY + proportionY) {
                    maxY = totalY + proportionY;
                }
            }

            bounds.minX = (short) minX;
            bounds.minY = (short) minY;
            bounds.maxX = (short) maxX;
            bounds.maxY = (short) maxY;
            break;
        }

        return bounds;
    }

    /**
     * Reads slot 5 of the frame's record; for example, actionFrameStarts[a] = 3 with frame 2 reads
     * frameData[5*6+5] = frameData[35].
     */
    protected final int getFrameIndexOffset(int actionIndex, int frameIndex) {
        return this.frameData[((this.actionFrameStarts[actionIndex] + frameIndex) * 6) + 5];
    }

    public void onRecycle() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
