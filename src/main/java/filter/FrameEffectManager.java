/*
 * Applies LUT filters, LUT strength and five exposure-tone effects through a ZYVideoEditor, either
 * globally or for one video, and records each applied value so it can be read back. Global state
 * lives in this object's fields and effects map; per-video state lives in the VideoClip. Every
 * operation does nothing while the editor is null, and per-video calls also do nothing while the
 * clip or video is null. Invalid input throws IllegalArgumentException. A LUT must be applied
 * before its strength can be set, because the strength setters reject a missing LUT path.
 */
package filter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.util.LogUtil;
import app.util.MathUtils;
import app.videoeditor.MediaChecks;
import app.videoeditor.VideoClip;

import com.zy.gpunodeslib.ZYVideo;
import com.zy.gpunodeslib.ZYVideoEditor;

import decoration.DecorationUtils;

import java.util.HashMap;
import java.util.Map;

public class FrameEffectManager {
    public static final String TAG = "FrameEffectManager";
    public ZYVideoEditor editor;
    /**
     * Global exposure-tone values keyed by effect name, seeded with the five supported keys at 0.
     * setGlobalEffect rejects any key absent from this map, so after clearEffects no global effect
     * can be set until clearGlobalExposureTone puts the keys back.
     */
    public Map<String, Float> effects = new HashMap<>();

    /**
     * -1 means no global LUT; applyGlobalLut sets it, and clearGlobalFilter resets it together
     * with lutPath.
     */
    public int lutIndex = -1;
    public String lutPath;
    /**
     * Global strength as a percent in 0..100; applyGlobalLut sets it to 100, and clearGlobalFilter
     * leaves it unchanged.
     */
    public int strength;

    public FrameEffectManager() {
        this(null);
    }

    public FrameEffectManager(ZYVideoEditor editor) {
        this.editor = editor;
        effects.put("Exposure", 0.0f);
        effects.put("Contrast", 0.0f);
        effects.put("Saturation", 0.0f);
        effects.put("ColorTemp", 0.0f);
        effects.put("Hue", 0.0f);
    }

    public void setEditor(ZYVideoEditor editor) {
        this.editor = editor;
    }

    /**
     * 设置全局滤镜
     */
    public void applyGlobalLut(int lutIndex, @NonNull String lutPath) {
        // The image check runs before the editor call, so a bad path throws without touching the
        // editor or the stored fields. On success, strength 100 is stored alongside the 1f passed
        // to the editor.
        if (editor == null) return;
        if (DecorationUtils.isInvalidImage(lutPath, true)) {
            throw new IllegalArgumentException("滤镜图解析错误,path:" + lutPath);
        }
        editor.setGlobalLut(lutIndex, lutPath, 8, 1f);
        this.lutIndex = lutIndex;
        this.lutPath = lutPath;
        strength = 100;
    }

    public void applyVideoLut(int lutIndex, @NonNull String lutPath, VideoClip clip, ZYVideo video) {
        // Same flow as applyGlobalLut, except that the path, index and strength 100 are stored on
        // the clip instead of in this object.
        if (isInvalid(clip, video)) return;
        if (DecorationUtils.isInvalidImage(lutPath, true)) {
            throw new IllegalArgumentException("滤镜图解析错误,path:" + lutPath);
        }
        editor.setVideoLut(video, lutIndex, lutPath, 8, 1F);
        clip.setLutPath(lutPath).setLutIndex(lutIndex).setStrength(100);
    }

    /**
     * True when any of editor, clip or video is null; each per-video method returns early on it
     * without throwing.
     */
    public final boolean isInvalid(VideoClip clip, ZYVideo video) {
        return editor == null || clip == null || video == null;
    }

    public void setGlobalStrength(@IntRange(from = 0, to = 100) int percent) {
        if (editor == null) return;
        // This check runs before the range test, so with no global LUT even an out-of-range
        // percent reports the missing-LUT error.
        if (MediaChecks.isMissingAsset(lutPath)) {
            throw new IllegalArgumentException("滤镜图不存在,调节滤镜强度之前需要先添加滤镜效果");
        }

        if (FilterUtils.isStrengthOutOfRange(percent)) {
            throw new IllegalArgumentException("滤镜强度参数设置异常,percent < 0 or percent > 100,percent:" + percent);
        }

        // For example, percent 55 is sent to the editor as 0.55, while the field keeps the integer
        // 55.
        float strength = MathUtils.round(percent / 100f, 2);//精确到小数点后两位
        editor.setGlobalLutStrength(strength);
        this.strength = percent;
    }

    public void setVideoStrength(@IntRange(from = 0, to = 100) int percent, VideoClip clip, ZYVideo video) {
        if (isInvalid(clip, video)) return;
        // Unlike the global setter, the range test runs first here; after it, the clip must
        // already carry a LUT path from applyVideoLut.
        if (FilterUtils.isStrengthOutOfRange(percent)) {
            throw new IllegalArgumentException("滤镜强度参数设置异常,percent < 0 or percent > 100,percent:" + percent);
        }
        if (MediaChecks.isMissingAsset(clip.getLutPath())) {
            throw new IllegalArgumentException("滤镜图不存在,调节滤镜强度之前需要先添加滤镜效果");
        }

        float strength = MathUtils.round(percent / 100f, 2);//精确到小数点后两位
        editor.setVideoLutStrength(video, strength);
        clip.setStrength(percent); //保存强度
    }

    public void setGlobalEffect(@NonNull String effect, @FloatRange(from = -1.0, to = 1.0) float value) {
        if (editor == null) return;
        if (TextUtils.isEmpty(effect)) {
            throw new IllegalArgumentException("需要设置的画面效果为空");
        }

        // effects.get returns null for a name not in the map, and isEffectOutOfRange treats null
        // as invalid, so only keys already present in the map get past this check.
        if (FilterUtils.isEffectOutOfRange(effects.get(effect)) || FilterUtils.isEffectOutOfRange(value)) {
            throw new IllegalArgumentException("需要设置的画面效果不存在 或者画面效果参数设置异常," +
                    "effect < -1f or > 1f,effect:" + value);
        }

        switch (effect) {
            case "Exposure":
                editor.setExposure(value);
                break;
            case "Contrast":
                editor.setContrast(value);
                break;
            case "ColorTemp":
                editor.setTemperature(value);
                break;
            case "Hue":
                editor.setHue(value);
                break;

            case "Saturation":
                editor.setSaturation(value);
                break;
        }

        // Stored only after the editor call; applyGlobalExposureTone later reads these values
        // back.
        effects.put(effect, value);
    }

    public void setVideoEffect(@NonNull String effect, @FloatRange(from = -1.0, to = 1.0) float value,
                               VideoClip clip, ZYVideo video) {
        if (isInvalid(clip, video)) return;
        if (TextUtils.isEmpty(effect)) {
            throw new IllegalArgumentException("需要设置的画面效果为空");
        }

        // Validation uses the clip's own effect map, so the clip must already hold the key. The
        // values end up on the clip and the ZYVideo, not in this object.
        if (FilterUtils.isEffectOutOfRange(clip.getEffects().get(effect)) || FilterUtils.isEffectOutOfRange(value)) {
            throw new IllegalArgumentException("需要设置的画面效果不存在 或者画面效果参数设置异常," +
                    "effect < -1f or > 1f,effect:" + value);
        }

        switch (effect) {
            case "Exposure":
                video.setExposure(value);
                break;
            case "Contrast":
                video.setContrast(value);
                break;
            case "ColorTemp":
                video.setTemperature(value);
                break;
            case "Hue":
                video.setHue(value);
                break;
            case "Saturation":
                video.setSaturation(value);
                break;
        }

        clip.putEffect(effect, value); //保存画面效果参数
    }

    public void clearEffects() {
        // Leaves the editor as is. Afterwards applyGlobalExposureTone falls back to 0 for every
        // effect.
        effects.clear();
    }

    public void setFilterClosed(boolean value) {
        if (editor == null) return;
        // The flag is mapped to an int: false sends 1 and true sends 0.
        editor.closeFilter(!value ? 1 : 0);
    }

    public void setExposureToneClosed(boolean value) {
        if (editor == null) return;
        // Same mapping as setFilterClosed: false sends 1 and true sends 0.
        editor.closeExposureTone(!value ? 1 : 0);
    }

    /**
     * 生成滤镜缩略图
     *
     * @param bitmap   底图
     * @param lutsTag  滤镜tag数组
     * @param lutsPath 滤镜图路径数组
     */
    public void prepareFilterBitmaps(@NonNull Bitmap bitmap, @NonNull int[] lutsTag, @NonNull String[] lutsPath) {
        if (editor == null) return;
        // A null bitmap is still rejected at runtime despite the @NonNull annotation.
        if (bitmap == null) {
            throw new IllegalArgumentException("添加的图片异常");
        }

        // Also rejects null arrays, because tags and paths are paired by index.
        if (FilterUtils.isLutMismatch(lutsTag, lutsPath)) {
            throw new IllegalArgumentException("滤镜tag数组和滤镜lut图数组长度不一致");
        }

        // 添加底图
        editor.prepareFilterBitmap(bitmap, 0.4f);
        //添加滤镜缩略图
        for (int i = 0; i < lutsTag.length; i++) {
            // A missing LUT file is only logged and its tag skipped, so thumbnails for the
            // remaining tags are still generated.
            if (MediaChecks.isMissingAsset(lutsPath[i])) {
                LogUtil.info(TAG, "滤镜图不存在,path:" + lutsPath[i]);
                continue;
            }
            // Each remaining tag/path pair is rendered against the base bitmap registered before
            // the loop; the final call with null then drops that bitmap from the editor.
            editor.applyLutFilterForPrepareBitmap(lutsTag[i], lutsPath[i], false);
        }
        // 用完之后释放底图
        editor.prepareFilterBitmap(null, 0.0f);
    }

    public int getLutIndex() {
        return lutIndex;
    }

    public String getLutPath() {
        return lutPath;
    }

    public int getStrength() {
        return strength;
    }

    /**
     * <p>{@link String}: 画面效果类型
     * {@link Float}: 参数值，区间为[-1, 1]，默认值为0
     */
    public Map<String, Float> getEffects() {
        // Returns the live map rather than a copy, so changes made by callers affect both
        // validation in setGlobalEffect and the values used by applyGlobalExposureTone.
        return effects;
    }

    public void setFilterOpen(boolean value) {
        if (editor == null) return;
        // Same false-to-1, true-to-0 mapping as the close methods.
        editor.openFilter(!value ? 1 : 0);
    }

    public void setExposureToneOpen(boolean value) {
        if (editor == null) return;
        editor.openExposureTone(!value ? 1 : 0);
    }

    public void clearGlobalFilter() {
        if (editor == null) return;
        editor.removeGlobalFilter();
        // strength keeps its last value until applyGlobalLut sets it to 100 again.
        lutIndex = -1;
        lutPath = null;
    }

    public void clearVideoFilter(VideoClip clip, ZYVideo video) {
        if (isInvalid(clip, video)) return;
        editor.removeVideoFilter(video);
        // Only the index and path are reset on the clip; its stored strength stays as it was.
        clip.setLutIndex(-1).setLutPath(null);
    }

    public void clearGlobalExposureTone() {
        if (editor == null) return;
        editor.removeGlobalExposureTone();
        // Restores all five keys at 0, which also refills the map after clearEffects so that
        // setGlobalEffect works again.
        effects.put("Exposure", 0.0f);
        effects.put("Contrast", 0.0f);
        effects.put("Saturation", 0.0f);
        effects.put("ColorTemp", 0.0f);
        effects.put("Hue", 0.0f);
    }

    public void clearVideoExposureTone(VideoClip clip, ZYVideo video) {
        if (isInvalid(clip, video)) return;
        editor.removeVideoExposureTone(video);
        clip.putEffect("Exposure", 0f)
                .putEffect("Contrast", 0f)
                .putEffect("Saturation", 0f)
                .putEffect("ColorTemp", 0f)
                .putEffect("Hue", 0f);
    }

    /**
     * 全局曝光调子
     */
    public void applyGlobalExposureTone() {
        if (editor == null) return;

        // A missing key, as after clearEffects, falls back to 0 instead of failing.
        Float exposure = effects.get("Exposure");
        Float contrast = effects.get("Contrast");
        Float saturation = effects.get("Saturation");
        Float colorTemp = effects.get("ColorTemp");
        Float hue = effects.get("Hue");

        float exposureValue = exposure == null ? 0.0F : exposure;
        float contrastValue = contrast == null ? 0.0F : contrast;
        float saturationValue = saturation == null ? 0.0F : saturation;
        float colorTempValue = colorTemp == null ? 0.0F : colorTemp;
        float hueValue = hue == null ? 0.0F : hue;

        // The editor takes hue before colorTemp, which differs from the order of the reads above.
        editor.setGlobalExposureTone(exposureValue, contrastValue, saturationValue,
                hueValue, colorTempValue);
    }

    /**
     * 单个视频曝光调子
     */
    public void applyVideoExposureTone(VideoClip clip, ZYVideo video) {
        if (isInvalid(clip, video)) return;

        // This local shadows the field, so the per-video tone uses only the clip's values, never
        // the global ones.
        Map<String, Float> effects = clip.getEffects();

        Float exposure = effects.get("Exposure");
        Float contrast = effects.get("Contrast");
        Float saturation = effects.get("Saturation");
        Float colorTemp = effects.get("ColorTemp");
        Float hue = effects.get("Hue");

        float exposureValue = exposure == null ? 0.0F : exposure;
        float contrastValue = contrast == null ? 0.0F : contrast;
        float saturationValue = saturation == null ? 0.0F : saturation;
        float colorTempValue = colorTemp == null ? 0.0F : colorTemp;
        float hueValue = hue == null ? 0.0F : hue;

        editor.setVideoExposureTone(video, exposureValue, contrastValue, saturationValue,
                hueValue, colorTempValue);
    }
}
