/*
 * Holds a text sticker's styling as plain fields: text, font, colours, bounds, outline and shadow.
 * Each setter stores its values and then calls needDisplay, so the sticker counts one more redraw
 * request. The constructor takes the initial bound size from the given rect. A static helper
 * measures text with an Android Paint, apart from any label instance.
 */
package com.zy.gpunodeslib;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;

/** A text sticker: text in a font, size and colour (0..1 RGBA) on a background colour, inside a bound size. */
public class ZYLabel extends ZYSticker {
    /**
     * Never null, because setText maps null to the empty string.
     */
    public String text = "";
    public String fontName;
    public float fontSize;
    /**
     * Opaque white by default. The colour arrays are final and setters overwrite them in place, so
     * a reference held elsewhere sees the new values.
     */
    public final float[] textColor = {1f, 1f, 1f, 1f};
    /**
     * Fully transparent by default, so no background shows until one is set.
     */
    public final float[] backgroundColor = {0f, 0f, 0f, 0f};
    public float boundWidth;
    public float boundHeight;

    public ZYLabel(RectF rect) {
        super(rect);
        _type = TYPE_LABEL;
        // A null rect leaves both bounds at 0.
        if (rect != null) {
            boundWidth = rect.width();
            boundHeight = rect.height();
        }
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        needDisplay();
    }

    public void setTextFont(String fontName, float fontSize) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        needDisplay();
    }

    public void setTextColor(float r, float g, float b, float a) {
        textColor[0] = r;
        textColor[1] = g;
        textColor[2] = b;
        textColor[3] = a;
        needDisplay();
    }

    public void setBackgroundColor(float r, float g, float b, float a) {
        backgroundColor[0] = r;
        backgroundColor[1] = g;
        backgroundColor[2] = b;
        backgroundColor[3] = a;
        needDisplay();
    }

    public void setBoundSize(float width, float height) {
        this.boundWidth = width;
        this.boundHeight = height;
        needDisplay();
    }

    public int outlineType;
    public final float[] outlineColor = {0f, 0f, 0f, 0f};
    public float outlineWidth;
    public float outlineBlur;

    /** Outline of the text: kind, colour (0..1 RGBA), width and blur. */
    public void configOutline(int type, float r, float g, float b, float a, float width, float blur) {
        outlineType = type;
        outlineColor[0] = r;
        outlineColor[1] = g;
        outlineColor[2] = b;
        outlineColor[3] = a;
        outlineWidth = width;
        outlineBlur = blur;
        needDisplay();
    }

    public int shadowType;
    public float shadowOffsetX;
    public float shadowOffsetY;
    public float shadowRadius;
    public final float[] shadowColor = {0f, 0f, 0f, 0f};
    public float shadowBlur;
    public float shadowSpread;

    /** Shadow of the text: kind, offset, radius, colour (0..1 RGBA), blur and spread. */
    public void configShadow(int type, float offsetX, float offsetY, float radius, float r, float g, float b, float a,
                             float blur, float spread) {
        shadowType = type;
        shadowOffsetX = offsetX;
        shadowOffsetY = offsetY;
        shadowRadius = radius;
        shadowColor[0] = r;
        shadowColor[1] = g;
        shadowColor[2] = b;
        shadowColor[3] = a;
        shadowBlur = blur;
        shadowSpread = spread;
        needDisplay();
    }

    /**
     * The size the text takes in the font (a font file path, or the default font) at fontSize, one line per
     * "\n"; lineSpacing multiplies the line height. color does not change the size.
     */
    public static Rect getRectForTextWithFont(String text, String fontName, float fontSize, int color, int lineSpacing) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        Typeface typeface = null;
        // A missing path, or a file that fails to load, falls back to the default typeface instead
        // of failing.
        if (!TextUtils.isEmpty(fontName) && new File(fontName).isFile()) {
            try {
                typeface = Typeface.createFromFile(fontName);
            } catch (RuntimeException ignore) {
            }
        }
        if (typeface != null) paint.setTypeface(typeface);
        // Limit -1 keeps trailing empty lines, so "a\n" counts as two lines and the height
        // includes the empty one. Null text is measured as one empty line.
        String[] lines = (text == null ? "" : text).split("\n", -1);
        float width = 0;
        for (String line : lines) {
            // The width is that of the widest line.
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // A lineSpacing below 1, including 0 or a negative value, is treated as 1. For example,
        // ascent -20, descent 5 and lineSpacing 2 give a line height of 50.
        float lineHeight = (fm.descent - fm.ascent) * Math.max(1, lineSpacing);
        // Both sides round up. For example, a widest line of 101.2 and two lines of 25.5 give a
        // 102 by 51 rect.
        return new Rect(0, 0, (int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length));
    }
}
