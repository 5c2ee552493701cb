/*
 * Converts between relative and pixel positions using the shared video size and validates image,
 * font, size, duration and index inputs. Its apply helpers push angle, anchor, scale and timeline
 * values onto both a decoration's sticker and its fields. The managers call the validators before
 * building a sticker and the apply helpers after it exists. The static resources field must be set
 * before positions or sticker sizes are meaningful.
 */
package decoration;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYUIUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.util.FileUtil;
import app.util.LogUtil;
import app.videoeditor.MediaChecks;
import app.videoeditor.VideoSize;
import appcontext.AppContextHolder;

public class DecorationUtils {
    public static final String DECORATION_UTILS_TAG = "DecorationManagers";
    //视频分辨率
    public static VideoSize resources;

    //相对位置 -> 像素位置
    public static PointF relativeToPixel(@NonNull Decoration.RelativePosition relativePosition) {
        // Without a video size, every position maps to the origin.
        if (resources == null) {
            LogUtil.info(DECORATION_UTILS_TAG, "资源未初始化完毕");
            return new PointF(0.0f, 0.0f);
        }
        float videoWidth = resources.width;
        float videoHeight = resources.height;
        float x = relativePosition.x;
        float y = relativePosition.y;

        // Scales each fraction by the matching side. For example, (0.5, 0.25) on a 1920x1080 video
        // gives (960, 270).
        return new PointF(x * videoWidth, y * videoHeight);
    }

    //像素位置 -> 相对位置
    public static Decoration.RelativePosition pixelToRelative(@NonNull PointF pixelPosition) {
        if (resources == null) {
            LogUtil.info(DECORATION_UTILS_TAG, "资源未初始化完毕");
            // Falls back to the frame centre, whereas relativeToPixel falls back to the origin.
            return new Decoration.RelativePosition(0.5f, 0.5f);
        }
        float videoWidth = resources.width;
        float videoHeight = resources.height;
        float x = pixelPosition.x;
        float y = pixelPosition.y;

        return new Decoration.RelativePosition(x / videoWidth, y / videoHeight);
    }

    //如果float != null, 判断< 0
    public static boolean isNegative(Float value) {
        // Null counts as not negative. Float.compare orders -0f below 0f, so -0f counts as
        // negative.
        return value != null && Float.compare(value, 0f) < 0;
    }

    public static boolean isInvalidStickerImage(final String imagePath, final boolean isStill) {
        // A still image gets the PNG/JPEG check; otherwise the GIF check runs together with the
        // sticker library's GIF validation.
        return isStill ? isInvalidStaticImage(imagePath) : isInvalidAnimatedImage(imagePath);
    }

    public static boolean isInvalidStaticImage(final String imagePath) {
        //为空、不存在或格式不是png/jpeg
        return isInvalidImage(imagePath, true);
    }

    public static boolean isInvalidAnimatedImage(final String imagePath) {
        //为空、不存在、格式不是gif或validateGif不通过
        return isInvalidImage(imagePath, false) || !ZYUIUtils.validateGif(imagePath);
    }

    public static boolean isInvalidFontPath(final String fontPath) {
        //为空时有效
        return !isEmptyPath(fontPath) &&
                //项目内不存在
                (MediaChecks.isMissingAsset(fontPath) ||
                //不为空 && 项目外不存在
                !ZYUIUtils.validateFont(fontPath));
    }

    public static boolean isEmptyPath(final String fontPath) {
        return TextUtils.isEmpty(fontPath);
    }

    public static boolean isInvalidFontSize(final float fontSize) {
        // Rejects zero and negative values, including -0f, since Float.compare orders -0f below
        // 0f.
        return Float.compare(fontSize, 0f) <= 0;
    }

    public static boolean isInvalidPeriod( float period) {
        return Float.compare(period,0f) <= 0;
    }

    public static <T extends Decoration> boolean isIndexOutOfRange(int index,List<T> decorations){
        // A null list counts as out of range, so callers need only one check for both cases.
        return decorations == null ||index < 0 || index >= decorations.size();
    }

    public static void applyAngle(@NonNull Decoration decoration,float angle){
        if (decoration == null) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        // Requires a sticker to be attached already. The sticker is updated before the field, so
        // if a sticker call throws, the stored angle stays unchanged.
        decoration.getSticker().setAngle(angle);//旋转
        decoration.getSticker().needDisplay();
        decoration.setAngle(angle);
    }

    public static PointF applyAnchor(@NonNull Decoration decoration,@Nullable Decoration.RelativePosition anchor,boolean refreshDisplay){
        if (decoration == null) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        if (anchor == null) {//默认居中
            anchor = new Decoration.RelativePosition(0.5f,0.5f);
        }
        // The pixel point is computed even when refreshDisplay is false, so addDecoration can size
        // a new sticker around it before that sticker exists.
        PointF pointF = relativeToPixel(anchor);//像素坐标
        decoration.setAnchor(anchor);
        if (refreshDisplay) {
            ZYSticker sticker = decoration.getSticker();
            if (sticker != null) {
                sticker.setCenter(pointF.x, pointF.y);//中心点
                sticker.needDisplay();
            }
        }
        return pointF;
    }

    public static void applyScale(@NonNull Decoration decoration, @FloatRange(from = 0f,fromInclusive = false) float scale) {
        if (decoration == null) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        // The FloatRange annotation only marks intent; this runtime check is what rejects zero or
        // negative scales.
        if (isInvalidScale(scale)) {
            throw new IllegalArgumentException("持续时间设置异常scale<=0,scale:" + scale);
        }
        decoration.getSticker().setScale(scale);//缩放
        decoration.getSticker().needDisplay();
        decoration.setScale(scale);
    }

    public static boolean isInvalidScale(float scale){
        return Float.compare(scale, 0f) <= 0;
    }

    public static void applyTimeline(@NonNull Decoration decoration, @NonNull Float attachTime, @FloatRange(from = 0f,fromInclusive = false) float period) {
        if (decoration == null) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        if (isInvalidPeriod(period)) {
            throw new IllegalArgumentException("持续时间设置异常,peroid<=0,peroid:" + period);
        }
        if (isNegative(attachTime)) {
            throw new IllegalArgumentException("开始时间设置异常,attachTime<0,attachTime:" + attachTime);
        }
        // The timeline runs from the start to the start plus the duration. For example, attachTime
        // 2.0 and period 3.0 give a span from 2.0 to 5.0.
        decoration.getSticker().setTimeline(attachTime, attachTime + period);
        decoration.setPeriod(period).setAttachTime(attachTime);
    }

    public static boolean isInvalidImage(final String imagePath, final boolean isStill) {
        //为空
        if (!isEmptyPath(imagePath)) {
            //项目内不存在
            if (!MediaChecks.isMissingAsset(imagePath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the header, so outMimeType is filled in without allocating the
                // bitmap.
                options.inJustDecodeBounds = true;
                //项目外存在
                if (FileUtil.isNonEmptyFile(imagePath)) {
                    BitmapFactory.decodeFile(imagePath, options);
                } else if (FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), imagePath)) {//项目内存在
                    try (InputStream in = AppContextHolder.getInstance().getContext().getAssets().open(imagePath)) {
                        BitmapFactory.decodeStream(in, null, options);
                    } catch (IOException ignored) {
                        return true;
                    }
                }
                // outMimeType stays null when neither a file nor an asset was found or decoding
                // failed, and that case falls through to invalid.
                String mimeType = options.outMimeType;
                if (mimeType != null) {
                    if (!isStill) {//gif
                        return !"image/gif".equals(mimeType);
                    } else {//照片
                        return !("image/png".equals(mimeType) || "image/jpeg".equals(options.outMimeType));
                    }
                }
            }
        }
        // Reached for an empty path, a path that MediaChecks.isMissingAsset reports, or an unknown
        // type, so every such case is invalid.
        return true;
    }
}
