/*
 * Extends the decoration model with the text, font, colour, alignment, outline and shadow settings
 * of a text item, plus a layer and a visibility flag. Both constructors leave the sticker null, so
 * one must be assigned before anything that draws the label. The setters here only change fields
 * and return this for chaining; they do not touch the sticker.
 */
package app.decoration.sticker;

import com.zy.gpunodeslib.ZYLabel;

/**
 * description: label的数据类型
 */
public class LabelDecoration extends Decoration {
    public String text;// 文本
    public int color;// 字体颜色
    public String fontName;// 字体名
    public float fontSize;// 字体大小
    public int alignment;// 文本对齐方式
    public TextOutline listener;// 文字描边监听器
    public TextShadow style;// 文字阴影等外观设置
    /**
     * Neither constructor sets these, so layer starts at 0 and visible starts at false.
     */
    public int layer;// 贴纸层级
    public boolean visible;// 是否显示


    public LabelDecoration(Decoration.Anchor anchor, String text, String fontName
            , float fontSize, int color, int alignment, TextShadow style
            , TextOutline listener, Float startTime, float period) {
        // Defaults the rotation to 0 and the scale to 1.
        this(anchor, text, fontName, fontSize, color, alignment, style, listener,
                startTime, period, 0, 1);
    }

    public LabelDecoration(Decoration.Anchor anchor, String text
            , String fontName, float fontSize, int color, int alignment
            , TextShadow style, TextOutline listener
            , Float startTime, float period, float rotate, float scale) {
        // No sticker yet; the base class stores null until one is assigned.
        super(anchor, startTime, period, rotate, scale, null);
        this.text = text;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.color = color;
        this.alignment = alignment;
        this.style = style;
        this.listener = listener;
    }

    @Override
    public ZYLabel getSticker() {
        // Narrows the type for text items; a sticker that is not a ZYLabel makes this cast throw
        // ClassCastException, while null passes through.
        return (ZYLabel) super.getSticker();
    }

    public int getLayer() {
        return layer;
    }

    public String getFontName() {
        return fontName;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public TextOutline getListener() {
        return listener;
    }

    public TextShadow getStyle() {
        return style;
    }

    public int getAlignment() {
        return alignment;
    }

    public boolean isVisible() {
        return visible;
    }

    public LabelDecoration setText(String text) {
        this.text = text;
        return this;
    }

    public LabelDecoration setColor(int color) {
        this.color = color;
        return this;
    }

    public LabelDecoration setFontName(String fontName) {
        this.fontName = fontName;
        return this;
    }

    public LabelDecoration setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public LabelDecoration setAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    public LabelDecoration setListener(TextOutline listener) {
        this.listener = listener;
        return this;
    }

    public LabelDecoration setStyle(TextShadow style) {
        this.style = style;
        return this;
    }

    public LabelDecoration setLayer(int layer) {
        this.layer = layer;
        return this;
    }

    public LabelDecoration setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
