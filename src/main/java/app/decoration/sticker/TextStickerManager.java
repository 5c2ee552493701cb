/*
 * Manages text labels. createSticker measures the text with its font, size and colour, builds a
 * ZYLabel centred on the anchor point and appends the model. It then pushes colour, shadow,
 * outline, scale, rotation and timeline onto the label. Each index-based method checks the index
 * against mDecorationList, changes one property of the existing label, and records the value on
 * the decoration so that model and label stay in step.
 */
package app.decoration.sticker;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYLabel;
import com.zy.gpunodeslib.ZYSticker;

public class TextStickerManager<E extends LabelDecoration> extends DecorationManager<E> {
    /**
     * Treats zPos as an ARGB colour int: its channels become four 0 to 1 floats for the label
     * background, and the raw int is stored through setLayer. For example, 0x80FF0000 gives red
     * 1.0, green 0, blue 0 and alpha 128/255, about 0.5.
     */
    @Override
    public void moveDecoration(int index, int zPos) {
        if (DecorationUtils.isIndexOutOfRange(index, mDecorationList))
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);

        LabelDecoration decoration = mDecorationList.get(index);
        ZYLabel label = decoration.getSticker();
        label.setBackgroundColor(Color.red(zPos) / 255.0f, Color.green(zPos) / 255.0f, Color.blue(zPos) / 255.0f, Color.alpha(zPos) / 255.0f);
        decoration.setLayer(zPos);
    }

    /**
     * Uses the same channel conversion for the text colour and stores the raw int through
     * setAlignment. createSticker later reads that value back to colour a new label.
     */
    @Override
    public void swapDecorations(int index, int color) {
        if (DecorationUtils.isIndexOutOfRange(index, mDecorationList))
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        LabelDecoration decoration = mDecorationList.get(index);
        ZYLabel label = decoration.getSticker();
        //设置文字颜色
        label.setTextColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
        decoration.setAlignment(color);
    }

    /**
     * A null outline returns after the range check and leaves both the label and the decoration
     * unchanged.
     */
    @Override
    public void setListener(int index, @Nullable TextOutline textOutline) {
        if (DecorationUtils.isIndexOutOfRange(index, mDecorationList))
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        if (textOutline == null) {
            return;
        }
        LabelDecoration decoration = mDecorationList.get(index);
        ZYLabel label = decoration.getSticker();
        //设置label描边
        label.configOutline(textOutline.type,
                Color.red(textOutline.color) / 255.0f,
                Color.green(textOutline.color) / 255.0f,
                Color.blue(textOutline.color) / 255.0f,
                Color.alpha(textOutline.color) / 255.0f,
                textOutline.width,
                textOutline.blur);

        decoration.setListener(textOutline);
    }

    @Override
    public void setDecorationText(int index, @Nullable String fontPath, float fontSize) {
        if (DecorationUtils.isIndexOutOfRange(index, mDecorationList))
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        // An empty path is turned into null before the font check, so empty and null are passed on
        // the same way.
        if (TextUtils.isEmpty(fontPath)) {
            fontPath = null;
        }
        if (DecorationUtils.isInvalidFont(fontPath)) {
            throw new IllegalArgumentException("字体文件不存在,path:" + fontPath);
        }
        if (DecorationUtils.isNonPositiveValue(fontSize)) {
            throw new IllegalArgumentException("字体大小设置错误,fontSize:" + fontSize);
        }

        LabelDecoration decoration = mDecorationList.get(index);
        ZYLabel label = decoration.getSticker();

        //根据字体大小计算 字幕所需的绘制尺寸
        Rect rectForText = ZYLabel.getRectForTextWithFont(decoration.getText(), fontPath, fontSize, decoration.getColor(), 1);
        // The text is measured with the new font and size but with the decoration's stored colour,
        // and the label bounds are set to the measured rectangle. Scale is then recorded as 1,
        // since those bounds come from an unscaled measurement.
        float width = rectForText.right - rectForText.left;
        float height = rectForText.bottom - rectForText.top;

        //设置label的字体文件
        label.setTextFont(fontPath, fontSize);
        //设置label的绘制尺寸
        label.setBoundSize(width, height);

        //记录相关数据
        decoration.setFontName(fontPath).setFontSize(fontSize).setScale(1);
    }

    @Override
    public void setDecorationPath(int index, @NonNull String textPath) {
        if (DecorationUtils.isIndexOutOfRange(index, mDecorationList))
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        if (TextUtils.isEmpty(textPath)) {
            throw new IllegalArgumentException("文字内容不能为null");
        }

        LabelDecoration decoration = mDecorationList.get(index);
        ZYLabel label = decoration.getSticker();

        //根据字体大小计算 字幕所需的绘制尺寸
        Rect rectForText = ZYLabel.getRectForTextWithFont(textPath, decoration.getFontName(), decoration.getFontSize(), decoration.getColor(), 1);
        // Remeasures the new text with the decoration's stored font name, size and colour so the
        // bounds fit the new text.
        float width = rectForText.right - rectForText.left;
        float height = rectForText.bottom - rectForText.top;
        label.setText(textPath);
        //设置label的绘制尺寸
        label.setBoundSize(width, height);
        //记录相关数据
        decoration.setText(textPath);
    }

    @Override
    public void setDecorationStyle(int index, @Nullable TextShadow textShadow) {
        if (DecorationUtils.isIndexOutOfRange(index, mDecorationList))
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + index);
        if (textShadow == null) {
            return;
        }
        LabelDecoration decoration = mDecorationList.get(index);
        // The shadow alpha is passed as a fixed 1.0, so the alpha channel of textShadow.color is
        // not used.
        ZYLabel label = decoration.getSticker();
        //设置文字的阴影
        label.configShadow(textShadow.type,
                textShadow.offsetX,
                textShadow.offsetY,
                textShadow.radius,
                Color.red(textShadow.color) / 255.0f,
                Color.green(textShadow.color) / 255.0f, Color.blue(textShadow.color) / 255.0f, 1.0f,
                textShadow.blur,
                textShadow.spread);
        decoration.setStyle(textShadow);
    }


    /**
     * Validates the text first and turns an empty font name into null, so the font check below
     * receives null rather than an empty string.
     */
    @Override
    public ZYSticker createSticker(@NonNull E model) {
        if (model == null) {
            throw new IllegalArgumentException("文字帖纸不能为null");
        }
        if (TextUtils.isEmpty(model.getText())) {
            throw new IllegalArgumentException("文字内容不能为null");
        }
        if (TextUtils.isEmpty(model.getFontName())) {
            model.setFontName(null);
        }

        // The anchor is applied to the model before the font and size checks, so a failed check
        // throws after this call has already run.
        PointF pointFAtView = DecorationUtils.setDecorationAnchor(model, model.getAnchor(), false);

        if (DecorationUtils.isInvalidFont(model.getFontName())) {
            throw new IllegalArgumentException("字体文件不存在,path:" + model.getFontName());
        }

        if (DecorationUtils.isNonPositiveValue(model.getFontSize())) {
            throw new IllegalArgumentException("字体大小设置错误,fontSize:" + model.getFontSize());
        }

        //创建一个字幕的sticker，字幕的绘制范围根据字幕实际绘制的尺寸确定
        Rect rectForText = ZYLabel.getRectForTextWithFont(model.getText(), model.getFontName(), model.getFontSize(), model.getColor(), 1);
        int width = rectForText.right - rectForText.left;
        int height = rectForText.bottom - rectForText.top;
        // The label rectangle is the measured text size centred on the anchor point. For example,
        // a 200x50 text at (540, 960) gives left 440, top 935, right 640 and bottom 985.
        ZYLabel label = new ZYLabel(new RectF(pointFAtView.x - width / 2.0f, pointFAtView.y - height / 2.0f, pointFAtView.x + width / 2.0f, pointFAtView.y + height / 2.0f));

        model.setSticker(label);
        // The model must be in the list before the index-based setters below run, because each of
        // them range-checks and looks up the decoration by this index. A null style or outline on
        // the model makes those calls return without any change.
        int index = mDecorationList.size();
        mDecorationList.add(index, model);
        //绘制label的文字
        label.setText(model.getText());

        //设置label的字体文件
        label.setTextFont(model.getFontName(), model.getFontSize());
        //配置label文字的颜色
        swapDecorations(index, model.getAlignment());
        //设置label的阴影信息
        setDecorationStyle(index, model.getStyle());
        //设置label的描边信息
        setListener(index, model.getListener());
        //缩放label
        DecorationUtils.setDecorationScale(model, model.getScale());
        DecorationUtils.rotateDecoration(model, model.getAngle());
        //给label设置时间信息
        DecorationUtils.setDecorationTimeline(model, model.getAttachTime(), model.getPeriod());
        return label;
    }

}
