/*
 * Converts between relative anchors and pixel points, checks image, GIF and font resources, and
 * pushes angle, anchor, scale and timeline changes to both a decoration's ZYSticker and its model.
 * Coordinate conversion depends on the shared static resourceConfig, which must be set before use;
 * until then both conversions log and return fallback values. Each setter checks its arguments,
 * updates the sticker, asks it to redraw with needDisplay, and then stores the value in the
 * Decoration.
 */
package app.decoration.sticker;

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

import app.util.AssetFileUtil;
import app.util.Logger;
import app.videoedit2.SizeF2;
import app.videoedit2.Validator;

import appcontext.AppContextHolder;

/**
 * description:贴纸和文字工具类
 */
public class DecorationUtils {
    public static final String TAG = "DecorationManagers";
    /**
     * Width and height of the resource that anchors are relative to; nothing in this class assigns
     * it.
     */
    public static SizeF2 resourceConfig;


    /**
     * 获取坐标点
     */
    public static PointF anchorToPoint(@NonNull Decoration.Anchor anchor) {
        if (null == resourceConfig) {
            Logger.info(TAG, "资源未初始化完毕");
            return new PointF(0f, 0f);
        }
        float px = resourceConfig.width;
        float py = resourceConfig.height;
        // For a 1080x1920 resource, anchor (0.5, 0.25) gives the point (540, 480).
        return new PointF(anchor.x * px, anchor.y * py);
    }

    /**
     * 获取相对坐标点
     */
    public static Decoration.Anchor pointToAnchor(@NonNull PointF rawPoint) {
        if (null == resourceConfig) {
            Logger.info(TAG, "资源未初始化完毕");
            // Without a resource size the anchor falls back to the centre, while anchorToPoint
            // falls back to the origin.
            return new Decoration.Anchor(.5f, .5f);
        }
        float px = resourceConfig.width;
        float py = resourceConfig.height;
        // Inverse of anchorToPoint: the point (540, 480) on a 1080x1920 resource gives the anchor
        // (0.5, 0.25).
        return new Decoration.Anchor(rawPoint.x / px, rawPoint.y / py);
    }

    public static boolean isNonPositiveValue(float value) {
        return Float.compare(value, 0) <= 0;
    }


    public static boolean isInvalidJpegOrPng(String imagePath) {
        return isInvalidImage(imagePath, true);
    }

    public static boolean isEmptyPath(String path) {
        return TextUtils.isEmpty(path);
    }

    public static boolean isInvalidGif(String imagePath) {
        return isInvalidImage(imagePath, false)
                || !ZYUIUtils.validateGif(imagePath);
    }

    public static boolean isInvalidFont(String fontPath) {
        boolean invalidFont = false;
        // An empty path counts as valid, so having no font is not an error; a set path must be a
        // valid asset path and also pass the library font check.
        if (!TextUtils.isEmpty(fontPath)) {
            if (Validator.isInvalidAssetPath(fontPath)) {
                return true;
            }
            invalidFont = !ZYUIUtils.validateFont(fontPath);
        }
        return invalidFont;
    }

    public static boolean isInvalidResource(String path, boolean isStatic) {
        // Static resources must be PNG or JPEG; all others must be GIFs that also pass the library
        // GIF check.
        return isStatic ? isInvalidImage(path, true) : isInvalidGif(path);
    }

    public static void rotateDecoration(@NonNull Decoration decoration, float newAngle) {
        if (null == decoration) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        // Assumes the sticker already exists; the model angle is stored only after the sticker has
        // been updated.
        decoration.getSticker().setAngle(newAngle);
        decoration.getSticker().needDisplay();
        decoration.setAngle(newAngle);
    }

    public static PointF setDecorationAnchor(@NonNull Decoration decoration
            , @Nullable Decoration.Anchor anchor, boolean showOnScreen) {
        if (null == decoration) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        if (null == anchor) {
            // A missing anchor places the decoration at the centre of the resource.
            anchor = new Decoration.Anchor(.5f, .5f);
        }
        // 计算位置
        final PointF rawPoint = DecorationUtils.anchorToPoint(anchor);
        // 更新锚点
        decoration.setAnchor(anchor);
        // 需要在屏幕上显示则更新显示
        if (showOnScreen) {
            // The sticker is moved and redrawn only when showOnScreen is set and the sticker
            // exists; the anchor above is stored and the point returned either way.
            ZYSticker s = decoration.getSticker();
            if (s != null) {
                s.setCenter(rawPoint.x, rawPoint.y);
                s.needDisplay();
            }
        }
        return rawPoint;
    }

    public static void setDecorationScale(@NonNull Decoration decoration
            , @FloatRange(from = 0, fromInclusive = false) float scale) {
        if (null == decoration) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        // 缩放倍数必须大于0
        if (isNonPositiveScale(scale)) {
            throw new IllegalArgumentException("持续时间设置异常scale<=0,scale:" + scale);
        }
        // 更新缩放倍数
        decoration.getSticker().setScale(scale);
        decoration.getSticker().needDisplay();
        decoration.setScale(scale);
    }

    public static boolean isNonPositiveScale(float scale) {
        return scale <= 0;
    }

    public static void setDecorationTimeline(@NonNull Decoration decoration
            , @NonNull Float startTime
            , @FloatRange(from = 0, fromInclusive = false) float period) {
        if (null == decoration) {
            throw new IllegalArgumentException("需要更新的装饰对象不能为null");
        }
        // 持续时间必须大于0
        if (isNonPositivePeriod(period)) {
            throw new IllegalArgumentException("持续时间设置异常,peroid<=0,peroid:" + period);
        }
        // 开始时间不能小于0
        if (isNegative(startTime)) {
            throw new IllegalArgumentException("开始时间设置异常,attachTime<0,attachTime:" + startTime);
        }
        // The sticker shows from startTime to startTime plus period, so a start of 2 and a period
        // of 3 give the interval 2 to 5.
        decoration.getSticker().setTimeline(startTime, startTime + period);
        decoration.setPeriod(period).setAttachTime(startTime);
    }

    public static boolean isNegative(Float startTime) {
        // A null start time is not treated as negative.
        return null != startTime && Float.compare(startTime, 0) < 0;
    }

    public static boolean isNonPositivePeriod(float period) {
        return period <= 0;
    }

    public static <T extends Decoration> boolean isIndexOutOfRange(int index, List<T> l) {
        // A null list counts as out of range for every index.
        return null == l || index < 0 || index >= l.size();
    }

    public static boolean isInvalidImage(String path, boolean isPng) {
        // 检查贴纸是否合法
        final boolean errorStickerPath = TextUtils.isEmpty(path)
                || Validator.isInvalidAssetPath(path);
        if (errorStickerPath) {
            return true;
        }
        // inJustDecodeBounds reads only the header, filling outMimeType without allocating the
        // bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The path is tried first as a non-empty file, then as an asset; if neither matches,
        // nothing is decoded and outMimeType stays null.
        if (AssetFileUtil.isNonEmptyFile(path)) {
            BitmapFactory.decodeFile(path, options);
        } else if (AssetFileUtil.assetExists(AppContextHolder.getInstance()
                .getContext().getAssets(), path)) {
            try (InputStream in = AppContextHolder.getInstance().getContext()
                    .getAssets().open(path)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return true;
            }
        }

        // A null type covers paths that could not be read or decoded as an image.
        if (null == options.outMimeType) {
            return true;
        }
        if (isPng) {
            // The flag named isPng accepts JPEG as well as PNG.
            return !("image/png".equals(options.outMimeType)
                    || "image/jpeg".equals(options.outMimeType));
        }
        return !("image/gif".equals(options.outMimeType));
    }
}
