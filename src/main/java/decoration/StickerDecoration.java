/*
 * Extends the shared decoration state with an image path, an animated flag and a size ratio. The
 * flag selects GIF or still-image handling. StickerDecorationManager validates the image, sizes a
 * ZYImageSticker from the ratio and attaches it.
 */
package decoration;

import com.zy.gpunodeslib.ZYImageSticker;

//视频装饰对象——贴纸
public class StickerDecoration extends Decoration {
    //gif图/帖纸路径
    public String imagePath;
    //gif图和帖纸之分
    public boolean animated;
    //通过大小：帖纸像素初始化 -> 提供相对大小:视频画面比例
    //宽高比->大小->按比例缩放
    public float sizeRatio;

    public StickerDecoration(Decoration.RelativePosition position
            , String imagePath
            , boolean animated
            , float sizeRatio
            , Float attachTime
            , float period) {
        // Defaults the angle to 0 and the scale to 1.
        this(position, imagePath, animated, sizeRatio, attachTime, period, 0f, 1f);
    }

    public StickerDecoration(Decoration.RelativePosition position
            , String imagePath
            , boolean animated
            , float sizeRatio
            , Float attachTime
            , float period
            , float angle
            , float scale) {
        super(position, attachTime, period
                , angle
                , scale, null);
        this.imagePath = imagePath;
        this.animated = animated;
        // A non-positive ratio is accepted here; StickerDecorationManager treats it as 1.
        this.sizeRatio = sizeRatio;
    }

    public float getSizeRatio() {
        return sizeRatio;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public ZYImageSticker getSticker() {
        // Casts the stored sticker, so only a ZYImageSticker may be attached.
        return (ZYImageSticker)super.getSticker();
    }

    public boolean isAnimated() {
        return animated;
    }

    /**
     * Changing this after the sticker is built does not switch its content, because the manager
     * reads it only in addDecoration.
     */
    public StickerDecoration setAnimated(boolean animated){
        this.animated = animated;
        return this;
    }

    public StickerDecoration setSizeRatio(float sizeRatio){
        this.sizeRatio = sizeRatio;
        return this;
    }

    public StickerDecoration setImagePath(String imagePath){
        this.imagePath =imagePath;
        return this;
    }
}
