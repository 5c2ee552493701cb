/*
 * Builds an image or GIF sticker for a StickerDecoration. It validates the file, loads its pixel
 * size, fits it inside the video frame scaled by the size ratio and centres it on the anchor. It
 * then applies scale, angle and timeline before appending the decoration to the shared list.
 */
package decoration;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYImageSticker;
import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYUIAnimation;
import com.zy.gpunodeslib.ZYUIGifAnimation;

import app.util.LogUtil;

//管理类——贴纸
public class StickerDecorationManager<E extends StickerDecoration> extends AbstractDecorationManager<E> {
    public static final String STICKER_MANAGER_TAG = "StickerManager";

    @Override
    public ZYSticker addDecoration(@NonNull E sticker) {
        if (sticker == null) {
            throw new IllegalArgumentException("帖纸不能为null");
        }
        boolean anmated = sticker.isAnimated();
        String imagePath = sticker.getImagePath();
        // A still image must be PNG or JPEG; an animated one must be a GIF that the sticker
        // library validates.
        if (DecorationUtils.isInvalidStickerImage(imagePath,!anmated)) {
            throw new IllegalArgumentException("帖纸/gif解析不正确,path:" + imagePath);
        }
        // Without a video size, nothing is built or added and the caller receives null.
        if (DecorationUtils.resources == null) {
            LogUtil.info(STICKER_MANAGER_TAG, "资源还未初始化完毕");
            return null;
        }
        float videoWidth = DecorationUtils.resources.width;
        float videoHeight = DecorationUtils.resources.height;

        //anchor
        Decoration.RelativePosition anchor = sticker.getAnchor();
        if (anchor == null) {//默认居中
            anchor = new Decoration.RelativePosition(0.5f,0.5f);
        }
        PointF pointF = DecorationUtils.relativeToPixel(anchor);
        //bitmap -> animation
        ZYUIAnimation animation = null;
        Bitmap bitmap = null;
        int w;
        int h;
        if (anmated) {
            ZYUIGifAnimation gifAnimation = new ZYUIGifAnimation(imagePath);
            w = gifAnimation.getGifWidth();
            h = gifAnimation.getGifHeight();
            animation = new ZYUIAnimation();
            animation.addBaseAnimation(gifAnimation);
        } else {
            bitmap = ResourcesUtils.getBitmap(imagePath);
            if (bitmap == null) {
                throw new IllegalArgumentException("帖纸图片解析异常");
            }
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }

        //sticker
        float matW1 = 1.0f * w / h;
        float stickerWidth;
        float stickerHeight;
        float sizeRatio = sticker.getSizeRatio();
        sizeRatio = sizeRatio <= 0f ? 1f : sizeRatio;
        // Fits along the longer relative side: an image at least as wide as the video's aspect
        // ratio spans the width, otherwise it spans the height, each multiplied by sizeRatio. For
        // example, a 400x200 image on a 1920x1080 video with ratio 0.5 gives 960x480.
        if (matW1 >= videoWidth / videoHeight) {
            stickerWidth = videoWidth * sizeRatio;
            stickerHeight = h * videoWidth / w * sizeRatio;
        } else {
            stickerHeight = videoHeight * sizeRatio;
            stickerWidth = w * videoHeight / h * sizeRatio;
        }
        ZYImageSticker sticker1 = new ZYImageSticker(new RectF(pointF.x - stickerWidth / 2.0f, pointF.y - stickerHeight / 2.0f
                , pointF.x + stickerWidth / 2.0f, pointF.y + stickerHeight / 2.0f));
        if (anmated) {
            sticker1.setAnimation(animation);
        } else {
            sticker1.setImageWithBitmap(bitmap);
        }
        // The resolved anchor, including the default centre, is stored so that later reads match
        // the sticker's position.
        sticker.setAnchor(anchor).
                setSticker(sticker1);
        // These helpers need the sticker set just above. The decoration is appended only after
        // they succeed, so a rejected period or start leaves the list unchanged.
        DecorationUtils.applyScale(sticker,sticker.getScale());
        DecorationUtils.applyAngle(sticker,sticker.getAngle());
        DecorationUtils.applyTimeline(sticker,sticker.getAttachTime(),sticker.getPeriod());
        decorations.add(decorations.size(),sticker);
        return sticker1;
    }
}
