/*
 * Builds the image or GIF sticker for a model. It checks the resource and reads the sticker's
 * pixel size, then fits that size to the project size held in DecorationUtils.resourceConfig and
 * applies the model's own scale2. The sticker rectangle is centred on the anchor point. The
 * finished sticker is attached to the model, the shared scale, rotation and timeline helpers are
 * applied, and the model is appended to mDecorationList.
 */
package app.decoration.sticker;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYImageSticker;
import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYUIAnimation;
import com.zy.gpunodeslib.ZYUIGifAnimation;

import app.util.Logger;
import app.videoedit2.SizeF2;

public class ImageStickerManager<E extends ImageStickerModel> extends DecorationManager<E> {
    public static final String TAG50 = "StickerManager";


    /**
     * 返回null表示 资源尚未初始化完毕
     *
     * @param model 图片/动图的path不能为null
     */
    @Override
    public ZYSticker createSticker(@NonNull E model) {
        if (model == null) {
            throw new IllegalArgumentException("帖纸不能为null");
        }
        boolean isGif = model.isGif();
        String path = model.getPath();
        //检查帖纸资源是否可用
        if (DecorationUtils.isInvalidResource(path, !isGif)) {
            throw new IllegalArgumentException("帖纸/gif解析不正确,path:" + path);
        }

        // A null config makes the method return null instead of throwing, so callers must treat
        // null as "not ready yet" rather than as an error.
        SizeF2 resourceConfig = DecorationUtils.resourceConfig;
        if (resourceConfig == null) {
            Logger.info(TAG50, "资源还未初始化完毕");
            return null;
        }
        float videoProjectWidth = resourceConfig.width;
        float videoProjectHeight = resourceConfig.height;


        //设置帖纸的绘制中心
        Decoration.Anchor anchor = model.getAnchor();
        // A missing anchor defaults to (0.5, 0.5), and this default is written back to the model
        // further down.
        if (anchor == null) {
            anchor = new Decoration.Anchor(0.5f, 0.5f);
        }
        PointF pointFInView = DecorationUtils.anchorToPoint(anchor);


        float stickerDrawWidth, stickerDrawHeight;

        //创建帖纸的imageSticker
        ZYUIAnimation zyuiAnimation = null;
        Bitmap bitmap = null;
        if (isGif) {
            ZYUIGifAnimation animation = new ZYUIGifAnimation(path);
            stickerDrawWidth = animation.getGifWidth();
            stickerDrawHeight = animation.getGifHeight();

            zyuiAnimation = new ZYUIAnimation();
            zyuiAnimation.addBaseAnimation(animation);
        } else {
            bitmap = ResourcesUtils.getBitmap(path);
            if (bitmap == null) {
                throw new IllegalArgumentException("帖纸图片解析异常");
            }
            stickerDrawWidth = bitmap.getWidth();
            stickerDrawHeight = bitmap.getHeight();
        }

        //根据帖纸分辨率计算出实际渲染时的尺寸（默认帖纸尺寸不能超过视频大小）
        float videoRatio = videoProjectWidth / videoProjectHeight;
        // Fits the sticker inside the project while keeping its aspect ratio: a sticker relatively
        // wider than the project takes the full project width, otherwise the full height. For
        // example, a 1080x1920 project (ratio 0.5625) and a 400x200 bitmap (ratio 2) give
        // 1080x540.
        if ((stickerDrawWidth * 1.0f / stickerDrawHeight) >= videoRatio) {
            stickerDrawHeight = videoProjectWidth * stickerDrawHeight / stickerDrawWidth;
            stickerDrawWidth = videoProjectWidth;
        } else {
            stickerDrawWidth = videoProjectHeight * stickerDrawWidth / stickerDrawHeight;
            stickerDrawHeight = videoProjectHeight;
        }

        float scale2 = model.getScale2();
        // A scale2 of zero or less counts as 1, so the fitted size is kept unchanged.
        if (scale2 <= 0) {
            scale2 = 1;
        }
        stickerDrawWidth *= scale2;
        stickerDrawHeight *= scale2;
        // The rectangle is centred on the anchor point, so a 1080x540 sticker at (540, 960) spans
        // 0 to 1080 horizontally and 690 to 1230 vertically.
        ZYImageSticker imageSticker = new ZYImageSticker(new RectF(pointFInView.x - stickerDrawWidth / 2.0f, pointFInView.y - stickerDrawHeight / 2.0f, pointFInView.x + stickerDrawWidth / 2.0f, pointFInView.y + stickerDrawHeight / 2.0f));
        if (isGif) {
            imageSticker.setAnimation(zyuiAnimation);
        } else {
            imageSticker.setImageWithBitmap(bitmap);
        }
        //记录帖纸相关信息
        model.setAnchor(anchor)
                .setSticker(imageSticker);

        //缩放帖纸
        DecorationUtils.setDecorationScale(model, model.getScale());
        //旋转帖纸
        DecorationUtils.rotateDecoration(model, model.getAngle());
        //给帖纸设置时间信息
        DecorationUtils.setDecorationTimeline(model, model.getAttachTime(), model.getPeriod());
        //添加水印
        mDecorationList.add(mDecorationList.size(), model);
        // The sticker was set on the model before the scale, rotation and timeline helpers ran,
        // because those helpers receive only the model. Adding at size() appends the model, so its
        // index is the list size before the add.
        return imageSticker;
    }

}
