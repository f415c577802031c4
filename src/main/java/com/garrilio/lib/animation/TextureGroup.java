/*
 * Loads a named set of images as shared, reference-counted textures and draws texture regions in
 * eight rotate/flip variants. load() counts each name in Globals.pendingDisposals, decodes only
 * names not already counted into Pixmaps, and hands those Pixmaps and this group to
 * Globals.pendingPixmaps and pendingUploads. onUploaded() then reads each texture back from
 * Globals.textureCache by name and sets loaded. release() undoes the counting, takes textures
 * whose count reaches zero out of the cache and queues a TextureGroupDisposer for them, so each
 * load must be matched by one release.
 */
package com.garrilio.lib.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.Globals;
import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.script.UploadableResource;
import com.garrilio.lib.scene.RefEntry;
import com.garrilio.lib.tables.BinaryReader;

import java.io.File;

/**
 * Groups named textures that share reference counts in Globals.pendingDisposals; pixels are
 * decoded in load() and turned into Textures later through onUploaded().
 */
public class TextureGroup implements UploadableResource
{
    /**
     * Keys into Globals.pendingDisposals and Globals.textureCache; onUploaded() fills textures in
     * this same order.
     */
    public String[] textureNames;
    /**
     * When it contains File.separator, its last "/"-separated segment is replaced by each
     * texture's file name; otherwise names are read as bare file names.
     */
    public String path;
    public Texture[] textures;
    public boolean loaded = false;

    /**
     * Indexed by the flip argument of drawRotated, so flip must be 0 to 7; indices 0 and 4 mean no
     * quarter turn.
     */
    private static final short[] ROTATIONS = {
            0, 90, 180, 270, 0, 180, 90, 270
    };
    /**
     * Shared scratch buffers reused by every drawRotated call, so calls must not overlap across
     * threads. vertices holds 4 vertices of 5 floats each: x, y, packed colour, u, v.
     */
    static float[] vertexTmp = new float[8];
    static float[] vertices = new float[5 * 4];


    /** Draws a texture region rotated and flipped by one of 8 types. */
    public static void drawRotated(SpriteBatch batch, Texture texture, float x, float y, float originX, float originY,
                                    int srcX, int srcY, int srcWidth, int srcHeight,
                                    byte flip, float scaleX, float scaleY, float rotation)
    {
        if (texture == null)
        {
            return;
        }
        // Not sizes: these are the pivot's offset from (x, y), so x + width is originX. The plain
        // branch passes them as the origin and uses srcWidth and srcHeight as the drawn size.
        float width = originX - x;
        float height = originY - y;

        // Only flips with a non-zero turn build the quad by hand; flips 0 and 4 go to
        // SpriteBatch.draw, with 4 mirrored horizontally.
        if (ROTATIONS[flip] != 0)
        {
            float degrees = ROTATIONS[flip];
            float srcw = srcWidth;
            float srch = srcHeight;
            // Integer division: a 15-pixel-wide source gives 7, not 7.5.
            float midWidth = srcWidth / 2;
            float midHeight = srcHeight / 2;
            float centerX = x + midWidth;
            float centerY = y + midHeight;

            // Corners relative to the region's centre, turned by the quarter turn before being
            // moved back by the centre.
            float x1 = -midWidth;
            float y1 = -midHeight;
            float x2 = srcw - midWidth;
            float y2 = srch - midHeight;

            if (degrees != 0)
            {
                float cos = MathUtils.cosDeg(degrees);
                float sin = MathUtils.sinDeg(degrees);

                vertexTmp[0] = cos * x1 - sin * y1;
                vertexTmp[1] = sin * x1 + cos * y1;
                vertexTmp[2] = cos * x1 - sin * y2;
                vertexTmp[3] = sin * x1 + cos * y2;
                vertexTmp[4] = cos * x2 - sin * y2;
                vertexTmp[5] = sin * x2 + cos * y2;
                // The fourth corner completes the parallelogram as first + (third - second), so it
                // needs no trigonometry of its own.
                vertexTmp[6] = vertexTmp[0] + (vertexTmp[4] - vertexTmp[2]);
                vertexTmp[7] = vertexTmp[5] - (vertexTmp[3] - vertexTmp[1]);
            }
            else
            {
                vertexTmp[0] = x1; vertexTmp[1] = y1;
                vertexTmp[2] = x1; vertexTmp[3] = y2;
                vertexTmp[4] = x2; vertexTmp[5] = y2;
                vertexTmp[6] = x2; vertexTmp[7] = y1;
            }

            // A quarter turn swaps width and height. This shifts the centre by half their
            // difference, for example by +8 horizontally and -8 vertically when the source is 16 by 32.
            if (ROTATIONS[flip] == 90 || ROTATIONS[flip] == 270)
            {
                centerX += srch / 2 - srcw / 2;
                centerY += srcw / 2 - srch / 2;
            }
            vertexTmp[0] += centerX; vertexTmp[1] += centerY;
            vertexTmp[2] += centerX; vertexTmp[3] += centerY;
            vertexTmp[4] += centerX; vertexTmp[5] += centerY;
            vertexTmp[6] += centerX; vertexTmp[7] += centerY;

            // second pass: scale and rotate the quad around (x + width, y + height)
            float pivotX = x + width;
            float pivotY = y + height;
            float p1x = vertexTmp[0] - pivotX;
            float p1y = vertexTmp[1] - pivotY;
            float p2x = vertexTmp[2] - pivotX;
            float p2y = vertexTmp[3] - pivotY;
            float p3x = vertexTmp[4] - pivotX;
            float p3y = vertexTmp[5] - pivotY;
            float p4x = vertexTmp[6] - pivotX;
            float p4y = vertexTmp[7] - pivotY;

            if (scaleX != 1)
            {
                p1x *= scaleX; p2x *= scaleX;
                p3x *= scaleX; p4x *= scaleX;
            }
            if (scaleY != 1)
            {
                p1y *= scaleY; p2y *= scaleY;
                p3y *= scaleY; p4y *= scaleY;
            }
            if (rotation != 0)
            {
                float cos = MathUtils.cosDeg(rotation);
                float sin = MathUtils.sinDeg(rotation);

                vertexTmp[0] = cos * p1x - sin * p1y;
                vertexTmp[1] = sin * p1x + cos * p1y;
                vertexTmp[2] = cos * p2x - sin * p2y;
                vertexTmp[3] = sin * p2x + cos * p2y;
                vertexTmp[4] = cos * p3x - sin * p3y;
                vertexTmp[5] = sin * p3x + cos * p3y;
                vertexTmp[6] = cos * p4x - sin * p4y;
                vertexTmp[7] = sin * p4x + cos * p4y;
            }
            else
            {
                vertexTmp[0] = p1x; vertexTmp[1] = p1y;
                vertexTmp[2] = p2x; vertexTmp[3] = p2y;
                vertexTmp[4] = p3x; vertexTmp[5] = p3y;
                vertexTmp[6] = p4x; vertexTmp[7] = p4y;
            }
            {
                vertexTmp[0] += pivotX; vertexTmp[1] += pivotY;
                vertexTmp[2] += pivotX; vertexTmp[3] += pivotY;
                vertexTmp[4] += pivotX; vertexTmp[5] += pivotY;
                vertexTmp[6] += pivotX; vertexTmp[7] += pivotY;
            }

            // Size of one texel in texture coordinates; a 256-pixel-wide texture with srcX 64 and
            // srcWidth 32 gives u1 0.25 and u2 0.375.
            float u = 1 / (float)texture.getWidth();
            float v = 1 / (float)texture.getHeight();
            float u1 = srcX * u;
            float v1 = srcY * v;
            float u2 = (srcX + srcWidth) * u;
            float v2 = (srcY + srcHeight) * v;

            // Flip values 1 to 3 swap u1 and u2, mirroring the region horizontally relative to 5
            // to 7, which use the same turns.
            if (flip <= 3)
            {
                float tmp = u1;
                u1 = u2;
                u2 = tmp;
            }

            float color = batch.getColor().toFloatBits();

            vertices[0] = vertexTmp[0]; vertices[1] = vertexTmp[1]; vertices[2] = color;
            vertices[3] = u2; vertices[4] = v2;

            vertices[5] = vertexTmp[2]; vertices[6] = vertexTmp[3]; vertices[7] = color;
            vertices[8] = u2; vertices[9] = v1;

            vertices[10] = vertexTmp[4]; vertices[11] = vertexTmp[5]; vertices[12] = color;
            vertices[13] = u1; vertices[14] = v1;

            vertices[15] = vertexTmp[6]; vertices[16] = vertexTmp[7]; vertices[17] = color;
            vertices[18] = u1; vertices[19] = v2;

            batch.draw(texture, vertices, 0, 20);
        }
        else
        {
            batch.draw(texture, x, y, width, height, srcWidth, srcHeight, scaleX, scaleY, rotation,
                    srcX, srcY, srcWidth, srcHeight, flip == 4, false);
        }
    }

    /**
     * Decrements each name's count under the pendingDisposals lock; a count reaching zero removes
     * the name from both maps and collects its texture. Every name needs an entry made by load(),
     * since without one ref is null. Disposal happens later in the queued TextureGroupDisposer,
     * and a name with no cached texture adds null, which the disposer skips.
     */
    public void release() {
        this.loaded = false;
        Array<Texture> list = new Array<Texture>(this.textureNames.length);
        synchronized (Globals.pendingDisposals) {
            for (String name : textureNames) {
                RefEntry ref = (RefEntry) Globals.pendingDisposals.get(name);
                boolean deleted = (--ref.count == 0);
                if (deleted) {
                    Texture t = (Texture) Globals.textureCache.remove(name);
                    list.add(t);
                    Globals.pendingDisposals.remove(name);
                }
            }
        }
        // Cleared before disposal is queued so this group no longer references textures that may
        // soon be disposed.
        this.textures = null;
        HlgeActivity.glv.queueEvent(new TextureGroupDisposer(this, list));
    }

    public final void load() {
        ObjectMap<String, Pixmap> texturesData = new ObjectMap<String, Pixmap>(textureNames.length);
        for (int i = 0; i < textureNames.length; i++) {
            String name = textureNames[i];
            synchronized (Globals.pendingDisposals) {
                // A name already counted is only re-counted; its Pixmap is not decoded again, so
                // onUploaded() relies on the texture being in Globals.textureCache under that
                // name.
                if (Globals.pendingDisposals.containsKey(name)) {
                    RefEntry ref = (RefEntry) Globals.pendingDisposals.get(name);
                    ref.count++;
                    Object obj = ref.value;
                    continue;
                }
                // Registered inside the lock before the file is read, so a concurrent load() of
                // the same name re-counts it instead of decoding it twice.
                Globals.pendingDisposals.put(name, new RefEntry(Boolean.TRUE));
            }
            try {
                String fileName;
                // Without a separator in path, name plus extension is read as is with second
                // argument 7; otherwise the last segment of path is swapped, e.g. path "a/b/c.dat"
                // and name "x" give "a/b/x.png", read with 12.
                if (path == null || path.lastIndexOf(File.separator) < 0) {
                    // This one name is read as a .jpg file; every other name gets ".png".
                    if (name.equals("new_a_bg")) {
                        fileName = name + ".jpg";
                    } else {
                        fileName = name + ".png";
                    }
                    texturesData.put(name, new Pixmap(BinaryReader.readFile(fileName, (byte) 7)));
                } else {
                    int pos = path.lastIndexOf("/");
                    String fileDiv = path.substring(pos+1, path.length());
                    if (name.equals("new_a_bg")) {
                        fileName = path.replace(fileDiv, name + ".jpg");
                    } else {
                        fileName = path.replace(fileDiv, name + ".png");
                    }
                    texturesData.put(name, new Pixmap(BinaryReader.readFile(fileName, (byte) 12)));
                }
            } catch(Exception e) {
                // A failed read is logged and skipped: the name stays counted but contributes no
                // Pixmap.
                Gdx.app.error("TextureGroup", name + " could not be loaded", e);
            }
        }

        // The group and its Pixmaps are added under one lock, so code holding the same lock sees
        // both or neither.
        synchronized (Globals.pendingPixmaps) {
            Globals.pendingUploads.add(this);
            Globals.pendingPixmaps.putAll(texturesData);
        }
    }

    @Override
    public final void onUploaded() {
        // Rebuilt in textureNames order, so textures[i] belongs to textureNames[i]; a name absent
        // from the cache gives null.
        this.textures = new Texture[this.textureNames.length];
        short x = 0;
        for(String name : this.textureNames) {
            this.textures[x] = (Texture) Globals.textureCache.get(name);
            x++;
        }
        this.loaded = true;
    }
}
