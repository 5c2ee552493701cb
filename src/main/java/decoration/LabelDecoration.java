/*
 * Extends the shared decoration state with the text, font, colours, shadow, outline and bold flag
 * of a text watermark. LabelDecorationManager reads these values to measure and style a ZYLabel.
 * After each successful change, it writes the values back so this object mirrors the label.
 * Setters return the label type so that chained calls keep access to its methods.
 */
package decoration;

import com.zy.gpunodeslib.ZYLabel;

//视频装饰对象——文字水印
public class LabelDecoration extends Decoration {
    //文字
    public String text;
    //字体路径
    public String fontPath;
    //字体大小
    public float fontSize;
    //字体样式
    public int fontStyle;
    //字体颜色
    public int textColor;
    //阴影
    public ShadowStyle shadow;
    //描边
    public OutlineStyle outline;
    //背景颜色
    public int backgroundColor;
    //加粗
    public boolean bold;

    public LabelDecoration(Decoration.RelativePosition position
            , String text
            , String fontPath
            , float fontSize
            , int fontStyle
            , int textColor
            , ShadowStyle shadow
            , OutlineStyle outline
            , Float attachTime
            , float period) {
        // Defaults the angle to 0 and the scale to 1.
        this(position, text, fontPath, fontSize, fontStyle, textColor, shadow, outline, attachTime, period, 0f, 1f);
    }

    public LabelDecoration(Decoration.RelativePosition position
            , String text
            , String fontPath
            , float fontSize
            , int fontStyle
            , int textColor
            , ShadowStyle shadow
            , OutlineStyle outline
            , Float attachTime
            , float period
            , float angle
            , float scale) {
        // The sticker starts as null. backgroundColor and bold are not constructor arguments, so
        // they default to 0 and false until set. A background colour of 0 is applied by the
        // manager as red, green, blue and alpha all equal to 0.
        super(position, attachTime, period
                , angle, scale,null);
        this.text = text;
        this.fontPath = fontPath;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.textColor = textColor;
        this.shadow = shadow;
        this.outline = outline;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontPath() {
        return fontPath;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getText() {
        return text;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public OutlineStyle getOutline() {
        return outline;
    }

    public ShadowStyle getShadow() {
        return shadow;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public ZYLabel getSticker() {
        // Casts the stored sticker, so only a ZYLabel may be attached to a label; the manager's
        // addDecoration sets one.
        return (ZYLabel)super.getSticker();
    }

    public boolean isBold() {
        return bold;
    }

    public LabelDecoration setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * LabelDecorationManager never reads this flag, so changing it does not restyle the sticker.
     */
    public LabelDecoration setBold(boolean bold){
        this.bold =bold;
        return this;
    }

    public LabelDecoration setFontPath(String fontPath){
        this.fontPath = fontPath;
        return this;
    }

    public LabelDecoration setFontSize(float fontSize){
        this.fontSize = fontSize;
        return this;
    }

    public LabelDecoration setFontStyle(int fontStyle){
        this.fontStyle = fontStyle;
        return this;
    }

    /**
     * Updates only the stored value. LabelDecorationManager.setOutline is what restyles the
     * sticker, and it then calls this.
     */
    public LabelDecoration setOutline(OutlineStyle outline){
        this.outline = outline;
        return this;
    }

    public LabelDecoration setShadow(ShadowStyle shadow){
        this.shadow = shadow;
        return this;
    }

    public LabelDecoration setText(String text){
        this.text = text;
        return this;
    }

    public LabelDecoration setTextColor(int textColor){
        this.textColor = textColor;
        return this;
    }
}
