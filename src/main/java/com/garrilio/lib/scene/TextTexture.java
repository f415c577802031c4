/*
 * Renders a component's text either with a TextStyle font or with frames of an Animation2 used as
 * a bitmap font, chosen by a tag at the start of the text. setText(), init() and attach() run
 * parseText(), which strips and applies an "{i:...}" or "{f:...}" tag or falls back to a default
 * TextStyle, then layout(), which turns the alignment stored in glyphs into offsets through
 * computeOffset(). drawFrame() only reads those cached offsets, so a change of text or component
 * size needs setText() or attach() again. copyFrom() copies another instance's settings, retaining
 * its font atlas.
 */
package com.garrilio.lib.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.Globals;
import com.garrilio.lib.animation.Animation2;
import com.garrilio.lib.animation.Bounds;
import com.garrilio.lib.tables.BinaryReader;

public final class TextTexture extends Texture2 {
    /**
     * Start offset of multiline text, set by computeOffset for centre and right alignment.
     */
    float indent;
    public int lineCount;
    public TextStyle textStyle;

    public Animation2 bitmapFont;

    /**
     * Meaning depends on the mode: with a bitmap font [0] action index, [1] alignment, [2] x
     * offset, [3] half glyph height; with a TextStyle [0] alignment, [1] x offset, [2] y offset.
     * Alignment 2 centres, 4 is left and 8 is right.
     */
    short[] glyphs;
    float spacing;
    boolean multiline;
    boolean styled;
    String text;

    public TextTexture(String str) {
        this.spacing = 0;
        this.styled = false;
        this.text = str;
    }
    @Override
    public final Object getProperty(byte propertyId) {
        return this.text;
    }

    public final String getText() {
        return this.text;
    }
    @Override
    public final void drawFrame(SpriteBatch batch, float newX, float newY) {
        newY = BinaryReader.adjustY(newY, this.component.height);
        if (this.styled) {
            super.drawFrame(batch, newX, newY);
            Component component = this.component;
            // Multiline text also gets the wrap width in unscaled units, the line count and the
            // indented start computed by computeOffset.
            if (this.multiline) {
                this.textStyle.drawText(batch, this.text, this.glyphs[1] + newX, this.glyphs[2] + newY, component.originx + newX, newY + component.height - component.originy, component.scalex, component.scaley, component.rotate, (int)(component.width/Globals.scaleX), this.lineCount, newX + this.indent);
            }  else if (this.textStyle != null && component != null) {
                this.textStyle.drawText(batch, this.text, newX + this.glyphs[1], newY + this.glyphs[2], newX + component.originx, newY + component.height - component.originy, component.scalex, component.scaley, component.rotate);
            }
        } else if (this.bitmapFont != null) {
            // glyphs[0] picks the atlas action whose frames render the characters, placed by the
            // offsets in glyphs[2] and glyphs[3].
            this.bitmapFont.drawText(batch, text, glyphs[0], newX + this.glyphs[2], newY + this.glyphs[3], this.component.originx + newX, newY + this.component.height - this.component.originy, this.component.scalex, this.component.scaley, this.component.rotate, this.component.color, this.spacing);
        }
    }
    @Override
    public final void attach(Component newComp) {
        // parseText and layout read this.component, so parsing can only happen once a component is
        // attached; the {f:} tag also sets the component's scale and colour.
        super.attach(newComp);
        if (this.text != null) {
            this.parseText();
            this.layout();
        }
    }
    @Override
    public final void copyFrom(Texture2 referenced) {
        if (referenced instanceof TextTexture) {
            TextTexture instance = (TextTexture) referenced;
            if (instance.textStyle != null) {
                this.textStyle = instance.textStyle.copy();
            }
            this.multiline = instance.multiline;
            this.text = instance.text;
            // The font atlas is retained, so each copy releases it once in dispose().
            this.bitmapFont = instance.bitmapFont == null ? null : instance.bitmapFont.retain();
            if (instance.glyphs != null) {
                // Copied rather than shared because layout() writes offsets into it.
                this.glyphs = new short[instance.glyphs.length];
                System.arraycopy(instance.glyphs, 0, this.glyphs, 0, instance.glyphs.length);
            }
            this.spacing = instance.spacing;
        }
    }

    public final void setText(String e) {
        this.text = e;
        if (this.text != null) {
            // parseText strips a leading tag from text, so parsing the same text again takes the
            // plain branch and keeps the font or style the first parse chose.
            this.parseText();
            this.layout();
        }
    }
    @Override
    public final void init(Object ...params) {
        setText(String.valueOf(params[0]));
    }
    @Override
    public final void dispose() {
        if (this.textStyle != null) {
            this.textStyle.dispose();
            this.textStyle = null;
        }
        if(this.bitmapFont != null) {
            this.bitmapFont.release();
            this.bitmapFont = null;
        }
    }

    private void parseText() {
        // Bitmap-font form "{i:atlas:action:align[:spacing]}", with align given as center, left,
        // right or a number.
        if (this.text.startsWith("{i:")) {
            String styles = this.text.substring(3, this.text.indexOf("}"));
            if (styles.indexOf(":") != -1) {
                String glyphs[] = styles.split(":");
                // Returns before the tag is removed or multiline is set.
                if (glyphs.length < 3) {
                    System.out.println("TextTexture::parseText the text '"+this.text+" starts with '{i:' tag, but has "+glyphs.length+" elements, it need 3 more elements, ignore...!!!");
                    return;
                }
                if (glyphs[2].equals("center")) {
                    glyphs[2] = "2";
                } else if (glyphs[2].equals("left")) {
                    glyphs[2] = "4";
                } else if (glyphs[2].equals("right")) {
                    glyphs[2] = "8";
                }
                if (glyphs.length == 4) {
                    spacing = Float.parseFloat(glyphs[3]);
                } else {
                    spacing = 0;
                }
                short index = -1;
                try {
                    index = Short.parseShort(glyphs[1]);
                } catch(NumberFormatException e) {
                    e.printStackTrace();
                }
                // An unparsable action leaves index -1, so no font is chosen and the tag stays in
                // text; a missing atlas or an action beyond its count returns early, also keeping
                // the tag.
                if (index >= 0) {
                    Animation2 atlas = Animation2.obtain(glyphs[0]);
                    if (atlas == null || index >= atlas.actionCount) {
                        return;
                    }
                    this.bitmapFont = atlas;
                    this.glyphs = new short[4];
                    this.glyphs[0] = index;
                    // Throws NumberFormatException if align was none of the three words and not a
                    // number.
                    this.glyphs[1] = Short.parseShort(glyphs[2]);
                    this.text = this.text.substring(this.text.indexOf("}") + 1);
                }
            }
            this.styled = false;
        } else if (this.text.startsWith("{f:")) {
            // Style form "{f:font:size:flag1:flag2:align:color}"; flag fields equal to "1" set
            // bits 1 and 2 of the style flag.
            String styles = this.text.substring(3, this.text.indexOf("}"));
            if (styles.contains(":")) {
                String glyphs[] = styles.split(":");
                // Five or fewer fields return early, leaving the tag in text.
                if (glyphs.length <= 5) {
                    String[] defStyles = {"0", "18", "1", "1", "left", "#FF000000"};
                    return;
                }
                byte flag = 0;
                if (glyphs[2].equals("1")) {
                    flag |= 1;
                }
                if (glyphs[3].equals("1")) {
                    flag |= 2;
                }
                // The size is divided by Globals.scaleX and the component scaled by it, e.g. size
                // 24 with scaleX 2 builds a font of size 12 drawn at scale 2.
                float fontSize = Integer.parseInt(glyphs[1]) * 1f / Globals.scaleX;
                this.component.setScale(Globals.scaleX, Globals.scaleY);
                this.textStyle = TextStyle.create(glyphs[0], flag
                        , glyphs.length==6?glyphs[5]:"", fontSize);
                this.textStyle.setText(this.text);
                this.styled = true;
                if (this.textStyle.font.texture == null) {
                    this.textStyle.layout();
                }
                if (glyphs[4].length() > 0) {
                    this.glyphs = new short[3];

                    if (glyphs[4].equals("center")) {
                        this.glyphs[0] = 2;
                    }else if (glyphs[4].equals("left")) {
                        this.glyphs[0] = 4;
                    }else if (glyphs[4].equals("right")) {
                        this.glyphs[0] = 8;
                    }else{
                        // Any other align value must parse as a short, or the
                        // NumberFormatException leaves the method before the tag is removed.
                        this.glyphs[0] = Short.parseShort(glyphs[4]);
                    }
                }

                if(glyphs[5].length() > 0)
                {
                    if(!glyphs[5].startsWith("#"))
                    {
                        Gdx.app.error("TextTexture", "Oh, your set of color is invalid : "+glyphs[5]+"! The valid format likes #12345678");
                        this.component.setColor(0xFF000000);
                    }
                    else
                    {
                        // Parsed as a long so values above Integer.MAX_VALUE are accepted;
                        // "#FF102030" gives 4279246896, which the int cast turns into a negative
                        // int with the same 32 bits.
                        this.component.setColor((int)Long.parseLong(glyphs[5].substring(1), 16));
                    }
                }
            }
            this.text = this.text.substring(this.text.indexOf(125) + 1);
        } else {
            // Plain text on a bitmap-font instance keeps the font and its glyphs; only layout()
            // recomputes the offsets for the new length.
            if (this.bitmapFont != null) {
                return;
            }
            // The first plain text creates a default, left-aligned style; later calls reuse it.
            if (this.textStyle == null) {
                this.textStyle = TextStyle.create();
                this.glyphs = new short[3];
                this.glyphs[0] = 4;
            }
            this.textStyle.setText(this.text);
            this.styled = true;
            this.textStyle.layout();
        }

        // Taken from the text after tag removal; it selects wrapping in computeOffset and
        // drawFrame.
        this.multiline = this.text.contains("\n");
    }

    /**
     * Returns an x offset for align 2, 4 or 8 and 0 for anything else; for multiline text the
     * offset stays at its base and lineCount and, for 2 and 8, indent are set instead.
     * referencedSize is one glyph's width for the bitmap font or the measured text width for a
     * style.
     */
    private short computeOffset(int align, float referencedSize, boolean gleft) {
        float value = 0;
        switch (align) {
            case 2:
                if (!this.multiline) {
                    if(this.bitmapFont != null) {
                        // Bitmap font, width 200, 3 glyphs of width 20: 100 - 30 = 70, and the
                        // half glyph added below gives 80; right alignment gives 140 + 10 = 150.
                        value = (this.component.width >> 1) - this.text.length() * referencedSize / 2;
                    } else {
                        // Component width 400 and scaleX 2 give 200 units; text 80 wide gives 100
                        // - 40 = 60.
                        value = this.component.width/Globals.scaleX/2 - referencedSize / 2;
                    }
                } else {
                    // Text 450 wide in 200 units gives ceil(2.25) = 3 lines and indent 100 - 50 /
                    // 2 = 75.
                    this.lineCount = (int) Math.ceil(referencedSize / (this.component.width/(Globals.scaleX)));
                    this.indent = this.component.width/Globals.scaleX/2 - referencedSize % (this.component.width/(Globals.scaleX))/2;
                }
                break;
            case 4:
                if(this.multiline) {
                    this.lineCount = (int) Math.ceil(referencedSize / (this.component.width/(Globals.scaleX)));
                }
                break;
            case 8:
                if(!this.multiline) {
                    if(this.bitmapFont != null) {
                        value = this.component.width - this.text.length() * referencedSize;
                    } else {
                        value = this.component.width/Globals.scaleX - referencedSize;
                    }
                } else {
                    this.lineCount = (int) Math.ceil(referencedSize / (this.component.width/(float)(Globals.scaleX)));
                    this.indent = this.component.width/(float)(Globals.scaleX) - referencedSize % (this.component.width/(float)(Globals.scaleX));
                }
                break;
            default:
                return 0;
        }

        // The TextStyle call passes true; the bitmap-font call passes false, which adds half of
        // referencedSize.
        if (gleft) {
            return (short) value;
        }else{
            value += referencedSize / 2;
            return (short) value;
        }
    }

    private void layout() {
        try {
            if (this.bitmapFont != null) {
                // Frame 0 of the font action gives the width used for every glyph.
                Bounds measure = this.bitmapFont.getBounds(this.glyphs[0], 0, false);
                this.glyphs[2] = this.computeOffset(this.glyphs[1], measure.getWidth(), false);
                this.glyphs[3] = (short) (measure.getHeight() >> 1);
            } else if (this.styled) {
                this.glyphs[1] = this.computeOffset(this.glyphs[0], this.textStyle.measure(this.text), true);
                switch (this.glyphs[0]) {
                    default:
                        if(this.multiline) {
                            // Multiline text not centred sits (text height + 10) / scaleY below
                            // the component height.
                            this.glyphs[2] = (short) (0 + (this.component.height - (this.textStyle.getHeight() + 10f) /Globals.scaleY));
                            break;
                        }
                        // single-line text is centered vertically
                    case 2:
                        // Also used for centred multiline text; height 60, text height 20 and
                        // scaleY 1 give 30 - 15 = 15.
                        this.glyphs[2] = (short) (component.height / 2 - (this.textStyle.getHeight() / 2f + 5f) / Globals.scaleY);
                        break;
                }
            }
        } catch (Exception ex) {
            // Any failure, such as glyphs never having been created, is printed and leaves earlier
            // offsets in place.
            ex.printStackTrace();
        }
    }

}
