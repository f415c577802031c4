package com.garrilio.lib.scene;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.garrilio.lib.GameUtils;
import com.garrilio.lib.tables.BinaryReader;

/**
 * 实心矩形
 */
public final class ShapeBox extends Texture2 {
    com.badlogic.gdx.graphics.b fill = new com.badlogic.gdx.graphics.b();
    com.badlogic.gdx.math.g bounds = new com.badlogic.gdx.math.g();

    public ShapeBox(int col) {
        setArgb(col);
    }

    // 将 ARGB 整数拆分为 0..1 的颜色分量
    private void setArgb(int i) {
        // Arguments go in red, green, blue, alpha order, so alpha is taken from the top byte. For
        // example, 0x80FF0000 gives red 1.0, green 0, blue 0 and alpha 128/255, about 0.5.
        fill.a(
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
                return fill.b();
            case 2://矩形边界
                return bounds;
        }
        return null;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.n b, float dx, float dy) {
        // Components named "label_listview" draw nothing here.
        if (!component.name.equals("label_listview")) {
            b.b();
            GameUtils.flushPixmaps();
            GameUtils.shapeRenderer.a(ShapeType.FilledRectangle);
            // The fill is set again from component.color on every draw, so a colour set by
            // parseArgb or copyFrom is replaced before it is used.
            setArgb(component.color);
            GameUtils.shapeRenderer.a(fill);
            GameUtils.shapeRenderer.a(dx - component.x + bounds.c, BinaryReader.flipY(dy - component.y + bounds.d, bounds.f), bounds.e / GameUtils.scaleX, bounds.f / GameUtils.scaleY);
            GameUtils.shapeRenderer.a();
            b.a();
        }
    }

    @Override
    public final void updateBounds(com.garrilio.lib.scene.Component c) {
        super.updateBounds(c);
        bounds.a(component.x, component.y, component.width, component.height);
    }

    @Override
    public final void copyFrom(com.garrilio.lib.scene.Texture2 obj) {
        // Only the fill colour is copied. The bounds are kept.
        fill.a(((ShapeBox) obj).fill);
    }

    @Override
    public final void parseArgb(final Object... objs) {
        // objs[0] is read through its string form, so it must hold a decimal int that fits in 32
        // bits. Anything else throws NumberFormatException, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        int i = Integer.valueOf(String.valueOf(objs[0]));
        setArgb(i);
    }

    @Override
    public final void dispose() {
        fill = null;
        bounds = null;
    }
}
