/*
 * Styles text watermarks. Each request is validated, the text is measured with
 * ZYLabel.getRectForTextWithFont to size the label bounds, the ZYLabel is updated, and then the
 * LabelDecoration mirrors the accepted value. Every per-index setter looks up its decoration in
 * the shared list, so addDecoration appends the label first and then reuses those setters to apply
 * colours, shadow and outline. Font and text changes remeasure the bounds; colour, shadow and
 * outline changes do not.
 */
package decoration;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYLabel;
import com.zy.gpunodeslib.ZYSticker;

//管理类——文字水印
public class LabelDecorationManager<E extends LabelDecoration> extends AbstractDecorationManager<E> {

    @Override
    public void setFont(int labelIndex, @Nullable String fontPath, float fontSize) {
        if (DecorationUtils.isIndexOutOfRange(labelIndex,decorations)) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + labelIndex);
        }
        // An empty path becomes null, which means the default font and passes the font check.
        if (DecorationUtils.isEmptyPath(fontPath)) {
            fontPath = null;
        }
        if (DecorationUtils.isInvalidFontPath(fontPath)) {
            throw new IllegalArgumentException("字体文件不存在,path:" + fontPath);
        }
        if (DecorationUtils.isInvalidFontSize(fontSize)) {
            throw new IllegalArgumentException("字体大小设置错误,fontSize:" + fontSize);
        }

        E e = decorations.get(labelIndex);
        ZYLabel sticker = e.getSticker();
        // Measures the current text with the new font, so the label's bounds follow the font
        // change.
        Rect tempRect = ZYLabel.getRectForTextWithFont(e.getText(), fontPath, fontSize,
                e.getFontStyle(), 1);
        float stickerWidth = tempRect.right - tempRect.left;
        float stickerHeight = tempRect.bottom - tempRect.top;
        sticker.setTextFont(fontPath, fontSize);
        sticker.setBoundSize(stickerWidth, stickerHeight);
        // The stored scale is reset to 1 once the bounds have been replaced by the new
        // measurement.
        e.setFontPath(fontPath)
                .setFontSize(fontSize)
                .setScale(1f);
    }

    @Override
    public void setText(int index, @NonNull String text) {
        if (DecorationUtils.isIndexOutOfRange(index,decorations)) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        }
        // Empty text is rejected as well as null.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("文字内容不能为null");
        }
        E e = decorations.get(index);
        ZYLabel sticker = e.getSticker();
        // Measures with the stored font path and size, so the bounds fit the new text.
        Rect tempRect = ZYLabel.getRectForTextWithFont(text, e.getFontPath(), e.getFontSize(),
                e.getFontStyle(), 1);
        float stickerWidth = tempRect.right - tempRect.left;
        float stickerHeight = tempRect.bottom - tempRect.top;
        sticker.setText(text);
        sticker.setBoundSize(stickerWidth, stickerHeight);
        e.setText(text);
    }

    @Override
    public void setOutline(int labelIndex, @Nullable OutlineStyle outlineStyle) {
        if (DecorationUtils.isIndexOutOfRange(labelIndex,decorations)) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + labelIndex);
        }
        // A null style leaves the current outline in place instead of clearing it.
        if (outlineStyle != null) {
            E e = decorations.get(labelIndex);
            // Each ARGB channel is scaled to the range 0 to 1. For example, the colour 0xFF808080
            // gives about 0.502 for red, green and blue, and 1.0 for alpha.
            e.getSticker().configOutline(outlineStyle.type, android.graphics.Color.red(outlineStyle.color) / 255f,
                    android.graphics.Color.green(outlineStyle.color) / 255f,
                    android.graphics.Color.blue(outlineStyle.color) / 255f,
                    android.graphics.Color.alpha(outlineStyle.color) / 255f, outlineStyle.width, outlineStyle.offset);
            e.setOutline(outlineStyle);
        }
    }

    @Override
    public void setShadow(int index, @Nullable ShadowStyle shadowStyle) {
        if (DecorationUtils.isIndexOutOfRange(index,decorations)) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        }
        if (shadowStyle != null) {
            E e = decorations.get(index);
            // Opacity comes from shadowStyle.alpha; the colour's own alpha channel is replaced by
            // a fixed 1.
            e.getSticker().configShadow(shadowStyle.alpha, shadowStyle.blurRadius, shadowStyle.eulerAngle, shadowStyle.distance
                    , android.graphics.Color.red(shadowStyle.color) / 255.0f
                    , android.graphics.Color.green(shadowStyle.color) / 255.0f
                    , android.graphics.Color.blue(shadowStyle.color) / 255.0f
                    , 1f
                    , shadowStyle.width, shadowStyle.height);
            e.setShadow(shadowStyle);
        }
    }

    @Override
    public void setTextColor2(int index, int textColor) {
        if (DecorationUtils.isIndexOutOfRange(index,decorations)) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        }
        E e = decorations.get(index);
        e.getSticker()
                .setTextColor(android.graphics.Color.red(textColor) / 255.0f,
                        android.graphics.Color.green(textColor) / 255.0f,
                        android.graphics.Color.blue(textColor) / 255.0f,
                        android.graphics.Color.alpha(textColor) / 255.0f);
        e.setTextColor(textColor);
    }

    @Override
    public void setBackgroundColor2(int index, int backgroundColor) {
        if (DecorationUtils.isIndexOutOfRange(index,decorations)) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        }
        E e = decorations.get(index);
        e.getSticker()
                .setBackgroundColor(android.graphics.Color.red(backgroundColor) / 255.0f,
                        android.graphics.Color.green(backgroundColor) / 255.0f,
                        android.graphics.Color.blue(backgroundColor) / 255.0f,
                        android.graphics.Color.alpha(backgroundColor) / 255.0f);
        e.setBackgroundColor(backgroundColor);
    }

    @Override
    public ZYSticker addDecoration(@NonNull E label) {
        if (label == null) {
            throw new IllegalArgumentException("文字帖纸不能为null");
        }
        // Checks run in this order: null label, empty text, font path, font size. A label that
        // fails any of them is not added to the list.
        if (TextUtils.isEmpty(label.getText())) {
            throw new IllegalArgumentException("文字内容不能为null");
        }
        if (TextUtils.isEmpty(label.getFontPath())) {
            // Turning an empty path into null lets the font check accept it as the default font.
            label.setFontPath(null);
        }
        //anchor
        PointF pointF =DecorationUtils.applyAnchor(label, label.getAnchor(), false);
        //label
        if (DecorationUtils.isInvalidFontPath(label.getFontPath())) {
            throw new IllegalArgumentException("字体文件不存在,path:" + label.getFontPath());
        }
        if (DecorationUtils.isInvalidFontSize(label.getFontSize())) {
            throw new IllegalArgumentException("字体大小设置错误,fontSize:" + label.getFontSize());
        }
        //bound
        Rect tempRect = ZYLabel.getRectForTextWithFont(label.getText(), label.getFontPath(), label.getFontSize(), label.getFontStyle(), 1);
        // The sticker rectangle is centred on the anchor's pixel point. For example, text
        // measuring 200x50 at (960, 540) gives a rectangle from (860, 515) to (1060, 565).
        int tempWidth = tempRect.right - tempRect.left;
        int tempHeight = tempRect.bottom - tempRect.top;
        ZYLabel sticker = new ZYLabel(new RectF(pointF.x - tempWidth / 2.0f, pointF.y - tempHeight / 2.0f
                , pointF.x + tempWidth / 2.0f, pointF.y + tempHeight / 2.0f));
        label.setSticker(sticker);

        // The label is appended before styling because setTextColor2, setBackgroundColor2,
        // setShadow and setOutline all look it up by this index. An exception from a later step
        // leaves the label in the list.
        int index = decorations.size();
        decorations.add(index, label);
        //label
        sticker.setText(label.getText());
        sticker.setTextFont(label.getFontPath(), label.getFontSize());
        //textColor
        setTextColor2(index, label.getTextColor());
        //backgroundColor
        setBackgroundColor2(index, label.getBackgroundColor());
        //shadow
        setShadow(index, label.getShadow());
        //outline
        setOutline(index, label.getOutline());
        //scale,angle,timeline
        DecorationUtils.applyScale(label, label.getScale());
        // Scale, angle and timeline go through the shared helpers, which update both the sticker
        // and the stored fields. applyTimeline rejects a non-positive period or a negative start.
        DecorationUtils.applyAngle(label, label.getAngle());
        DecorationUtils.applyTimeline(label, label.getAttachTime(), label.getPeriod());
        return sticker;
    }
}
