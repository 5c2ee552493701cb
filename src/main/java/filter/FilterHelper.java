/*
 * Static front end to the shared camera editor held in ZYCameraEditorUtils.cameraEditor. Each
 * enable method selects one named effect and then sets its parameters, so the effect is chosen
 * before its values. The clear methods turn an effect off only when that same name is the current
 * one. Colors are split into 0–1 float channels by redOf, greenOf, blueOf and alphaOf before being
 * passed as editor values. Most public methods return quietly when there is no editor, but
 * setThresholds, setEdgeStrength and setEdgeColor assume one exists.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.annotation.StringDef;

import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYCameraEditor;
import com.zy.gpunodeslib.ZYCameraEditorUtils;
import com.zy.gpunodeslib.ZYValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterHelper {

    public static final String TAG = "FilterHelper";

    //高亮
    public final static String HIGHLIGHT_CLIPPING_EFFECT = "HighlightClipping";
    //斑马纹
    public final static String ZEBRA_EFFECT = "Zebra";
    //峰值对焦
    public final static String FOCUS_PEAKING_EFFECT = "FocusPeaking";
    //伪色
    public final static String FALSE_COLOR_THRESH_EFFECT = "FalseColorThresh";
    //单色伪色
    public final static String SINGLE_COLOR_EFFECT = "SingleColor";
    //通道伪色（红、绿、蓝）
    public final static String CHANNEL_COLOR_EFFECT = "ChannelColor";
    public static final int ROTATION_NONE = 0;
    public static final int ROTATION_CODE_4 = 4;
    public static final int ROTATION_CODE_3 = 3;
    public static final int ROTATION_CODE_7 = 7;


    /**
     * Compile-time check that effect arguments are one of these six names.
     */
    @StringDef({HIGHLIGHT_CLIPPING_EFFECT, ZEBRA_EFFECT, FOCUS_PEAKING_EFFECT, FALSE_COLOR_THRESH_EFFECT, CHANNEL_COLOR_EFFECT, SINGLE_COLOR_EFFECT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EffectType {
    }

    /**
     * Restricts rotation arguments to these four codes, which setRotation forwards to
     * setInputRotation unchanged.
     */
    @IntDef({ROTATION_NONE, ROTATION_CODE_3, ROTATION_CODE_4, ROTATION_CODE_7})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RotationType {
    }


    public static boolean isSameString(String first, String second) {
        // Null on either side counts as different, so an editor with no current effect never
        // matches.
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }

    public static boolean isLutValid(@NonNull String lutName) {
        return ResourcesUtils.isLutValidWithFileName(lutName);
    }


    /*---------------------------------------------------- 特效开始 ---------------------------------------------------*/
    /***
     * {@link FilterHelper#HIGHLIGHT_CLIPPING_EFFECT}
     * @param threshold 0~1f
     */
    public static void enableHighlightClipping(@FloatRange(from = 0f, to = 1f) float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        // The effect is chosen first so the threshold that follows applies to it.
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(HIGHLIGHT_CLIPPING_EFFECT);
        setThresholdsSafe(threshold);
    }

    /***
     * {@link FilterHelper#ZEBRA_EFFECT}
     * @param threshold 0～1f
     */
    public static void enableZebra(@FloatRange(from = 0f, to = 1f) float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(ZEBRA_EFFECT);
        Bitmap zebraBmp = ResourcesUtils.getBitmap("zebra.png");
        // Supplies zebra.png as the effect's second input image.
        ZYCameraEditorUtils.cameraEditor.setCameraEffectInputImage("inputImageTexture2", zebraBmp, true);
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("quadDimension", ZYValue.valueWithTwoFloat(4, 4));
        // Uses the setter without a null check; the editor was checked at the top of this method.
        setThresholds(threshold);
    }

    /***
     * {@link FilterHelper#FOCUS_PEAKING_EFFECT}
     * @param edgeColor 边缘颜色 支持 alpha 通道
     * @param edgeStrength 边缘强度 0~1.0f
     */
    public static void enableFocusPeaking(@ColorInt int edgeColor, float edgeStrength) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(FOCUS_PEAKING_EFFECT);
        // Both setters skip the null check and depend on the guard above.
        setEdgeColor(edgeColor);
        setEdgeStrength(edgeStrength);
    }

    /***
     * {@link FilterHelper#FALSE_COLOR_THRESH_EFFECT}
     */
    public static void enableFalseColorThresh() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(FALSE_COLOR_THRESH_EFFECT);
    }

    /***
     * {@link FilterHelper#SINGLE_COLOR_EFFECT}
     * </br> 红、绿、蓝使用 {@link FilterHelper#CHANNEL_COLOR_EFFECT}
     */
    public static void setSingleColor(@ColorInt int color) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;

        float r = redOf(color);
        float g = greenOf(color);
        float b = blueOf(color);
        float a = alphaOf(color);

        //处理了三原色之外的伪色
        if (color != Color.BLUE && color != Color.GREEN && color != Color.RED) {
            // Reached for every color except exactly opaque Color.RED, GREEN or BLUE; a
            // half-transparent red such as 0x80FF0000 lands here with its alpha kept.
            ZYCameraEditorUtils.cameraEditor.setCameraEffect(SINGLE_COLOR_EFFECT);
            ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("color", ZYValue.valueWithColor(r, g, b, a));
        } else {
            //处理了通道状况
            ZYCameraEditorUtils.cameraEditor.setCameraEffect(CHANNEL_COLOR_EFFECT);
            // Alpha is forced to 1, so Color.RED gives rgbaAdjustment (1, 0, 0, 1).
            ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("rgbaAdjustment", ZYValue.valueWithColor(r, g, b, 1f));
        }
    }
    /*---------------------------------------------------- 特效结束 ---------------------------------------------------*/


    /*---------------------------------------------------- 基础操作 开始 ---------------------------------------------------*/

    /***
     * 设置镜头移动
     * @param Matrix 区域
     */
    public static void setScaleRect(RectF Matrix) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setScaleRect(Matrix);
    }


    /***
     * 设置 lut 值
     * @param lutName lutName
     */
    public static void setLut(String lutName) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        // An invalid name is ignored, and any LUT set earlier stays active.
        if (isLutValid(lutName)) {
            ZYCameraEditorUtils.cameraEditor.set3dLut(lutName);
        }
    }


    /***
     * 取消所有已经设置过 3d lut
     */
    public static void removeLut() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.remove3dLut();
    }


    /***
     * 设置旋转方向
     * @param inputRotation 旋转值
     */
    public static void setRotation(@RotationType int inputRotation) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        // resetRotation sends ROTATION_NONE, which is 0.
        ZYCameraEditorUtils.cameraEditor.setInputRotation(inputRotation);
    }

    /***
     * 复原旋转角度
     */
    public static void resetRotation() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setInputRotation(ROTATION_NONE);
    }

    /***
     * 恢复镜头移动状态
     */
    public static void resetScaleRect() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        // The unit rectangle from (0,0) to (1,1) covers the full frame.
        ZYCameraEditorUtils.cameraEditor.setScaleRect(new RectF(0f, 0f, 1f, 1f));
    }

    public static void clearZebra() {
        disableEffectIfActive(ZEBRA_EFFECT);
    }

    public static void clearSingleAndChannelColor() {
        disableEffectIfActive(SINGLE_COLOR_EFFECT);
        // Both are cleared because setSingleColor may have chosen either effect.
        disableEffectIfActive(CHANNEL_COLOR_EFFECT);
    }

    public static void clearFalseColorThresh() {
        disableEffectIfActive(FALSE_COLOR_THRESH_EFFECT);
    }

    public static void clearFocusPeaking() {
        disableEffectIfActive(FOCUS_PEAKING_EFFECT);
    }

    public static void clearHighlightClipping() {
        disableEffectIfActive(HIGHLIGHT_CLIPPING_EFFECT);
    }
    /*---------------------------------------------------- 基础操作 结束 ----------------------------------------------------*/


    /*---------------------------------------------------- 基础帮助开始 ----------------------------------------------------*/
    public static void setThresholdsSafe(@FloatRange(from = 0f, to = 1f) float threshold) {
        // Reads the field once into a local so the null check and the call use the same editor.
        ZYCameraEditor cameraEditor = ZYCameraEditorUtils.cameraEditor;
        if (cameraEditor == null) return;
        cameraEditor.setCameraEffectValue("thresholds", ZYValue.valueWithFloat(threshold));
    }

    public static void setThresholds(@FloatRange(from = 0f, to = 1f) float threshold) {
        // Throws NullPointerException when there is no editor, so call it only after a guard.
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("thresholds", ZYValue.valueWithFloat(threshold));
    }

    public static void setEdgeStrength(@FloatRange(from = 0f, to = 1f) float edgeStrength) {
        ZYCameraEditor cameraEditor = ZYCameraEditorUtils.cameraEditor;
        cameraEditor.setCameraEffectValue("edgeStrength", ZYValue.valueWithFloat(edgeStrength));
    }

    public static void setEdgeColor(@ColorInt int edgeColor) {
        ZYCameraEditor cameraEditor = ZYCameraEditorUtils.cameraEditor;
        cameraEditor.setCameraEffectValue("edgeColor", ZYValue.valueWithColor(
                redOf(edgeColor),
                greenOf(edgeColor),
                blueOf(edgeColor),
                alphaOf(edgeColor)
        ));
    }

    public static void disableEffectIfActive(String effectName) {
        ZYCameraEditor cameraEditor = ZYCameraEditorUtils.cameraEditor;
        if (cameraEditor == null) return;
        // A different active effect is left untouched, so clearZebra does not cancel focus
        // peaking.
        if (!isSameString(cameraEditor._effectName, effectName)) {
            return;
        }
        cameraEditor.setCameraEffect(null);
    }

    @Size(4)
    public static float[] toFloatArray(@ColorInt int color) {
        // Channel order is red, green, blue, alpha, the same order valueWithColor takes.
        return new float[]{redOf(color), greenOf(color), blueOf(color), alphaOf(color)};
    }

    public static float redOf(@ColorInt int color) {
        // Shifts down and then masks one byte; for example 0x80FF8000 gives red 0xFF, which is
        // 1.0. The mask also drops the sign bits that the arithmetic shift copies in.
        return (float) ((color >> 16) & 0xFF) / 255f;
    }

    public static float greenOf(@ColorInt int color) {
        // For 0x80FF8000, green is 0x80 = 128, about 0.502.
        return (float) ((color >> 8) & 0xFF) / 255f;
    }

    public static float blueOf(@ColorInt int color) {
        return (float) ((color) & 0xFF) / 255f;
    }

    public static float alphaOf(@ColorInt int color) {
        // Alpha is the top byte; the mask keeps an opaque 0xFF alpha at 1.0 even though the int is
        // negative.
        return (float) ((color >> 24) & 0xFF) / 255f;
    }
    /*---------------------------------------------------- 基础帮助结束 ----------------------------------------------------*/


}
