/*
 * Draws a solid rectangle with the shared shape renderer for any component not named
 * "label_listview". The constructor or parseArgb unpacks the fill colour from an ARGB integer, and
 * copyFrom copies it from another box. updateBounds must run before draw so that bounds holds the
 * component's rectangle.
 */
package com.garrilio.lib.scene;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.garrilio.lib.Globals;
import com.garrilio.lib.tables.BinaryReader;

/**
 * 实心矩形
 */
public final class ShapeBox extends Texture2 {
    Color fill = new Color();
    Rectangle bounds = new Rectangle();

    public ShapeBox(int col) {
        setArgb(col);
    }

    // 将 ARGB 整数拆分为 0..1 的颜色分量
    private void setArgb(int i) {
        // Unsigned shifts keep each channel in 0..255, so 0x80FF0000 gives r=1, g=0, b=0 and
        // a=128/255≈0.5.
        fill.set(
                ((i & 0x00FF0000) >>> 16) / 255f
                , ((i & 0x0000FF00) >>> 8) / 255f
                , ((i & 0x000000FF) >>> 0) / 255f
                , ((i & 0xFF000000) >>> 24) / 255f
        );
    }

    @Override
    public final Object getPart(byte id) {
        switch (id) {
            case 1://填充颜色
                // Colour is handed out as a copy, while bounds is returned by reference.
                return fill.cpy();
            case 2://矩形边界
                return bounds;
        }
        return null;
    }

    @Override
    public final void draw(SpriteBatch b, float dx, float dy) {
        if (!component.name.equals("label_listview")) {
            // The sprite batch is ended before the shape pass and restarted afterwards, so the
            // caller gets it back still drawing.
            b.end();
            Globals.prepareShapeRenderer();
            Globals.shapeRenderer.begin(ShapeType.Filled);
            // Only the alpha comes from component.color on every draw, so setAlpha fades the box
            // while the colour set by the constructor, parseArgb or copyFrom stays.
            fill.a = (component.color >>> 24) / 255f;
            Globals.shapeRenderer.setColor(fill);
            // When bounds mirrors the component, the position reduces to dx, dy, and the size is
            // divided by the global scale.
            Globals.shapeRenderer.rect(dx - component.x + bounds.x, BinaryReader.flipY(dy - component.y + bounds.y, bounds.height), bounds.width / Globals.scaleX, bounds.height / Globals.scaleY);
            Globals.shapeRenderer.end();
            b.begin();
        }
    }

    @Override
    public final void updateBounds(com.garrilio.lib.scene.Component c) {
        super.updateBounds(c);
        bounds.set(component.x, component.y, component.width, component.height);
    }

    @Override
    public final void copyFrom(com.garrilio.lib.scene.Texture2 obj) {
        fill.set(((ShapeBox) obj).fill);
    }

    @Override
    public final void parseArgb(final Object... objs) {
        // The string form must be a signed decimal int, so any colour with alpha of 0x80 or more
        // arrives as a negative number.
        int i = Integer.valueOf(String.valueOf(objs[0]));
        setArgb(i);
    }

    @Override
    public final void dispose() {
        fill = null;
        bounds = null;
    }
}
